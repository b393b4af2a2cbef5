/*
 * Relays each ready ad to the SDK host's handler as a message with what 1 and the ad as obj. Ads
 * arriving before onSdkReady are dropped.
 */
package com.bw.appmedia.callback;

import android.os.Message;

import com.bw.appmedia.ad.AdBase;
import com.bw.appmedia.ad.AdCallback;
import com.bw.appmedia.ad.AdSdk;

/**
 * Event forwarder for Ad SDK.
 */
public final class AdEventForwarder implements AdCallback {

	private AdSdk host;

	@Override
	public final void onAdReady(final AdBase ad) {

		if (host != null) {
			Message.obtain(host.handler, 1, ad).sendToTarget();
		}
	}

	@Override
	public final void onSdkReady(final AdSdk sdk) {
		host = sdk;
	}
}
