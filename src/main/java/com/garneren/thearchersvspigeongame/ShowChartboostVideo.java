/*
 * Runnable that shows the cached "Default" Chartboost rewarded video if there is one and clears
 * chartboostVideoReady; the reward comes later through ChartboostListener.
 */
package com.garneren.thearchersvspigeongame;

import com.chartboost.sdk.Chartboost;

class ShowChartboostVideo implements Runnable {
	ShowChartboostVideo() {
	}

	@Override
	public void run() {
		if (Chartboost.hasRewardedVideo("Default")) {
			GameState.logMessage("showCBRewardedVideo()");
			Chartboost.showRewardedVideo("Default");
			AdManager.chartboostVideoReady = false;
		}
	}
}
