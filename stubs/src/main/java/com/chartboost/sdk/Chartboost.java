// Stand-in for the Chartboost ad SDK (not rebuilt, no network): an ad asked for is cached at once
// (after the delegate's should... check); a shown ad stays on screen until close(), the player
// closing it, which reports the dismissal and close, and for a rewarded video its completion.
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	/** Apples a watched rewarded video reports. */
	public static int rewardAmount = 1;
	static ChartboostDelegate delegate;
	static final Set<String> interstitials = new HashSet<>();
	static final Set<String> videos = new HashSet<>();
	static String shownInterstitial;
	static String shownVideo;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void a(boolean flag) {
	}

	public static void b(boolean flag) {
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	/** Whether an ad is on screen. */
	public static boolean isAnyViewVisible() {
		return shownInterstitial != null || shownVideo != null;
	}

	public static void cacheInterstitial(String location) {
		if (delegate.shouldRequestInterstitial(location)) {
			interstitials.add(location);
			delegate.didCacheInterstitial(location);
		}
	}

	public static void cacheRewardedVideo(String location) {
		videos.add(location);
		delegate.didCacheRewardedVideo(location);
	}

	public static boolean hasInterstitial(String location) {
		return interstitials.contains(location);
	}

	public static boolean hasRewardedVideo(String location) {
		return videos.contains(location);
	}

	public static void showInterstitial(String location) {
		if (interstitials.contains(location) && delegate.shouldDisplayInterstitial(location)) {
			interstitials.remove(location);
			shownInterstitial = location;
			delegate.didDisplayInterstitial(location);
		}
	}

	public static void showRewardedVideo(String location) {
		if (videos.remove(location))
			shownVideo = location;
	}

	/** The player closes the ad on screen. */
	public static void close() {
		String interstitial = shownInterstitial, video = shownVideo;
		shownInterstitial = null;
		shownVideo = null;
		if (interstitial != null) {
			delegate.didDismissInterstitial(interstitial);
			delegate.didCloseInterstitial(interstitial);
		}
		if (video != null)
			delegate.didCompleteRewardedVideo(video, rewardAmount);
	}
}
