/*
 * A loaded sound effect: play it at a volume, dispose to release.
 */
package com.garneren.framework;

public interface Sound {
	public void play(float volume);

	public void dispose();
}
