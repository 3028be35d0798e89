package com.garneren.gameview;

import android.content.Context;

/**
 * Device input of the context, beside keys and touches; InputHandler only creates it.
 */
public class DeviceInput {
	final Context context;

	public DeviceInput(Context context) {
		this.context = context;
	}
}
