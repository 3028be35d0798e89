package com.garneren.framework.graphics;

/**
 * Mode 0 loops the frames; mode 1 stops on the last one.
 */
public class Animation {
	final Sprite[] frames;
	final float frameDuration;

	public Animation(float frameDuration, Sprite... frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	public Sprite getKeyFrame(float stateTime, int mode) {
		int frame = (int) (stateTime / frameDuration);
		if (mode == 1)
			frame = Math.min(frames.length - 1, frame);
		else
			frame = frame % frames.length;
		return frames[frame];
	}
}
