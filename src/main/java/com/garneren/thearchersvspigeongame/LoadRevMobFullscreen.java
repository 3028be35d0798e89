/*
 * Runnable that creates a RevMob fullscreen ad into AdManager.revmobInterstitial, with a listener
 * that holds this loader.
 */
package com.garneren.thearchersvspigeongame;

class LoadRevMobFullscreen implements Runnable {
	LoadRevMobFullscreen() {
	}

	@Override
	public void run() {
		AdManager.revmobInterstitial = AdManager.revmobHandler.createFullscreen(AdManager.currentActivity,
				new RevMobFullscreenListener(this));
	}
}
