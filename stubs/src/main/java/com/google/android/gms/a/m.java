// Stand-in for Google Analytics (not rebuilt): builds an event hit from category, action, label
// and value.
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class m {
	final Map<String, String> hit = new HashMap<>();

	public m a(String category) {
		hit.put("&ec", category);
		return this;
	}

	public m b(String action) {
		hit.put("&ea", action);
		return this;
	}

	public m c(String label) {
		hit.put("&el", label);
		return this;
	}

	public m a(long value) {
		hit.put("&ev", Long.toString(value));
		return this;
	}

	public Map<String, String> a() {
		hit.put("&t", "event");
		return new HashMap<>(hit);
	}
}
