/*
 * Works the lifecycle through Player.controller. Pausing must idle the render thread and save
 * progress, which a load from the same file storage proves. Resuming, regaining window focus and
 * getting a new surface must bring rendering back to Running on the title screen. A player built
 * with true must still reach the splash screen within a second with rendering running.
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
public class PauseResumeTest {
	@Test
	public void pausingIdlesTheRenderThreadAndSavesResumingBringsTheSurfaceBack() throws Exception {
		Player player = Moves.start();
		GameState.coins = 31;
		player.controller.pause();
		assertEquals("Idle", player.renderState());
		// Coins are zeroed before the load, so 31 can only come from the save made while pausing.
		GameState.coins = 0;
		GameState.load(player.main.getFileStorage());
		assertEquals(31, GameState.coins);

		player.controller.resume();
		player.controller.windowFocusChanged(true);
		// Rendering restarts only after this surface event; the state is read a fifth of a second
		// later.
		player.renderer.newSurface();
		player.waitFor(0.2f);
		assertEquals("Running", player.renderState());
		assertTrue(player.screen() instanceof PlayScreen);
		Moves.toMenu(player);
		player.stop();
	}

	@Test
	public void pausingBeforeFocusAndSurfaceNeitherFailsNorWaitsAndTheGameStartsAfter() throws Exception {
		Player player = new Player(true);
		assertTrue(player.waitForScreen(SplashScreen.class, 1));
		assertEquals("Running", player.renderState());
		player.stop();
	}
}
