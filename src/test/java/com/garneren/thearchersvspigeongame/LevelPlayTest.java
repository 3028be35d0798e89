/*
 * Plays level 0 from the menu to the results and back. With the best score one short of the first
 * goal, starting the level must mark that goal used, show message type 1 and add 3 coins and 3
 * arrows (0 to 3, 3 to 6). After every arrow is shot at pigeons, the coins must equal those 3 plus
 * the level's score, and taps through sub-states 1 and 2 return to the menu.
 */
package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;

import com.garneren.gameview.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelPlayTest {
	@Test
	public void arrowsHitPigeonsForCoinsAGoalUnlocksAndTheResultsLeadBackToTheMenu() throws Exception {
		Player player = Moves.start();
		Moves.toMenu(player);
		GameState.coins = 0;
		GameState.arrows = 3;
		Accumulator goal = UpgradeTable.selectedUpgrades[0][1];
		GameState.bestScores[0] = goal.target - 1;
		Moves.pickLevel(player, 0);
		LevelScreen screen = Moves.startLevel(player);
		GameLevel level = screen.gameState;
		player.waitFor(0.1f);
		assertTrue(goal.used);
		assertTrue(level.showingMessage);
		assertEquals(1, level.messageType);
		assertEquals(3, GameState.coins);
		assertEquals(6, GameState.arrows);

		player.waitFor(1.5f);
		while (level.arrowsLeft > 0)
			Moves.shootAtPigeon(player, screen);
		// At most 50 waits of a tenth of a second, about five seconds, for the arrows in flight to
		// settle and phase 2, the results, to begin.
		for (int i = 0; i < 50 && screen.phase != 2; i++)
			Moves.playOn(player, screen);
		assertEquals(2, screen.phase);
		int hits = 0;
		for (int count : level.hitsPerType)
			hits += count;
		assertTrue(hits > 0);
		assertEquals(3 + level.score, GameState.coins);

		player.tap(360, 240);
		assertEquals(1, screen.subState);
		player.tap(360, 240);
		assertEquals(2, screen.subState);
		// Taps go on while shotCount is above zero, ten at most, before the menu is expected.
		for (int i = 0; i < 10 && screen.gameState.shotCount > 0; i++)
			player.tap(360, 240);
		assertTrue(player.waitForScreen(GameScreen.class, 1));
		player.stop();
	}
}
