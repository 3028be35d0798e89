// Stand-in for Google Analytics (not rebuilt, no network): a tracker that keeps and logs the hits
// sent, each with the screen name set at the time.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	/** Every hit sent by any tracker, in order; the first dispatched of them were dispatched. */
	public static final List<Map<String, String>> sent = new ArrayList<>();
	public static int dispatched;
	final String trackingId;
	String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String name) {
		screenName = name;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> sentHit = new HashMap<>(hit);
		sentHit.put("&tid", trackingId);
		sentHit.put("&cd", screenName);
		sent.add(sentHit);
		Log.i("Analytics", sentHit.toString());
	}
}
