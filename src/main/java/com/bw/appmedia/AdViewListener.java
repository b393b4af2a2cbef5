/*
 * Callbacks that AdView's handler invokes after an ad load succeeds or fails.
 */
package com.bw.appmedia;

public interface AdViewListener{
	void onFailedToReceiveAd(AdView view);

	void onReceiveAd(AdView view);
}
