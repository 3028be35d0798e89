/*
 * Collects touch events from a view on the UI thread and hands them to the game thread in batches.
 * onTouch fills a pooled TouchEvent with a type and scaled coordinates and queues it.
 * drainTouchEvents, under the same lock, recycles the batch it returned last time and returns the
 * newly queued events.
 */
package com.garneren.gameview;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.garneren.framework.Pool;
import com.garneren.framework.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class TouchInput implements TouchListener
{
	/**
	 * The list handed to the caller; its events go back to the pool on the next drain, so the
	 * caller must not keep them past that.
	 */
	List pendingTouches;
	List pendingTouchEvents;
	Pool touchEvents;
	float scaleX;
    float scaleY;
    boolean touching;
    int touchX;
    int touchY;
    
    public TouchInput(View view, float scaleX, float scaleY) 
    {
    	pendingTouches = new ArrayList();
        pendingTouchEvents = new ArrayList();
    	TouchEventFactory factory = new TouchEventFactory(this);
    	touchEvents = new Pool(factory, 10);
    	view.setOnTouchListener(this);
    	this.scaleX = scaleX;
    	this.scaleY = scaleY;
	}

	@Override
	public List drainTouchEvents() 
	{
		synchronized(this) 
		{
			int len = pendingTouches.size();
			for(int k = 0; k < len; k++)
				touchEvents.free((TouchEvent)pendingTouches.get(k));
			
			pendingTouches.clear();
			pendingTouches.addAll(pendingTouchEvents);
			pendingTouchEvents.clear();
			return pendingTouches;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		try
		{
			// Any exception logs and reports the touch as not consumed.
			synchronized(this) 
			{
				TouchEvent e = (TouchEvent) touchEvents.obtain();
				switch( event.getAction() ) 
				{
					case MotionEvent.ACTION_DOWN:
						// Down gives type 0, up or cancel gives 1, and move gives 2.
						e.type = 0;
						touching = true;
						break;
	                         
					case MotionEvent.ACTION_MOVE:
					    e.type = 2;
					    touching = true;
					    break;
	                         
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						e.type = 1;
						touching = false;
						break;
				}	
				
				// Coordinates are truncated after scaling: with a scale of 1, an x of 100.7
				// becomes 100.
				e.x = touchX = (int)(event.getX() * scaleX);
				e.y = touchY = (int)(event.getY() * scaleY);
				pendingTouchEvents.add(e);
			}
			// Returning true consumes the touch, so the view keeps receiving the gesture's moves
			// and release.
			return true;
		}
		catch(Exception ex) 
		{
			Log.d("lolg", "SingleTouchHandler Error");
			return false;
		}
	}
}
