/*
 * Static ad hub for one activity. init creates AdMob, Chartboost and RevMob and starts loading
 * them. The show methods pick a network whose ready flag is set and post the request to the UI
 * thread. The ready flags start false in init and are read by showInterstitial, showRewardedVideo
 * and isRewardAvailable. Every decision is reported through the activity's trackEvent, and
 * lifecycle methods forward the host's start, resume, pause, stop and destroy to Chartboost.
 */
package com.garneren.thearchersvspigeongame;

import android.app.Activity;

import com.garneren.gameview.GameActivity;

public class AdManager 
{
	private static com.chartboost.sdk.ChartboostDelegate chartboostListener = new ChartboostListener ();
	public static boolean admobReady;
	public static boolean chartboostReady;
	public static com.revmob.RevMob revmobHandler;
	public static com.revmob.ads.interstitial.RevMobFullscreen revmobInterstitial;
	public static com.revmob.ads.interstitial.RevMobFullscreen revmobVideo;
	public static boolean revmobVideoReady;
	public static boolean revmobReady;
	public static boolean chartboostVideoReady;
	public static com.google.android.gms.ads.InterstitialAd admobInterstitial;
	public static GameActivity activeActivity;
	public static int adCallCount;
	public static boolean interstitialShown;

	/**
	 * Activity used for SDK calls, for UI-thread posting and as the lock of the show methods; init
	 * must set it before any other call.
	 */
	public static Activity currentActivity;
	
