/*
 * Listens to the RevMob fullscreen ad made by LoadRevMobFullscreen. A received ad sets
 * AdManager.revmobReady so ShowRevMobFullscreen can show it, and a failure asks AdManager for
 * another.
 */
package com.garneren.thearchersvspigeongame;

import com.revmob.RevMobAdsListener;

class RevMobFullscreenListener extends RevMobAdsListener {
	final LoadRevMobFullscreen loader;

	RevMobFullscreenListener(LoadRevMobFullscreen loader) {
		this.loader = loader;
	}

	@Override
	public void onRevMobAdReceived() {
		GameState.logMessage("RevMob: Fullscreen loaded.");
		AdManager.revmobReady = true;
	}

	@Override
	public void onRevMobAdNotReceived(String msg) {
		GameState.logMessage("RevMob: Fullscreen not received.");
		// A failed load is tried again.
		AdManager.loadRevmobFullscreen();
	}
}
