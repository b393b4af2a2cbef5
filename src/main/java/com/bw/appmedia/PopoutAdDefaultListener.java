/*
 * Default popout listener: a received ad is shown at once in the Activity given at construction,
 * and a failure is ignored.
 */
package com.bw.appmedia;

import android.app.Activity;

final class PopoutAdDefaultListener implements PopoutAdListener {

	private PopoutAd popoutAd;
	private Activity activity;
	

	public PopoutAdDefaultListener(PopoutAd popoutAd, Activity activity) {
		this.popoutAd = popoutAd;
		this.activity = activity;
	}

	@Override
	public final void onFailedToReceivePopoutAd(PopoutAd ad) {}

	@Override
	public final void onReceivePopoutAd(PopoutAd ad) {
		ad.show(activity);		
	}

}
