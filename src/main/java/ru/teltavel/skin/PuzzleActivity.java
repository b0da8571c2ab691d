/*
 * Runs one round of the sliding picture puzzle. onCreate reads the player type, mode, size and
 * image number from the intent, then cuts the picture into square tiles. It gives each tile its
 * own gesture detector that reports back to this activity, and shuffles the tiles until they are
 * out of place. Flings reach onFling, which swaps two entries of order and repaints both tiles. A
 * Handler tick keeps the clock running until win stops it, records progress and hands the result
 * to WinGame. Music is started and stopped around resume and pause, based on
 * AndroidGridLayoutActivity.isApplicationSentToBackground.
 */
package ru.teltavel.skin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldebex.modskin.R;

import java.util.Random;

/**
 * The puzzle: the picture cut into Size x Size tiles and shuffled. A fling on a tile swaps it with
 * its neighbour in the fling's main direction; solving it unlocks the next picture and opens WinGame.
 */
public class PuzzleActivity extends Activity implements GenericGestureDetector.GenericGestureDetectorDelegate {
	/**
	 * player_type is the intent extra's key, "EXPERTS" or "KIDS", and mode is that extra's value.
	 * The same key-to-value pair is passed on to StoredData, ImageAdapter and every screen this
	 * activity opens.
	 */
	private String player_type,mode;
	/**
	 * size is the number of tiles per side. resource is the raw resource id of the picture chosen
	 * by imageNumber.
	 */
	private int size,imageNumber,resource;
	private Uri imageUri;
	private Bitmap[] pieces;
	private ImageView[] tiles;
	/** order[position] is the piece shown at that position; the puzzle is solved when each is home. */
	int[] order;
	/**
	 * moves counts successful swaps only, and seconds counts elapsed ticks. Both are shown in the
	 * two text views.
	 */
	private int moves,seconds;
	private TextView movesView,timeView;
	private final Handler handler = new Handler();
	/**
	 * Adds one second per run and formats the total as m:ss, so 61 seconds shows as "1:01". It
	 * reposts itself every 1000 ms, so it keeps running until removeCallbacks is called.
	 */
	private final Runnable tick = new Runnable() {
		public void run() {
			seconds++;
			timeView.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Intent i = getIntent();
		// If the intent carries both extras, the EXPERTS extra takes priority. If it carries
		// neither, mode stays null with the type set to KIDS.
		if(i.getStringExtra("EXPERTS")!=null){
			mode=i.getStringExtra("EXPERTS");
			player_type="EXPERTS";
		}
		else{
			mode=i.getStringExtra("KIDS");
			player_type="KIDS";
		}
		// The default size of 4 gives a 4x4 board of 16 tiles.
		size = i.getIntExtra("Size", 4);
		imageNumber = i.getIntExtra("imageNumber", 0);
		// The adapter item at imageNumber is cast to Integer and used both as a drawable resource
		// id and in the URI below.
		resource = (Integer) new ImageAdapter(this, new StoredData(getApplicationContext()), player_type, mode).getItem(imageNumber);
		imageUri = Uri.parse("android.resource://" + getPackageName() + "/" + resource);

		movesView = (TextView) findViewById(R.id.moves_time);
		timeView = (TextView) findViewById(R.id.time);
		movesView.setText("0");
		timeView.setText("0:00");

		Bitmap picture = BitmapFactory.decodeResource(getResources(), resource);
		// Integer division drops any leftover pixels. For a 1000-pixel width and a size of 3, each
		// piece is 333 wide and the last pixel column is never used. The tile side comes from the
		// screen width, and FIT_XY stretches each piece to fill that square.
		int w = picture.getWidth() / size, h = picture.getHeight() / size;
		int side = getResources().getDisplayMetrics().widthPixels / size;
		LinearLayout parent = (LinearLayout) findViewById(R.id.parentLayout);
		pieces = new Bitmap[size * size];
		tiles = new ImageView[size * size];
		order = new int[size * size];
		for (int row = 0; row < size; row++) {
			LinearLayout line = new LinearLayout(this);
			parent.addView(line);
			for (int col = 0; col < size; col++) {
				int position = row * size + col;
				// A piece's index is row * size + col. With a size of 4, row 1 and column 2 give
				// piece 6, which is also the position whose tag is set below.
				pieces[position] = Bitmap.createBitmap(picture, col * w, row * h, w, h);
				order[position] = position;
				ImageView tile = new ImageView(this);
				tile.setScaleType(ImageView.ScaleType.FIT_XY);
				tile.setPadding(1, 1, 1, 1);
				// The tag is a tile's fixed board position, and onFling reads it back. Swaps only
				// exchange bitmaps, so a tag never changes.
				tile.setTag(position);
				// Each tile needs its own detector instance, because the view field tells the
				// delegate which tile the gesture came from.
				GenericGestureDetector listener = new GenericGestureDetector();
				listener.view = tile;
				listener.setDelegate(this);
				final GestureDetector detector = new GestureDetector(this, listener);
				tile.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						detector.onTouchEvent(event);
						// Every event is consumed so the detector goes on receiving the MOVE and
						// UP events after the DOWN that starts a fling.
						return true;
					}
				});
				line.addView(tile, new LinearLayout.LayoutParams(side, side));
				tiles[position] = tile;
			}
		}

		// This is a Fisher-Yates shuffle: each p from the last index down to 1 swaps with a random
		// q in the range 0..p. The do-while runs it again whenever the result happens to come out
		// solved.
		Random random = new Random();
		do {
			for (int p = order.length - 1; p > 0; p--) {
				int q = random.nextInt(p + 1);
				int t = order[p];
				order[p] = order[q];
				order[q] = t;
			}
		} while (isSolved());
		// Position p shows the piece order[p], so the screen matches the shuffled array.
		for (int p = 0; p < order.length; p++)
			tiles[p].setImageBitmap(pieces[order[p]]);

		// The first tick is scheduled one second after the board appears.
		handler.postDelayed(tick, 1000);
	}

	private boolean isSolved() {
		for (int p = 0; p < order.length; p++)
			if (order[p] != p)
				return false;
		return true;
	}

	/** Swaps the fling's tile with its neighbour in the fling's main direction; past the edge, nothing. */
	public boolean onFling(View view, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Here is a worked case with a size of 4. Position 6 gives row 1 and column 2. A fling
		// with velocityX 500 and velocityY -100 is mostly horizontal and positive, so column 3 is
		// chosen and other is 7.
		int position = (Integer) view.getTag();
		int row = position / size, col = position % size;
		// When the two speeds are equal in size, the fling counts as vertical. In that branch, a
		// velocityY that is not positive moves the target up one row.
		if (Math.abs(velocityX) > Math.abs(velocityY))
			col += velocityX > 0 ? 1 : -1;
		else
			row += velocityY > 0 ? 1 : -1;
		// A target outside the board returns false without changing order or the move count.
		if (row < 0 || row >= size || col < 0 || col >= size)
			return false;
		int other = row * size + col;
		int t = order[position];
		order[position] = order[other];
		order[other] = t;
		// Only the two affected tiles are repainted from the updated order.
		tiles[position].setImageBitmap(pieces[order[position]]);
		tiles[other].setImageBitmap(pieces[order[other]]);
		moves++;
		movesView.setText(String.valueOf(moves));
		// The board is checked after every move, and win ends the activity as soon as the order is
		// back to identity.
		if (isSolved())
			win();
		return true;
	}

	private void win() {
		// The tick is removed first so the Time text read below no longer changes.
		handler.removeCallbacks(tick);
		StoredData sd = new StoredData(getApplicationContext());
		// Only the newest open picture unlocks the next one.
		if (imageNumber == sd.getLevel(player_type, mode))
			sd.storeLevel(player_type, mode);
		Intent i = new Intent(this, WinGame.class);
		// The result carries the same type-to-mode extra as the incoming intent. It also carries
		// the exact Moves and Time strings shown on screen, for example "1:01".
		i.putExtra(player_type, mode);
		i.putExtra("Moves", movesView.getText().toString());
		i.putExtra("Time", timeView.getText().toString());
		// The "Expert" extra is added only for the EXPERTS type.
		if (player_type.equals("EXPERTS"))
			i.putExtra("Expert", mode);
		i.putExtra("Size", size);
		// The readers of this intent look up the resource id under the key "Resourse" exactly.
		i.putExtra("Resourse", resource);
		i.setData(imageUri);
		startActivity(i);
		// Finishing means that leaving WinGame does not return to the solved board.
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back goes to the image grid with the same size and type-to-mode extra.
		// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing grid in the task.
		Intent i = new Intent(this, AndroidGridLayoutActivity.class);
		i.putExtra("Size", size);
		i.putExtra(player_type, mode);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The music service is started on resume unless the helper reports the app as sent to the
		// background. On pause it is stopped only when the helper reports exactly that.
		if (!AndroidGridLayoutActivity.isApplicationSentToBackground(getApplicationContext()))
			startService(new Intent(this, BackgroundSoundService.class));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AndroidGridLayoutActivity.isApplicationSentToBackground(getApplicationContext()))
			stopService(new Intent(this, BackgroundSoundService.class));
	}

	@Override
	protected void onDestroy() {
		// Removing the tick stops the Handler from reposting the clock after the activity is
		// destroyed.
		handler.removeCallbacks(tick);
		super.onDestroy();
	}

	/**
	 * These remaining gesture callbacks do nothing and return false, so only flings affect the
	 * board.
	 */
	public boolean onDoubleTap(View view, MotionEvent e) {
		return false;
	}

	public boolean onDoubleTapEvent(View view, MotionEvent e) {
		return false;
	}

	public boolean onDown(View view, MotionEvent e) {
		return false;
	}

	public void onLongPress(View view, MotionEvent e) {
	}

	public boolean onScroll(View view, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	public void onShowPress(View view, MotionEvent e) {
	}

	public boolean onSingleTapConfirmed(View view, MotionEvent e) {
		return false;
	}

	public boolean onSingleTapUp(View view, MotionEvent e) {
		return false;
	}
}
