/*
 * Base screen for this view layer; it casts the host to GameActivity, so any other Game fails with
 * ClassCastException.
 */
package com.garneren.gameview;

import com.garneren.framework.Game;
import com.garneren.framework.Screen;

public abstract class GameScreen extends Screen 
{
	protected final GameActivity activity;
    protected final SurfaceInfo glInfo;

	public GameScreen(Game host) 
	{
		super(host);
		this.activity = (GameActivity)host;
		this.glInfo = activity.getGlInfo();
	}
}
