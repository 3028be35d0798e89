/*
 * Tracks the RevMob rewarded video made by LoadRevMobVideo through AdManager.revmobVideoReady,
 * which ShowRevMobVideo checks before showing. A failed load clears the flag and asks for another
 * video, while completion credits GameState.videoReward apples and loads the next.
 */
package com.garneren.thearchersvspigeongame;

import com.revmob.RevMobAdsListener;

class RevMobVideoListener extends RevMobAdsListener {
	final LoadRevMobVideo loader;

	RevMobVideoListener(LoadRevMobVideo loader) {
		this.loader = loader;
	}

	@Override
	public void onRevMobAdNotReceived(String msg) {
		AdManager.revmobVideoReady = false;
		GameState.logMessage("RevMob: Rewarded Video failed to load");
		AdManager.loadRevmobVideo();
	}

	@Override
	public void onRevMobRewardedVideoLoaded() {
		AdManager.revmobVideoReady = true;
		GameState.logMessage("RevMob: Rewarded Video ready to be displayed");
	}

	@Override
	public void onRevMobRewardedVideoCompleted() {
		GameState.logMessage("RevMob: Rewarded Video completed. You earned a coin!");
		// The reward amount is GameState.videoReward, not a fixed one.
		GameState.addApples(GameState.videoReward);
		AdManager.loadRevmobVideo();
	}

	@Override
	public void onRevMobAdDismissed() {
		GameState.logMessage("RevMob: Video dismissed.");
		// A dismissal asks for a new video but leaves revmobVideoReady as it is; here only a
		// failed load clears the flag.
		AdManager.loadRevmobVideo();
	}
}
