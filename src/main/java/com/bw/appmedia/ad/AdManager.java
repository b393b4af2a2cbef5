/*
 * Process-wide singleton whose context every AdSdk constructor overwrites, so the client made last
 * wins; AdSdk.getDensity reads this context, so an AdSdk must have been made first.
 */
package com.bw.appmedia.ad;

import android.content.Context;

/**
 * Holds the context of the most recent AdSdk.
 */
public final class AdManager {
	private static final AdManager instance = new AdManager();
	Context context;

	public static AdManager getInstance() {
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public static void stopRefreshing() {
		AdSdk.stopRefreshing();
	}
}
