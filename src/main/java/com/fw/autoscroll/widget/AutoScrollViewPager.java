/*
 * A ViewPager that advances one page at a time on a schedule: startAutoScroll queues message 0 on
 * its AutoScrollHandler after interval milliseconds, and scrollOnce moves to the next page with a
 * smooth scroll, wrapping from the last page to the first.
 */
package com.fw.autoscroll.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once started, moves one page every interval, back to the first after the
 * last.
 */
public class AutoScrollViewPager extends ViewPager {

	/** Milliseconds between pages. */
	public long interval = 3000;

	private final AutoScrollHandler handler;

	public AutoScrollViewPager(Context context) {
		super(context);
		handler = new AutoScrollHandler(this);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new AutoScrollHandler(this);
	}

	public void startAutoScroll() {
		sendScrollMessage(interval);
	}

	/**
	 * Does nothing without an adapter or with zero pages; with 3 pages, item 2 becomes (2 + 1) % 3
	 * = 0.
	 */
	void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
	}

	/**
	 * Removing any pending message 0 first leaves at most one scroll queued, so calling
	 * startAutoScroll twice does not double the pace.
	 */
	void sendScrollMessage(long delay) {
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, delay);
	}
}
