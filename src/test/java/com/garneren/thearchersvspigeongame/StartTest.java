package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;

import com.garneren.gameview.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {
	@Test
	public void splashThenTitleScreen() throws Exception {
		Player player = new Player();
		System.out.println("view " + player.view.getWidth() + "x" + player.view.getHeight());
		player.waitFor(1);
		assertTrue(player.screen() instanceof SplashScreen);
		assertTrue(player.waitForScreen(PlayScreen.class, 4));
		player.stop();
	}
}
