/*
 * Image creative: bind takes the URL under key "s" and names the image after its last path
 * segment. It copies the bytes from a bundled resource or over HTTP, and saves them to FileCache
 * when any arrived. createView then decodes that cached file into a FIT_CENTER ImageView, so bind
 * must run first. It returns null without a name or a decodable bitmap.
 */
package com.bw.appmedia.creative;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bw.appmedia.ad.AdTemplate;
import com.bw.appmedia.net.HttpRequester;
import com.bw.appmedia.util.FileCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public final class ImageCreative extends AdTemplate {
	private String imageName;

	/**
	 * Copies until read returns 0 or -1, then closes the input. A null stream on either side copies
	 * nothing.
	 */
	private static void copy(InputStream input, OutputStream output)
			throws IOException {
		if (input == null || output == null)
			return;
		byte buffer[] = new byte[256];
		int len;
		try {
			while ((len = input.read(buffer)) > 0)
				output.write(buffer, 0, len);
		} finally {
			input.close();
		}
	}

	@Override
	public final View createView(Context uiContext) {
		ImageView img;
		if (imageName == null )
			return null;

		InputStream stream = FileCache.openCachedStream(uiContext, imageName);
		Bitmap bitmap = BitmapFactory.decodeStream(stream);
		try {
			if (stream != null)
				stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (bitmap == null)
			return null;
		img = new ImageView(uiContext);
		img.setImageBitmap(bitmap);
		img.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return img;
	}

	@Override
	public final void bind(Map map) {
		String imgUrl = (String) map.get("s");
		if (imgUrl != null) {
			int lastSlash = imgUrl.lastIndexOf("/");
			if (lastSlash == -1)
				return;
			imageName = imgUrl.substring(lastSlash + 1);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// "file:" URLs are read from bundled resources, anything else is fetched
			if (imgUrl.startsWith("file:"))
				try {
					copy(getClass().getResourceAsStream(
							imgUrl.substring(7)), baos);
				} catch (Exception e) {
					e.printStackTrace();
				}
			else
				try {
					copy(HttpRequester.getInstance().fetchStream(imgUrl), baos);
				} catch (Exception e) {
					e.printStackTrace();
				}
			byte byteArray[] = baos.toByteArray();
			// An empty copy, from a failed fetch or a missing resource, is not cached.
			if (byteArray.length > 0)
				FileCache.saveToCache(imageName, new ByteArrayInputStream(byteArray));
		}
	}
}
