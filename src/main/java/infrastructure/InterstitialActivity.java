/*
 * Base activity that shows a local page in a full-screen WebView and, when a network is present,
 * preloads one interstitial ad that subclasses can show. onCreate calls the initVariables hook
 * before setContentView and findViewById, so a subclass can set the layout, view ids, start URL,
 * colours and ad unit first. The addJavascriptInterface hook then lets it attach script bridges
 * before the page loads. The interstitial field is shared state: createInterstitial fills it,
 * showInterstitial acts on it only once it has loaded, and closing the ad clears it and calls the
 * whenInterstitialClosed hook.
 */
package infrastructure;

import analytics.AnalyticsActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class InterstitialActivity extends AnalyticsActivity {

	protected WebView					webView;

	public Activity						currentActivity		= this;
	public Context						context				= this;

	protected String					curUrl				= "file:///android_asset/menu.html";
	protected String					backgroundColor		= "#ff0000";

	protected String					backgroundColorAdmob	= "#d00000";
	protected int						activityId			= 1;
	protected int						linearLayoutId		= 1;
	protected int						webviewId			= 1;

	protected String					INTERSTITIAL_UNIT_ID	= "YOUR_INTERSTITIAL_AD_UNIT_ID";

	protected InterstitialAd			interstitial;

	public void initVariables() {

	}

	public void addJavascriptInterface(WebView currentWebview) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initVariables();
		this.setContentView(activityId);
		initWebViewAndBanner();
	}

	private void initWebViewAndBanner() {
		// Keeps the screen on while this window is showing.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		CookieManager.getInstance().setAcceptCookie(true);

		webView = (WebView) findViewById(webviewId);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// HTML5 database storage for the page goes under the app's own files directory.
		webView.getSettings().setDatabasePath(getFilesDir().getPath() + "/data/" + getPackageName() + "/databases/");
		// The hook runs before JavaScript is enabled and before any page loads, so its bridges
		// already exist for the page's first script.
		addJavascriptInterface(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {
		});
		webView.setBackgroundColor(Color.parseColor(backgroundColor));

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean result = false;
				if ((url != null) && (url.startsWith("http") || url.startsWith("market://"))) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
					result = true;
				}
				return result;

			}

		});

		// The page loads in both branches; only the ad request depends on the network check.
		if (isNetworkAvailable() == true) {
			webView.loadUrl(curUrl);
			createInterstitial();
		} else {
			webView.loadUrl(curUrl);
		}
	}

	protected boolean isNetworkAvailable() {

		ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Checks only that an active network entry exists, not that it is connected.
		if (activeNetworkInfo != null) {
			return true;
		} else {
			return false;
		}
	}

	protected void whenInterstitialClosed() {
	}

	private void createInterstitial() {
		this.interstitial = new InterstitialAd(this);

		this.interstitial.setAdUnitId(INTERSTITIAL_UNIT_ID);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("YOUR_TEST_DEVICE_ID").build();
		this.interstitial.loadAd(adRequest);

		this.interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				// Cleared so that later showInterstitial calls do nothing; createInterstitial runs
				// only from onCreate, so each activity instance gets at most one interstitial.
				interstitial = null;
				whenInterstitialClosed();
			}
		});
	}

	protected void showInterstitial() {
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void finish() {
		killWebView();
		super.finish();
	}

	public void killWebView() {
		if (this.webView != null) {
			this.webView.removeAllViews();
			this.webView.clearHistory();
			this.webView.clearCache(true);
			this.webView.loadUrl("about:blank");
			this.webView = null;
		}
	}

	public String getDeviceLanguage() {
		return Locale.getDefault().getLanguage();
	}

	@Override
	public void onBackPressed() {
		// While the page has history, back runs the page's hideBgBox() script instead of leaving;
		// the activity closes only when there is no history.
		if (webView.canGoBack()) {
			webView.loadUrl("javascript:hideBgBox()");
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}
}
