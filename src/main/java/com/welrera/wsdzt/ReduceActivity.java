/*
 * Introduces a chosen story: it shows the title and background text, then starts the choice flow
 * when the start button is tapped. onCreate also records the screen size and story id in the
 * static Backgroud fields, which later screens read for padding and backgrounds. Replies from the
 * choice flow are copied into this activity's own result. The screen closes itself only when the
 * reply reports success.
 */
package com.welrera.wsdzt;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welrera.wsdzt.app.Backgroud;
import com.welrera.wsdzt.util.BitmapUtil;
import com.welrera.wsdzt.util.Constant;

public class ReduceActivity extends Activity {

	// 开始
	private ImageView startCase;

	private TextView storyTitile;
	private TextView storybackgroundTextView;

	/**
	 * Success flag from the most recent reply, passed back to this activity's own caller.
	 */
	private boolean issuccess;

	/**
	 * Request code for OptionOneActivity; onActivityResult only handles replies with this code.
	 */
	private final int Reduce_Request_Code = 2;

	private int storyid;

	private String storyTitle;
	private String storybackground;

	private LinearLayout backgroud;

	private ScrollView scroll;

	private LinearLayout backfgroundsScrollView;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reduce);

		// Measures the display once and saves it statically. OptionTwoActivity later bases its
		// scroll padding on Backgroud.screenHeigh.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeigh = dm.heightPixels;

		Backgroud.screenWidth = screenWidth;
		Backgroud.screenHeigh = screenHeigh;

		storyid = getIntent().getExtras().getInt("storyid");
		// The story id also becomes the key for the page background used here and on later
		// screens.
		Backgroud.storyidbackgroud = storyid;
		storybackground = getIntent().getExtras().getString("storybackground");
		storyTitle = getIntent().getExtras().getString("storyTitle");

		startCase = (ImageView) findViewById(R.id.startcaseImageView);
		// 标题
		storyTitile = (TextView) findViewById(R.id.storyTitile);

		storybackgroundTextView = (TextView) findViewById(R.id.storybackgroundTextView);
		backgroud = (LinearLayout) findViewById(R.id.background);
		scroll = (ScrollView) findViewById(R.id.scroll);

		backfgroundsScrollView = (LinearLayout) findViewById(R.id.backgroudscoll);

		Constant.back(this);

		BitmapUtil bitmapUtil = new BitmapUtil(this);
		backgroud.setBackgroundDrawable(bitmapUtil
				.changeBackgroud(Backgroud.storyidbackgroud));
		backfgroundsScrollView.setBackgroundDrawable(bitmapUtil
				.changeSclloViewBackgroud(Backgroud.storyTyebackgroud));

		startCase.setImageDrawable(bitmapUtil
				.changestartcaseButton(Backgroud.storyTyebackgroud));

		// Padding depends on the story type. With a height of 1920, type 2 gets 192 px at the top,
		// type 3 gets 96 px, and both get 240 px at the bottom. Other types keep the layout's
		// padding.
		if (Backgroud.storyTyebackgroud == 2) {

			scroll.setPadding(0, Backgroud.screenHeigh / 10, 0,
					Backgroud.screenHeigh * 3 / 24);

			storybackgroundTextView.setText("\t\t"
					+ Constant.stringFilter(storybackground));
			storyTitile.setText("           \"" + storyTitle);

			storyTitile.getPaint().setFakeBoldText(true);

			storybackgroundTextView.setTextColor(Color.BLACK);
			storyTitile.setTextColor(Color.BLACK);

		} else if (Backgroud.storyTyebackgroud == 3) {

			scroll.setPadding(0, Backgroud.screenHeigh / 20, 0,
					Backgroud.screenHeigh * 3 / 24);

			storybackgroundTextView.setText("\t\t"
					+ Constant.stringFilter(storybackground));
			storyTitile.setText("\"" + storyTitle);

			storyTitile.getPaint().setFakeBoldText(true);

		} else {
			storybackgroundTextView.setText("\t\t"
					+ Constant.stringFilter(storybackground));
			storyTitile.setText("\"" + storyTitle);

			storyTitile.getPaint().setFakeBoldText(true);
		}

		startCase.setOnClickListener(new onClickLisition());
	}

	// activity返回数据都有可能在这
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case Reduce_Request_Code:
			// A successful reply closes this screen. A failed one keeps it open so the story can
			// be started again.
			if (resultCode == RESULT_OK) {
				if (data != null) {
					getData(data);

					if (issuccess) {
						finish();
					}
				}
			}

			// Going back out of the flow only records the reply and stays on this screen.
			if (resultCode == Constant.OnKeyDown_Code) {
				if (data != null) {
					getData(data);
				}
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Reads issuccess and storyid (defaulting to false and -1) and sets them as RESULT_OK. A later
	 * reply overwrites the earlier result.
	 */
	private void getData(Intent data) {
		issuccess = data.getBooleanExtra("issuccess", false);
		storyid = data.getIntExtra("storyid", -1);

		Intent intent = new Intent();
		intent.putExtra("storyid", storyid);
		intent.putExtra("issuccess", issuccess);
		setResult(RESULT_OK, intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	class onClickLisition implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(ReduceActivity.this,
					OptionOneActivity.class);

			switch (v.getId()) {
			case R.id.startcaseImageView:

				intent.putExtra("storyid", storyid);
				// Starts the flow with only storyid. Without an optionsid, the next screen's read
				// defaults to 0, the entry value.
				startActivityForResult(intent, Reduce_Request_Code);
				Constant.animationViewMath(ReduceActivity.this);

				break;
			default:
				break;
			}
		}

	}
}
