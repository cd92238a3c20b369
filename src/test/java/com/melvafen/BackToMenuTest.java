/*
 * Each test loops over both screens, reads started intents from the application shadow and drains
 * the main looper by hand, so a menu start can be placed before or after the queued callbacks.
 */
package com.melvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * Back on the game and the gallery: both go back to the menu, after a loaded interstitial closes
 * or at once without one.
 */
@RunWith(RobolectricTestRunner.class)
public class BackToMenuTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(GameActivity.class, GalleryActivity.class);

	@Test
	public void loadedInterstitialIsShownAndMenuOpensOnceItCloses() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();

			// With a network the interstitial stub is already loaded, so back only shows it and
			// nothing starts yet.
			activity.onBackPressed();
			assertNull(shadowOf(app).getNextStartedActivity());

			// Idling runs the stub's posted onAdClosed, which is when the menu should start.
			shadowOf(Looper.getMainLooper()).idle();
			assertOneMenuOpened();
		}
	}

	@Test
	public void withoutInterstitialMenuOpensAtOnce() {
		// With no active network, the screens have no interstitial to show.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();

			activity.onBackPressed();
			assertOneMenuOpened();
			// Idling after the check proves that no second, delayed menu start was queued.
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(shadowOf(app).getNextStartedActivity());
		}
	}

	@Test
	public void backWithPageHistoryCallsHideBgBoxInsteadOfLeaving() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			WebView webView = activity.findViewById(R.id.webview);
			// The shadow claims page history with no real navigation.
			shadowOf(webView).setCanGoBack(true);

			activity.onBackPressed();

			assertEquals("javascript:hideBgBox()", shadowOf(webView).getLastLoadedUrl());
			// Back with history leaves the screen open.
			assertFalse(activity.isFinishing());
		}
	}

	private void assertOneMenuOpened() {
		Intent menu = shadowOf(app).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
		// Only the NEW_TASK bit is masked, so other flags on the intent don't fail the check.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, menu.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		// A second queued start, such as a doubled menu, fails here.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