	public static void init (Activity activity, GameActivity gameActivity)
	{
		currentActivity = activity;
		activeActivity = gameActivity;
		
		admobInterstitial = new com.google.android.gms.ads.InterstitialAd(currentActivity);
		admobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		
		admobReady = false;
		// The listener is attached before the first load is posted, so the outcome of that load
		// reaches AdMobListener.
		setAdmobListener();
		loadAdmobInterstitial();
		
		com.chartboost.sdk.Chartboost.startWithAppId(currentActivity, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
		com.chartboost.sdk.Chartboost.setDelegate(chartboostListener);
		com.chartboost.sdk.Chartboost.b(true);
		com.chartboost.sdk.Chartboost.a(true);
		com.chartboost.sdk.Chartboost.onCreate(currentActivity);
		chartboostReady = false;
		chartboostVideoReady = false;
		
		AdManager.revmobReady = false;
		AdManager.revmobVideoReady = false;
		
		AdManager.revmobHandler = com.revmob.RevMob.startWithListener(currentActivity, new RevMobListener(), "YOUR_REVMOB_APP_ID");

		interstitialShown = false;
		adCallCount = 0;
	}
	
	public static boolean showInterstitial()
	{
		synchronized (currentActivity)
		{
			// adCallCount is made even before the call: from 0 a show leaves 1, the next call
			// lifts 1 to 2 and a show leaves 3, while a call that shows nothing leaves it even.
			if (adCallCount % 2 == 1) adCallCount++;
			
			activeActivity.trackEvent ("ADCALL", "interstitial", "adCall", 1);
			// AdMob is preferred first; after it was shown the other networks get the next turn
			if (!interstitialShown)
			{
				if(admobReady)
				{
					// Only an AdMob show sets the flag; a RevMob or Chartboost show in this branch
					// leaves it false, so AdMob stays first next time.
					interstitialShown = true;
					showAdmobInterstitial(); 
					activeActivity.trackEvent ("ADMOB_SHOW", "interstitial", "show", 1);
					++adCallCount;
					// True means a show was posted to the UI thread, not that the ad has appeared
					// yet.
					return true;
				}
			
				else if(revmobReady)
				{
					showRevmobFullscreen();
					activeActivity.trackEvent ("REVMOB_SHOW", "interstitial", "show", 1);
					++adCallCount;
					return true;
				}
			
				else if(chartboostReady)
				{
					showChartboostInterstitial();
					activeActivity.trackEvent ("CB_SHOW", "interstitial", "show", 1);
					++adCallCount;
					return true;
				}
			}
			
			else
			{
			
				if(revmobReady)
				{
					// Showing RevMob or Chartboost hands the turn back to AdMob; with all three
					// ready, the order is AdMob, RevMob, AdMob, RevMob.
					interstitialShown = false;
					showRevmobFullscreen();
					activeActivity.trackEvent ("REVMOB_SHOW", "interstitial", "show", 1);
					++adCallCount;
					return true;
				}
				
				else if(chartboostReady)
				{
					interstitialShown = false;
					showChartboostInterstitial();
					activeActivity.trackEvent ("CB_SHOW", "interstitial", "show", 1);
					++adCallCount;
					return true;
				}
				
				else if(admobReady)
				{
					// AdMob as a last resort keeps the flag set, so the next call tries the other
					// networks first again.
					showAdmobInterstitial(); 
					activeActivity.trackEvent ("ADMOB_SHOW", "interstitial", "show", 1);
					++adCallCount;
					return true;
				}
			}
		
			activeActivity.trackEvent ("ALL_FAILED", "interstitial", "failed", 1);
		
			return false;
		}
	}
	
	public static boolean showRewardedVideo()
	{
		synchronized (currentActivity)
		{
			boolean success = false;
		
			// Chartboost video is tried before RevMob video; the completed event is sent as soon
			// as the show is posted.
			if(chartboostVideoReady)
			{
				showChartboostVideo();
				activeActivity.trackEvent ("CB_COMPLETED", "rewardedVideo", "completed", 1);
				success = true;
			}
			else if(revmobVideoReady)
			{
				showRevmobVideo();
				activeActivity.trackEvent ("REVMOB_COMPLETED", "rewardedVideo", "completed", 1);	
				success = true;
			}
		
			else 
			{
				activeActivity.trackEvent ("VIDEO_FAILED", "rewardedVideo", "failed", 1);
			}
		
			return success;
		}
	}
	
	public static boolean isRewardAvailable()
	{
		// Checks the same two flags that showRewardedVideo chooses from.
		return chartboostVideoReady || revmobVideoReady;
	}
	
	public static void showAdmobInterstitial()
	{
		// Like every load and show method here, this posts a runnable to the UI thread instead of
		// calling the SDK on the caller's thread.
		currentActivity.runOnUiThread(new ShowAdMobInterstitial());
	}
	
	public static void showChartboostVideo()
	{
		currentActivity.runOnUiThread(new ShowChartboostVideo());
	}
	
	public static void showChartboostInterstitial()
	{
		currentActivity.runOnUiThread(new ShowChartboostInterstitial());
	}
	
	public static void loadRevmobFullscreen()
	{
		currentActivity.runOnUiThread(new LoadRevMobFullscreen());
	}
	
	public static void showRevmobFullscreen()
	{
		currentActivity.runOnUiThread(new ShowRevMobFullscreen());
	}
	
	public static void loadRevmobVideo()
	{
		currentActivity.runOnUiThread(new LoadRevMobVideo());
	}
	
	public static void showRevmobVideo()
	{
		currentActivity.runOnUiThread(new ShowRevMobVideo());
	}
	
	public static void onResumeAds()
	{
		com.chartboost.sdk.Chartboost.onResume(currentActivity);
	}
	
	public static void onDestroyAds()
	{
		// Drops the interstitial reference before Chartboost is shut down.
		admobInterstitial = null; 
		com.chartboost.sdk.Chartboost.onDestroy(currentActivity);
	}
	
	public static void onStartAds()
	{
		com.chartboost.sdk.Chartboost.onStart(currentActivity);
		// Chartboost interstitial and video are requested again on every onStart, after
		// Chartboost.onStart.
		loadChartboostInterstitial();
		loadChartboostVideo();
	}
	
	public static void onStopAds()
	{
		com.chartboost.sdk.Chartboost.onStop(currentActivity);
	}
	
	public static void onPauseAds()
	{
		com.chartboost.sdk.Chartboost.onPause(currentActivity);
	}
	
	public static boolean isChartboostVisible()
	{
		// GameActivity.onBackPressed uses this to ignore the back key while a Chartboost view is
		// up.
		return com.chartboost.sdk.Chartboost.isAnyViewVisible();
	}
	
	static void loadAdmobInterstitial()
	{
		currentActivity.runOnUiThread(new LoadAdMobInterstitial());
	}
	
	private static void setAdmobListener()
	{
		admobInterstitial.setAdListener(new AdMobListener());
	}

	static void loadChartboostVideo()
	{
		currentActivity.runOnUiThread(new LoadChartboostVideo());
	}
	
	static void loadChartboostInterstitial()
	{
		currentActivity.runOnUiThread(new LoadChartboostInterstitial());
	}
}
