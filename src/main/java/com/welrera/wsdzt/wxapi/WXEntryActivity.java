/*
 * Shows the result screen after a story answer and also receives callbacks from the WeChat share
 * API. onCreate reads storyid, issuccess and optionsid from the launching intent and draws the
 * success or failure images. On success it advances storyid to the next story while tempstoryid
 * keeps the answered one for sharing; on failure it schedules an interstitial ad. The share button
 * posts a webpage message through api, which onStart creates, and the reply arrives in onResp.
 * Back arrow, next button, back key and share response all leave through backIntent, which returns
 * the extras with Result_Back_Code and finishes.
 */
package com.welrera.wsdzt.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fw.tzo.core.FwInterstitialListener;
import com.fw.tzo.core.FwInterstitialManager;
import com.welrera.wsdzt.R;
import com.welrera.wsdzt.app.Backgroud;
import com.welrera.wsdzt.sqllite.DbServer;
import com.welrera.wsdzt.util.BitmapUtil;
import com.welrera.wsdzt.util.Constant;
import com.welrera.wsdzt.util.Util;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	public static final int NONE = 0;
	public static final int Success = 1;// 答案胜利
	public static final int Failture = 2;

	private ImageView fenxiangImageView, nextcaseImage,chenggongImageView;
	private LinearLayout background;
	/**
	 * storyid starts as the answered story, but after a correct answer it holds the next story's
	 * id, which backIntent returns; tempstoryid is never reassigned after onCreate.
	 */
	private int storyid, tempstoryid, optionsid;
	private boolean issuccess;
	private int mode = 0;
	private DbServer dbServer;
	
	private IWXAPI api;
	/**
	 * Held as a field so onDestroy can drop the delayed ad runnable posted on it.
	 */
	private final Handler handler = new Handler();
	
	BitmapUtil bitmapUtil;
	public static final String APPKEY = "YOUR_FW_APP_KEY";
	@Override
	protected void onStart() {
		super.onStart();
		// Built in onStart, so api is recreated each time the activity becomes visible; wxfxFriend
		// and onNewIntent use it.
		api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", false);
		api.registerApp("YOUR_WX_APP_ID");
		// Passes the launching intent to the API so a response delivered at launch reaches onResp.
		api.handleIntent(this.getIntent(), this);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.result);
		dbServer = new DbServer(this);
		// getExtras() must not be null here, so the activity expects to be started with these
		// three extras.
		storyid = this.getIntent().getExtras().getInt("storyid");
		issuccess = this.getIntent().getExtras().getBoolean("issuccess");
		optionsid = this.getIntent().getExtras().getInt("optionsid");
		tempstoryid = storyid;
		initView();
		updateResultUI(issuccess);
		back();
		if (issuccess) {
			// The firstIn key in the shared map limits the toast to one per result screen;
			// backIntent clears it again.
			if (Util.adMsgMap.get("firstIn") == null) {
				Toast.makeText(this, "亲,恭喜您,回答正确", Toast.LENGTH_SHORT).show();
				Util.adMsgMap.put("firstIn", "firstIn");
			}
			// The answer was right, so storyid moves on to the next story, and that id is what
			// backIntent hands back.
			storyid = dbServer.findNextStoryid(storyid);
		} else {
			if (Util.adMsgMap.get("firstIn") == null) {
				Toast.makeText(this, "亲,回答错误，广告出来了", Toast.LENGTH_SHORT).show();
				Util.adMsgMap.put("firstIn", "firstIn");
				}
			addInsertstitialAd();
		}

		fenxiangImageView.setOnClickListener(new onNextImgCaseClickLisition());
		nextcaseImage.setOnClickListener(new onNextImgCaseClickLisition());
	}

	/**
	 * 初始化view
	 */
	@SuppressLint("NewApi")
	private void initView() {
		fenxiangImageView = (ImageView) findViewById(R.id.fenxiangImageView);
		nextcaseImage = (ImageView) findViewById(R.id.caseImageView);
		chenggongImageView = (ImageView) findViewById(R.id.chenggongImageView);
		background = (LinearLayout) findViewById(R.id.background);
		bitmapUtil = new BitmapUtil(this);
		background.setBackgroundDrawable(bitmapUtil.changeBackgroud(Backgroud.storyidbackgroud));
	}

	/**
	 * 返回上一页
	 */
	private void back(){
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backIntent(Constant.Result_Back_Code);
			}
		});
	}
	
	// 广告
	public void addInsertstitialAd() {
		showInsertStitiAdView();
	}

	public void showInsertStitiAdView() {
		// The ad is initialised and shown 2000 ms after the failure screen appears, unless the
		// screen is destroyed first. Success and failure callbacks are ignored.
		handler.postDelayed(new Runnable() {
			public void run() {
				FwInterstitialManager.init(WXEntryActivity.this, APPKEY);
				FwInterstitialManager.show(WXEntryActivity.this, new FwInterstitialListener() {
					@Override
					public void onSuccess() {
					}

					@Override
					public void onFailure() {
					}

				});
			}
		}, 2000);
	}
	
	/**
	 * 带回结果并关闭页面
	 * @param flag 结果码
	 */
	private void backIntent(int flag){
		// Clearing firstIn lets the next result screen show its toast again.
		Util.adMsgMap.put("firstIn", null);
		Intent intent = new Intent();
		intent.putExtra("storyid", storyid);
		intent.putExtra("optionsid", optionsid);
		intent.putExtra("issuccess", issuccess);
		// The caller receives the possibly advanced storyid together with optionsid and issuccess.
		setResult(flag, intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		// The database helper created in onCreate is closed here.
		dbServer.closeDB();
	}

	/*
	 * 更新结果页面
	 */
	private void updateResultUI(boolean result) {
		// The same image pair is swapped on failure, so nextcaseImage acts as a restart button
		// rather than a next button.
		if (result) {
			chenggongImageView.setImageDrawable(bitmapUtil.chenggong(Backgroud.storyTyebackgroud));
			nextcaseImage.setImageDrawable(bitmapUtil.nextcase(Backgroud.storyTyebackgroud));
		} else {
			chenggongImageView.setImageDrawable(bitmapUtil.shibai(Backgroud.storyTyebackgroud));
			nextcaseImage.setImageDrawable(bitmapUtil.restartcase(Backgroud.storyTyebackgroud));
		}
	}
	
	/**
	 * Shared by the share and next buttons, it dispatches on the clicked view's id.
	 */
	class onNextImgCaseClickLisition implements View.OnClickListener {
		public void onClick(View src) {
			switch (src.getId()) {
			case R.id.fenxiangImageView:
				// Passes tempstoryid, not storyid, so the shared title names the story just
				// answered even after storyid advanced.
				wxfxFriend(tempstoryid);
				break;
			
			case R.id.caseImageView:
				backIntent(Constant.Result_Back_Code);
				break;
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent keeps getIntent() pointing at the newest intent for later calls.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	
	/**
	 * 分享到微信朋友圈
	 */
	private void wxfxFriend(int storyid) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://www.anzhi.com/soft_1028015.html";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		
		msg.title = Constant.getFxTitle(storyid);
		
		Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		msg.thumbData = Util.bmpToByteArray(thumb, true);
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// The timeline scene posts the message to the user's feed instead of a single chat.
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		
		api.sendReq(req);
	}

	private String buildTransaction(final String type) {
		// For type "webpage" at 12345 ms this gives "webpage12345"; a null type yields just
		// "12345".
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	
	@Override
	public void onReq(BaseReq req) {
		// Incoming requests are ignored; every case falls to default.
		switch (req.getType()) {
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		// Maps the response code to a string resource id, and any unlisted code shows the unknown
		// message.
		int result = 0;

		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		// Any response, including cancel or denial, closes the screen with the same result code as
		// the back button.
		backIntent(Constant.Result_Back_Code);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		switch (keyCode) {
		// Consumes the back key so the result intent is set before finishing, instead of the
		// default finish with no data.
		case KeyEvent.KEYCODE_BACK:
			backIntent(Constant.Result_Back_Code);
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
}
