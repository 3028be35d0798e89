/*
 * Checks the daily apple bonus in two ways: on the title screen the first tap claims it and shows
 * the popup, the second closes it and the third opens the level menu with no second payment; and
 * directly through GameState.claimDailyBonus, whose amount depends on how long ago
 * GameState.lastBonusDay lies.
 */
package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;

import com.garneren.gameview.Player;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DailyBonusTest {
	@Test
	public void aTapClaimsTheBonusTheNextClosesItThenATapGoesToTheMenu() throws Exception {
		GameState.lastBonusDay = -1;
		GameState.apples = 0;
		Player player = Moves.start();
		PlayScreen title = (PlayScreen) player.screen();

		player.tap(360, 240);
		assertEquals(1, GameState.apples);
		assertTrue(title.bonusShowing);
		player.tap(360, 240);
		assertFalse(title.bonusShowing);
		assertEquals(1, GameState.apples);

		player.tap(360, 240);
		assertTrue(player.waitForScreen(GameScreen.class, 1));
		assertEquals(1, GameState.apples);
		player.stop();
	}

	@Test
	public void theBonusIsFiveOnTheNextDayAndOneAfterAGap() throws Exception {
		Player player = Moves.start();
		Calendar c = Calendar.getInstance();
		// Local midnight today; set leaves the milliseconds alone, but the division below drops
		// them, giving seconds as lastBonusDay holds them.
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
		long today = c.getTimeInMillis() / 1000;

		// Exactly one day back: the claim gives 5, a second claim the same day gives 0, and
		// lastBonusDay moves to today.
		GameState.lastBonusDay = today - 24 * 3600;
		GameState.apples = 0;
		assertEquals(5, GameState.claimDailyBonus());
		assertEquals(0, GameState.claimDailyBonus());
		assertEquals(today, GameState.lastBonusDay);

		// Three days back is a gap, so the bonus falls to 1, making 5 + 1 = 6 apples.
		GameState.lastBonusDay = today - 3 * 24 * 3600;
		assertEquals(1, GameState.claimDailyBonus());
		assertEquals(6, GameState.apples);
		player.stop();
	}
}
