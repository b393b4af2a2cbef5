/*
 * Contract for an ad click: AdSdk.onClick picks one implementation from the ad's action string and
 * passes it the ad's params.
 */
package com.bw.appmedia.ad;

import android.content.Context;

import java.util.Map;

/**
 * Runs an ad's click action with the ad's params.
 */
public interface ActionHandler {
	void handle(Map params, Context context);
}
