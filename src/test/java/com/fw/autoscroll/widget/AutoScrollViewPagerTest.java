/*
 * Checks the auto-scroll timing of AutoScrollViewPager on Robolectric's main looper, using a
 * three-page adapter and a 1000 ms interval.
 */
package com.fw.autoscroll.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollViewPagerTest {

	@Test
	public void startedPagerMovesEachIntervalAndWrapsToTheFirst() {
		AutoScrollViewPager pager = new AutoScrollViewPager(RuntimeEnvironment.getApplication());
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return 3;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		pager.interval = 1000;
		pager.startAutoScroll();
		// At 999 ms the queued message is not yet due, so the pager stays on page 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertEquals(0, pager.getCurrentItem());
		// The extra millisecond reaches exactly 1000 ms, so one scroll runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(1, pager.getCurrentItem());
		// Two more intervals go 1 → 2 → 0, which shows the wrap after the last of the 3 pages.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(0, pager.getCurrentItem());
	}
}
