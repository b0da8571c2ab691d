package android.app.wallpaper;

/**
 * Empty on purpose: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which the
 * SDK 35 android-all jar lacks, so without it WallpaperManager.getInstance fails under test.
 */
public class WallpaperDescription {
}
