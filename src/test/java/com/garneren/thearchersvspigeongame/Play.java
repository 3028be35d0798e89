package com.garneren.thearchersvspigeongame;

import com.garneren.gameview.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: Robolectric builds Main on a landscape screen and, after the splash, plays the
 * steps of -Dsteps (world units, 720x480, y up): "x,y" a tap, "x,y>x,y" press, drag and
 * release, "back" the back key, "close" the player closes the ad on screen, "wait:S" S
 * seconds. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	@Test
	public void play() throws Exception {
		Player player = new Player();
		player.waitForScreen(PlayScreen.class, 5);
		player.waitFor(0.5f);
		report(player, "start");
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (step.isEmpty())
				continue;
			if (step.equals("back"))
				player.back();
			else if (step.equals("close"))
				Player.closeAd();
			else if (step.startsWith("wait:"))
				player.waitFor(Float.parseFloat(step.substring(5)));
			else {
				String[] points = step.split(">");
				float[] from = point(points[0]);
				if (points.length == 1)
					player.tap(from[0], from[1]);
				else {
					float[] to = point(points[1]);
					player.drag(from[0], from[1], to[0], to[1]);
				}
			}
			player.waitFor(0.4f);
			report(player, step);
		}
		player.stop();
	}

	static float[] point(String text) {
		String[] xy = text.split(",");
		return new float[] { Float.parseFloat(xy[0]), Float.parseFloat(xy[1]) };
	}

	static void report(Player player, String step) {
		System.out.println(step + " -> " + player.screen().getClass().getSimpleName() + " coins=" + GameState.coins
				+ " apples=" + GameState.apples + " arrows=" + GameState.arrows + " slot=" + GameState.selectedSlot
				+ " level=" + GameState.currentLevel + (player.screen() instanceof LevelScreen
						? " arrowsLeft=" + ((LevelScreen) player.screen()).gameState.arrowsLeft : ""));
	}
}
