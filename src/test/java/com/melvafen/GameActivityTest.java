/*
 * One test drives GameActivity's bridge and lifecycle and reads the service start and stop
 * requests that the application shadow records; the other runs SoundPlayingService itself on a
 * faked media player.
 */
package com.melvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import services.SoundPlayingService;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void pageRunsMusicAndReadsGalleryIndexWhileMusicStopsOnPauseAndDestroy() throws IOException {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		WebView webView = controller.get().findViewById(R.id.webview);
		assertEquals("file:///android_asset/game.html", shadowOf(webView).getLastLoadedUrl());
		app.getAssets().open("game.html").close();
		GameInterface bridge = (GameInterface) shadowOf(webView).getJavascriptInterface("GameInterface");

		// With nothing saved, the game reads "0", whereas the gallery bridge gives null.
		assertEquals("0", bridge.getGalleryIndexFromStorage());

		bridge.startSoundPlayingService();
		// The shadow records the request; the service itself does not run here.
		assertEquals(SoundPlayingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		bridge.stopSoundPlayingService();
		assertEquals(SoundPlayingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

		controller.pause();
		// Pausing the screen asks for the music to stop.
		assertEquals(SoundPlayingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		controller.stop().destroy();
		// Destroying asks again, so a second stop request is queued.
		assertEquals(SoundPlayingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void musicPlaysInLoopWhileStartedAndIsReleasedWhenStopped() {
		// An empty MediaInfo for any source lets MediaPlayer.create prepare in the shadow instead
		// of failing.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// The listener captures each created player, since the service keeps its player private.
		ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(player));

		ServiceController<SoundPlayingService> service = Robolectric.buildService(SoundPlayingService.class, new Intent(app, SoundPlayingService.class))
				.create().startCommand(0, 1);
		// One start makes exactly one player, which loops and plays.
		assertEquals(1, players.size());
		assertTrue(players.get(0).isLooping());
		assertTrue(shadowOf(players.get(0)).isReallyPlaying());

		service.destroy();
		// END is the state after release, so destroy both stopped and released the player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
	}
}
