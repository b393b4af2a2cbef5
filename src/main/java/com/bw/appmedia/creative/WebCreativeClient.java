/*
 * WebView client for WebCreative: when a page finishes it makes the creative's WebView visible and
 * calls CountdownAdView.showAd. It loads every followed link in the same view, and returning true
 * tells the WebView the link was handled.
 */
package com.bw.appmedia.creative;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bw.appmedia.ui.CountdownAdView;

final class WebCreativeClient extends WebViewClient {
	
	private WebCreative creative;
	 
	WebCreativeClient(WebCreative creative) {
		this.creative=creative;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		creative.webView.setVisibility(View.VISIBLE);
		CountdownAdView.showAd();
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {	
		view.loadUrl(url);
		return true;
	}
}
