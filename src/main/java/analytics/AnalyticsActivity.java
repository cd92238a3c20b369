/*
 * Screen-view tracking hooks onStart after the platform's own start, so a hit goes out each time a
 * screen returns to the foreground, not only when it is created.
 */
package analytics;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Base of every screen. Each start sends the app tracker a screen view named after the activity.
 */
public class AnalyticsActivity extends Activity
{
	@Override
	protected void onStart()
	{
		super.onStart();

		// The cast needs AnalyticsApp to be the manifest's application class.
		Tracker tracker = ((AnalyticsApp) getApplication()).getTracker(AnalyticsApp.TrackerName.APP_TRACKER);
		tracker.setScreenName(getClass().getSimpleName());
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
