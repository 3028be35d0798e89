/*
 * Checks that a button click plays its sound through the game's SoundPool only while
 * GameState.soundEnabled is on. Each asset loaded from a descriptor is registered under a path
 * built from its start offset, so the test builds the same path for clickButton2.ogg and asks the
 * shadow whether it played after a tap on the slot arrow.
 */
package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import com.garneren.gameview.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = SoundTest.AssetSoundPool.class)
public class SoundTest {
	/** Robolectric leaves SoundPool.load(AssetFileDescriptor) unshadowed: this names each asset by its offset. */
	@Implements(SoundPool.class)
	public static class AssetSoundPool extends ShadowSoundPool {
		@Implementation
		protected int load(AssetFileDescriptor descriptor, int priority) {
			// Hands the load to ShadowSoundPool's path overload, so wasPathPlayed can find the
			// sound under this name.
			return load("asset@" + descriptor.getStartOffset(), priority);
		}
	}

	@Test
	public void effectsPlayThroughSoundPoolWhenSoundIsOnAndNotWhenOff() throws Exception {
		GameState.soundEnabled = true;
		Player player = Moves.start();
		Moves.toMenu(player);
		ShadowSoundPool pool = shadowOf(player.soundPool());
		String click = "asset@" + player.main.getAssets().openFd("clickButton2.ogg").getStartOffset();

		pool.clearPlayed();
		player.tap(660, 194);
		assertTrue(pool.wasPathPlayed(click));

		GameState.soundEnabled = false;
		pool.clearPlayed();
		player.tap(660, 194);
		assertFalse(pool.wasPathPlayed(click));
		// Puts back the value this test set at its start.
		GameState.soundEnabled = true;
		player.stop();
	}
}
