package com.garneren.framework;

/**
 * type is 0 for down, 1 for up and 2 for a drag; x and y are view pixels, y down.
 */
public class TouchEvent {
	public int type;
	public int x, y;
}
