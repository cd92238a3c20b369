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
	public void pageClosesScreenOpensRelatedAppAndReadsLanguageWhileBackDoesNothing() throws IOException {
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		WebView webView = exit.findViewById(R.id.webview);
		assertEquals("file:///android_asset/exit.html", shadowOf(webView).getLastLoadedUrl());
		RuntimeEnvironment.getApplication().getAssets().open("exit.html").close();
		ExitInterface bridge = (ExitInterface) shadowOf(webView).getJavascriptInterface("ExitInterface");

		Locale.setDefault(Locale.FRENCH);
		assertEquals("fr", bridge.getDeviceLanguage());

		bridge.openRelatedApp("com.example.related");
		assertEquals("market://details?id=com.example.related",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

		exit.onBackPressed();
		assertFalse(exit.isFinishing());

		bridge.finishActivity();
		assertTrue(exit.isFinishing());
	}
}
