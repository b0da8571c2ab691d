package ru.teltavel.skin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import com.teldebex.modskin.R;

/**
 * Chooses the player type (the experts toggle: EXPERTS when on, else KIDS) and the mode, then
 * opens the image grid with the type as the extra's key, the mode as its value and the "Size".
 */
public class UserType extends Activity implements View.OnClickListener {
	private ToggleButton experts;
	private int size;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usertype);

		Intent i = getIntent();
		size = i.getIntExtra("Size", 4);
		experts = (ToggleButton) findViewById(R.id.experts);
		// The toggle starts on when this screen is reached with an EXPERTS extra, as on back from
		// the grid.
		experts.setChecked(i.getStringExtra("EXPERTS") != null);

		findViewById(R.id.easy).setOnClickListener(this);
		findViewById(R.id.medium).setOnClickListener(this);
		findViewById(R.id.hard).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String mode;
		// Only the easy, medium and hard buttons are registered here, so the default case is the
		// hard button.
		switch (v.getId()) {
			case R.id.easy:
				mode = "EASY";
				break;
			case R.id.medium:
				mode = "MEDIUM";
				break;
			default:
				mode = "HARD";
				break;
		}
		Intent i = new Intent(this, AndroidGridLayoutActivity.class);
		// The type is the extra's key and the mode its value, e.g. "KIDS" -> "EASY". The grid and
		// the puzzle read it that way.
		i.putExtra(experts.isChecked() ? "EXPERTS" : "KIDS", mode);
		// Size is passed on unchanged, defaulting to 4 when it was absent here.
		i.putExtra("Size", size);
		startActivity(i);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Same music rule as the puzzle: start in the foreground, stop only when the app leaves
		// it.
		if (!AndroidGridLayoutActivity.isApplicationSentToBackground(getApplicationContext()))
			startService(new Intent(this, BackgroundSoundService.class));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AndroidGridLayoutActivity.isApplicationSentToBackground(getApplicationContext()))
			stopService(new Intent(this, BackgroundSoundService.class));
	}
}
