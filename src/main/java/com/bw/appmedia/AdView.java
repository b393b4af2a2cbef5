package com.bw.appmedia;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.bw.appmedia.ad.AdSdk;
import com.bw.appmedia.callback.AdEventForwarder;

/**
 * Banner container that starts GONE. The default listener makes it VISIBLE on a received ad and
 * hides it again on failure.
 */
public class AdView extends AbsoluteLayout{

	/**
	 * Each AdView has its own client, created by its init.
	 */
	AdSdk mClient;
	AdViewListener mListener;
	
	public AdView(Context context) {
		this(context, null, 0);
	}
	
	public AdView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public AdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			/*get attribute*/
			String namespace = "http://schemas.android.com/apk/res/"+context.getPackageName();			
			// Attributes are read from the app's own namespace. Missing ones fall back to
			// 0xFF888888, 0xFF000000 and 60 * 1000 ms, the defaults of a view made without them.
			int backgroundColor = attrs.getAttributeUnsignedIntValue(namespace, "backgroundColor",
					0xFF888888);			
			int textColor = attrs.getAttributeUnsignedIntValue(namespace, "textColor",
					0xFF000000);			
			int refreshInterval = attrs.getAttributeIntValue(namespace, "refreshInterval", 60 * 1000);
			/*end get attribute*/	
			
			init(refreshInterval, context, backgroundColor, textColor);
		} else {
			init(context);
		}			
		
		setClickable(true);
		setLongClickable(false);
		// A new view's visibility is VISIBLE, so this passes the early return in setVisibility and
		// runs stopShow before any ad arrives.
		setVisibility(GONE);
	}

	/**
	 * Reads APPLICATION_ID from manifest meta-data, as a string first and then as an int; 1234
	 * becomes "1234", and a missing key gives "0". Returns "" when there is no meta-data or the
	 * package lookup fails.
	 */
	private String getAID(Context uiContext) {		
		String aid = "";
		PackageManager pm = uiContext.getPackageManager();
		try {
			ApplicationInfo appInfo = pm.getApplicationInfo(
					uiContext.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			if (bundle != null) {
				aid = bundle.getString("APPLICATION_ID");
				if (aid == null)
					aid = String.valueOf(bundle.getInt("APPLICATION_ID"));
				Log.d("AppMediaAdAndroidSdk", "APPLICATION_ID:" + aid);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("AppMediaAdAndroidSdk", e.getMessage());
		}
		return aid;
	}
	
	/**
	 * The background colour and the refresh interval go to the client, the text colour to
	 * AdSdk.textColor. AdViewHandler and TextCreative read the colours back from there.
	 */
	private void init(int refreshInterval, Context context, int backgroundColor, int textColor) {
		// The handler binds to the calling thread's looper, so init must run on a thread that has
		// one.
		Handler mDispatchHandler = new Handler(new AdViewHandler(this, this));
		AdEventForwarder forwarder = new AdEventForwarder();
		mClient = new AdSdk("1", context, forwarder, mDispatchHandler);
		mClient.backgroundColor=backgroundColor;
		AdSdk.textColor=textColor;
		mClient.refreshInterval = refreshInterval;
		AdSdk.setDeviceId(getAID(context));
		mClient.loadAdOnce();
		
		mListener=new AdViewDefaultListener(this);
		setOnClickListener(new AdViewClickListener(this));
	}
	
	private void init(Context context) {
		init(60 * 1000, context, 0xFF888888, 0xFF000000);
	}
	
	public static void setTest(boolean test) {
		AdSdk.testMode=test;
	}
	
	private void stopShow() {
		mClient.stop();		
		removeAllViews();
	}	
	
	/**
	 * Losing focus stops showing and refreshing. Gaining focus resumes only while the view is
	 * VISIBLE.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		if (hasWindowFocus) {
			if(this.getVisibility()==VISIBLE){
				mClient.show();
				mClient.startRefreshing();
			}
		} else {
			Log.d("AppMediaAdAndroidSdk", "lose WindowFocus");
			stopShow();
			AdSdk.stopRefreshing();
		}
	}
	
	/**
	 * Does nothing until init has created the client.
	 */
	public void requestAd(){
		if(mClient!=null)
			mClient.loadAdOnce();
	}
	
	public void setAID(String testAID) {
		AdSdk.setDeviceId(testAID);
	}	
	
	public void setAdListener(AdViewListener l) {
		this.mListener = l;
	}
	
	/**
	 * Does not call super. The colour is stored for the gradient that AdViewHandler builds.
	 */
	@Override  
    public void setBackgroundColor(int color) {
        mClient.backgroundColor=color;
    }
	
	public void setInterval(int interval) {
		mClient.refreshInterval = interval;
	}
	
	public void setTextColor(int color) {
		AdSdk.textColor=color;
	}
	
	/**
	 * Does nothing when visibility is unchanged. Otherwise it shows or stops the client and copies
	 * the value to every child before applying it here.
	 */
	@Override
	public void setVisibility(int visibility) {
		if (super.getVisibility() == visibility)
			return;
		synchronized (this) {
			if (visibility == VISIBLE) {
				mClient.show();				
			} else {
				stopShow();					
			}
			int count = getChildCount();
			for (int i = 0; i < count; i++)
				getChildAt(i).setVisibility(visibility);			
			super.setVisibility(visibility);
			invalidate();
		}			
	}

}
