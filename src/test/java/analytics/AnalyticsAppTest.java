/*
 * Walks every TrackerName in declaration order and checks that getTracker caches one tracker per
 * name and that each tracker sends its hit under its own tracking id.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAppTest {

	@Test
	public void eachTrackerIsBuiltOnceFromItsOwnConfig() {
		AnalyticsApp app = (AnalyticsApp) RuntimeEnvironment.getApplication();
		AnalyticsApp.TrackerName[] names = AnalyticsApp.TrackerName.values();

		for (int i = 0; i < names.length; i++) {
			Tracker tracker = app.getTracker(names[i]);
			assertSame(tracker, app.getTracker(names[i]));
			if (i > 0) {
				// Only neighbours in the enum are compared.
				assertNotSame(app.getTracker(names[i - 1]), tracker);
			}

			tracker.setScreenName("Screen");
			tracker.send(new HitBuilders.ScreenViewBuilder().build());
			// The newest GoogleAnalytics log entry is the hit just sent.
			List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GoogleAnalytics");
			// The first word is the id, which ends in position plus one: i = 1 expects
			// UA-00000000-2.
			assertEquals("UA-00000000-" + (i + 1), hits.get(hits.size() - 1).msg.split(" ")[0]);
		}
	}
}
