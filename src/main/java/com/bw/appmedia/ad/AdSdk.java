/*
 * Fetches, parses and holds ads for one client. load runs on its own thread: it reads the server
 * url from the manifest meta-data and posts type, device id and test flag. It then parses the JSON
 * into an AbsoluteAdView or a CountdownAdView, calls init, and stores the ad both in the
 * per-client loadedAd and in the static currentAd. The result always reaches handler, whether the
 * load succeeded or not. startRefreshing reschedules loads on the handler while showing is set;
 * refresher, deviceId and currentAd are static, so every client shares them.
 */
package com.bw.appmedia.ad;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bw.appmedia.action.CallPromptAction;
import com.bw.appmedia.action.NoopAction;
import com.bw.appmedia.action.SmsPromptAction;
import com.bw.appmedia.action.UrlAction;
import com.bw.appmedia.model.Style;
import com.bw.appmedia.net.HttpRequester;
import com.bw.appmedia.ui.AbsoluteAdView;
import com.bw.appmedia.ui.CountdownAdView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Ad client of one AdView or PopoutAd. It posts its request to the AD_SERVER url of the manifest's
 * meta-data, builds the answer into an ad and reports the result to handler as what 2, where arg1
 * 0 means received and 1 failed.
 */
public final class AdSdk {
	/**
	 * Text colour of text creatives.
	 */
	public static int textColor;
	/**
	 * Test mode, sent with each request.
	 */
	public static boolean testMode;
	private static String deviceId = "";
	/**
	 * The ad loaded last by any client; loadedAd keeps each client's own ad, so clicks go to the
	 * right one.
	 */
	private static AdBase currentAd;
	/**
	 * Only the newest refresher keeps itself scheduled; replacing or clearing it ends older loops.
	 */
	private static Runnable refresher;

	public final Context context;
	public final Handler handler;
	/**
	 * Background colour of the banner.
	 */
	public int backgroundColor;
	/**
	 * Milliseconds between two loads while refreshing.
	 */
	public int refreshInterval;
	private final String type;
	private final AdCallback callback;
	private boolean showing;
	/**
	 * The ad this client loaded last; show and onClick use it.
	 */
	private AdBase loadedAd;

	public AdSdk(String type, Context context, AdCallback callback, Handler handler) {
		this.type = type;
		this.context = context;
		this.callback = callback;
		this.handler = handler;
		AdManager.getInstance().context = context;
		// The callback is told before the constructor returns, so backgroundColor and
		// refreshInterval are still 0 unless it sets them.
		callback.onSdkReady(this);
	}

	public static void setDeviceId(String id) {
		deviceId = id;
	}

	public static AdBase getCurrentAd() {
		return currentAd;
	}

	public static float getDensity() {
		return AdManager.getInstance().getContext().getResources().getDisplayMetrics().density;
	}

	public void loadAdOnce() {
		load(false);
	}

	/**
	 * Loads on a background thread. handOn gives a received ad to the callback as well.
	 */
	private void load(final boolean handOn) {
		new Thread() {
			@Override
			public void run() {
				// Stays 1 unless every step below succeeds; a missing AD_SERVER entry, an HTTP
				// failure, malformed JSON or a throwing init all leave it 1.
				int failed = 1;
				try {
					String server = context.getPackageManager().getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData.getString("AD_SERVER");
					String answer = HttpRequester.getInstance().postText(server,
							"type=" + type + "&aid=" + deviceId + "&test=" + testMode);
					AdBase ad = parse(new JSONObject(answer));
					ad.init();
					// Set only after init succeeds, so a failed load keeps the previous ad for
					// show and onClick.
					currentAd = loadedAd = ad;
					failed = 0;
					if (handOn)
						callback.onAdReady(ad);
				} catch (Exception e) {
					Log.e("AppMediaAdAndroidSdk", "load failed: " + e);
				}
				// Sent after the try in both outcomes, from this worker thread; the receiver runs
				// on the handler's looper.
				Message.obtain(handler, 2, failed, 0).sendToTarget();
			}
		}.start();
	}

	private AdBase parse(JSONObject json) throws Exception {
		String id = json.getString("id");
		// optInt yields 0 for a missing field, while a missing id or creatives throws and fails
		// the load.
		int min = json.optInt("min");
		int max = json.optInt("max");
		// Type "1" builds the banner view; any other type string builds the countdown ad.
		AdBase ad = type.equals("1") ? new AbsoluteAdView(id, min, max) : new CountdownAdView(id, min, max);
		ad.weight = json.optInt("weight");
		ad.action = json.optString("action");
		ad.params = toMap(json.optJSONObject("params"));
		JSONArray creatives = json.getJSONArray("creatives");
		for (int i = 0; i < creatives.length(); i++) {
			JSONObject creative = creatives.getJSONObject(i);
			Style style = new Style();
			style.code = creative.getInt("code");
			JSONArray rect = creative.getJSONArray("rect");
			// Reads exactly as many ints as style.values holds; a shorter rect throws, and extra
			// entries are ignored.
			for (int k = 0; k < style.values.length; k++)
				style.values[k] = rect.getInt(k);
			style.attributes.putAll(toMap(creative.optJSONObject("fields")));
			ad.styles.add(style);
		}
		return ad;
	}

	/**
	 * A null object yields an empty map; every value goes through getString, so a number comes out
	 * as its text, e.g. 16 becomes "16".
	 */
	private static Map toMap(JSONObject json) throws Exception {
		Map map = new HashMap();
		if (json != null) {
			for (Iterator keys = json.keys(); keys.hasNext();) {
				String key = (String) keys.next();
				map.put(key, json.getString(key));
			}
		}
		return map;
	}

	public void show() {
		showing = true;
		if (loadedAd != null)
			callback.onAdReady(loadedAd);
	}

	public void stop() {
		showing = false;
	}

	/**
	 * Loads a new ad every refreshInterval milliseconds while showing, until stopRefreshing.
	 */
	public void startRefreshing() {
		refresher = new Runnable() {
			@Override
			public void run() {
				// Checked on each run so that a newer startRefreshing, a stopRefreshing or a stop
				// ends this loop at its next tick, without removing it from the handler.
				if (refresher == this && showing) {
					load(true);
					handler.postDelayed(this, refreshInterval);
				}
			}
		};
		// The first load happens one interval after the call, not at once.
		handler.postDelayed(refresher, refreshInterval);
	}

	public static void stopRefreshing() {
		refresher = null;
	}

	public void onClick() {
		AdBase ad = loadedAd;
		// A missing or unknown action falls through to NoopAction.
		ActionHandler action = "url".equals(ad.action) ? new UrlAction()
				: "call".equals(ad.action) ? new CallPromptAction()
				: "sms".equals(ad.action) ? new SmsPromptAction() : new NoopAction();
		action.handle(ad.params, context);
	}
}
