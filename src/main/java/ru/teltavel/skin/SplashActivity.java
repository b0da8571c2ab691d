package ru.teltavel.skin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.teldebex.modskin.R;

public class SplashActivity extends Activity {

	protected boolean _active = true;
	/**
	 * Nominal length only: each 100 ms sleep adds 200 to waited, so the real wait is about 1000
	 * ms.
	 */
	protected int _splashTime = 2000; // time to display the splash screen in ms

	SharedPreferences sp = null;

	public class AsyncTaskForAds extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void ... params) {


			return null;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.splash);

		Thread splashTread = new Thread() {
			@Override
			public void run() {
				int waited = 0;
				try {
					while (_active && (waited < _splashTime)) {
						sleep(100);
						// Clearing _active ends the loop early; the finally block still opens the
						// intro screen.
						if (_active) {
							waited += 200;
						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// Runs from the finally block, so the intro screen starts even after an
					// interrupt, but not once the user has left this screen.
					if (!isFinishing()) {
						finish();
						Intent i = new Intent(SplashActivity.this, IntroActivity.class);
						startActivity(i);
					}
				}
			}
		};
		splashTread.start();

	}

}
