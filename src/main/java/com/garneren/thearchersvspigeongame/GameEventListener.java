/*
 * Maps gameplay callbacks from the level to sound effects through GameAssets; the two bonus-bird
 * callbacks play nothing.
 */
package com.garneren.thearchersvspigeongame;

class GameEventListener implements GameListener
{
	final PlayScreen screen;

	GameEventListener(PlayScreen screen) 
	{
		this.screen = screen;
	}
	
	@Override
	public void onBowRetain() 
	{
		GameAssets.playSound(GameAssets.bowRetainSound);
	}

	@Override
	public void onHit(int type) 
	{
		// Types 8 and 9 each pick their own sound; every other hit type plays the default stab
		// sound.
		if (type == 8)
			GameAssets.playSound(GameAssets.stabSoundAlt);
		
		else if (type == 9)
			GameAssets.playSound(GameAssets.appleHitSound);
		
		else
			GameAssets.playSound(GameAssets.stabSound);
	}

	@Override
	public void onArrowShot() 
	{
		GameAssets.playSound(GameAssets.arrowSound);
	}

	@Override
	public void onSplash() 
	{
		// GameState here is this package's own class, not the gameview state enum; slots 0 to 2
		// use one splash sound and higher slots use the other.
		if (GameState.selectedSlot < 3)
			GameAssets.playSound(GameAssets.splashSound);
		
		else 
			GameAssets.playSound(GameAssets.splashSoundAlt);
	}

	@Override
	public void onMoney() 
	{
		GameAssets.playSound(GameAssets.moneySound);
	}

	@Override
	public void onAchievement() 
	{
		GameAssets.playSound(GameAssets.achievementSoundAlt);
	}

	@Override
	public void onCroc() 
	{
		GameAssets.playSound(GameAssets.crocSound);
	}

	@Override
	public void onBonusBirdFlies() 
	{
		
	}

	@Override
	public void onBonusBirdGone() 
	{
		
	}	
}
