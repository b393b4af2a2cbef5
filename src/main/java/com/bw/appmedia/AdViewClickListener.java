/*
 * Click handler attached by AdView that logs each click and passes it to the view's AdSdk client
 * through onClick.
 */
package com.bw.appmedia;

import android.util.Log;
import android.view.View;

final class AdViewClickListener implements View.OnClickListener {
	
	private AdView adView;
	
	AdViewClickListener(AdView adView) {
		this.adView = adView;
	}

	@Override
	public final void onClick(View view) {		
		Log.d("AppMediaAdAndroidSdk", "click");
		adView.mClient.onClick();
	}
}
