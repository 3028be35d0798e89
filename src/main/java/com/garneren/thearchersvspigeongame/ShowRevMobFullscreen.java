/*
 * Runnable that shows the RevMob fullscreen ad only when it is ready, clears the flag and asks for
 * the next one.
 */
package com.garneren.thearchersvspigeongame;

class ShowRevMobFullscreen implements Runnable {
	ShowRevMobFullscreen() {
	}

	@Override
	public void run() {
		if (AdManager.revmobReady) {
			AdManager.revmobInterstitial.show();
			AdManager.revmobReady = false;
			AdManager.loadRevmobFullscreen();
		}
	}
}
