/*
 * Buffers key events from a focused view between the UI thread and the game thread, using pooled
 * KeyPress objects. onKey queues each down or up event and records which keys are held.
 * drainKeyEvents recycles the previous batch and returns the new one in the same list.
 */
package com.garneren.gameview;

import android.view.KeyEvent;
import android.view.View;

import com.garneren.framework.KeyPress;
import com.garneren.framework.Pool;

import java.util.ArrayList;
import java.util.List;

public class KeyInput implements View.OnKeyListener 
{
    /**
     * Held state for key codes 0 to 127; other codes are still queued but not tracked.
     */
    boolean[] keyDown;
    List pendingKeys;
    List pendingKeyEvents;
    Pool keyEvents;

    public KeyInput(View view) 
    {
    	keyDown = new boolean[128]; // 0 ...127
        pendingKeys = new ArrayList();
        pendingKeyEvents = new ArrayList();
    	KeyEventFactory factory = new KeyEventFactory(this);
    	keyEvents = new Pool(factory, 100);
        view.setOnKeyListener(this);
        // Focus in touch mode lets the view receive key events at all.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public List drainKeyEvents() 
    {
        synchronized(this) 
        {
        	int len = pendingKeyEvents.size();
        	for(int k = 0; k < len; k++)
        		keyEvents.free((KeyPress) (pendingKeyEvents.get(k)));
        	
            pendingKeyEvents.clear();
            pendingKeyEvents.addAll(pendingKeys);
            pendingKeys.clear();
            // The same list instance is returned each time and refilled on the next drain, so the
            // caller must not keep it or its events past that call.
            return pendingKeyEvents;
        }
    }
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) 
	{
		if(event.getAction() == KeyEvent.ACTION_MULTIPLE) return false;
		
		synchronized(this) 
		{
			KeyPress keyEvent = (KeyPress) keyEvents.obtain();
			keyEvent.keyCode = keyCode;
			keyEvent.keyChar = (char)event.getUnicodeChar();
			
			if(event.getAction() == KeyEvent.ACTION_DOWN) 
			{				
				keyEvent.type = 0;
				if(keyCode >= 0 && keyCode <= 127) keyDown[keyCode] = true;
			}
			
			if(event.getAction() == KeyEvent.ACTION_UP) 
			{				
				keyEvent.type = 1;
				if(keyCode >= 0 && keyCode <= 127) keyDown[keyCode] = false;
			}
			
			pendingKeys.add(keyEvent);
		}
		
		// Returning false leaves the key unconsumed, so the activity still handles it, for example
		// the back key.
		return false;
	}
}
