/*
 * Home menu for the app. Three image buttons open the story list for story types 1, 2 and 3, a
 * fourth opens WishMoreActivity, and a help button shows a dialog with the help text. Each menu
 * tap first plays a short sound. Back must be pressed twice within two seconds to leave, and
 * leaving also stops the music.
 */
package com.welrera.wsdzt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrera.wsdzt.util.Constant;

public class StoryHomeActivity extends Activity implements View.OnClickListener{
	
	private ImageView jsyyImageView;
	private ImageView psmlImageView;
	private ImageView swajImageView;
	private ImageView jqqdImageView;

	private ImageView help;

	private RelativeLayout mAdContainer;
	/**
	 * Time of the last back press that showed the "press again" toast. It starts at 0, so the
	 * first press always shows the toast.
	 */
	private long mExitTime;

	/**
	 * Help text, reloaded from resources each time the dialog opens.
	 */
	private String content;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storyhome);
		
		
		jsyyImageView = (ImageView) findViewById(R.id.jsyyImageView);
		psmlImageView = (ImageView) findViewById(R.id.psmlImageView);
		swajImageView = (ImageView) findViewById(R.id.swajImageView);
		jqqdImageView = (ImageView) findViewById(R.id.jqqdImageView);

		help = (ImageView) findViewById(R.id.help);

		

		jsyyImageView.setOnClickListener(this);
		psmlImageView.setOnClickListener(this);
		swajImageView.setOnClickListener(this);
		jqqdImageView.setOnClickListener(this);

		help.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// A new dialog is built on every tap, and its close button dismisses only that
				// instance.
				final Dialog dialog = new Dialog(StoryHomeActivity.this,
						R.style.dialog);
				dialog.setContentView(R.layout.dialogforhelp);
				TextView textview = (TextView) dialog.findViewById(R.id.mytitleDialog);
				content = getString(R.string.contenthelp);

				textview.setText(content);

				dialog.findViewById(R.id.closeDialogView).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
				dialog.show();

			}

		});
	}

	@Override
	public void onClick(View v) {
		// The sound plays before any navigation, even for ids no case matches.
		playMusic();
		switch (v.getId()) {
		case R.id.jsyyImageView:
			Intent inte = new Intent(this, StoryListActivity.class);
			// The list screen reads storytypeid to choose which of the three story types to show.
			inte.putExtra("storytypeid", 1);
			startActivity(inte);
			break;
		case R.id.psmlImageView:
			Intent ints = new Intent(this, StoryListActivity.class);
			ints.putExtra("storytypeid", 2);
			startActivity(ints);
			break;
		case R.id.swajImageView:
			Intent intsw = new Intent(this, StoryListActivity.class);
			intsw.putExtra("storytypeid", 3);
			startActivity(intsw);
			break;
		case R.id.jqqdImageView:
			Intent intjq = new Intent(this, WishMoreActivity.class);
			startActivity(intjq);
			break;
		default:
			break;
		}

		Constant.animationViewMath(this);
	}

	private void playMusic() {
		MusicManager.play(this, R.raw.wel);
		try {
			// Sleeps 500 ms on the calling thread, here the UI thread, so the screen freezes
			// briefly before the next screen opens.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A second press more than 2000 ms after the first just resets the timer. For example,
			// presses at 10 000 and 11 500 ms exit, but presses at 10 000 and 12 500 ms show the
			// toast again.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				MusicManager.stop(this);
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
}
