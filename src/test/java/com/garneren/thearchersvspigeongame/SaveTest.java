/*
 * Checks the save file. Progress changed during a level (apples, a slot unlock, best stars, an
 * upgrade tier's used flag, the last bonus day) must be written when the level ends and read back
 * whole by GameState.load, while the one-level shop boost is used up and stays off after loading.
 * A file broken by a line that is no number must keep the values read before it and still reach
 * the title.
 */
package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;

import com.garneren.gameview.AndroidFileStorage;
import com.garneren.gameview.Player;

import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SaveTest {
	@Test
	public void progressSavedAtTheEndOfALevelLoadsBackWhole() throws Exception {
		GameState.coins = 0;
		Player player = Moves.start();
		Moves.toMenu(player);
		Moves.pickLevel(player, 0);
		LevelScreen level = Moves.startLevel(player);
		GameState.apples = 4;
		GameState.slotUnlocked[2] = true;
		GameState.bestStars[3] = 7;
		// After the load, with tier 0 used, selectedUpgrades[3][4] must hold tier 1 itself, which
		// assertSame checks by identity.
		UpgradeTable.fifthUpgradeTiers[3][0].used = true;
		GameState.lastBonusDay = 42;
		GameState.shopBought[2] = true;
		Moves.spendArrows(player, level);
		// The boost bought for this level is cleared once its arrows are spent.
		assertFalse(GameState.shopBought[2]);

		GameState.apples = 0;
		GameState.slotUnlocked[2] = false;
		GameState.bestStars[3] = 0;
		UpgradeTable.fifthUpgradeTiers[3][0].used = false;
		GameState.lastBonusDay = 0;
		// Set back to true so that only the loaded file can clear it.
		GameState.shopBought[2] = true;
		GameState.load(player.main.getFileStorage());
		assertEquals(4, GameState.apples);
		assertTrue(GameState.slotUnlocked[2]);
		assertEquals(7, GameState.bestStars[3]);
		assertTrue(UpgradeTable.fifthUpgradeTiers[3][0].used);
		assertSame(UpgradeTable.fifthUpgradeTiers[3][1], UpgradeTable.selectedUpgrades[3][4]);
		assertEquals(42, GameState.lastBonusDay);
		assertFalse(GameState.shopBought[2]);
		player.stop();
	}

	@Test
	public void aDamagedFileKeepsWhatReadWellAndTheGameStarts() throws Exception {
		GameState.apples = 3;
		try (OutputStream out = new AndroidFileStorage(RuntimeEnvironment.getApplication()).openWrite(".archersVSpigeons")) {
			// A boolean line, 12 for the coins, then a line that is no number; the load keeps 12
			// and leaves apples at 3.
			out.write("true\n12\nbanana\n".getBytes());
		}
		Player player = Moves.start();
		assertEquals(12, GameState.coins);
		assertEquals(3, GameState.apples);
		assertTrue(player.screen() instanceof PlayScreen);
		player.stop();
	}
}
