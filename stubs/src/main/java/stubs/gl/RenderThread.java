// Stand-in for GLSurfaceView's render thread (no GL surface here): with a NoGL GL10 it calls
// onSurfaceCreated and onSurfaceChanged, then onDrawFrame about every 16 ms until stopped;
// newSurface() has the next frame create the surface again, as after a resume.
package stubs.gl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

public class RenderThread extends Thread {
	final GLSurfaceView.Renderer renderer;
	final int width, height;
	volatile boolean running = true;
	volatile boolean surfaceNeeded = true;

	public RenderThread(GLSurfaceView.Renderer renderer, int width, int height) {
		super("RenderThread");
		this.renderer = renderer;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		GL10 gl = NoGL.create();
		while (running) {
			if (surfaceNeeded) {
				surfaceNeeded = false;
				renderer.onSurfaceCreated(gl, null);
				renderer.onSurfaceChanged(gl, width, height);
			}
			renderer.onDrawFrame(gl);
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public void newSurface() {
		surfaceNeeded = true;
	}

	public void stopRendering() throws InterruptedException {
		running = false;
		join();
	}
}
