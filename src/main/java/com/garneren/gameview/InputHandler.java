/*
 * Combines key and touch input for one view behind the Input interface; each poll returns the
 * batch gathered since the previous poll of the same kind.
 */
package com.garneren.gameview;

import android.content.Context;
import android.view.View;

import com.garneren.framework.Input;

import java.util.List;

public class InputHandler implements Input {
	KeyInput keyInput;
	TouchListener touchInput;
	DeviceInput deviceInput;

	public InputHandler(Context context, View view, float scaleX, float scaleY) {
		this.deviceInput = new DeviceInput(context);
		this.keyInput = new KeyInput(view);
		this.touchInput = new TouchInput(view, scaleX, scaleY);
	}

	@Override
	public List pollKeys() {
		return keyInput.drainKeyEvents();
	}

	@Override
	public List pollTouches() {
		return touchInput.drainTouchEvents();
	}
}
