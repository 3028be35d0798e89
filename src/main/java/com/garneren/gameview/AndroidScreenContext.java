/*
 * Loads each asset sound into one shared SoundPool that plays up to 20 streams at once on the
 * music stream. It wraps the sample id the pool returns in a PooledSound, whose play and dispose
 * act on that same pool.
 */
package com.garneren.gameview;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.garneren.framework.ScreenContext;
import com.garneren.framework.Sound;

import java.io.IOException;

/**
 * Loads sound effects from the assets into one SoundPool.
 */
public class AndroidScreenContext implements ScreenContext {
	final Activity activity;
	final SoundPool soundPool;

	public AndroidScreenContext(Activity activity) {
		this.activity = activity;
		// The hardware volume keys then adjust the same stream the sounds play on.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Sound loadSound(String fileName) {
		try (AssetFileDescriptor descriptor = activity.getAssets().openFd(fileName)) {
			return new PooledSound(soundPool, soundPool.load(descriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}

	static class PooledSound implements Sound {
		final SoundPool soundPool;
		final int soundId;

		PooledSound(SoundPool soundPool, int soundId) {
			this.soundPool = soundPool;
			this.soundId = soundId;
		}

		@Override
		public void play(float volume) {
			// The same volume left and right, priority 0, no loop, normal rate 1.
			soundPool.play(soundId, volume, volume, 0, 0, 1);
		}

		@Override
		public void dispose() {
			soundPool.unload(soundId);
		}
	}
}
