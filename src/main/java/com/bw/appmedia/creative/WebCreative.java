/*
 * Web creative: bind stores the page URL from key "s". createView builds a hidden WebView, starts
 * loading the page and attaches WebCreativeClient, which reveals the view when the page finishes.
 */
package com.bw.appmedia.creative;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bw.appmedia.ad.AdSdk;
import com.bw.appmedia.ad.AdTemplate;

import java.util.Map;

public final class WebCreative extends AdTemplate {

	private String url;
	WebView webView;
	
	public WebCreative() {
		url = "";
	}
	
	@Override
	public final View createView(Context uiContext) {
		
		webView = new WebView(uiContext);
	
		WebSettings settings = webView.getSettings();
		settings.setSupportMultipleWindows(false);
		settings.setSupportZoom(true);
		settings.setBlockNetworkImage(false);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);		
		
		webView.loadUrl(url);
		
		// The initial scale in percent is the inverse of the screen density; for example, density
		// 1.5 gives 66.67, which is rounded up to 67.
		float scale = 1.0F/AdSdk.getDensity()*100;
		webView.setInitialScale((int)Math.ceil(scale));
		webView.setVisibility(View.GONE);
		webView.setWebViewClient(new WebCreativeClient(this));
		
		return webView;
	}

	@Override
	public final void bind(Map map) {
		this.url= (String)map.get("s");
	}

}
