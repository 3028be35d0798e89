package com.garneren.thearchersvspigeongame;

import com.revmob.b_2;

class RevMobFullscreenListener extends b_2 {
	final LoadRevMobFullscreen loader;

	RevMobFullscreenListener(LoadRevMobFullscreen loader) {
		this.loader = loader;
	}

	@Override
	public void a() {
		GameState.logMessage("RevMob: Fullscreen loaded.");
		AdManager.revmobReady = true;
	}

	@Override
	public void a(String msg) {
		GameState.logMessage("RevMob: Fullscreen not received.");
		// If the fullscreen load fails, control goes to AdManager.showRevmobInterstitial.
		AdManager.showRevmobInterstitial();
	}
}
