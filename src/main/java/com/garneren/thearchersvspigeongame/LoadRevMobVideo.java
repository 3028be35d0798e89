/*
 * Runnable that creates a RevMob rewarded video into AdManager.revmobVideo, with a
 * RevMobVideoListener that holds this loader.
 */
package com.garneren.thearchersvspigeongame;

class LoadRevMobVideo implements Runnable {
	LoadRevMobVideo() {
	}

	@Override
	public void run() {
		AdManager.revmobVideo = AdManager.revmobHandler.createRewardedVideo(AdManager.currentActivity,
				new RevMobVideoListener(this));
	}
}
