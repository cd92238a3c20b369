// A stand-in for Google Play services' Tracker (no analytics server here): each hit is written to
// the log under the tag GoogleAnalytics.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

	private String	trackingId;
	private String	screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		// The screen name is only logged, not merged into the hit as the library does.
		Log.i("GoogleAnalytics", trackingId + " " + screenName + " " + hit);
	}
}
