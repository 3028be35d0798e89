// Stand-in for Google Analytics (not rebuilt, no network): hands out trackers; dispatchLocalHits()
// dispatches the hits they hold.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	static GoogleAnalytics instance;

	public static GoogleAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	/** -1 dispatches only when asked. */
	public void setLocalDispatchPeriod(int seconds) {
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	public void dispatchLocalHits() {
		Tracker.dispatched = Tracker.sent.size();
	}
}
