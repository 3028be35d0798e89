/*
 * Hosts the game. The activity drives one current screen from the GLSurfaceView render thread and
 * coordinates pause, finish and surface recreation with the UI thread through stateLock and the
 * state field. onSurfaceCreated sets Running, and onDrawFrame updates and renders while Running.
 * onPause posts Paused or Finished and waits until onDrawFrame has paused the screen and set Idle.
 * The class also owns input, file storage, the sprite batch and analytics, and forwards lifecycle
 * calls to AdManager. Subclasses supply the first screen through getStartScreen.
 */
package com.garneren.gameview;

import android.app.Activity;
import android.app.AlertDialog;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.garneren.framework.FileStorage;
import com.garneren.framework.Game;
import com.garneren.framework.Input;
import com.garneren.framework.Screen;
import com.garneren.framework.ScreenContext;
import com.garneren.framework.graphics.SpriteBatch;
import com.garneren.thearchersvspigeongame.AdManager;
import com.garneren.thearchersvspigeongame.UiText;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GameActivity extends Activity implements GLSurfaceView.Renderer, Game {
	/**
	 * Shared between the UI thread and the render thread; in this class it is read and written
	 * only under stateLock.
	 */
	GameState state = GameState.Initialized;
	Screen currentScreen;
	Object       stateLock = new Object();
	GLSurfaceView    glView;
	Input inputProvider;
	PowerManager.WakeLock         wakeLock;
	/**
	 * Start time of the current frame's delta; onSurfaceCreated resets it so time spent paused is
	 * not counted in the first frame.
	 */
	long lastFrameTime = System.nanoTime();
	FileStorage fileStorage;
	ScreenContext screenContext;
	public SurfaceInfo      glInfo;
	public SpriteBatch   spriteBatch;
	/**
	 * Set true by the play screen; Main saves game state on pause only while this is true.
	 */
	public boolean running;
	public int controlRatePopUps;
	com.google.android.gms.analytics.GoogleAnalytics analytics;
	com.google.android.gms.analytics.Tracker analyticsTracker;

	public void dispatchAnalytics() 
	{
		analytics.dispatchLocalHits();
	}

	public void trackScreen(String screenName) 
	{
		analyticsTracker.setScreenName(screenName);
		analyticsTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());  
	}

	public void trackEvent (String eventCategory, String eventAction, String eventLabel, long l) 
	{
		analyticsTracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(eventCategory).setAction(eventAction).setLabel(eventLabel).setValue(l).build());
	}

	/**
	 * Sends the same screen view as trackScreen but starts a new analytics session; Main calls it
	 * once, when the splash screen first appears.
	 */
	protected void trackSplash()
	{
		analyticsTracker.setScreenName("SplashScreen");
		analyticsTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().setNewSession().build());
	}

	public SurfaceInfo getGlInfo() 
	{
		return glInfo;
	}
	
	public void openMarketPage()
	{
		// MarketLauncher starts an activity, so it is posted with runOnUiThread and openMarketPage
		// can be called from the render thread.
		runOnUiThread(new MarketLauncher(this));
	}

	public ScreenContext getScreenContext()
	{
		return screenContext;
	}

	@Override
	public void onBackPressed() 
	{
		// While a Chartboost view is visible, the back press is swallowed: nothing is paused and
		// no dialog appears.
		if (AdManager.isChartboostVisible()) return;
		
		// The screen is paused before the question is asked; the No button has no listener and
		// only closes the dialog.
		currentScreen.pause();
		AlertDialog.Builder dialog = new AlertDialog.Builder (this);
		dialog.setMessage(UiText.strings.backPressedText);
		dialog.setPositiveButton(UiText.strings.backPressedYes, new ExitDialogListener(this));
		dialog.setNegativeButton(UiText.strings.backPressedNo, null);
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle bundle) 
	{
		super.onCreate(bundle);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

		glView = new GLSurfaceView(this);
		// The activity itself is the renderer, so onSurfaceCreated and onDrawFrame run on the GL
		// thread that the view starts.
		glView.setRenderer(this);
		glInfo = new SurfaceInfo(glView);
		screenContext = new AndroidScreenContext(this);
		// A scale of 1 by 1 keeps touch coordinates in raw view pixels.
		inputProvider = new InputHandler(this, glView, 1, 1);
		fileStorage = new AndroidFileStorage(this);
		// The wake lock is acquired on window focus and released in onPause.
		wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "GLGame");
		spriteBatch = new SpriteBatch(glInfo, 500);
		running = false;
		controlRatePopUps = 0;
				
		analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
		// A negative dispatch period turns off periodic dispatch, so hits are sent only when
		// dispatchAnalytics is called.
		analytics.setLocalDispatchPeriod(-1);
		analyticsTracker = analytics.newTracker("YOUR_ANALYTICS_TRACKING_ID");
		
		// AdManager keeps this activity and reports every ad call through trackEvent, which needs
		// analyticsTracker to exist already.
		AdManager.init(this, this);
		
		setContentView(glView);
	}
	
	@Override
	public void onDestroy() 
	{
		AdManager.onDestroyAds();
		
		super.onDestroy();
	}

	@Override
	public void onDrawFrame(GL10 gl) 
	{
		GameState state = null;

		// The state is copied under the lock and acted on outside it, so screen update and render
		// never hold stateLock.
		synchronized(stateLock) 
		{
			state = this.state;
		}		

		if(state == GameState.Running) 
		{
			// Converts nanoseconds to seconds: a gap of 16,666,667 ns gives about 0.0167 s.
			float deltaTime = (System.nanoTime()-lastFrameTime) / 1000000000.0f;
			lastFrameTime = System.nanoTime();

			currentScreen.update(deltaTime);
			currentScreen.render(deltaTime); 
		}

		if (state == GameState.Paused) 
		{
			// Paused is consumed here on the GL thread: the screen is paused and the state set to
			// Idle, and notifyAll wakes onPause waiting on stateLock.
			currentScreen.pause();
			synchronized (stateLock) 
			{
				this.state = GameState.Idle;
				stateLock.notifyAll();
			}
		}

		if(state == GameState.Finished) 
		{
			currentScreen.pause();
			// Finishing also disposes the screen; once the state is Idle, later frames neither
			// update nor render it.
			currentScreen.dispose();
			synchronized (stateLock) 
			{
				this.state = GameState.Idle;
				stateLock.notifyAll();
			}
		}
	}

	@Override
	protected void onPause() 
	{
		// Paused or Finished is only consumed by onDrawFrame, so this wait ends once the render
		// thread has run a frame. Before the first surface there is no screen and no frame: the
		// state stays Initialized and nothing is waited for.
		synchronized(stateLock) 
		{
			if(isFinishing()) state = GameState.Finished;
			else if(currentScreen != null) state = GameState.Paused;

			// Block until the render thread has handled the state change
			while(currentScreen != null) 
			{
				try 
				{
					// A single wakeup ends the wait; an exception from wait makes the loop wait
					// again.
					stateLock.wait();
					break;				
				} 
				catch (Exception e) 
				{
					continue;
				}
			}
			// The render thread is idle now, so the screen is paused without racing its update.
			if(currentScreen != null) currentScreen.pause();
		}	
		
		// Wake lock and GL view are released only after the render thread has gone Idle; the
		// wake lock is held only once the window has had focus.
		if (wakeLock.isHeld()) wakeLock.release();
		// Pauses the view's rendering thread; rendering is resumed in onWindowFocusChanged, not in
		// onResume.
		glView.onPause();
		AdManager.onPauseAds();
		super.onPause();
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		AdManager.onResumeAds();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onStart() 
	{
		super.onStart();
		AdManager.onStartAds();
	}

	@Override
	public void onStop() 
	{
		super.onStop();
		AdManager.onStopAds();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) 
	{

	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
		glInfo.setGl(gl);
		synchronized (stateLock) 
		{
			// The start screen is created only on the very first surface; on a later surface the
			// existing screen is resumed, so the player keeps their place.
			if(state == GameState.Initialized) currentScreen = getStartScreen();
			state = GameState.Running;			
			currentScreen.resume();
			lastFrameTime = System.nanoTime();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);

		if(hasFocus) 
		{
			// GL rendering and the wake lock restart only when focus is gained; losing focus does
			// nothing here.
			glView.onResume();
			if (!wakeLock.isHeld()) wakeLock.acquire();
		}
	}

	@Override
	public Input getInputProvider() 
	{
		return inputProvider;
	}

	@Override
	public void setScreen(Screen screen) 
	{
		if (currentScreen == null)
			throw new IllegalArgumentException("Screen must not be null!");

		// The old screen is paused and disposed before the new one is resumed and given one
		// zero-length update, so its first render sees updated state.
		currentScreen.pause();
		currentScreen.dispose();
		screen.resume();
		screen.update(0);
		currentScreen = screen;
	}

	@Override
	public FileStorage getFileStorage() 
	{
		return fileStorage;
	}
}
