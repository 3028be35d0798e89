/*
 * Concrete activity for this game. It starts on the splash screen and, on the first surface only,
 * loads strings, saved state and the splash atlas. It saves state on pause and disposes assets on
 * destroy.
 */
package com.garneren.thearchersvspigeongame;

import com.garneren.framework.Screen;
import com.garneren.gameview.GameActivity;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Main extends GameActivity 
{
	boolean firstLaunch = true;
	
	@Override
	public Screen getStartScreen() 
	{
		return new SplashScreen(this);
	}
	
	@Override
	public void onDestroy()
	{
		GameAssets.disposeAll();
		super.onDestroy();
	}
	
	@Override
	public void onPause() 
	{
		// Saving happens before super.onPause, which then waits for the render thread to go idle.
		if(running) GameState.save(getFileStorage());
		dispatchAnalytics();
		GameAssets.emptyInit();
		GameState.logMessage("Main.onPause(): Game saved successfully.");
		super.onPause();
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
		// super runs first, so the splash screen already exists and has been resumed before the
		// loads below.
		super.onSurfaceCreated(gl, config);
		if(firstLaunch)
		{
			UiText.setBatch(spriteBatch);
			UiText.setStrings(new ResourceStrings(this));
			GameState.analytics = this;
			GameState.load(getFileStorage());
			GameAssets.loadSplashAtlas(this);

			firstLaunch = false;
			dispatchAnalytics();
			trackSplash();
		}
		
		else
		{
			// On every later surface creation the atlases are disposed instead.
			GameAssets.disposeAtlases();
		}
	}
}
