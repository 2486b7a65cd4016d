/*
 * Holds the result codes, the unlock flag value and the back-text pool that the screens share,
 * plus small helpers for back buttons, screen transitions, text trimming and the share title.
 */
package com.welrera.wsdzt.util;

import android.app.Activity;
import android.view.View;

import com.welrera.wsdzt.R;

/**
 * 常量与各页面共用的小功能
 */
public class Constant {

	/** Result code of the ending screen: the result climbs back up the chain of screens. */
	public static final int Result_Back_Code = 100;
	/** Result code of an option screen that stepped back one level. */
	public static final int OnKeyDown_Code = 101;
	/** isopenstory of an open story. */
	public static final int isNotFengCase = 1;
	/** 只有一个分支时，B 行显示的返回文字 */
	public static final String[] fanhuiRadomText = { "返回上一步", "再想想，回到上一步",
			"这条线索不对，退回去", "回头重新推理", "换个思路，返回" };

	/**
	 * The screen's backImageView finishes it.
	 */
	public static void back(final Activity activity) {
		// Every screen passed here must have a view with id backImageView in its layout, or this
		// call throws a NullPointerException.
		activity.findViewById(R.id.backImageView).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						activity.finish();
					}
				});
	}

	/**
	 * 页面切换动画
	 */
	public static void animationViewMath(Activity activity) {
		// Android applies overridePendingTransition only when it is called right after
		// startActivity or finish.
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * Readies stored text for a TextView: null gives "", and surrounding blanks, full-width ones
	 * too, are trimmed.
	 */
	public static String stringFilter(String str) {
		if (str == null) {
			return "";
		}
		return str.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
	}

	/**
	 * 分享标题
	 */
	public static String getFxTitle(int storyid) {
		// The story id is inserted as a plain decimal number between the fixed text parts.
		return "我正在挑战第" + storyid + "个故事，快来一起推理吧！";
	}
}
