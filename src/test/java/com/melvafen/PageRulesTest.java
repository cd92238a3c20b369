/*
 * Each test loops over the screens that share one rule and checks it through Robolectric shadows:
 * the WebViewClient's answers, the page and layout after an offline create, and the banner
 * listener's failure path with System.err captured.
 */
package com.melvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

/**
 * Rules that each kind of screen (banner, interstitial, both) keeps for its page: links, offline
 * start and a banner that fails.
 */
@RunWith(RobolectricTestRunner.class)
public class PageRulesTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void webAndMarketLinksOpenOutsideAndOtherLinksStayInPage() {
		for (Class<? extends Activity> screen : Arrays.asList(MenuActivity.class, GameActivity.class, GalleryActivity.class)) {
			WebView webView = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.webview);
			WebViewClient client = shadowOf(webView).getWebViewClient();

			for (String url : new String[] { "http://example.com/", "market://details?id=com.example.first" }) {
				// True means the WebView does not load the URL itself; the screen started a VIEW
				// intent with it instead.
				assertTrue(client.shouldOverrideUrlLoading(webView, url));
				Intent intent = shadowOf(app).getNextStartedActivity();
				assertEquals(Intent.ACTION_VIEW, intent.getAction());
				assertEquals(url, intent.getDataString());
			}
			// A file URL gives false, so the WebView loads it in place and no activity starts.
			assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/gallery.html"));
			assertNull(shadowOf(app).getNextStartedActivity());
		}
	}

	@Test
	public void offlinePagesLoadAndNoBannerIsRequested() {
		// With no active network, every screen still loads its bundled page.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		List<Class<? extends Activity>> screens = Arrays.asList(MenuActivity.class, GameActivity.class, GalleryActivity.class);
		List<String> pages = Arrays.asList("menu.html", "game.html", "gallery.html");
		for (int i = 0; i < screens.size(); i++) {
			// Only create runs, so any banner would still be unloaded.
			Activity activity = Robolectric.buildActivity(screens.get(i)).create().get();

			assertEquals("file:///android_asset/" + pages.get(i), shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
			View progressBar = activity.findViewById(R.id.progressBarAdmob);
			// A screen whose layout has no banner progress bar skips the banner checks.
			if (progressBar != null) {
				// A single child means no AdView was added.
				assertEquals(1, ((LinearLayout) activity.findViewById(R.id.linearLayout)).getChildCount());
				// The progress bar is hidden at once rather than left spinning.
				assertEquals(View.GONE, progressBar.getVisibility());
			}
		}
	}

	@Test
	public void bannerThatFailsHidesProgressBarAndPrintsReason() {
		// The real System.err is kept so that the finally block restores it even if the listener
		// throws.
		PrintStream err = System.err;
		for (Class<? extends Activity> screen : Arrays.asList(MenuActivity.class, GalleryActivity.class)) {
			Activity activity = Robolectric.buildActivity(screen).create().get();
			View progressBar = activity.findViewById(R.id.progressBarAdmob);
			assertEquals(View.VISIBLE, progressBar.getVisibility());
			// After create, the AdView is the second child of linearLayout.
			AdView adView = (AdView) ((LinearLayout) activity.findViewById(R.id.linearLayout)).getChildAt(1);

			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			// Autoflush pushes printed lines into the buffer before it is read.
			System.setErr(new PrintStream(printed, true));
			try {
				// The failure is fed to the listener by hand, since the AdView stub only ever
				// reports success.
				adView.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			} finally {
				System.setErr(err);
			}

			assertEquals(View.GONE, progressBar.getVisibility());
			// NO_FILL is printed as No fill, after the listener's tag and method name.
			assertTrue(printed.toString().contains("BannerAdListener: onAdFailedToLoad: No fill"));
		}
	}
}
