/*
 * Checks start-up: progress saved before launch is loaded while the splash screen shows, together
 * with the main atlas and sounds. The splash is still up after 2.5 seconds, and the title then
 * appears with an unlocked slot selected whose levels include the current level.
 */
package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;

import com.garneren.gameview.AndroidFileStorage;
import com.garneren.gameview.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {
	@Test
	public void splashLoadsAssetsAndProgressThenTheTitleShowsAnUnlockedLevel() throws Exception {
		GameState.coins = 77;
		GameState.slotUnlocked = new boolean[] { true, true, false, false };
		GameState.save(new AndroidFileStorage(RuntimeEnvironment.getApplication()));
		// Memory is changed after the save, so the asserts pass only if the splash loads the file.
		GameState.coins = 0;
		GameState.slotUnlocked[1] = false;

		Player player = new Player();
		player.waitFor(1);
		assertTrue(player.screen() instanceof SplashScreen);
		assertEquals(77, GameState.coins);
		assertTrue(GameState.slotUnlocked[1]);
		assertNotNull(GameAssets.atlasMain);
		assertNotNull(GameAssets.achievementMoneySound);

		player.waitFor(1.5f);
		assertTrue(player.screen() instanceof SplashScreen);
		assertTrue(player.waitForScreen(PlayScreen.class, 1.5f));
		assertTrue(GameState.selectedSlot < 2);
		// Four levels per slot: currentLevel 5, for example, belongs to slot 5 / 4 = 1.
		assertEquals(GameState.selectedSlot, GameState.currentLevel / 4);
		player.stop();
	}
}
