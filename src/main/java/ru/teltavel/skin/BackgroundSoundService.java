/*
 * A started service, with no binding, that owns one looping MediaPlayer for the whole time it is
 * alive.
 */
package ru.teltavel.skin;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.teldebex.modskin.R;

/**
 * Background music: plays R.raw.puzzle_mania in a loop from its start until it is stopped.
 */
public class BackgroundSoundService extends Service {
	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind, so the service is driven only through
		// startService and stopService.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		player = MediaPlayer.create(this, R.raw.puzzle_mania);
		player.setLooping(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		player.start();
		// START_STICKY asks the system to recreate the service if it is killed while started.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// The player is stopped and then released so that its resources are freed before the
		// service goes away.
		player.stop();
		player.release();
		super.onDestroy();
	}
}
