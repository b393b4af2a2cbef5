/*
 * Callbacks that PopoutAdHandler invokes when a popout ad load succeeds or fails.
 */
package com.bw.appmedia;

public interface PopoutAdListener {
	void onFailedToReceivePopoutAd(PopoutAd ad);

	void onReceivePopoutAd(PopoutAd ad);
}
