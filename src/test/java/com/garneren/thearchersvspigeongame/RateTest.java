/*
 * Checks that the rate dialog becomes allowed on the fifth level started in one run. Four starts
 * are quit at once from the pause menu, each with rateAllowed false; the fifth is played out, and
 * in sub-state 3 the yes button opens the game's store page, clears GameState.tutorialDone and
 * returns to the menu.
 */
package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garneren.gameview.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RateTest {
	@Test
	public void theFifthLevelOfARunEndsInTheRateDialogWhoseYesOpensTheStore() throws Exception {
		GameState.tutorialDone = true;
		GameState.slotUnlocked = new boolean[] { true, true, false, false };
		Player player = Moves.start();
		Moves.toMenu(player);
		Moves.pickLevel(player, 0);
		for (int i = 0; i < 4; i++) {
			LevelScreen level = Moves.startLevel(player);
			assertFalse(level.rateAllowed);
			// Pause button, then quit; the level panel stays picked, so the next startLevel starts
			// the same level.
			player.tap(32, 32);
			player.tap(360, 120);
			player.waitForScreen(GameScreen.class, 1);
		}

		LevelScreen level = Moves.startLevel(player);
		assertTrue(level.rateAllowed);
		Moves.spendArrows(player, level);
		// At most ten taps through the result sub-states to reach the rate dialog, sub-state 3.
		for (int i = 0; i < 10 && level.subState != 3; i++)
			player.tap(360, 240);
		assertEquals(3, level.subState);
		player.tap(152, 106);
		Intent store = shadowOf(player.main).getNextStartedActivity();
		assertEquals("market://details?id=com.garneren.thearchersvspigeongame", store.getDataString());
		assertFalse(GameState.tutorialDone);
		assertTrue(player.waitForScreen(GameScreen.class, 1));
		player.stop();
	}
}
