/*
 * Pool factory that makes new TouchEvent objects for TouchInput's event pool; the owner is only
 * stored.
 */
package com.garneren.gameview;

import com.garneren.framework.ObjectFactory;
import com.garneren.framework.TouchEvent;

class TouchEventFactory implements ObjectFactory {

	final TouchInput owner;

	TouchEventFactory(TouchInput owner)
	{
		this.owner = owner;
	}

	@Override
	public Object create() 
	{
		return newTouchEvent();
	}
	
	public TouchEvent newTouchEvent()
	{
		return new TouchEvent();
	}
}
