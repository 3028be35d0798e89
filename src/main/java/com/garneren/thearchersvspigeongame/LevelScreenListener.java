package com.garneren.thearchersvspigeongame;

/**
 * Plays a sound for each game event of a LevelScreen; onHit uses one sound for type 8, another for
 * type 9 and a default for the rest, and the bonus bird callbacks do nothing.
 */
class LevelScreenListener implements GameListener {

	final LevelScreen screen;
	
	LevelScreenListener(LevelScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onBowRetain() {
		GameAssets.playSound(GameAssets.bowRetainSound);
	}

	@Override
	public void onHit(int type) {
		if (type == 8) {
			GameAssets.playSound(GameAssets.stabSoundAlt);
		} else
		if (type == 9) {
			GameAssets.playSound(GameAssets.appleHitSound);
		} else GameAssets.playSound(GameAssets.stabSound);
	}

	@Override
	public void onArrowShot() {
		GameAssets.playSound(GameAssets.arrowSound);
	}

	@Override
	public void onSplash() {
		if (GameState.selectedSlot < 3) GameAssets.playSound(GameAssets.splashSound);
		else GameAssets.playSound(GameAssets.splashSoundAlt);		
	}
	
	@Override
	public void onMoney() {
		GameAssets.playSound(GameAssets.moneySound);				
	}

	@Override
	public void onAchievement() {
		GameAssets.playSound(GameAssets.achievementSoundAlt);	
	}

	@Override
	public void onCroc() {
		GameAssets.playSound(GameAssets.crocSound);		
	}

	@Override
	public void onBonusBirdFlies() {
	}

	@Override
	public void onBonusBirdGone() {
	}

}
