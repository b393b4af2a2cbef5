package com.bw.appmedia.util;

import android.content.Context;
import android.util.Log;

import com.bw.appmedia.ad.AdManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and writes files in the application's cache directory.
 **/
public final class FileCache {

	/**
	 * Instance of this class for singleton pattern.
	 */
	private static final FileCache instance = new FileCache();

	protected FileCache() {
	}

	/**
	 * Open input stream from cached file.
	 * 
	 * @param context
	 *            Android context.
	 * @param filename
	 *            Name of the cached file.
	 * @return The stream, or null if the file does not exist.
	 */
	public static InputStream openCachedStream(final Context context,
			final String filename) {
		FileInputStream fis = null;
		// The file is looked up directly under the app's cache directory.
		final File cacheDir = context.getCacheDir();
		try {
			fis = new FileInputStream(cacheDir.getPath() + "/" + filename);
		} catch (final FileNotFoundException e) {
			// A missing file is reported and null is returned, so callers must check for null.
			e.printStackTrace();
		}

		return fis;
	}

	/**
	 * Save input stream to a file in the cache directory.
	 * 
	 * @param filename
	 *            Name of the file to be saved.
	 * @param inputStream
	 *            Input stream used for reading bytes for the file.
	 */
	public static void saveToCache(final String filename,
			final InputStream inputStream) {
		// Takes its context from AdManager, which must already hold one before this is called.
		final Context context = AdManager.getInstance().getContext();
		FileOutputStream out = null;
		try {
			final File cacheDir = context.getCacheDir();
			// An existing file with the same name is overwritten.
			final File cacheFile = new File(cacheDir, filename);
			out = new FileOutputStream(cacheFile);

			final byte[] bs = new byte[128];
			int count;
			while ((count = inputStream.read(bs)) != -1) {
				out.write(bs, 0, count);
			}
		} catch (final Exception e) {
			// Errors are logged, not thrown, and a partial file is deleted.
			Log.e("AppMediaAdAndroidSdk", e.getMessage());
			if (out != null)
				new File(context.getCacheDir(), filename).delete();
		} finally {
			try {
				// The caller's stream is closed here and must not be reused.
				inputStream.close();
				if (out != null)
					out.close();
			} catch (final IOException e) {
				Log.e("AppMediaAdAndroidSdk", e.getMessage());
			}
		}
	}
}
