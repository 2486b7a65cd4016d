/*
 * Tests the more screen, whose underlined link text opens ComingSoonActivity, and that page's
 * WebView: the start URL, a progress bar that follows loading, links kept in the same view, and a
 * back key that walks the history.
 */
package com.welrera.wsdzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

/** The more screen and the coming-soon page it links to. */
public class MoreTest extends AppTest {

	@Test
	public void moreShowsTheLinkThatOpensComingSoon() throws Exception {
		Activity more = start(WishMoreActivity.class, new Intent());
		TextView link = (TextView) more.findViewById(R.id.noticeOurWeibo);
		assertEquals("http://www.storyapp.example", link.getText().toString());
		// The link is drawn with the underline paint flag, not through a span.
		assertTrue((link.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
		assertTrue(more.onCreateOptionsMenu(new RoboMenu(more)));
		// Clicking the link starts ComingSoonActivity, not an outside browser.
		link.performClick();
		assertEquals(ComingSoonActivity.class, next(more).getClass());
		click(more, R.id.backImageView);
		assertTrue(more.isFinishing());
	}

	@Test
	public void comingSoonLoadsTheSiteFollowsProgressAndWalksHistory() {
		Activity page = start(ComingSoonActivity.class, new Intent());
		WebView web = (WebView) page.findViewById(R.id.myWebView);
		ShadowWebView shadow = shadowOf(web);
		SeekBar seek = (SeekBar) page.findViewById(R.id.seekBar1);
		// The page loads its site as soon as it is created.
		assertEquals("http://www.studio.example", shadow.getLastLoadedUrl());
		assertTrue(page.onCreateOptionsMenu(new RoboMenu(page)));

		// Progress values from the chrome client are copied into the seek bar, which stays visible
		// below 100.
		shadow.getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(40, seek.getProgress());
		assertEquals(View.VISIBLE, seek.getVisibility());
		shadow.getWebChromeClient().onProgressChanged(web, 100);
		// At 100 the bar is hidden with INVISIBLE, so it keeps its space in the layout.
		assertEquals(View.INVISIBLE, seek.getVisibility());

		// Returning true and loading the URL itself keeps navigation inside this WebView.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://www.studio.example/a"));
		assertEquals("http://www.studio.example/a", shadow.getLastLoadedUrl());
		// Once history can go back, the back key calls goBack once and is consumed, so the page
		// stays open.
		shadow.setCanGoBack(true);
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(page.isFinishing());
	}
}
