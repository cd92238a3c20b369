// A stand-in for Google Play services' HitBuilders (no analytics library is served here).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class ScreenViewBuilder {

		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			// This fixed entry stands in for the library's own hit parameter keys.
			hit.put("hit", "screenview");
			return hit;
		}
	}
}
