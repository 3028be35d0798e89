/*
 * Holds the GL surface view and the GL handle set in onSurfaceCreated; width and height are read
 * live from the view.
 */
package com.garneren.gameview;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

public class SurfaceInfo
{
	/**
	 * Null until the first surface is created.
	 */
	GL10 gl;
	GLSurfaceView view;

	public SurfaceInfo(GLSurfaceView view)
	{
		this.view = view;
	}

	public GL10 getGl() 
	{
		return gl;
	}

	public void setGl(GL10 gl) 
	{
		this.gl = gl;
	}

	public int getWidth() 
	{
		return view.getWidth();
	}

	public int getHeight() 
	{
		return view.getHeight();
	}
}
