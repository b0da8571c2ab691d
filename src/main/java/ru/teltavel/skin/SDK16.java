/*
 * Runs a Runnable on a view's next animation frame through View.postOnAnimation, available from
 * API 16.
 */
package ru.teltavel.skin;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {
	public static void postOnAnimation(final View view, final Runnable r) {
		view.postOnAnimation(r);
	}

}
