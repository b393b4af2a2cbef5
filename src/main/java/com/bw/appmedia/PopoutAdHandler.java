package com.bw.appmedia;

import android.os.Handler;
import android.os.Message;

import com.bw.appmedia.ad.AdManager;

final class PopoutAdHandler implements Handler.Callback {

	private PopoutAd popoutAd;
	private PopoutAd popout;
	
	public PopoutAdHandler(PopoutAd popoutAd, PopoutAd ad) {
		this.popoutAd=popoutAd;
		this.popout=ad;
	}

	/**
	 * Only what 2 is consumed. An arg1 of 0 reports success; any other value stops refreshing
	 * before reporting failure. Other codes return false.
	 */
	@Override
	public final boolean handleMessage(Message msg) {
		boolean handled = false;
		if (msg.what == 2) {			
			if (msg.arg1 == 0) {						
				popoutAd.mListener.onReceivePopoutAd(popout);
			} else {
				AdManager.stopRefreshing();
				popoutAd.mListener.onFailedToReceivePopoutAd(popout);
			}
			handled = true;
		}
		return handled;
	}
}
