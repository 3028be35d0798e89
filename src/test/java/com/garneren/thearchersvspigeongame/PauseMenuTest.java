/*
 * Opens the pause menu inside level 0 and walks its buttons. The corner tap and the back key both
 * set phase 1, the goals button toggles a popup, the sound button flips GameState.soundEnabled
 * each tap, resume sets phase 0 again, and quit returns to the level menu.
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
public class PauseMenuTest {
	@Test
	public void theBackButtonOpensResumeGoalsSoundAndQuit() throws Exception {
		GameState.soundEnabled = true;
		Player player = Moves.start();
		Moves.toMenu(player);
		Moves.pickLevel(player, 0);
		LevelScreen level = Moves.startLevel(player);

		player.tap(32, 32);
		assertEquals(1, level.phase);
		player.tap(360, 270);
		assertTrue(level.showingPopup);
		player.tap(360, 270);
		assertFalse(level.showingPopup);
		player.tap(360, 195);
		assertFalse(GameState.soundEnabled);
		player.tap(360, 195);
		assertTrue(GameState.soundEnabled);
		player.tap(360, 345);
		assertEquals(0, level.phase);

		player.back();
		assertEquals(1, level.phase);
		// The back key also raises a dialog, dismissed here so the next tap reaches the pause
		// menu's quit button.
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().dismiss();
		player.tap(360, 120);
		assertTrue(player.waitForScreen(GameScreen.class, 1));
		player.stop();
	}
}
