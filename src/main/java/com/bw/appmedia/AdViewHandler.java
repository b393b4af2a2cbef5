/*
 * Handler callback through which AdView's client reaches the UI thread. Code 1 paints a
 * white-to-background gradient and shows the ad from msg.obj in the layout. Code 2 reports success
 * (arg1 0) or failure to the view's listener, and code 3 is consumed without action.
 */
package com.bw.appmedia;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.bw.appmedia.ad.AdBase;
import com.bw.appmedia.util.ImageUtils;

final class AdViewHandler implements Handler.Callback {	

	private AdView adView;
	private ViewGroup adLayout;

	public AdViewHandler(AdView adView, ViewGroup adLayout) {
		this.adView=adView;
		this.adLayout=adLayout;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		boolean handled = false;
		if (msg.what == 1) {
			int[] colors = { Color.WHITE, adView.mClient.backgroundColor };
			Drawable gradient = ImageUtils.createGradientDrawable(colors);
			adView.setBackgroundDrawable(gradient);
			
			AdBase ad = (AdBase) msg.obj;
			ad.show(adView.getContext(), adLayout);
			
			handled = true;
		} else if (msg.what == 3) {			
			handled = true;
		} else if (msg.what == 2) {			
			if (msg.arg1 == 0) {						
				// The cast holds because AdView passes itself as both adView and adLayout.
				adView.mListener.onReceiveAd((AdView)adLayout);				
			} else {
				adView.mListener.onFailedToReceiveAd((AdView)adLayout);				
			}
			handled = true;
		}
		// Returning false for any other code lets the Handler fall back to its own handleMessage.
		return handled;
	}
}
