/*
 * Supplies list cells for one player type and difficulty, each showing a downsampled image from a
 * fixed set of raw resource ids. The constructor reads the saved progress level for that pair and
 * picks the image array. getView compares each position with that level to choose between a bare
 * ImageView and an inflated list_entry row. Both cell kinds load their bitmap through decodeUri,
 * which limits memory by sampling the source down by powers of two.
 */
package ru.teltavel.skin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teldebex.modskin.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageAdapter extends BaseAdapter {
	StoredData sd;
	/**
	 * Saved progress count for this player type and mode, read once in the constructor; positions
	 * up to and including it get the plain image cell.
	 */
	int level;
	private Context mContext;
	private String player_type;
	private String mode;
	private Integer[] images;
	public ImageAdapter(Context c, StoredData sd,String player_type, String mode) {
		mContext = c;
		this.player_type = player_type;
		this.mode = mode;
		this.sd = sd;
		level = sd.getLevel(player_type,mode);
		// Any mode other than EASY or MEDIUM falls to the hard set, so getCount is 16 for EASY and
		// 8 otherwise.
		images = mode.equals("EASY") ? kids_easy : mode.equals("MEDIUM") ? kids_medium : kids_hard;
		for (int counter=0; level < 8 && counter < level+1 ;counter++){

			Log.e("Level",""+sd.getLevel(player_type,mode));

		}
	}
	public Integer[] kids_easy = {
			R.raw.kids_img_1,R.raw.kids_img_2,R.raw.kids_img_3,R.raw.kids_img_4,R.raw.kids_img_5,R.raw.kids_img_6,R.raw.kids_img_7,R.raw.kids_img_8,
			R.raw.kids_img_9,R.raw.kids_img_10,R.raw.kids_img_11,R.raw.kids_img_12,R.raw.kids_img_13,R.raw.kids_img_14,R.raw.kids_img_15,R.raw.kids_img_16

	};
	public Integer[] kids_medium = {
				R.raw.kids_img_9,R.raw.kids_img_10,R.raw.kids_img_11,R.raw.kids_img_12,R.raw.kids_img_13,R.raw.kids_img_14,R.raw.kids_img_15,R.raw.kids_img_16

	};
	public Integer[] kids_hard = {
			R.raw.kids_img_17,R.raw.kids_img_18,R.raw.kids_img_19,R.raw.kids_img_20,R.raw.kids_img_21,R.raw.kids_img_22,R.raw.kids_img_23,R.raw.kids_img_24


	};
	@Override
	public int getCount() {
		// Counts the array picked in the constructor; getView picks its own array from mode by the
		// same rule, so its positions stay in range.
		return  images.length;
	}

	public Object getItem(int position) {
		return images[position];
	}

	public long getItemId(int position) {
		return images[position];
	}


	public View getView(int position, View convertView, ViewGroup parent) {

			Integer imageuri;

			// Both player types choose from the same three arrays by mode.
			if(player_type.equals("KIDS")){
				if(mode.equals("EASY")){
					imageuri =kids_easy[position];
				}
				else if(mode.equals("MEDIUM")){
					imageuri =kids_medium[position];
				}
				else{
					imageuri=kids_hard[position];
				}
			}
			else{
				if(mode.equals("EASY")){
					imageuri =kids_easy[position];
				}
				else if(mode.equals("MEDIUM")){
					imageuri =kids_medium[position];
				}
				else{
					imageuri=kids_hard[position];
				}
			}

			View view;
			// With level 2, positions 0 to 2 get a bare CENTER_CROP ImageView, and later positions
			// get the list_entry layout with the image in its backImage view.
			if(position <= level) {
				ImageView imageView = new ImageView(mContext);

				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The size comes from string resources parsed as ints, so those strings must hold
				// plain integers or parseInt throws.
				imageView.setLayoutParams(new AbsListView.LayoutParams(Integer.parseInt(mContext.getResources().getString(R.string.image_height)),Integer.parseInt(mContext.getResources().getString(R.string.image_width))));
				try {
					// If the resource cannot be opened, the stack trace is printed and the view is
					// returned without a bitmap.
					imageView.setImageBitmap(decodeUri(Uri.parse("android.resource://"+mContext.getPackageName()+"/drawable/"+imageuri),mContext, Integer.parseInt(mContext.getResources().getString(R.string.image_width))));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				view = imageView;
			}
			else{
				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				RelativeLayout rowView = (RelativeLayout) inflater.inflate(R.layout.list_entry, parent, false);
				ImageView imageView=(ImageView)rowView.findViewById(R.id.backImage);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				try {
					imageView.setImageBitmap(decodeUri(Uri.parse("android.resource://"+mContext.getPackageName()+"/drawable/"+imageuri), mContext, Integer.parseInt(mContext.getResources().getString(R.string.image_width))));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				view = rowView;
			}
		return view;
	}



	/**
	 * The first pass sets inJustDecodeBounds, so only outWidth and outHeight are read and no
	 * pixels are allocated; the second pass decodes with the chosen inSampleSize.
	 */
	public static Bitmap decodeUri(Uri selectedImage, Context context, int REQUIRED_SIZE) throws FileNotFoundException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		// Each pass opens its own stream because the bounds pass consumes the first one; each
		// stream is closed after its pass.
		InputStream in = context.getContentResolver().openInputStream(selectedImage);
		BitmapFactory.decodeStream(in, null, o);
		try { in.close(); } catch (IOException e) { }

		int width_tmp = o.outWidth, height_tmp = o.outHeight;
		int scale = 1;
		// Halves both sides while each half stays at or above REQUIRED_SIZE. For a 1000x800 image
		// with REQUIRED_SIZE 200, it goes to 500x400 and then 250x200, and stops because 125 is
		// below 200, giving scale 4.
		while (true) {
			if (width_tmp / 2 < REQUIRED_SIZE
					|| height_tmp / 2 < REQUIRED_SIZE) {
				break;
			}
			width_tmp /= 2;
			height_tmp /= 2;
			scale *= 2;
		}
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = scale;
		in = context.getContentResolver().openInputStream(selectedImage);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, o2);
		try { in.close(); } catch (IOException e) { }
		return bitmap;
	}
}
