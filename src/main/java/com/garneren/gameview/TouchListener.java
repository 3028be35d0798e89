/*
 * A touch listener that can also hand over its queued touch events.
 */
package com.garneren.gameview;

import android.view.View;

import java.util.List;

public interface TouchListener extends View.OnTouchListener
{
	public abstract List drainTouchEvents();
}
