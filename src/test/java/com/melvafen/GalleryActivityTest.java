/*
 * The gallery and its bridge are built in field initializers, so each test gets a fresh screen;
 * the tests cover the stored index the game reads, toasts, closing, and the coin, level and
 * reputation counters.
 */
package com.melvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import infrastructure.ReputationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

	private GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
	private GalleryInterface bridge = (GalleryInterface) shadowOf((WebView) gallery.findViewById(R.id.webview)).getJavascriptInterface("GalleryInterface");

	@Test
	public void pageSavesGalleryIndexForGameToastsAndCloses() throws IOException {
		assertEquals("file:///android_asset/gallery.html", shadowOf((WebView) gallery.findViewById(R.id.webview)).getLastLoadedUrl());
		gallery.getAssets().open("gallery.html").close();
		// Null before anything is saved.
		assertNull(bridge.getDataFromFile());

		bridge.saveDataInFile("2");
		assertEquals("2", bridge.getDataFromFile());
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		GameInterface gameBridge = (GameInterface) shadowOf((WebView) game.findViewById(R.id.webview)).getJavascriptInterface("GameInterface");
		// A game screen built afterwards reads, through its own bridge, what the gallery saved.
		assertEquals("2", gameBridge.getGalleryIndexFromStorage());

		bridge.showToast("Picture 2 chosen");
		// Idling is needed because the toast is posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Picture 2 chosen", ShadowToast.getTextOfLatestToast());

		bridge.moveActivityToBackground();
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void coinsLevelAndReputationStartAtDefaultsAndHaveNoLowerBound() {
		// Coins start at 300 and come back as text.
		assertEquals("300", bridge.getCoins());
		bridge.removeCoins(400);
		// 300 - 400 gives -100, then adding 150 gives 50.
		assertEquals("-100", bridge.getCoins());
		bridge.addCoins(150);
		assertEquals("50", bridge.getCoins());

		assertEquals(1, bridge.getCurrentLevel());
		bridge.addLevels(2);
		bridge.addLevels(-4);
		// 1 + 2 - 4 = -1.
		assertEquals(-1, bridge.getCurrentLevel());

		assertEquals("0", bridge.getReputationPoints());
	}

	@Test
	public void reputationAddsPointsAlsoNegativeAndReadsThemBack() {
		// A manager built apart from the bridge on the same context.
		ReputationManager reputationManager = new ReputationManager(gallery);

		reputationManager.addPoints(10);
		reputationManager.addPoints(-4);

		assertEquals(6, reputationManager.getPoints());
		// The bridge reads the same 10 - 4 = 6, returned as text.
		assertEquals("6", bridge.getReputationPoints());
	}
}
