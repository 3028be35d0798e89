// Stand-in for the Chartboost ad SDK (not rebuilt): the delegate base class the game extends, with
// the callbacks Chartboost reports to.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

public abstract class ChartboostDelegate {
	public boolean shouldRequestInterstitial(String location) {
		return true;
	}

	public boolean shouldDisplayInterstitial(String location) {
		return true;
	}

	public void didCacheInterstitial(String location) {
	}

	public void didCloseInterstitial(String location) {
	}

	public void didClickInterstitial(String location) {
	}

	public void didDisplayInterstitial(String location) {
	}

	public void didDismissInterstitial(String location) {
	}

	public void didFailToLoadInterstitial(String location, CBImpressionError error) {
	}

	public void didCompleteRewardedVideo(String location, int reward) {
	}

	public void didCacheRewardedVideo(String location) {
	}

	public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {
	}
}
