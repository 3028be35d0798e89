// Stand-in for Google Analytics (not rebuilt): builds a screen view hit.
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class l {
	final Map<String, String> hit = new HashMap<>();

	/** Starts a new session with this hit. */
	public l b() {
		hit.put("&sc", "start");
		return this;
	}

	public Map<String, String> a() {
		hit.put("&t", "screenview");
		return new HashMap<>(hit);
	}
}
