/*
 * AdSdk calls onSdkReady from its constructor, and onAdReady after a load or a show.
 */
package com.bw.appmedia.ad;

/**
 * Receives the client once it is made, and each ad that is ready to be shown.
 */
public interface AdCallback {
	void onAdReady(AdBase ad);

	void onSdkReady(AdSdk sdk);
}
