/*
 * Exercises the level menu and its Start button. The slot arrows cycle the slots, a locked slot
 * unlocks for 5 apples only when that many are held, a picked level's panel toggles its goals, and
 * the back button first closes the panel and then leaves for the title. Start does nothing with
 * too few coins, shows an interstitial on the first affordable tap without charging, and charges
 * the level's 5 coins when tapped again after the ad is closed.
 */
package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;

import com.garneren.gameview.Player;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {
	@Test
	public void slotsWrapAndUnlockForApplesAndTheLevelPanelOpensAndCloses() throws Exception {
		// Only slot 0 is open, so slot 1 is still locked when the right arrow reaches it.
		GameState.slotUnlocked = new boolean[] { true, false, false, false };
		Player player = Moves.start();
		GameScreen menu = Moves.toMenu(player);

		player.tap(660, 194);
		assertEquals(1, GameState.selectedSlot);
		GameState.apples = 4;
		// With 4 apples, one short of the price, the unlock is refused; with 6 it goes through and
		// leaves 6 - 5 = 1.
		player.tap(360, 76);
		assertFalse(GameState.slotUnlocked[1]);
		assertEquals(4, GameState.apples);
		GameState.apples = 6;
		player.tap(360, 76);
		assertTrue(GameState.slotUnlocked[1]);
		assertEquals(1, GameState.apples);

		// The arrows cycle slots 0, 1 and 2 here: right from 2 gives 0, and left from 0 gives 2.
		player.tap(660, 194);
		assertEquals(2, GameState.selectedSlot);
		player.tap(660, 194);
		assertEquals(0, GameState.selectedSlot);
		player.tap(60, 194);
		assertEquals(2, GameState.selectedSlot);
		player.tap(60, 194);
		player.tap(60, 194);
		assertEquals(0, GameState.selectedSlot);

		Moves.pickLevel(player, 1);
		assertEquals(1, GameState.currentLevel);
		assertTrue(menu.levelPicked);
		player.tap(360, 86);
		assertTrue(menu.showingGoals);
		player.tap(360, 86);
		assertFalse(menu.showingGoals);

		// The first back tap closes the level panel after its 0.4 s animation; the second leaves
		// the menu for the title screen.
		player.tap(75, 430);
		player.waitFor(0.4f);
		assertFalse(menu.levelPicked);
		player.tap(75, 430);
		assertTrue(player.waitForScreen(PlayScreen.class, 1));
		player.stop();
	}

	@Test
	public void startChargesTheLevelsCoinsAfterTheFirstTapsInterstitialAndIsRefusedWhenTooPoor() throws Exception {
		Player player = Moves.start();
		Moves.toMenu(player);
		Moves.pickLevel(player, 1);

		GameState.coins = 4;
		// 4 coins is one short of the 5 that level 1 costs: the screen stays GameScreen, no ad
		// shows and nothing is charged.
		player.tap(360, 286);
		player.waitFor(0.2f);
		assertTrue(player.screen() instanceof GameScreen);
		assertNull(InterstitialAd.shown);
		assertEquals(4, GameState.coins);

		GameState.coins = 12;
		player.tap(360, 286);
		player.waitFor(0.2f);
		assertNotNull(InterstitialAd.shown);
		assertTrue(player.screen() instanceof GameScreen);
		assertEquals(12, GameState.coins);
		InterstitialAd.close();

		// After the ad is closed, the same tap opens the level and charges 12 - 5 = 7.
		player.tap(360, 286);
		assertTrue(player.waitForScreen(LevelScreen.class, 1));
		assertEquals(7, GameState.coins);
		player.stop();
	}
}
