/*
 * The first test steps the lifecycle by hand to see the menu after create and again after resume;
 * the others check the screens the bridge opens, the manifest launch mode, and back.
 */
package com.melvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void startLoadsMenuWithBannerScreenViewAndCoinsOnEveryResume() throws IOException {
		// Only create runs here, so the banner's posted load callback has not yet come.
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).create();
		MenuActivity menu = controller.get();
		WebView webView = menu.findViewById(R.id.webview);
		assertEquals("file:///android_asset/menu.html", shadowOf(webView).getLastLoadedUrl());
		app.getAssets().open("menu.html").close();
		assertNotNull(shadowOf(webView).getJavascriptInterface("MenuInterface"));
		View progressBar = menu.findViewById(R.id.progressBarAdmob);
		// The progress bar shows while the banner loads.
		assertEquals(View.VISIBLE, progressBar.getVisibility());

		controller.start().postCreate(null).resume().visible();
		// Runs the AdView stub's posted onAdLoaded.
		shadowOf(Looper.getMainLooper()).idle();
		// The banner view is at index 1 of linearLayout.
		assertTrue(((LinearLayout) menu.findViewById(R.id.linearLayout)).getChildAt(1) instanceof AdView);
		assertEquals(View.GONE, progressBar.getVisibility());
		// Each resume tells the page to redraw its coins through a javascript: URL.
		assertEquals("javascript:displayCoins()", shadowOf(webView).getLastLoadedUrl());
		// AnalyticsActivity.onStart logged the hit: the app tracker's id, then the simple class
		// name.
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg.startsWith("UA-00000000-1 MenuActivity "));

		// Loading the page again replaces the last URL, so the next check proves that the second
		// resume sent displayCoins anew.
		webView.loadUrl("file:///android_asset/menu.html");
		controller.pause().resume();
		assertEquals("javascript:displayCoins()", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void menuOpensEachScreenAndIsTheOneMenuTheyReturnTo() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		MenuInterface bridge = (MenuInterface) shadowOf((WebView) menu.findViewById(R.id.webview)).getJavascriptInterface("MenuInterface");

		bridge.showGameActivity();
		// Each bridge call starts its screen right away, because runOnUiThread runs the task at
		// once when already on the UI thread.
		assertEquals(GameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		bridge.showGalleryActivity();
		assertEquals(GalleryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		bridge.showMoreGamesActivity();
		assertEquals(MoreGamesActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, MenuActivity.class), 0);
		// singleTask keeps one menu instance, so a menu start from another screen reaches the
		// existing menu rather than a new copy.
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
	}

	@Test
	public void backOpensExitScreenAndEndsMenu() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

		menu.onBackPressed();

		Intent exit = shadowOf(app).getNextStartedActivity();
		assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
		// Leaving opens the exit screen and finishes the menu together.
		assertTrue(menu.isFinishing());
	}
}
