// Stand-in for Google Analytics (not rebuilt): builds screen view hits and event hits from
// category, action, label and value.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	public static class ScreenViewBuilder {
		final Map<String, String> hit = new HashMap<>();

		/** Starts a new session with this hit. */
		public ScreenViewBuilder setNewSession() {
			hit.put("&sc", "start");
			return this;
		}

		public Map<String, String> build() {
			hit.put("&t", "screenview");
			return new HashMap<>(hit);
		}
	}

	public static class EventBuilder {
		final Map<String, String> hit = new HashMap<>();

		public EventBuilder setCategory(String category) {
			hit.put("&ec", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			hit.put("&ea", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			hit.put("&el", label);
			return this;
		}

		public EventBuilder setValue(long value) {
			hit.put("&ev", Long.toString(value));
			return this;
		}

		public Map<String, String> build() {
			hit.put("&t", "event");
			return new HashMap<>(hit);
		}
	}
}
