package com.garneren.thearchersvspigeongame;

import com.revmob.b_2;

class RevMobVideoListener extends b_2 {
	final LoadRevMobVideo loader;

	RevMobVideoListener(LoadRevMobVideo loader) {
		this.loader = loader;
	}

	@Override
	public void a(String msg) {
		// The flag is cleared first, so ShowRevMobVideo skips the failed video.
		AdManager.revmobVideoReady = false;
		GameState.logMessage("RevMob: Rewarded Video failed to load");
		AdManager.showRevmobVideoPending();
	}

	@Override
	public void b() {
		AdManager.revmobVideoReady = true;
		GameState.logMessage("RevMob: Rewarded Video ready to be displayed");
	}

	@Override
	public void c() {
		GameState.logMessage("RevMob: Rewarded Video completed. You earned a coin!");
		// The reward amount is GameState.defaultLevel, not a fixed one.
		GameState.addApples(GameState.defaultLevel);
		AdManager.showRevmobVideoPending();
	}

	@Override
	public void d() {
		GameState.logMessage("RevMob: Video dismissed.");
		AdManager.showRevmobVideoPending();
	}
}
