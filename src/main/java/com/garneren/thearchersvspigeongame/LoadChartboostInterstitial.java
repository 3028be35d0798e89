/*
 * Runnable that asks Chartboost to cache an interstitial for the "Default" location, then logs the
 * request.
 */
package com.garneren.thearchersvspigeongame;

import com.chartboost.sdk.Chartboost;

class LoadChartboostInterstitial implements Runnable {
	LoadChartboostInterstitial() {
	}

	@Override
	public void run() {
		Chartboost.cacheInterstitial("Default");
		GameState.logMessage("loadCBInterstitial()");
	}
}
