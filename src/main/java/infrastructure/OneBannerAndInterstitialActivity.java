/*
 * Base activity that shows a local page in a full-screen WebView and, when a network is present,
 * both adds an AdMob banner with a progress bar and preloads one interstitial. onCreate calls the
 * initVariables hook before setContentView, so a subclass can set the layout, view ids, URL,
 * colours, banner size and both ad units first. It then calls the addJavascriptInterface hook
 * before the page loads. The adView field links the banner to resume, pause and destroy. The
 * interstitial field is filled at creation, shown by showInterstitial only once it has loaded, and
 * cleared on close before the whenInterstitialClosed hook runs.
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
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class OneBannerAndInterstitialActivity extends AnalyticsActivity {

	protected WebView					webView;

	public Activity						currentActivity			= this;
	public Context						context					= this;

	protected String					curUrl					= "file:///android_asset/menu.html";
	protected String					backgroundColor			= "#ff0000";

	protected String					backgroundColorAdmob	= "#d00000";
	protected int						activityId				= 1;
	protected int						linearLayoutId			= 1;
	protected int						webviewId				= 1;

	protected int						progressBarAdmobId		= 1;

	protected String					AD_UNIT_ID				= "YOUR_BANNER_AD_UNIT_ID";
	protected AdSize					adsize					= AdSize.MEDIUM_RECTANGLE;

	private AdView						adView;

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
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		CookieManager.getInstance().setAcceptCookie(true);

		webView = (WebView) findViewById(webviewId);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// HTML5 database storage for the page goes under the app's own files directory.
		webView.getSettings().setDatabasePath(getFilesDir().getPath() + "/data/" + getPackageName() + "/databases/");
		// The hook runs before JavaScript is enabled and before any page loads, so bridges are
		// there for the first script.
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

		// The page loads in both branches; offline, neither ad is requested, so adView and
		// interstitial both stay null.
		if (isNetworkAvailable() == true) {
			webView.loadUrl(curUrl);
			createAdMobAd();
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

	private void showProgressBarAdmob() {
		((ProgressBar) findViewById(progressBarAdmobId)).setVisibility(View.VISIBLE);
	}

	private void hideProgressBarAdmob() {
		((ProgressBar) findViewById(progressBarAdmobId)).setVisibility(View.GONE);

	}

	private void createAdMobAd() {
		// The progress bar shows until the banner listener reports a load or a failure, and both
		// paths hide it.
		showProgressBarAdmob();
		adView = new AdView(this);
		adView.setAdSize(adsize);
		adView.setAdUnitId(AD_UNIT_ID); // unit_id
		LinearLayout layout = (LinearLayout) findViewById(linearLayoutId);
		layout.setBackgroundColor(Color.parseColor(backgroundColorAdmob));
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				afterAdLoaded();
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// A failure is written to stderr and still hides the progress bar, so the bar does
				// not stay up after a failed request.
				String message = "onAdFailedToLoad: " + getErrorReason(errorCode);
				System.err.println("BannerAdListener: " + message);
				afterAdLoaded();
			}

		});

		adView.loadAd(adRequest);
	}

	private void afterAdLoaded() {
		hideProgressBarAdmob();
	}

	/**
	 * Turns the four AdRequest error codes into text; an unknown code gives an empty string.
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		return errorReason;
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
				// Clearing the field makes later showInterstitial calls do nothing;
				// createInterstitial runs only during onCreate, so each instance shows at most one
				// interstitial.
				interstitial = null;
				whenInterstitialClosed();
			}
		});
	}

	protected void showInterstitial() {
		// Before it has loaded, or when offline, this call does nothing and the caller gets no
		// signal.
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}

	}

	@Override
	protected void onPause() {
		// The banner pauses before super.onPause and resumes after super.onResume.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {

			// The banner is removed from its container and destroyed before super.onDestroy; the
			// null check skips this when no network meant no banner.
			LinearLayout layout = (LinearLayout) findViewById(linearLayoutId);
			layout.removeView(adView);

			adView.removeAllViews();
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void finish() {
		killWebView();
		super.finish();
	}

	public void killWebView() {
		// The null check makes a second call do nothing, because the first call sets webView to
		// null.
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
		// only an empty history lets the activity close.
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
