// Stand-in for Google Analytics (not rebuilt, no network): hands out trackers; i() dispatches the
// hits they hold.
package com.google.android.gms.a;

import android.content.Context;

public class j {
	static j instance;

	/** The analytics instance of the app. */
	public static j a(Context context) {
		if (instance == null)
			instance = new j();
		return instance;
	}

	/** Sets the dispatch period in seconds; -1 dispatches only when asked. */
	public void a(int seconds) {
	}

	/** A tracker for the tracking id. */
	public p a(String trackingId) {
		return new p(trackingId);
	}

	/** Dispatches the hits sent so far. */
	public void i() {
		p.dispatched = p.sent.size();
	}
}
