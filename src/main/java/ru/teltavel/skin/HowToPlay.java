/*
 * A screen that shows the how_to_play layout and adds no logic of its own.
 */
package ru.teltavel.skin;

import android.app.Activity;
import android.os.Bundle;

import com.teldebex.modskin.R;

public class HowToPlay extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how_to_play);
	}
}
