/*
 * Keeps all of InterstitialActivity and changes only its network answer.
 */
package infrastructure;

/**
 * Activity that shows curUrl in a WebView with no ad. InterstitialActivity requests its ad only
 * when a network is present, so this screen reports none.
 */
public class WebViewActivity extends InterstitialActivity {

	@Override
	protected boolean isNetworkAvailable() {
		// False even with a live connection.
		return false;
	}
}
