/*
 * Dialog centered on screen that uses the shared dialog layout; its scroll view background is
 * picked from the current story type in Backgroud. Tapping outside cancels it, and the window
 * behind it is not dimmed.
 */
package com.welrera.wsdzt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.welrera.wsdzt.app.Backgroud;
import com.welrera.wsdzt.util.BitmapUtil;

public class MenuDialog extends Dialog{
	
	private ScrollView backfgroundsScrollView;

	public MenuDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MenuDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Only this constructor inflates the layout and styles the window; the other two just pass
	 * their arguments to Dialog.
	 */
	public MenuDialog(final Context context) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog);
		BitmapUtil bitmapUtil = new BitmapUtil(context);
		backfgroundsScrollView = (ScrollView)findViewById(R.id.backgroudscoll);
       	backfgroundsScrollView.setBackgroundDrawable(bitmapUtil.changeSclloViewBackgroud(Backgroud.storyTyebackgroud));
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		// A dim amount of 0 leaves the screen behind the dialog at full brightness.
		layoutParams.dimAmount =0;
		getWindow().setAttributes(layoutParams);
	}
	
}
