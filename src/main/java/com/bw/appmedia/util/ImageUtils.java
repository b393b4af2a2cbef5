package com.bw.appmedia.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Utility class for image manipulating.
 */
public final class ImageUtils {
	/**
	 * Load image from assets directory.
	 * 
	 * @param context
	 *            Android context.
	 * @param assetPath
	 *            Path of the asset.
	 */
	public static Bitmap loadBitmapFromAssets(final Context context,
			final String assetPath) {
		final AssetManager am = context.getAssets();
		InputStream is = null;
		Bitmap result = null;

		try {
			is = am.open(assetPath);
			// decodeStream returns null for data it cannot decode, so callers must handle null.
			result = BitmapFactory.decodeStream(is);
		} catch (final IOException e) {
			Log.e("AppMediaAdAndroidSdk", e.getMessage());
			// The finally block still runs before this null is returned.
			return null;
		} finally {
			try {

				is.close();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Parse color from a string. String should with format like 0xAARRGGBB.
	 * 
	 * @param colorString
	 *            The color string, should following the format like
	 *            0xAARRGGBB.
	 * @return The color presented by the string.
	 */
	public static int parseColor(String colorString) {

		colorString = colorString.toLowerCase();
		int i = -1;
		int rgb = 0;
		// Without "0x" the result stays 0, which is fully transparent black.
		if ((i = colorString.indexOf("0x")) != -1) {
			colorString = colorString.substring(i + 2);
			final String alpha = colorString.substring(0, 2);
			final String color = colorString.substring(2);
			// Example: "0x80FF0000" gives 0x80 << 24 | 0xFF0000, half-transparent red.
			rgb = (Integer.parseInt(alpha, 16) << 24 | Integer.parseInt(color,
					16));
		}

		return rgb;
	}
	
	public static Drawable createGradientDrawable(final int[] colors) {
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		// Bounds are fixed at 320 by 50 regardless of where the drawable is drawn.
		drawable.setBounds(0, 0, 320, 50);
		drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		
		return drawable;
	}
}
