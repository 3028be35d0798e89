package com.garneren.thearchersvspigeongame;

/**
 * Receives the sound events of a GameLevel.
 */
interface GameListener {
	public void onBowRetain();

	public void onHit(int type);

	public void onArrowShot();

	public void onSplash();

	public void onMoney();

	public void onAchievement();

	public void onCroc();

	/** The bonus bird (index 9) starts flying. */
	public void onBonusBirdFlies();

	/** The bonus bird is hit or leaves the screen. */
	public void onBonusBirdGone();
}
