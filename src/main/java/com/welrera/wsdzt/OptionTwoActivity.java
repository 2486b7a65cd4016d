/*
 * Shows one story step: the current node's text as the title, with up to four child choices read
 * from the local database, each with a text row and an answer button. onCreate styles the screen
 * from the static Backgroud settings, then init() loads the node and its children before any click
 * listener can read them. Tapping a choice's text opens a dialog with its full wording. Tapping
 * its answer button either hands the chosen child back to the calling screen or opens the result
 * screen. Back steps up to the parent node, and a result-screen reply is passed back up the chain.
 */
package com.welrera.wsdzt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrera.wsdzt.app.Backgroud;
import com.welrera.wsdzt.bean.Options;
import com.welrera.wsdzt.sqllite.DbServer;
import com.welrera.wsdzt.util.BitmapUtil;
import com.welrera.wsdzt.util.Constant;
import com.welrera.wsdzt.wxapi.WXEntryActivity;

import java.util.List;

@SuppressLint("NewApi")
public class OptionTwoActivity extends Activity {

	// 选项---多个
	private TextView optionsATextView;
	private TextView optionsBTextView;
	private TextView optionsCTextView;
	private TextView optionsDTextView;
	// title
	private TextView storyTitleTextView;

	/**
	 * Answer buttons; each one picks the child at the same list index (A=0 … D=3).
	 */
	private ImageView answerAImageView;
	private ImageView answerBImageView;
	private ImageView answerCImageView;
	private ImageView answerDImageView;

	/**
	 * Whole rows, shown or hidden by initView according to how many children the current node has.
	 */
	private LinearLayout optionsALin;
	private LinearLayout optionsBLin;
	private LinearLayout optionsCLin;
	private LinearLayout optionsDLin;

	private TextView magrin;

	private LinearLayout background;

	private LinearLayout backfgroundsScrollView;

	private ScrollView scroll;

	/**
	 * Success flag copied from the result screen's reply and passed on in this activity's own
	 * result.
	 */
	private boolean issuccess;

	/**
	 * Request code for the result screen; onActivityResult only acts on replies that carry it.
	 */
	private final int Reduce_Request_Code = 2;

	/**
	 * Children of the current node. They fill rows A–D in list order, so the row letter equals the
	 * list index.
	 */
	private List<Options> optionsList;

	private DbServer dbServer;

	/**
	 * The current node. Its name is the title, and its id and parent id drive loading and going
	 * back.
	 */
	private Options options;

