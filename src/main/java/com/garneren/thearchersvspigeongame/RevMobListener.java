/*
 * When a RevMob session starts, asks for the first fullscreen ad and the first rewarded video.
 */
package com.garneren.thearchersvspigeongame;

import com.revmob.RevMobAdsListener;

class RevMobListener extends RevMobAdsListener {
	@Override
	public void onRevMobSessionStarted() {
		AdManager.loadRevmobFullscreen();
		AdManager.loadRevmobVideo();
	}
}
