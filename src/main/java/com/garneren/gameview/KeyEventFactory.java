/*
 * Pool factory that makes fresh KeyPress objects for KeyInput's event pool; the owner is only
 * stored.
 */
package com.garneren.gameview;

import com.garneren.framework.KeyPress;
import com.garneren.framework.ObjectFactory;

class KeyEventFactory implements ObjectFactory 
{
	final KeyInput owner;

	KeyEventFactory(KeyInput owner)
	{
		this.owner = owner;
	}

	@Override
	public Object create() 
	{
		return newKeyEvent();
	}
	
	public KeyPress newKeyEvent()
	{
		return new KeyPress();
	}
}
