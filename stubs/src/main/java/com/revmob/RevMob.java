// Stand-in for the RevMob ad SDK (not rebuilt, no network): the session start is reported on the
// main thread once start returns, and each ad asked for is loaded at once and reported to its
// listener.
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revmob.ads.interstitial.RevMobFullscreen;

public class RevMob {
	public static RevMob startWithListener(Activity activity, RevMobAdsListener listener, String appId) {
		new Handler(Looper.getMainLooper()).post(listener::onRevMobSessionStarted);
		return new RevMob();
	}

	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		RevMobFullscreen ad = new RevMobFullscreen(listener, false);
		listener.onRevMobAdReceived();
		return ad;
	}

	public RevMobFullscreen createRewardedVideo(Activity activity, RevMobAdsListener listener) {
		RevMobFullscreen ad = new RevMobFullscreen(listener, true);
		listener.onRevMobRewardedVideoLoaded();
		return ad;
	}
}
