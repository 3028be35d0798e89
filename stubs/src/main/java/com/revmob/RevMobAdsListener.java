// Stand-in for the RevMob ad SDK (not rebuilt): the listener base class.
package com.revmob;

public abstract class RevMobAdsListener {
	public void onRevMobAdReceived() {
	}

	public void onRevMobAdNotReceived(String message) {
	}

	public void onRevMobRewardedVideoLoaded() {
	}

	public void onRevMobRewardedVideoCompleted() {
	}

	public void onRevMobAdDismissed() {
	}

	public void onRevMobSessionStarted() {
	}
}
