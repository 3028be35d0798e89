// Stand-in for Google Analytics (not rebuilt, no network): a tracker that keeps and logs the hits
// sent, each with the screen name set at the time.
package com.google.android.gms.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class p {
	/** Every hit sent by any tracker, in order; the first dispatched of them were dispatched. */
	public static final List<Map<String, String>> sent = new ArrayList<>();
	public static int dispatched;
	final String trackingId;
	String screenName;

	p(String trackingId) {
		this.trackingId = trackingId;
	}

	/** Sets the screen name. */
	public void a(String name) {
		screenName = name;
	}

	/** Sends a hit. */
	public void a(Map<String, String> hit) {
		Map<String, String> sentHit = new HashMap<>(hit);
		sentHit.put("&tid", trackingId);
		sentHit.put("&cd", screenName);
		sent.add(sentHit);
		Log.i("Analytics", sentHit.toString());
	}
}
