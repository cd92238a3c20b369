/*
 * One MediaPlayer is the service's only state: it is created on the first start command, then
 * stopped and released in onDestroy.
 */
package services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.melvafen.R;

/**
 * Plays the music in a loop from the first start until the service is stopped.
 */
public class SoundPlayingService extends Service {

	private MediaPlayer	player;

	@Override
	public IBinder onBind(Intent intent) {
		// Null refuses binding, so the service runs only through start and stop.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A second start while the music plays keeps the one player going.
		if (player == null) {
			player = MediaPlayer.create(this, R.raw.music);
			player.setLooping(true);
			player.start();
		}
		// If the system kills the process, the service is not recreated.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
		super.onDestroy();
	}
}
