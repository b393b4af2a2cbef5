/*
 * Starts AdActivity for a ready ad once the SDK host is known. onSdkReady stores the host, and
 * onAdReady then uses the host's context to launch the activity for a result with request code 1.
 */
package com.bw.appmedia.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bw.appmedia.AdActivity;
import com.bw.appmedia.ad.AdBase;
import com.bw.appmedia.ad.AdCallback;
import com.bw.appmedia.ad.AdSdk;

/**
 * Activity launcher for ad SDK.
 * 
 */
public final class AdActivityLauncher implements AdCallback {

	private AdSdk host;

	@Override
	public final void onAdReady(final AdBase ad) {
		final Context context = host.context;
		final Intent intent = new Intent();
		intent.setClass(context, AdActivity.class);
		final Bundle bundle = new Bundle();
		bundle.putString("type", "2");
		intent.putExtras(bundle);
		// Requires onSdkReady to have run first, and the host context must be an Activity for this
		// cast to succeed.
		final Activity activity = (Activity) context;
		activity.startActivityForResult(intent, 1);

	}

	@Override
	public final void onSdkReady(final AdSdk sdk) {
		host = sdk;
	}
}
