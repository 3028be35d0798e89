/*
 * Runnable that shows the cached "Default" Chartboost interstitial if there is one, then clears
 * AdManager.chartboostReady; otherwise it does nothing.
 */
package com.garneren.thearchersvspigeongame;

import com.chartboost.sdk.Chartboost;

class ShowChartboostInterstitial implements Runnable {
	ShowChartboostInterstitial() {
	}

	@Override
	public void run() {
		if (Chartboost.hasInterstitial("Default")) {
			Chartboost.showInterstitial("Default");
			AdManager.chartboostReady = false;
			GameState.logMessage("showCBInterstitial()");
		}
	}
}
