/*
 * Tests the more-games bridge on a fresh screen from the field initializers: market links with a
 * suffix, the web fallback shared with the exit screen, storage, toasts and closing.
 */
package com.melvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private MoreGamesActivity moreGames = Robolectric.buildActivity(MoreGamesActivity.class).setup().get();
	private MoreGamesInterface bridge = (MoreGamesInterface) shadowOf((WebView) moreGames.findViewById(R.id.webview)).getJavascriptInterface("MoreGamesInterface");

	@Test
	public void pageOpensMarketSavesItsJsonToastsAndCloses() throws IOException {
		assertEquals("file:///android_asset/more_games.html", shadowOf((WebView) moreGames.findViewById(R.id.webview)).getLastLoadedUrl());
		app.getAssets().open("more_games.html").close();

		// An empty suffix leaves only the market URL.
		bridge.goToMarket("com.example.first", "");
		assertEquals("market://details?id=com.example.first", shadowOf(app).getNextStartedActivity().getDataString());
		// The second argument is appended after the id as given.
		bridge.goToMarket("com.example.first", "&referrer=menu");
		assertEquals("market://details?id=com.example.first&referrer=menu", shadowOf(app).getNextStartedActivity().getDataString());

		// JSON text round-trips unchanged through the file.
		bridge.saveDataInFile("{\"games\":[]}");
		assertEquals("{\"games\":[]}", bridge.getDataFromFile());

		bridge.showToast("Soon");
		// Idling runs the toast posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Soon", ShadowToast.getTextOfLatestToast());

		// The screen is finishing afterwards, not just moved back.
		bridge.moveActivityToBackground();
		assertTrue(moreGames.isFinishing());
	}

	@Test
	public void webLinkOpensWhenNoAppTakesMarketLink() {
		shadowOf(app).checkActivities(true);
		// A made-up browser, registered below only for the exact Play Store web URLs of these two
		// ids.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "com.example.browser.Browser";
		for (String appId : new String[] { "com.example.first", "com.example.related" }) {
			Uri webLink = Uri.parse("http://play.google.com/store/apps/details?id=" + appId);
			shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, webLink), browser);
		}

		bridge.goToMarket("com.example.first", "");
		// The web link was started, so the market failure led to the fallback.
		assertEquals("http://play.google.com/store/apps/details?id=com.example.first", shadowOf(app).getNextStartedActivity().getDataString());

		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		ExitInterface exitBridge = (ExitInterface) shadowOf((WebView) exit.findViewById(R.id.webview)).getJavascriptInterface("ExitInterface");
		exitBridge.openRelatedApp("com.example.related");
		// The exit screen's bridge takes the same fallback for its related app.
		assertEquals("http://play.google.com/store/apps/details?id=com.example.related", shadowOf(app).getNextStartedActivity().getDataString());
	}
}
