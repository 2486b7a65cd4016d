/*
 * Shows one node of a branching story: an option read from DbServer as the title, with up to four
 * of its child options as rows A–D. Tapping a row's text opens a MenuDialog with the full text.
 * Tapping its answer image opens either WXEntryActivity with a success or failure flag or
 * OptionTwoActivity for the next level, both started for a result with request code 2. init()
 * rewrites storyid, optionsid and optionsList whenever a child returns new ids, and the back image
 * and back key climb to the parent option.
 */
package com.welrera.wsdzt;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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

/**
 * 
 * @name OptionOneActivity.java
 * 
 * @description 一个故事或一个选项下有多个选项，则进行分页显示
 * 
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class OptionOneActivity extends Activity {
	// 故事ID
	private int storyid;
	// 选项ID
	private int optionsid = 0;
	// 选项体
	private Options options;
	private LinearLayout background;// 背景图

	/**
	 * Opened in onCreate and closed in onDestroy; every lookup in this class goes through it.
	 */
	private DbServer dbServer;
	private TextView storyTitleTextView;
	private TextView optionsATextView;
	private TextView optionsBTextView;
	private TextView optionsCTextView;
	private TextView optionsDTextView;

	private LinearLayout optionsALin;
	private LinearLayout optionsBLin;
	private LinearLayout optionsCLin;
	private LinearLayout optionsDLin;

	private ImageView answerAImageView;
	private ImageView answerBImageView;
	private ImageView answerCImageView;
	private ImageView answerDImageView;

	/**
	 * Stays null until initData finds an option; its size decides how many rows are shown and
	 * which indexes the click handlers may use.
	 */
	private List<Options> optionsList;// 选项ID查找以后当前的选项体的子选项
	/**
	 * Used for both result-page and next-level launches; onActivityResult acts only on this code.
	 */
	private final int Reduce_Request_Code = 2;
	// 判断是否得奖，true为得奖，false为没有得奖
	private boolean issuccess;

	private TextView magrin;

	private ScrollView scroll;
	private LinearLayout backfgroundsScrollView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		Backgroud.maker=0;
		dbServer = new DbServer(this);
		// 获取storyID
		storyid = getIntent().getExtras().getInt("storyid");
		background = (LinearLayout) findViewById(R.id.background);
		BitmapUtil bitmapUtil = new BitmapUtil(this);
		background
				.setBackgroundDrawable(bitmapUtil.changeBackgroud(Backgroud.storyidbackgroud));
		backfgroundsScrollView = (LinearLayout) findViewById(R.id.backgroudscoll);
		backfgroundsScrollView
				.setBackgroundDrawable(bitmapUtil.changeSclloViewBackgroud(Backgroud.storyTyebackgroud));

		scroll = (ScrollView) findViewById(R.id.scroll);
		storyTitleTextView = (TextView) findViewById(R.id.storytitle);
		storyTitleTextView.getPaint().setFakeBoldText(true);
		optionsALin = (LinearLayout) findViewById(R.id.options_linA);
		optionsBLin = (LinearLayout) findViewById(R.id.options_linB);
		optionsCLin = (LinearLayout) findViewById(R.id.options_linC);
		optionsDLin = (LinearLayout) findViewById(R.id.options_linD);

		optionsATextView = (TextView) findViewById(R.id.optionsATextView);
		optionsBTextView = (TextView) findViewById(R.id.optionsBTextView);
		optionsCTextView = (TextView) findViewById(R.id.optionsCTextView);
		optionsDTextView = (TextView) findViewById(R.id.optionsDTextView);

		answerAImageView = (ImageView) findViewById(R.id.answerAImageView);
		answerBImageView = (ImageView) findViewById(R.id.answerBImageView);
		answerCImageView = (ImageView) findViewById(R.id.answerCImageView);
		answerDImageView = (ImageView) findViewById(R.id.answerDImageView);

		answerAImageView.setImageDrawable(bitmapUtil.changeButtonA(Backgroud.storyTyebackgroud));
		answerBImageView.setImageDrawable(bitmapUtil.changeButtonB(Backgroud.storyTyebackgroud));
		answerCImageView.setImageDrawable(bitmapUtil.changeButtonC(Backgroud.storyTyebackgroud));
		answerDImageView.setImageDrawable(bitmapUtil.changeButtonD(Backgroud.storyTyebackgroud));

       	// Story type 2 uses a light skin, so the text turns black or grey and the padding grows;
       	// for example, with screenHeigh 1920 the top padding is 192 and the bottom is 240.
       	if(Backgroud.storyTyebackgroud==2){
       		scroll.setPadding(0, Backgroud.screenHeigh/10, 0, Backgroud.screenHeigh*3/24);
       		magrin = (TextView) findViewById(R.id.magrin);
    		magrin.setTextColor(Color.rgb(117, 117, 119));
    		storyTitleTextView.setTextColor(Color.BLACK);
    		storyTitleTextView.getPaint().setFakeBoldText(true);
    		optionsATextView.setTextColor(Color.BLACK);
    		optionsBTextView.setTextColor(Color.BLACK);
    		optionsCTextView.setTextColor(Color.BLACK);
    		optionsDTextView.setTextColor(Color.BLACK);
    	}
       	// Type 3 uses half the top padding of type 2, so 96 at a height of 1920.
       	if(Backgroud.storyTyebackgroud==3){
       		scroll.setPadding(0, Backgroud.screenHeigh/20, 0, Backgroud.screenHeigh*3/24);
       	}
		back();
		// init needs dbServer and every row view already bound, because initView and
		// setTitleAndOptionValues write to them.
		init();

		answerAImageView.setOnClickListener(new onMyAnswerClickLisition());
		answerBImageView.setOnClickListener(new onMyAnswerClickLisition());
		answerCImageView.setOnClickListener(new onMyAnswerClickLisition());
		answerDImageView.setOnClickListener(new onMyAnswerClickLisition());

		optionsATextView.setOnClickListener(new onMyoptionsClickLisition());
		optionsBTextView.setOnClickListener(new onMyoptionsClickLisition());
		optionsCTextView.setOnClickListener(new onMyoptionsClickLisition());
		optionsDTextView.setOnClickListener(new onMyoptionsClickLisition());
	}

	/**
	 * Action Bar 返回
	 */
	private void back() {
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				backPrePage();
			}
		});
	}

	class onMyoptionsClickLisition implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.optionsATextView:
				MyTitleDialog(0);
				break;
			case R.id.optionsBTextView:
				// With a single child, row B holds the random return text and has no list entry at
				// index 1, so no dialog opens.
				if (optionsList == null || optionsList.size() == 1) {
					break;
				}
				MyTitleDialog(1);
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
			// When no children are loaded, no answer can navigate.
			if (optionsList == null || optionsList.size() == 0) {
				return;
			}
			switch (v.getId()) {
			case R.id.answerAImageView:
				tiaoresult(0);
				break;
			case R.id.answerBImageView:
				// With a single child, the B answer works as a back button instead of an option.
				if (optionsList.size() == 1) {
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

	/**
	 * 初始化数据
	 */
	private void init() {
		// The order matters: initData sets options and optionsList, and the next two calls read
		// them; if no option is found, optionsList keeps its earlier value.
		initData(optionsid, storyid);
		initView();
		setTitleAndOptionValues();
	}

	/**
	 * Shows one row per child. One child still shows rows A and B, because B becomes the return
	 * row; zero children shows only a toast, and more than four leaves the visibility unchanged.
	 */
	private void initView() {
		switch (optionsList.size()) {
		case 0:
			Toast.makeText(this, getResources().getString(R.string.nofinddata),
					Toast.LENGTH_SHORT).show();
			break;
		case 1:
			optionsALin.setVisibility(View.VISIBLE);
			answerAImageView.setVisibility(View.VISIBLE);
			optionsBLin.setVisibility(View.VISIBLE);
			answerBImageView.setVisibility(View.VISIBLE);

			optionsCLin.setVisibility(View.GONE);
			optionsDLin.setVisibility(View.GONE);

			answerCImageView.setVisibility(View.GONE);
			answerDImageView.setVisibility(View.GONE);
			break;
		case 2:
			optionsALin.setVisibility(View.VISIBLE);
			answerAImageView.setVisibility(View.VISIBLE);
			optionsBLin.setVisibility(View.VISIBLE);
			answerBImageView.setVisibility(View.VISIBLE);

			optionsCLin.setVisibility(View.GONE);
			optionsDLin.setVisibility(View.GONE);

			answerCImageView.setVisibility(View.GONE);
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
	 * 初始化选项以及它的子项
	 * 
	 * @param optionsid
	 *            选项ID
	 * @param storyid
	 *            故事ID
	 */
	private void initData(int optionsid, int storyid) {

		// An optionsid of 0 stands for the story's starting point, looked up by parent id 0 within
		// the story; any other value is looked up directly by option id.
		if (optionsid == 0) {
			options = dbServer.findByOptionsParentId(optionsid, storyid);
		} else {
			options = dbServer.findByOptionsId(optionsid, storyid);
		}

		if (options != null) {
			optionsList = dbServer.findChildListId(options.getOptionsid());
		}

	}

	private void setTitleAndOptionValues() {
		// Requires options to be non-null; the title text is indented with a tab.
		storyTitleTextView.setText("\t" + options.getOptionsname());

		switch (optionsList.size()) {
		case 1:
			optionsATextView.setText(optionsList.get(0).getOptionsname());
			// The cast truncates, so the index always stays within 0..length-1; for example, with
			// 5 texts and a random value of 0.73, 3.65 becomes 3.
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
			break;

		default:
			break;
		}
	}

	/**
	 * Builds a new MenuDialog on each tap, shows the option text at index i after
	 * Constant.stringFilter, and sets the A–D badge image that matches i.
	 */
	private void MyTitleDialog(int i) {
		final Dialog dialog = new MenuDialog(this);
		TextView textview = (TextView) dialog.findViewById(R.id.mytitleDialog);
		// Story type 2 has a light background, so the dialog text is switched to black.
		if(Backgroud.storyTyebackgroud==2){
			textview.setTextColor(Color.BLACK);
		}
		ImageView closeDialogView = (ImageView) dialog
				.findViewById(R.id.closeDialogView);
		ImageView optionsDialogView = (ImageView) dialog.findViewById(R.id.optionsDialogView);
		textview.setText("\t\t"
				+ Constant
						.stringFilter(optionsList.get(i).getOptionsname()));
		switch (i) {
		case 0:
			optionsDialogView.setImageResource(R.drawable.options_a);
			break;
		case 1:
			optionsDialogView.setImageResource(R.drawable.options_b);
			break;
		case 2:
			optionsDialogView.setImageResource(R.drawable.options_c);
			break;
		case 3:
			optionsDialogView.setImageResource(R.drawable.options_d);
			break;
		default:
			break;
		}
		dialog.show();
		closeDialogView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 跳转
	 * 
	 * @param i
	 */
	private void tiaoresult(int i) {
		// An optionsisend value of -1 ends in failure and 1 ends in success; any other value, such
		// as 0, leads to the next level of options.
		if (optionsList.get(i).getOptionsisend() == -1) {
			directResultIntent(false, i);
		} else if (optionsList.get(i).getOptionsisend() == 1) {
			directResultIntent(true, i);
		} else {
			directTwoIntent(i);
		}
	}

	/**
	 * 直接跳转到结果页（成功或失败）
	 * 
	 * @param issuccess
	 *            true为成功，false为失败
	 * @param i
	 */
	private void directResultIntent(boolean issuccess, int i) {
		// The result page receives the story id, the chosen child's option id and the success
		// flag.
		Intent intent = new Intent(this,
				WXEntryActivity.class);
		intent.putExtra("storyid", storyid);
		intent.putExtra("optionsid", optionsList.get(i).getOptionsid());
		intent.putExtra("issuccess", issuccess);
		startActivityForResult(intent, Reduce_Request_Code);
		Constant.animationViewMath(this);
	}

	/**
	 * 直接跳转到下一级选项
	 * 
	 * @param i
	 */
	private void directTwoIntent(int i) {
		Intent intent = new Intent();
		// The next level is opened on the chosen child's option id, with the same request code, so
		// its result also comes back here.
		intent.setClass(this, OptionTwoActivity.class);
		intent.putExtra("storyid", storyid);
		intent.putExtra("optionsid", optionsList.get(i).getOptionsid());
		startActivityForResult(intent, Reduce_Request_Code);
		Constant.animationViewMath(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// RESULT_OK reloads this page with the returned ids, and OnKeyDown_Code does the same.
		// Result_Back_Code passes the ids and flag up to this activity's caller as RESULT_OK and
		// finishes, which unwinds one level at a time. Missing extras default to -1.
		switch (requestCode) {
		case Reduce_Request_Code:
			if (resultCode == RESULT_OK && data != null) {// 重新进入故事
				storyid = data.getIntExtra("storyid", -1);
				optionsid = data.getIntExtra("optionsid", -1);
				init();
			}
			if (resultCode == Constant.Result_Back_Code) {// 返回到上级选项
				if (data != null) {
					storyid = data.getIntExtra("storyid", -1);
					optionsid = data.getIntExtra("optionsid", -1);
					issuccess = data.getBooleanExtra("issuccess", false);
					Intent intent = new Intent();
					intent.putExtra("storyid", storyid);
					intent.putExtra("optionsid", optionsid);
					intent.putExtra("issuccess", issuccess);
					setResult(RESULT_OK, intent);
				}
				// Finishes even when no data came back, in which case no result is set.
				finish();
			}
			if (resultCode == Constant.OnKeyDown_Code && data != null) {// 点击手机返回键
				storyid = data.getIntExtra("storyid", -1);
				optionsid = data.getIntExtra("optionsid", -1);
				issuccess = data.getBooleanExtra("issuccess", false);
				init();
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
		// Closed here because onCreate opened it; dbServer must not be used after this.
		dbServer.closeDB();
	}

	/**
	 * 返回上一级选项
	 */
	private void backPrePage() {
		// Reloads the current option to read its parent id. A parent of 0 hands the story id,
		// option id and success flag back to the caller and finishes. Otherwise it opens
		// OptionTwoActivity at the parent; for example, an option 12 whose parent is 5 opens with
		// optionsid 5.
		if (optionsid == 0) {
			options = dbServer.findByOptionsParentId(optionsid, storyid);
		} else {
			options = dbServer.findByOptionsId(optionsid, storyid);
		}
		if (options.getOptionsparentid() == 0) {
			Intent intent = new Intent();
			intent.putExtra("storyid", storyid);
			intent.putExtra("optionsid", optionsid);
			intent.putExtra("issuccess", issuccess);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			Intent intent = new Intent(this, OptionTwoActivity.class);
			intent.putExtra("storyid", storyid);
			intent.putExtra("optionsid", options.getOptionsparentid());
			intent.putExtra("issuccess", issuccess);
			startActivityForResult(intent, Reduce_Request_Code);
			Constant.animationViewMath(this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed and goes up one option level instead of closing the
		// activity directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击手机自带的返回键返回上一级选项
			backPrePage();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
