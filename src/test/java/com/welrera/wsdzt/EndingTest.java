/*
 * Tests the ending screen, WXEntryActivity, as the option screens start it: its images follow the
 * static story type, its toasts and delayed ad follow a failure, and its result carries the next
 * story back up the chain.
 */
package com.welrera.wsdzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.welrera.wsdzt.app.Backgroud;
import com.welrera.wsdzt.util.Constant;
import com.welrera.wsdzt.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The ending screen as the option screens start it. */
public class EndingTest extends AppTest {

	/**
	 * optionsid is fixed at 10 because these checks depend only on storyid and issuccess.
	 */
	private static WXEntryActivity ending(int storyid, boolean issuccess) {
		return start(WXEntryActivity.class, new Intent().putExtra("storyid", storyid)
				.putExtra("optionsid", 10).putExtra("issuccess", issuccess));
	}

	private static int image(Activity activity, int id) {
		return resourceOf(((ImageView) activity.findViewById(id)).getDrawable());
	}

	@Test
	public void successShowsItsPicturesAndReturnsTheNextStory() {
		// Backgroud.storyTyebackgroud is static and picks which type's image set the ending uses;
		// here type 3.
		Backgroud.storyTyebackgroud = 3;
		WXEntryActivity ending = ending(5, true);
		assertFalse(ending.isFinishing());
		assertEquals("亲,恭喜您,回答正确", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.success_3, image(ending, R.id.chenggongImageView));
		assertEquals(R.drawable.next_3, image(ending, R.id.caseImageView));
		// The back key finishes the screen with Result_Back_Code and a result naming story 6 after
		// story 5, with issuccess still true.
		ending.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ending.isFinishing());
		assertEquals(Constant.Result_Back_Code, shadowOf(ending).getResultCode());
		Intent result = shadowOf(ending).getResultIntent();
		assertEquals(6, result.getIntExtra("storyid", 0));
		assertTrue(result.getBooleanExtra("issuccess", false));
	}

	@Test
	public void failureShowsTheAdAfterTwoSecondsAndItsToastOnceUntilReturned() {
		Backgroud.storyTyebackgroud = 1;
		WXEntryActivity ending = ending(1, false);
		assertEquals(R.drawable.failure_1, image(ending, R.id.chenggongImageView));
		assertEquals(R.drawable.retry_1, image(ending, R.id.caseImageView));
		assertEquals("亲,回答错误，广告出来了", ShadowToast.getTextOfLatestToast());
		// At 1900 ms only the immediate toast has been shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(1, ShadowToast.shownToastCount());
		// At 2000 ms the delayed second toast appears.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(2, ShadowToast.shownToastCount());

		// A second failing ending shows no toast while the first has not yet returned its result.
		ending(1, false);
		assertEquals(2, ShadowToast.shownToastCount());
		click(ending, R.id.backImageView);
		assertEquals(Constant.Result_Back_Code, shadowOf(ending).getResultCode());
		// After the first ending's back button has set its result, a new failing ending shows its
		// toast again, so the count reaches 3.
		ending(1, false);
		assertEquals(3, ShadowToast.shownToastCount());
	}
}
