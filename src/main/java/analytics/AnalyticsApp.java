/*
 * Lazily creates and caches one analytics tracker per TrackerName, each configured from its own
 * XML resource, so repeated lookups return the same Tracker.
 */
package analytics;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.melvafen.R;

import java.util.HashMap;

public class AnalyticsApp extends Application
{
      /**
       * Filled only inside getTracker, which is synchronized because HashMap has no locking of its
       * own.
       */
      HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	  public enum TrackerName {
		    APP_TRACKER,
		    GLOBAL_TRACKER,
		    ECOMMERCE_TRACKER,
		  }
	  
	  synchronized Tracker getTracker(TrackerName trackerId) 
	  {
	    if (!mTrackers.containsKey(trackerId)) 
	    {
	      GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
	      Tracker tracker = null;

	      if (trackerId == TrackerName.APP_TRACKER) 
	      {
	        tracker = analytics.newTracker(R.xml.app_tracker);
	      } 
	      else if (trackerId == TrackerName.GLOBAL_TRACKER) 
	      {
	        tracker = analytics.newTracker(R.xml.global_tracker);
	      } 
	      else 
	      {
	        tracker = analytics.newTracker(R.xml.ecommerce_tracker);
	      }
	     
	      mTrackers.put(trackerId, tracker);

	    }
	    return mTrackers.get(trackerId);
	  }
}
