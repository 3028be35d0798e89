/*
 * Reacts to AdMob interstitial events by setting or clearing AdManager.admobReady, and after a
 * failed load or a close it asks AdManager for the next interstitial. Every callback does nothing
 * while AdManager.admobInterstitial is null.
 */
package com.garneren.thearchersvspigeongame;

import com.google.android.gms.ads.AdListener;

class AdMobListener extends AdListener {
	AdMobListener() {
	}

	@Override
	public void onAdLoaded() {
		if (AdManager.admobInterstitial != null) {
			AdManager.admobReady = true;
			GameState.logMessage("Admob.onAdLoaded()");
		}
	}

	@Override
	public void onAdFailedToLoad(int error) {
		if (AdManager.admobInterstitial != null) {
			AdManager.admobReady = false;
			GameState.logMessage("Admob.onAdFailedToLoad()");
			// A failed or closed AdMob interstitial loads the next one.
			AdManager.loadAdmobInterstitial();
		}
	}

	@Override
	public void onAdClosed() {
		if (AdManager.admobInterstitial != null) {
			AdManager.admobReady = false;
			GameState.logMessage("Admob.onAdClosed()");
			AdManager.loadAdmobInterstitial();
		}
	}
}
