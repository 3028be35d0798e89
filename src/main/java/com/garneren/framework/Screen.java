package com.garneren.framework;

/**
 * One screen of the game; the render thread calls update, then render, once a frame.
 */
public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void render(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();
}
