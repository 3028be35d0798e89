/*
 * Walks the shop, reached from a picked level's panel. In the first category item 1 costs 20 coins
 * (30 to 10) and item 5 is refused at 10. In the second, two buys of item 1 raise arrowLevel from
 * 4 to 5 and bring 12500 coins to 500. In the apple category, selling one apple gives 500 coins
 * and buying one costs 1000. Returning to the menu saves, as a later load shows.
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
public class ShopTest {
	@Test
	public void buysBoostsSellsApplesRefusesTheTooPoorAndSavesOnTheWayBack() throws Exception {
		GameState.shopBought = new boolean[6];
		GameState.upgradeBought = new boolean[7];
		Player player = Moves.start();
		Moves.toMenu(player);
		Moves.pickLevel(player, 0);
		player.tap(360, 186);
		assertTrue(player.waitForScreen(LevelSelectScreen.class, 1));
		player.waitFor(0.4f);
		LevelSelectScreen shop = (LevelSelectScreen) player.screen();

		GameState.coins = 30;
		player.tap(640, 164);
		assertEquals(1, shop.selectedItem);
		player.tap(360, 79);
		assertTrue(GameState.shopBought[1]);
		assertEquals(10, GameState.coins);

		// Left from item 1 goes to 0 and then wraps to 5, the last of six items.
		player.tap(80, 164);
		player.tap(80, 164);
		assertEquals(5, shop.selectedItem);
		player.tap(360, 79);
		assertFalse(GameState.shopBought[5]);
		assertEquals(10, GameState.coins);

		// Switches to the second category, where item 1 is selected again.
		player.tap(360, 340);
		player.tap(640, 164);
		assertEquals(1, shop.selectedCategory);
		assertEquals(1, shop.selectedItem);
		GameState.coins = 12500;
		GameState.arrowLevel = 4;
		player.tap(360, 79);
		assertEquals(5, GameState.arrowLevel);
		assertTrue(Shop.isOwned(1, 1));
		player.tap(360, 79);
		assertEquals(500, GameState.coins);

		GameState.apples = 1;
		// In the apple category, two buy taps trade 1 apple for 500 coins: 500 + 500 = 1000.
		player.tap(576, 340);
		player.tap(360, 79);
		player.tap(360, 79);
		assertEquals(0, GameState.apples);
		assertEquals(1000, GameState.coins);
		player.tap(640, 164);
		// The next item, with two taps, buys the apple back for all 1000 coins.
		player.tap(360, 79);
		player.tap(360, 79);
		assertEquals(1, GameState.apples);
		assertEquals(0, GameState.coins);

		player.tap(75, 430);
		assertTrue(player.waitForScreen(GameScreen.class, 1));
		GameState.apples = 99;
		// 99 is overwritten only if the save made on the way back holds 1 apple.
		GameState.load(player.main.getFileStorage());
		assertEquals(1, GameState.apples);
		player.stop();
	}
}
