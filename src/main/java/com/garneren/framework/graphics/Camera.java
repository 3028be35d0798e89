package com.garneren.framework.graphics;

import com.garneren.framework.math.Point2D;
import com.garneren.gameview.SurfaceInfo;

import javax.microedition.khronos.opengles.GL10;

/**
 * An orthographic view of a world of frustumWidth by frustumHeight units, origin bottom-left.
 */
public class Camera {
	final SurfaceInfo glInfo;
	final float frustumWidth;
	final float frustumHeight;

	public Camera(SurfaceInfo glInfo, float frustumWidth, float frustumHeight) {
		this.glInfo = glInfo;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
	}

	public void setViewportAndMatrices() {
		GL10 gl = glInfo.getGl();
		gl.glViewport(0, 0, glInfo.getWidth(), glInfo.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, frustumWidth, 0, frustumHeight, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * Turns view pixels, y down, into world units, y up, in place.
	 */
	public void touchToWorld(Point2D touch) {
		touch.x = touch.x / glInfo.getWidth() * frustumWidth;
		touch.y = (1 - touch.y / glInfo.getHeight()) * frustumHeight;
	}
}
