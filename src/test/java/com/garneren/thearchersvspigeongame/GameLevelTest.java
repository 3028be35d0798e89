package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;

import com.garneren.framework.math.Point2D;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules a level rests on: an arrow pins the pigeon it hits, which scores where it lands and
 * is lost in the water; the bonus bird scores a video offer; missed arrows come back as bonus
 * shots.
 */
public class GameLevelTest {
	GameLevel level;
	Pigeon pigeon;

	@Before
	public void level() {
		GameState.soundEnabled = false;
		GameState.selectedSlot = 0;
		GameState.currentLevel = 0;
		GameState.coins = 0;
		GameState.shopBought = new boolean[6];
		GameState.upgradeBought = new boolean[7];
		newLevel();
	}

	void newLevel() {
		level = new GameLevel();
		level.sounds = new LevelScreenListener(null);
	}

	/** Puts the pigeon of the type still above the point and shoots straight up at it. */
	void shootAt(int index, float x) {
		for (Object object : level.pigeons)
			if (((Pigeon) object).index == index)
				pigeon = (Pigeon) object;
		level.bow.position.x = x;
		for (Object arrow : level.arrows)
			((Arrow) arrow).resetAt(x, 119);
		pigeon.startDash();
		pigeon.velocity.set(0, 0);
		pigeon.position.set(x, 300);
		pigeon.updateBounds();
		level.fire(new Point2D(x, 240));
		level.holdArrow(new Point2D(x, 140));
		level.releaseArrow(new Point2D(x, 140));
		for (int i = 0; i < 300; i++)
			level.update(0.02f);
	}

	@Test
	public void aHitPigeonLandingOnGroundScoresItsPoints() {
		shootAt(1, 360);
		assertEquals(1, level.hitsPerType[1]);
		assertEquals(Pigeon.pointValues[1], level.score);
		assertEquals(Pigeon.pointValues[1], GameState.coins);
		assertEquals(1, level.countPerType[1]);
	}

	@Test
	public void aHitPigeonFallingInTheWaterIsLostUnlessTheFishingRodIsOwned() {
		shootAt(1, 100);
		assertEquals(1, level.hitsPerType[1]);
		assertEquals(0, level.score);
		assertEquals(4, pigeon.state);

		GameState.upgradeBought[6] = true;
		newLevel();
		shootAt(1, 100);
		assertEquals(Pigeon.pointValues[1], level.score);
	}

	@Test
	public void theBonusBirdScoredOffersTheVideoAndNoCoins() {
		shootAt(9, 360);
		assertTrue(level.bossDefeated);
		assertEquals(0, GameState.coins);
	}

	@Test
	public void aMissedArrowComesBackWhileBonusShotsLast() {
		GameState.shopBought[2] = true;
		newLevel();
		int arrows = level.arrowsLeft;
		level.fire(new Point2D(360, 240));
		level.holdArrow(new Point2D(360, 140));
		level.releaseArrow(new Point2D(360, 140));
		for (int i = 0; i < 100; i++)
			level.update(0.02f);
		assertEquals(GameState.bonusShotCount - 1, level.bonusShots);
		assertEquals(arrows, level.arrowsLeft);
	}
}
