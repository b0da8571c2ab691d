/*
 * Collects the picture resource ids of every cleared image across both player types and all three
 * modes, dropping duplicates. It shows them in a grid, and tapping a cell turns its picture into
 * the wallpaper. onCreate fills pictures once, and the adapter and click listener both read from
 * it through uriOf.
 */
package ru.teltavel.skin;

import android.app.Activity;
import android.app.WallpaperManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.teldebex.modskin.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of every cleared level, each once; tapping one sets it as the device's wallpaper.
 */
public class UnlockedWallpaperActivity extends Activity {
	/**
	 * pictures holds raw resource ids in the order they were first met: KIDS before EXPERTS, and
	 * EASY, MEDIUM, HARD within each.
	 */
	private final List<Integer> pictures = new ArrayList<Integer>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_layout);

		StoredData sd = new StoredData(getApplicationContext());
		for (String player_type : new String[] {"KIDS", "EXPERTS"}) {
			for (String mode : new String[] {"EASY", "MEDIUM", "HARD"}) {
				ImageAdapter images = new ImageAdapter(this, sd, player_type, mode);
				int level = sd.getLevel(player_type, mode);
				// The stored level caps how many images from the start of each list are included.
				// A level of 2 takes positions 0 and 1, and the adapter's count keeps the index
				// inside that list.
				for (int position = 0; position < level && position < images.getCount(); position++) {
					Integer picture = (Integer) images.getItem(position);
					// contains is a linear check, so an id that appears in several modes' lists is
					// added only once.
					if (!pictures.contains(picture))
						pictures.add(picture);
				}
			}
		}

		GridView gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setAdapter(new BaseAdapter() {
			public int getCount() {
				return pictures.size();
			}

			public Object getItem(int position) {
				return pictures.get(position);
			}

			public long getItemId(int position) {
				// The item id is the resource id itself.
				return pictures.get(position);
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A fresh ImageView is built for every cell, and convertView is not reused.
				ImageView imageView = new ImageView(UnlockedWallpaperActivity.this);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setLayoutParams(new AbsListView.LayoutParams(Integer.parseInt(getString(R.string.image_height)), Integer.parseInt(getString(R.string.image_width))));
				try {
					// If decoding fails with FileNotFoundException, the trace is printed and the
					// cell is returned without an image.
					imageView.setImageBitmap(ImageAdapter.decodeUri(uriOf(position), UnlockedWallpaperActivity.this, Integer.parseInt(getString(R.string.image_width))));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				return imageView;
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				try {
					// The bitmap decoded by WinGame.decodeUri is set as the wallpaper. An
					// IOException from either step is logged, and no toast is shown.
					WallpaperManager.getInstance(getApplicationContext()).setBitmap(WinGame.decodeUri(uriOf(position), getApplicationContext()));
					Toast.makeText(getApplicationContext(), "Wallpaper set", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					Log.w("Wallpaper", "Wallpaper not set: " + e.getMessage());
				}
			}
		});
	}

	/**
	 * This builds an android.resource URI from the package name and the resource id at the given
	 * position.
	 */
	private Uri uriOf(int position) {
		return Uri.parse("android.resource://" + getPackageName() + "/" + pictures.get(position));
	}
}
