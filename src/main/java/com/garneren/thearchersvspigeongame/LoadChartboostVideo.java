/*
 * Runnable that asks Chartboost to cache a rewarded video for the "Default" location, then logs
 * it.
 */
package com.garneren.thearchersvspigeongame;

import com.chartboost.sdk.Chartboost;

class LoadChartboostVideo implements Runnable {
	LoadChartboostVideo() {
	}

	@Override
	public void run() {
		Chartboost.cacheRewardedVideo("Default");
		GameState.logMessage("loadCBRewardedVideo()");
	}
}
