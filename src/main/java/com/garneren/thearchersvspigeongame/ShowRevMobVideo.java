package com.garneren.thearchersvspigeongame;

class ShowRevMobVideo implements Runnable {
	ShowRevMobVideo() {
	}

	@Override
	public void run() {
		// Does nothing until onRevMobRewardedVideoLoaded in RevMobVideoListener has set the flag.
		if (AdManager.revmobVideoReady) {
			AdManager.revmobVideo.showRewardedVideo();
		}
	}
}
