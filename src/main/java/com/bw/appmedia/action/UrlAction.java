/*
 * Opens the url parameter in one of three ways chosen by target: in an external browser via
 * ACTION_VIEW, in AdActivity inside the app, or not at all.
 */
package com.bw.appmedia.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.bw.appmedia.AdActivity;
import com.bw.appmedia.ad.ActionHandler;

import java.util.Map;

/**
 * Action handler for url.
 * 
 */
public final class UrlAction implements ActionHandler {
	@Override
	public final void handle(final Map params, final Context context) {

		String url = (String) params.get("url");
		String target = (String) params.get("target");
		// A missing or empty target falls back to browser. Any unrecognised value opens nothing,
		// just like none.
		if (target == null || target.length() == 0) {
			target = "browser";
		}

		if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")) {
			url = "http://" + url;
		}

		if (target.equals("browser")) {
			Log.d("AppMediaAdAndroidSdk", "open.action");
			final Uri uri = Uri.parse(url);
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		} else if (target.equals("current")) {
			final Intent intent = new Intent();
			intent.setClass(context, AdActivity.class);
			final Bundle bundle = new Bundle();
			bundle.putString("url", url);
			// The extras carry the normalised url with type "1". AdActivityLauncher starts the
			// same activity with type "2" and no url.
			bundle.putString("type", "1");
			intent.putExtras(bundle);
			context.startActivity(intent);

		} else if (target.equals("none")) {
			// Do nothing.
		}

	}

}
