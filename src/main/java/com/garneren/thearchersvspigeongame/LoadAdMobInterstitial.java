package com.garneren.thearchersvspigeongame;

import com.google.android.gms.ads.f_2;

class LoadAdMobInterstitial implements Runnable {
	LoadAdMobInterstitial() {
	}

	@Override
	public void run() {
		// Loads with a newly built request each time.
		AdManager.admobInterstitial.a(new f_2().a());
		GameState.logMessage("loadAdMobInterstitial()");
	}
}
