/*
 * Robolectric tests that drive WXEntryActivity and check what the WeChat stub logged under the
 * WXAPI tag and which toasts appeared. The share test follows the loop the stub creates: the
 * activity's request goes out, and the stub starts an answer Intent. The test then feeds that
 * Intent back into the same instance through its controller. The other tests hand the activity
 * answer codes directly or send the refresh broadcast and wait for the receiver to register the
 * app.
 */
package com.welrera.wsdzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.BaseResp;
import com.welrera.wsdzt.util.Constant;
import com.welrera.wsdzt.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Sharing from the ending, WeChat's answer, and the app's registration with WeChat. */
public class WeChatTest extends AppTest {

	/**
	 * Scans every log message under the WXAPI tag, the tag the WeChat stub writes registrations
	 * and shares to. It returns true as soon as one message contains text.
	 */
	private static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WXAPI")) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Starts a fresh ending for story 2 with issuccess true. The first test expects this to show
	 * the correct-answer toast, and the second uses it once per case.
	 */
	private static WXEntryActivity ending() {
		return start(WXEntryActivity.class,
				new Intent().putExtra("storyid", 2).putExtra("issuccess", true));
	}

	@Test
	public void shareSendsTheStorysTitleAndWeChatsAnswerHandsTheResultBack() {
		// Built through a controller rather than start so that the answer can later reach this
		// same instance through newIntent.
		ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class,
				new Intent().putExtra("storyid", 1).putExtra("issuccess", true)).setup();
		WXEntryActivity ending = controller.get();
		click(ending, R.id.fenxiangImageView);
		// The share is only visible as the stub's log line, so the check looks for story 1's share
		// title inside it.
		assertTrue(logged(Constant.getFxTitle(1)));
		Intent answer = shadowOf(app).getNextStartedActivity();
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;
		// Masking keeps just these two bits, so any other flags on the answer don't fail the
		// check. SINGLE_TOP is what lets the running activity receive it as a new intent.
		assertEquals(flags, answer.getFlags() & flags);
		// The answer carries ERR_OK, so the activity is expected to toast success, set
		// Result_Back_Code and finish.
		controller.newIntent(answer);
		assertTrue(ending.isFinishing());
		assertEquals(app.getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
		assertEquals(Constant.Result_Back_Code, shadowOf(ending).getResultCode());
		// The result handed back for story 1's ending is expected to name storyid 2.
		assertEquals(2, shadowOf(ending).getResultIntent().getIntExtra("storyid", 0));
		ending();
		assertEquals("亲,恭喜您,回答正确", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachAnswerCodeHasItsToast() {
		// Each row pairs an errCode with its expected toast. -99 is a code the activity doesn't
		// name and must fall through to errcode_unknown.
		int[][] cases = { { BaseResp.ErrCode.ERR_USER_CANCEL, R.string.errcode_cancel },
				{ BaseResp.ErrCode.ERR_AUTH_DENIED, R.string.errcode_deny }, { -99, R.string.errcode_unknown } };
		for (int[] c : cases) {
			WXEntryActivity ending = ending();
			BaseResp resp = new BaseResp();
			resp.errCode = c[0];
			// Calling onResp directly skips the stub's handleIntent, which only ever carries
			// ERR_OK, so the other codes can be tried.
			ending.onResp(resp);
			assertEquals(app.getString(c[1]), ShadowToast.getTextOfLatestToast());
			assertTrue(ending.isFinishing());
		}
	}

	@Test
	public void refreshBroadcastRegistersTheApp() {
		// setPackage makes the broadcast reach only this app.
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
				.setPackage(app.getPackageName()));
		// Delivery happens on the main looper, so it must be idled before the log is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("registerApp YOUR_WECHAT_APP_ID"));
	}
}
