package com.garneren.framework;

/**
 * type is 0 for down and 1 for up.
 */
public class KeyPress {
	public int type;
	public int keyCode;
	public char keyChar;
}
