package com.garneren.gameview;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garneren.framework.Screen;
import com.garneren.thearchersvspigeongame.Main;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.gl.RenderThread;

/**
 * Starts Main as a player does, with the render-thread stand-in drawing its frames, and plays
 * it: touches in world units (720x480, y up) on its view, the back key, real time passing.
 */
public class Player {
	public final ActivityController<Main> controller;
	public final Main main;
	public final View view;
	public RenderThread renderer;
	volatile Throwable renderFailure;
	static Player last;

	public Player() throws InterruptedException {
		this(false);
	}

	/** pauseFirst: the activity is paused and resumed before its window has focus or a surface. */
	public Player(boolean pauseFirst) throws InterruptedException {
		// The render thread of a run that failed, and an ad it left open, end first.
		if (last != null)
			last.renderer.stopRendering();
		closeAd();
		controller = Robolectric.buildActivity(Main.class).setup();
		if (pauseFirst)
			controller.pause().resume();
		controller.windowFocusChanged(true);
		main = controller.get();
		view = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		renderer = new RenderThread(main, view.getWidth(), view.getHeight());
		renderer.setUncaughtExceptionHandler((thread, failure) -> renderFailure = failure);
		renderer.start();
		last = this;
	}

	/** The player closes the ad on screen, whichever network shows it. */
	public static void closeAd() {
		com.chartboost.sdk.Chartboost.close();
		com.google.android.gms.ads.InterstitialAd.close();
		com.revmob.ads.interstitial.RevMobFullscreen.close();
	}

	public Screen screen() {
		return ((GameActivity) main).currentScreen;
	}

	public String renderState() {
		synchronized (((GameActivity) main).stateLock) {
			return ((GameActivity) main).state.name();
		}
	}

	public android.media.SoundPool soundPool() {
		return ((AndroidScreenContext) main.getScreenContext()).soundPool;
	}

	/** Lets the game run for the given seconds, handling what it posts to the UI thread. */
	public void waitFor(float seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		do {
			if (renderFailure != null)
				throw new AssertionError("render thread failed", renderFailure);
			shadowOf(Looper.getMainLooper()).idle();
			SystemClock.sleep(5);
		} while (System.nanoTime() < end);
	}

	/** Waits up to the seconds given for the screen to be of the type. */
	public boolean waitForScreen(Class<?> type, float seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!type.isInstance(screen()) && System.nanoTime() < end)
			waitFor(0.02f);
		return type.isInstance(screen());
	}

	/** Touches the view and waits for the game to take the touch and act on it. */
	void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				x / 720 * view.getWidth(), (1 - y / 480) * view.getHeight(), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		TouchInput touches = (TouchInput) ((InputHandler) main.getInputProvider()).touchInput;
		for (int i = 0; i < 200 && !touches.pendingTouchEvents.isEmpty(); i++)
			waitFor(0.005f);
		waitFor(0.04f);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		waitFor(0.1f);
	}

	/** Press, drag and release, as when aiming. */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		waitFor(0.05f);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		waitFor(0.05f);
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitFor(0.1f);
	}

	public void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitFor(0.1f);
	}

	/** Pauses the activity (the render thread goes idle) and stops rendering. */
	public void stop() throws InterruptedException {
		controller.pause();
		renderer.stopRendering();
	}
}
