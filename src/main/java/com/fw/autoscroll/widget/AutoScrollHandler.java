/*
 * Handler that, for message code 0, makes the pager scroll once and then calls the pager's
 * sendScrollMessage with its interval; it ignores other message codes.
 */
package com.fw.autoscroll.widget;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	final AutoScrollViewPager pager;
	
	AutoScrollHandler(AutoScrollViewPager pager){
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 0:
				pager.scrollOnce();
				pager.sendScrollMessage(pager.interval);
			break;
		}
	}

}
