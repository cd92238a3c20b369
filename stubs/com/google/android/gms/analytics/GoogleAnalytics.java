// A stand-in for Google Play services' GoogleAnalytics (no analytics library is served here):
// builds trackers from their XML configs.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class GoogleAnalytics {

	private Context	context;

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	public static GoogleAnalytics getInstance(Context context) {
		// Each call makes a new object, unlike the library, which returns one shared instance.
		return new GoogleAnalytics(context);
	}

	/**
	 * Reads the tracker's id from the string named ga_trackingId in the given XML resource.
	 */
	public Tracker newTracker(int configResId) {
		XmlResourceParser parser = context.getResources().getXml(configResId);
		try {
			String trackingId = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// Only this id is read; the library's other tracker settings in the config are
				// ignored here.
				if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
					trackingId = parser.nextText();
				}
			}
			return new Tracker(trackingId);
		} catch (XmlPullParserException | IOException e) {
			throw new IllegalArgumentException("Unreadable tracker config " + configResId, e);
		} finally {
			parser.close();
		}
	}
}
