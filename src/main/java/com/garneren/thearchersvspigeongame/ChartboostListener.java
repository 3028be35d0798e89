package com.garneren.thearchersvspigeongame;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.c.d;

/**
 * Chartboost callbacks. Each one logs the event, and some hand off to AdManager.
 */
class ChartboostListener extends ChartboostDelegate {
	ChartboostListener() {
	}

	@Override
	public boolean shouldRequestInterstitial(String location) {
		GameState.log("shouldRequestInterstitial()");
		return true;
	}

	@Override
	public boolean shouldDisplayInterstitial(String location) {
		GameState.log("shouldDisplayInterstitial()");
		return true;
	}

	@Override
	public void didCacheInterstitial(String location) {
		GameState.log("didCacheInterstitial()");
		// AdManager reads this flag to know an interstitial is cached.
		AdManager.chartboostReady = true;
	}

	@Override
	public void didCloseInterstitial(String location) {
		GameState.log("didCloseInterstitial()");

		AdManager.loadRevmobVideo();
	}

	@Override
	public void didClickInterstitial(String location) {
		GameState.log("didClickInterstitial()");
	}

	@Override
	public void didDisplayInterstitial(String location) {
		GameState.log("didDisplayInterstitial()");
	}

	@Override
	public void didDismissInterstitial(String location) {
		GameState.log("didDismissInterstitial()");
		AdManager.loadRevmobVideo();
	}

	@Override
	public void didFailToLoadInterstitial(String location, d error) {
		GameState.log("didFailToLoadInterstitial()" + error);
		// Only NO_AD_FOUND falls back to a RevMob video. Any other failure is only logged.
		if (String.valueOf(error).equals("NO_AD_FOUND")) {
			AdManager.loadRevmobVideo();
		}
	}

	@Override
	public void didCompleteRewardedVideo(String location, int reward) {
		GameState.log("didCompleteRewardedVideo()");
		// The reward is credited before the next RevMob load starts.
		GameState.addApples(reward);
		AdManager.loadRevmob();
	}

	@Override
	public void didCacheRewardedVideo(String location) {
		GameState.log("didCacheRewardedVideo()");
		AdManager.chartboostVideoReady = true;
	}

	@Override
	public void didFailToLoadRewardedVideo(String location, d error) {
		GameState.log("didFailToLoadRewardedVideo()" + error);
		if (String.valueOf(error).equals("NO_AD_FOUND")) {
			AdManager.loadRevmob();
		}
	}
}
