/*
 * Covers the rewarded-video offer after the bonus bird. Setting bossDefeated moves the level to
 * phase 3. There the watch button shows a Chartboost video, closing it adds rewardAmount apples,
 * and the middle button returns to phase 0; the decline button returns without apples. When both
 * ready flags in AdManager are false, the bonus bird starts in state 4.
 */
package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;

import com.chartboost.sdk.Chartboost;
import com.garneren.gameview.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RewardedVideoTest {
	@Test
	public void theScoredBonusBirdOffersAVideoWhoseWatchingAddsApples() throws Exception {
		Player player = Moves.start();
		Moves.toMenu(player);
		Moves.pickLevel(player, 0);
		LevelScreen level = Moves.startLevel(player);
		// The second test finds the bird in state 4 when no video is ready, so a different state
		// here shows it is in play.
		assertNotEquals(4, level.gameState.leftPigeon.state);

		// The bonus bird was hit and scored.
		level.gameState.bossDefeated = true;
		player.waitFor(0.1f);
		assertEquals(3, level.phase);
		GameState.apples = 0;
		player.tap(260, 130);
		player.waitFor(0.1f);
		assertTrue(level.adReady);
		assertTrue(Chartboost.isAnyViewVisible());
		// Closing reports the completed video to the delegate, which is where the apples come
		// from.
		Chartboost.close();
		assertEquals(Chartboost.rewardAmount, GameState.apples);
		player.tap(360, 130);
		assertEquals(0, level.phase);

		level.gameState.bossDefeated = true;
		player.waitFor(0.1f);
		// Declining the second offer leaves the apples at the one reward already earned.
		player.tap(460, 130);
		assertEquals(0, level.phase);
		assertEquals(Chartboost.rewardAmount, GameState.apples);
		player.stop();
	}

	@Test
	public void withoutAVideoTheBonusBirdStaysAway() throws Exception {
		Player player = Moves.start();
		Moves.toMenu(player);
		Moves.pickLevel(player, 0);
		AdManager.chartboostVideoReady = false;
		AdManager.revmobVideoReady = false;
		LevelScreen level = Moves.startLevel(player);
		assertEquals(4, level.gameState.leftPigeon.state);
		player.stop();
	}
}
