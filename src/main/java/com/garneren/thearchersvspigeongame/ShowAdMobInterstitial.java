/*
 * Runnable that shows AdManager.admobInterstitial and logs the call.
 */
package com.garneren.thearchersvspigeongame;

class ShowAdMobInterstitial implements Runnable {
	ShowAdMobInterstitial() {
	}

	@Override
	public void run() {
		AdManager.admobInterstitial.show();
		GameState.logMessage("showAdMobInterstitial()");
	}
}
