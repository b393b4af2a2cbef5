/*
 * Holds one parsed ad and declares how it is shown. AdSdk.parse fills styles, weight, action and
 * params, then calls init, and only after that stores the ad and hands it to a callback that shows
 * it.
 */
package com.bw.appmedia.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.bw.appmedia.model.Measure;

import java.util.Map;
import java.util.Vector;

/**
 * One ad as the server described it: its creatives (one Style each), its weight and its click
 * action with the action's params.
 */
public abstract class AdBase extends Measure {
	public final String id;
	public final int type;
	public final int min;
	public final int max;
	public final Vector styles = new Vector();
	public String action;
	public Map params;

	public AdBase(String id, int type, int min, int max) {
		this.id = id;
		this.type = type;
		this.min = min;
		this.max = max;
	}

	/**
	 * Runs on AdSdk's load thread, right after parsing; if it throws, the load counts as failed.
	 */
	public abstract void init();

	public abstract void show(Context context, ViewGroup container);
}
