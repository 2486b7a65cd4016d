// Stand-in for the interstitial ad SDK (no registry serves it): only the members this app calls.
package com.fw.tzo.core;

public interface FwInterstitialListener {

	void onSuccess();

	void onFailure();
}
