/*
 * Turns an asset file name into a playable Sound handle.
 */
package com.garneren.framework;

public interface ScreenContext {
	public Sound loadSound(String fileName);
}