	/**
	 * Id of the current node; 0 means start from the story's entry node (see initData).
	 */
	private int optionsid;
	private int storyid;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);

		dbServer = new DbServer(this);
		// getExtras() must be non-null here; a missing key reads as 0 through Bundle.getInt.
		storyid = getIntent().getExtras().getInt("storyid");
		optionsid = getIntent().getExtras().getInt("optionsid");

		background = (LinearLayout) findViewById(R.id.background);
		BitmapUtil bitmapUtil = new BitmapUtil(this);

		// The page background is chosen by the story id stored in Backgroud.storyidbackgroud; the
		// scroll panel and buttons are chosen by story type.
		background.setBackgroundDrawable(bitmapUtil
				.changeBackgroud(Backgroud.storyidbackgroud));

		backfgroundsScrollView = (LinearLayout) findViewById(R.id.backgroudscoll);
		backfgroundsScrollView.setBackgroundDrawable(bitmapUtil
				.changeSclloViewBackgroud(Backgroud.storyTyebackgroud));

		scroll = (ScrollView) findViewById(R.id.scroll);
		// 标题
		storyTitleTextView = (TextView) findViewById(R.id.storytitle);
		// 选项
		optionsALin = (LinearLayout) findViewById(R.id.options_linA);
		optionsBLin = (LinearLayout) findViewById(R.id.options_linB);
		optionsCLin = (LinearLayout) findViewById(R.id.options_linC);
		optionsDLin = (LinearLayout) findViewById(R.id.options_linD);

		// 选项 内容
		optionsATextView = (TextView) findViewById(R.id.optionsATextView);
		optionsBTextView = (TextView) findViewById(R.id.optionsBTextView);
		optionsCTextView = (TextView) findViewById(R.id.optionsCTextView);
		optionsDTextView = (TextView) findViewById(R.id.optionsDTextView);

		// 答案
		answerAImageView = (ImageView) findViewById(R.id.answerAImageView);
		answerBImageView = (ImageView) findViewById(R.id.answerBImageView);
		answerCImageView = (ImageView) findViewById(R.id.answerCImageView);
		answerDImageView = (ImageView) findViewById(R.id.answerDImageView);

		answerAImageView.setImageDrawable(bitmapUtil
				.changeButtonA(Backgroud.storyTyebackgroud));
		answerBImageView.setImageDrawable(bitmapUtil
				.changeButtonB(Backgroud.storyTyebackgroud));
		answerCImageView.setImageDrawable(bitmapUtil
				.changeButtonC(Backgroud.storyTyebackgroud));
		answerDImageView.setImageDrawable(bitmapUtil
				.changeButtonD(Backgroud.storyTyebackgroud));

		storyTitleTextView.getPaint().setFakeBoldText(true);

		// Story type 2 uses dark text on a light panel, so the title and all four choices are set
		// to black.
		if (Backgroud.storyTyebackgroud == 2 ) {
			scroll.setPadding(0, Backgroud.screenHeigh / 20, 0,Backgroud.screenHeigh*3/24);
		
			magrin = (TextView) findViewById(R.id.magrin);
			magrin.setTextColor(Color.rgb(117, 117, 119));
			
			storyTitleTextView.setTextColor(Color.BLACK);
			optionsATextView.setTextColor(Color.BLACK);
			optionsBTextView.setTextColor(Color.BLACK);
			optionsCTextView.setTextColor(Color.BLACK);
			optionsDTextView.setTextColor(Color.BLACK);
		}
		// This call replaces the padding set for the same type above, so type 2 ends up with a top
		// padding of screenHeigh/10. For example, a height of 1920 gives 192 px top and 240 px
		// bottom.
		if (Backgroud.storyTyebackgroud == 2) {
			scroll.setPadding(0, Backgroud.screenHeigh / 10, 0,Backgroud.screenHeigh*3/24);
		}
		// init() has to finish before the listeners below run, because they index into
		// optionsList.
		back();
		init();

		// Every view gets its own listener instance, and the listener tells the views apart by id.
		answerAImageView.setOnClickListener(new onMyAnswerClickLisition());
		answerBImageView.setOnClickListener(new onMyAnswerClickLisition());
		answerCImageView.setOnClickListener(new onMyAnswerClickLisition());
		answerDImageView.setOnClickListener(new onMyAnswerClickLisition());

		optionsATextView.setOnClickListener(new onMyoptionsClickLisition());
		optionsBTextView.setOnClickListener(new onMyoptionsClickLisition());
		optionsCTextView.setOnClickListener(new onMyoptionsClickLisition());
		optionsDTextView.setOnClickListener(new onMyoptionsClickLisition());

	}

	// 返回
	private void back() {

		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);

		backImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				backPrePage();

			}
		});

	}

	/**
	 * Order matters: initData fills options and optionsList, which initView and
	 * setTitleAndOptionValues both read.
	 */
	private void init() {
		initData(optionsid, storyid);
		initView();
		setTitleAndOptionValues();
	}

	/**
	 * The child count decides which rows are visible. With one child, row B is still shown, as a
	 * way back rather than a real choice. With more than four, the layout's own visibility stays
	 * as it is.
	 */
	private void initView() {

		switch (optionsList.size()) {
		case 0:
			// With no children, only a toast appears. The answer listener's size check then makes
			// every answer button do nothing.
			Toast.makeText(this, "没有找到数据，请联系开发者", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			optionsALin.setVisibility(View.VISIBLE);
			answerAImageView.setVisibility(View.VISIBLE);

			optionsBLin.setVisibility(View.VISIBLE);
			optionsCLin.setVisibility(View.GONE);
			optionsDLin.setVisibility(View.GONE);

			answerBImageView.setVisibility(View.VISIBLE);
			answerCImageView.setVisibility(View.GONE);
			answerDImageView.setVisibility(View.GONE);
			break;
		case 2:
			optionsALin.setVisibility(View.VISIBLE);
			answerAImageView.setVisibility(View.VISIBLE);

			optionsBLin.setVisibility(View.VISIBLE);
			answerBImageView.setVisibility(View.VISIBLE);

			optionsCLin.setVisibility(View.GONE);
			answerCImageView.setVisibility(View.GONE);

			optionsDLin.setVisibility(View.GONE);
			answerDImageView.setVisibility(View.GONE);
			break;
		case 3:
			optionsALin.setVisibility(View.VISIBLE);
			answerAImageView.setVisibility(View.VISIBLE);

			optionsBLin.setVisibility(View.VISIBLE);
			answerBImageView.setVisibility(View.VISIBLE);

			optionsCLin.setVisibility(View.VISIBLE);
			answerCImageView.setVisibility(View.VISIBLE);

			optionsDLin.setVisibility(View.GONE);

			answerDImageView.setVisibility(View.GONE);
			break;
		case 4:
			optionsALin.setVisibility(View.VISIBLE);
			answerAImageView.setVisibility(View.VISIBLE);

			optionsBLin.setVisibility(View.VISIBLE);
			answerBImageView.setVisibility(View.VISIBLE);

			optionsCLin.setVisibility(View.VISIBLE);
			answerCImageView.setVisibility(View.VISIBLE);

			optionsDLin.setVisibility(View.VISIBLE);

			answerDImageView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}

	/**
	 * @param index
	 *            标示属于哪个选项被点击，显示该选项内容的提示框 (dialog)
	 */

	private void MyTitleDialog(final int index) {

		// MenuDialog supplies the layout that holds the text view, the close button and the letter
		// badge looked up below.
		final Dialog dialog = new MenuDialog(this);
		TextView textview = (TextView) dialog.findViewById(R.id.mytitleDialog);

		if (Backgroud.storyTyebackgroud == 2) {
			textview.setTextColor(Color.BLACK);
		}

		ImageView closeDialogView = (ImageView) dialog
				.findViewById(R.id.closeDialogView);

		ImageView optionsDialogView = (ImageView) dialog
				.findViewById(R.id.optionsDialogView);

		// Shows the full option wording, passed through Constant.stringFilter and indented with
		// two tabs.
		textview.setText("\t\t"
				+ Constant.stringFilter(optionsList.get(index)
						.getOptionsname()));

		// The index picks the letter badge. An index outside 0–3 leaves the badge image unchanged.
		if (index == 0) {
			optionsDialogView.setImageResource(R.drawable.options_a);
		}
		if (index == 1) {
			optionsDialogView.setImageResource(R.drawable.options_b);
		}
		if (index == 2) {
			optionsDialogView.setImageResource(R.drawable.options_c);
		}
		if (index == 3) {
			optionsDialogView.setImageResource(R.drawable.options_d);
		}

		dialog.show();

		closeDialogView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	// 选项跳转
	private void tiaoresult(int index) {
		// getOptionsisend decides where a choice leads: -1 opens the result screen as a failure, 1
		// opens it as a success, and any other value moves on to that child node.
		if (optionsList.get(index).getOptionsisend() == -1) {

			directResultIntent(false, index);
		} else if (optionsList.get(index).getOptionsisend() == 1) {

			directResultIntent(true, index);
		} else {

			directOneIntent(index);
		}
	}

	/**
	 * Starts nothing here. It sets RESULT_OK with the story id and the chosen child's id, then
	 * finishes, so whichever screen started this one can show that child next.
	 */
	private void directOneIntent(int index) {
		Intent intent = new Intent(this, OptionOneActivity.class);
		intent.putExtra("storyid", storyid);
		intent.putExtra("optionsid", optionsList.get(index).getOptionsid());
		setResult(RESULT_OK, intent);
		finish();
		Constant.animationViewMath(this);
	}

	/**
	 * Opens the result screen for a reply under Reduce_Request_Code. Its Result_Back_Code answer
	 * is relayed in onActivityResult.
	 */
	private void directResultIntent(boolean issuccess, int index) {
		Intent intent = new Intent(this, WXEntryActivity.class);

		intent.putExtra("storyid", storyid);
		intent.putExtra("optionsid", optionsList.get(index).getOptionsid());
		intent.putExtra("issuccess", issuccess);

		startActivityForResult(intent, Reduce_Request_Code);
		Constant.animationViewMath(this);
	}

	private void initData(int optionsid, int storyid) {
		// Id 0 means no node is chosen yet, so the node whose parent id is 0 in this story is
		// looked up. Any other id is looked up directly.
		if (optionsid == 0) {
			options = dbServer.findByOptionsParentId(optionsid, storyid);
		} else {
			options = dbServer.findByOptionsId(optionsid, storyid);
		}

		// options must have been found, because its id is used at once to load the children.
		optionsList = dbServer.findChildListId(options.getOptionsid());

	}

	private void setTitleAndOptionValues() {
		storyTitleTextView.setText("\t" + options.getOptionsname());

		switch (optionsList.size()) {
		case 0:
			Toast.makeText(this, getResources().getString(R.string.nofinddata),
					Toast.LENGTH_SHORT).show();
			break;
		case 1:
			optionsATextView.setText(optionsList.get(0).getOptionsname());
			// A single child leaves row B showing a random entry from fanhuiRadomText.
			// (int)(random*length) always falls in 0..length-1; for example, length 4 and random
			// 0.6 give index 2.
			optionsBTextView.setText(Constant.fanhuiRadomText[(int) (Math
					.random() * Constant.fanhuiRadomText.length)]);
			break;
		case 2:
			optionsATextView.setText(optionsList.get(0).getOptionsname());
			optionsBTextView.setText(optionsList.get(1).getOptionsname());
			break;
		case 3:
			optionsATextView.setText(optionsList.get(0).getOptionsname());
			optionsBTextView.setText(optionsList.get(1).getOptionsname());
			optionsCTextView.setText(optionsList.get(2).getOptionsname());

			break;
		case 4:
			optionsATextView.setText(optionsList.get(0).getOptionsname());
			optionsBTextView.setText(optionsList.get(1).getOptionsname());
			optionsCTextView.setText(optionsList.get(2).getOptionsname());
			optionsDTextView.setText(optionsList.get(3).getOptionsname());
		default:
			break;
		}
	}

	// activity返回数据都有可能在这
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case Reduce_Request_Code:

			// Only the result screen's back code is handled. Its storyid, optionsid and issuccess
			// are copied into this activity's result under the same code, and finishing passes the
			// reply on to the previous screen.
			if (resultCode == Constant.Result_Back_Code) {
				if (data != null) {
					issuccess = data.getBooleanExtra("issuccess", false);
					storyid = data.getIntExtra("storyid", -1);
					optionsid = data.getIntExtra("optionsid", -1);
					Intent intent = new Intent();
					intent.putExtra("storyid", storyid);
					intent.putExtra("optionsid", optionsid);
					intent.putExtra("issuccess", issuccess);
					setResult(Constant.Result_Back_Code, intent);
				}
				// finish runs even when data is null, but then no result was set.
				finish();

			}

			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database helper opened in onCreate.
		dbServer.closeDB();
	}

	private void backPrePage() {

		// Re-reads the current node by optionsid so its parent id can be returned. OnKeyDown_Code
		// tells the caller to show that parent.
		options = dbServer.findByOptionsId(optionsid, storyid);

		Intent intent = new Intent(this, OptionOneActivity.class);
		intent.putExtra("storyid", storyid);
		intent.putExtra("optionsid", options.getOptionsparentid());
		setResult(Constant.OnKeyDown_Code, intent);
		finish();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back behaves like the on-screen back arrow. Returning true stops the default
		// finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPrePage();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	class onMyoptionsClickLisition implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.optionsATextView:
				MyTitleDialog(0);
				break;
			case R.id.optionsBTextView:

				// With one child, row B holds the random back text, so it has no option to show in
				// a dialog.
				if (optionsList != null && optionsList.size() != 1) {

					MyTitleDialog(1);
				}
				break;
			case R.id.optionsCTextView:
				MyTitleDialog(2);
				break;
			case R.id.optionsDTextView:
				MyTitleDialog(3);
				break;
			default:
				break;
			}
		}

	}

	class onMyAnswerClickLisition implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Ignores answer taps while no children are loaded.
			if (optionsList != null && optionsList.size() != 0) {

				switch (v.getId()) {
				case R.id.answerAImageView:
					tiaoresult(0);
					break;
				case R.id.answerBImageView:
					// With one child, B acts as "go back". Calling tiaoresult(1) here would index
					// past the end of a one-element list.
					if ( optionsList.size() == 1) {
						backPrePage();
					} else {
						tiaoresult(1);
					}
					break;
				case R.id.answerCImageView:
					tiaoresult(2);
					break;
				case R.id.answerDImageView:
					tiaoresult(3);
					break;
				default:
					break;
				}
			}

		}
	}
}
