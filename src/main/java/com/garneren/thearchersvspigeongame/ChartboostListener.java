/*
 * Handles Chartboost callbacks. Both should* hooks log and return true, so every request and
 * display goes ahead. Caching sets AdManager's ready flags, while closing, dismissing or
 * completing an ad asks AdManager for the next one. A completed rewarded video adds its reward
 * through GameState.addApples.
 */
package com.garneren.thearchersvspigeongame;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

class ChartboostListener extends ChartboostDelegate {
	ChartboostListener() {
	}

	@Override
	public boolean shouldRequestInterstitial(String location) {
		GameState.logMessage("shouldRequestInterstitial()");
		return true;
	}

	@Override
	public boolean shouldDisplayInterstitial(String location) {
		GameState.logMessage("shouldDisplayInterstitial()");
		return true;
	}

	@Override
	public void didCacheInterstitial(String location) {
		GameState.logMessage("didCacheInterstitial()");
		// chartboostReady is cleared only by ShowChartboostInterstitial, not by the close or
		// dismiss callbacks here.
		AdManager.chartboostReady = true;
	}

	@Override
	public void didCloseInterstitial(String location) {
		GameState.logMessage("didCloseInterstitial()");

		AdManager.loadChartboostInterstitial();
	}

	@Override
	public void didClickInterstitial(String location) {
		GameState.logMessage("didClickInterstitial()");
	}

	@Override
	public void didDisplayInterstitial(String location) {
		GameState.logMessage("didDisplayInterstitial()");
	}

	@Override
	public void didDismissInterstitial(String location) {
		GameState.logMessage("didDismissInterstitial()");
		AdManager.loadChartboostInterstitial();
	}

	@Override
	public void didFailToLoadInterstitial(String location, CBImpressionError error) {
		GameState.logMessage("didFailToLoadInterstitial()" + error);
		// Only NO_AD_FOUND caches again. Any other failure is only logged.
		if (String.valueOf(error).equals("NO_AD_FOUND")) {
			AdManager.loadChartboostInterstitial();
		}
	}

	@Override
	public void didCompleteRewardedVideo(String location, int reward) {
		GameState.logMessage("didCompleteRewardedVideo()");
		// The reward is credited before the next video is cached.
		GameState.addApples(reward);
		AdManager.loadChartboostVideo();
	}

	@Override
	public void didCacheRewardedVideo(String location) {
		GameState.logMessage("didCacheRewardedVideo()");
		AdManager.chartboostVideoReady = true;
	}

	@Override
	public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {
		GameState.logMessage("didFailToLoadRewardedVideo()" + error);
		// Same rule as for interstitials: only NO_AD_FOUND caches another video, and any other
		// error is just logged.
		if (String.valueOf(error).equals("NO_AD_FOUND")) {
			AdManager.loadChartboostVideo();
		}
	}
}
