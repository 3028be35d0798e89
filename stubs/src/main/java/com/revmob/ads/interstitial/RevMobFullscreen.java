// Stand-in for the RevMob ad SDK (not rebuilt): a loaded fullscreen ad or rewarded video. Shown,
// it stays on screen until close(), the player closing it: a video then reports its completion,
// a fullscreen ad its dismissal.
package com.revmob.ads.interstitial;

import com.revmob.RevMobAdsListener;

public class RevMobFullscreen {
	/** The ad on screen, if any. */
	public static RevMobFullscreen shown;
	final RevMobAdsListener listener;
	final boolean video;

	public RevMobFullscreen(RevMobAdsListener listener, boolean video) {
		this.listener = listener;
		this.video = video;
	}

	public void show() {
		shown = this;
	}

	public void showRewardedVideo() {
		shown = this;
	}

	public static void close() {
		RevMobFullscreen ad = shown;
		shown = null;
		if (ad == null)
			return;
		if (ad.video)
			ad.listener.onRevMobRewardedVideoCompleted();
		else
			ad.listener.onRevMobAdDismissed();
	}
}
