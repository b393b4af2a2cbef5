/*
 * Entry point for pop-out ads: the constructor builds a type "2" AdSdk client whose results reach
 * PopoutAdHandler on the UI thread and whose ads launch through AdActivityLauncher. The client
 * sits in a static field, so each new PopoutAd replaces the client used by every instance.
 * requestAd starts a load, and on success the default listener calls show, which passes on to the
 * client.
 */
package com.bw.appmedia;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.bw.appmedia.ad.AdSdk;
import com.bw.appmedia.callback.AdActivityLauncher;

public final class PopoutAd {

	private static String classname="";
	private static String getClassname="";
	private static AdSdk mClient;
	PopoutAdListener mListener;
	
	public PopoutAd(Context uiContext) {
		Handler mDispatchHandler = new Handler(new PopoutAdHandler(this, this));
		AdActivityLauncher launcher = new AdActivityLauncher();
		mClient = new AdSdk("2", uiContext, launcher, mDispatchHandler);
		AdSdk.setDeviceId(getAID(uiContext));
		// The cast means the context must be an Activity; any other Context throws
		// ClassCastException.
		mListener = new PopoutAdDefaultListener(this, (Activity)uiContext);
	}	

	/**
	 * Reads APPLICATION_ID from the manifest meta-data, first as a string and then as an int, so a
	 * numeric value such as 123 yields "123" and a missing key yields "0". Without any meta-data
	 * the initial value is returned.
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
	
	public final void requestAd(){
		mClient.loadAdOnce();
	}
	
	public final void setAID(String testAID) {
		AdSdk.setDeviceId(testAID);
	}
	
	/**
	 * Stores the colour in backgroundColor on the shared client.
	 */
	public final void setBackground(int backgroundColor) {
		mClient.backgroundColor=backgroundColor; 
	}
	
	public final void setPopoutAdListener(PopoutAdListener l) {
		this.mListener = l;
	}	
	
	public final void setTest(boolean test){
		AdSdk.testMode=test;
	}
	
	public final void show(Activity activity) {
		mClient.show();
	}
	
}
