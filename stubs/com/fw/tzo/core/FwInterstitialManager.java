// Stand-in for the interstitial ad SDK (no registry serves it): only the members this app calls.
// It loads no ad: once initialised, show puts up a placeholder toast where the ad would be.
package com.fw.tzo.core;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class FwInterstitialManager {

	private static String appKey;

	public static void init(Context context, String key) {
		appKey = key;
	}

	public static void show(Activity activity, FwInterstitialListener listener) {
		if (appKey == null) {
			listener.onFailure();
			return;
		}
		Toast.makeText(activity, "此处将显示插屏广告", Toast.LENGTH_SHORT).show();
		listener.onSuccess();
	}
}
