/*
 * One test walks the exit page's bridge in order after checking the page: the language read from
 * another thread, a market link, back being ignored, then finishActivity closing the screen.
 */
package com.melvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

	@Test
	public void pageClosesScreenOpensRelatedAppAndReadsLanguageWhileBackDoesNothing() throws IOException, InterruptedException {
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		WebView webView = exit.findViewById(R.id.webview);
		assertEquals("file:///android_asset/exit.html", shadowOf(webView).getLastLoadedUrl());
		// Opening and closing the asset fails the test with IOException if exit.html is absent.
		RuntimeEnvironment.getApplication().getAssets().open("exit.html").close();
		ExitInterface bridge = (ExitInterface) shadowOf(webView).getJavascriptInterface("ExitInterface");

		// The page calls the bridge on a thread of its own, and its first call must see the language.
		Locale.setDefault(Locale.FRENCH);
		String[] language = new String[1];
		// A one-element array carries the lambda's result out, and join makes the write visible
		// before the assert.
		Thread bridgeThread = new Thread(() -> language[0] = bridge.getDeviceLanguage());
		bridgeThread.start();
		bridgeThread.join();
		assertEquals("fr", language[0]);

		bridge.openRelatedApp("com.example.related");
		assertEquals("market://details?id=com.example.related",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

		exit.onBackPressed();
		assertFalse(exit.isFinishing());

		// Only the bridge call finishes the screen.
		bridge.finishActivity();
		assertTrue(exit.isFinishing());
	}
}
