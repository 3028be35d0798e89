// Stand-in for the Google Mobile Ads SDK (not rebuilt, no network): a requested ad is loaded at
// once; shown, it stays on screen until close(), the player closing it, which reports onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	/** The ad on screen, if any. */
	public static InterstitialAd shown;
	AdListener listener;
	boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		listener.onAdLoaded();
	}

	public void show() {
		if (loaded) {
			loaded = false;
			shown = this;
		}
	}

	public static void close() {
		InterstitialAd ad = shown;
		shown = null;
		if (ad != null)
			ad.listener.onAdClosed();
	}
}
