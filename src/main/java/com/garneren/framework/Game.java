package com.garneren.framework;

/**
 * The host of the screens: input, storage and the screen being shown.
 */
public interface Game {
	public Input getInputProvider();

	public FileStorage getFileStorage();

	public void setScreen(Screen screen);

	public Screen getStartScreen();
}
