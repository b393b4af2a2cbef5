/*
 * Default listener for AdView: it makes the view VISIBLE when an ad arrives and GONE when loading
 * fails.
 */
package com.bw.appmedia;

import android.view.View;

final class AdViewDefaultListener implements AdViewListener{

	private AdView adView;
	
	AdViewDefaultListener(AdView adView) {
		this.adView = adView;
	}

	@Override
	public final void onFailedToReceiveAd(AdView view) {
		view.setVisibility(View.GONE);
	}

	@Override
	public final void onReceiveAd(AdView view) {
		view.setVisibility(View.VISIBLE);
	}

}
