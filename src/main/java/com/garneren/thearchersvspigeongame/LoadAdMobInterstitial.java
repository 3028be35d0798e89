/*
 * Runnable that asks AdManager.admobInterstitial to load an ad from a default AdRequest, then logs
 * it.
 */
package com.garneren.thearchersvspigeongame;

import com.google.android.gms.ads.AdRequest;

class LoadAdMobInterstitial implements Runnable {
	LoadAdMobInterstitial() {
	}

	@Override
	public void run() {
		AdManager.admobInterstitial.loadAd(new AdRequest.Builder().build());
		GameState.logMessage("loadAdMobInterstitial()");
	}
}
