/*
 * Drives the game from launch and checks the hit maps gathered in Tracker.sent: the splash screen
 * view comes first and is dispatched right away, the first tap on the title adds the DAILY_BONUS
 * event, and stopping the player leaves every gathered hit dispatched.
 */
package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;

import com.garneren.gameview.Player;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AnalyticsTest {
	@Test
	public void screensAndEventsAreSentAndDispatched() throws Exception {
		// Tracker's list and counter are static, so both are reset to make index 0 this run's
		// first hit.
		Tracker.sent.clear();
		Tracker.dispatched = 0;
		// Clearing the last bonus day lets the first tap claim a bonus, and so send the event read
		// below.
		GameState.lastBonusDay = -1;
		Player player = Moves.start();
		Map<String, String> splash = Tracker.sent.get(0);
		assertEquals("SplashScreen", splash.get("&cd"));
		assertEquals("screenview", splash.get("&t"));
		assertEquals("start", splash.get("&sc"));
		assertEquals(1, Tracker.dispatched);

		player.tap(360, 240);
		Map<String, String> bonus = Tracker.sent.get(Tracker.sent.size() - 1);
		assertEquals("DAILY_BONUS", bonus.get("&ec"));
		assertEquals("earned", bonus.get("&ea"));
		assertEquals("min", bonus.get("&el"));
		player.stop();
		assertEquals(Tracker.sent.size(), Tracker.dispatched);
	}
}
