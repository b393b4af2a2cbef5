/*
 * Robolectric tests that start the main activity, whose layout holds the banner R.id.ad1, and
 * drive it through AdTestServer. They cover text and image creatives, hiding on failure,
 * refreshing tied to window focus, a separate ad for each banner, and each click action.
 */
package com.bw.appmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.SHGJJ.R;
import com.lenovo.SHGJJ.SHGJJ;
import com.lenovo.SHGJJ.ShgjjUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The banner on the main screen, as the app starts it, against ads served on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
	private AdTestServer server;
	private ActivityController<SHGJJ> controller;
	private AdView adView;

	@Before
	public void start() throws Exception {
		// Made before the activity, so the meta-data already points here when the banner's first
		// load runs.
		server = new AdTestServer();
		ShgjjUtil.isFirstSetUp(RuntimeEnvironment.getApplication());
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Builds the JSON that AdSdk.parse reads: fixed id a1, weight 6, min and max 0. Action, params
	 * and creative are pasted in raw, so params must be JSON and an empty creative means no
	 * creatives.
	 */
	static String ad(String action, String params, String creative) {
		return "{\"id\":\"a1\",\"weight\":6,\"min\":0,\"max\":0,\"action\":\"" + action + "\",\"params\":" + params
				+ ",\"creatives\":[" + creative + "]}";
	}

	private static String text(String content) {
		// Text creative with code 1, filling a 320 by 50 rectangle, with content c and the fields
		// fs, fc and fa.
		return "{\"code\":1,\"rect\":[0,0,320,50],\"fields\":{\"c\":\"" + content
				+ "\",\"fs\":\"16\",\"fc\":\"0xFFFF0000\",\"fa\":\"b\"}}";
	}

	/**
	 * Collects, depth first in child order, the text of each TextView and each ImageView itself.
	 */
	private static void texts(View view, List<Object> out) {
		if (view instanceof TextView)
			out.add(((TextView) view).getText().toString());
		if (view instanceof ImageView)
			out.add(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	private List<Object> shown() {
		List<Object> out = new ArrayList<>();
		texts(adView, out);
		return out;
	}

	private void startApp() {
		controller = Robolectric.buildActivity(SHGJJ.class).setup();
		adView = controller.get().findViewById(R.id.ad1);
	}

	private void banner(String action, String params) throws Exception {
		server.answer(ad(action, params, text("Hello")));
		startApp();
		// Waits for a visible banner with at least one child, the sign that the first load was
		// shown.
		AdTestServer.await(() -> adView.getVisibility() == View.VISIBLE && adView.getChildCount() > 0);
	}

	private void click(String action, String params) throws Exception {
		banner(action, params);
		adView.performClick();
	}

	@Test
	public void textAdShowsInTheBanner() throws Exception {
		server.answer(ad("url", "{}", text("Hello from the ad server, at length")));
		startApp();
		AdTestServer.await(() -> adView.getVisibility() == View.VISIBLE && adView.getChildCount() > 0);
		// The 35-character content is shown cut to its first 20 characters, followed by the fixed
		// attribution text.
		assertEquals(List.of("Hello from the ad se", "Ads by Appmedia"), shown());
		assertNotNull(adView.getBackground());
		// Exactly one load ran, posting type 1, device id 0 and test mode off.
		assertEquals(List.of("type=1&aid=0&test=false"), server.posts);
	}

	@Test
	public void imageAdShowsTheServedPictureFromTheCache() throws Exception {
		server.bodies.put("pic.png", Files.readAllBytes(Paths.get("src/main/assets/320button1.png")));
		// Image creative with code 2, whose s field is the url of the picture served above.
		server.answer(ad("url", "{}", "{\"code\":2,\"rect\":[0,0,320,50],\"fields\":{\"s\":\"" + server.url("pic.png") + "\"}}"));
		startApp();
		AdTestServer.await(() -> adView.getVisibility() == View.VISIBLE && adView.getChildCount() > 0);
		ImageView image = (ImageView) shown().get(0);
		assertNotNull(image.getDrawable());
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
		// The picture is also saved in the cache directory, under the last part of its url, with
		// the same length.
		assertEquals(server.bodies.get("pic.png").length, cached.length());
	}

	@Test
	public void failAnswerOrNoServerHidesTheBanner() throws Exception {
		banner("url", "{}");
		// With no "ad" body the server answers 404 "fail", which the banner treats as a failed
		// load.
		server.bodies.remove("ad");
		adView.requestAd();
		AdTestServer.await(() -> adView.getVisibility() == View.GONE);

		server.answer(ad("url", "{}", text("Back")));
		adView.requestAd();
		AdTestServer.await(() -> adView.getVisibility() == View.VISIBLE);
		// With the server stopped the request itself fails; the banner hides and also drops its
		// creative.
		server.stop();
		adView.requestAd();
		AdTestServer.await(() -> adView.getVisibility() == View.GONE);
		assertEquals(0, adView.getChildCount());
	}

	@Test
	public void focusedBannerRefreshesUntilFocusIsLost() throws Exception {
		server.answer(ad("url", "{}", text("First")));
		startApp();
		AdTestServer.await(() -> adView.getVisibility() == View.VISIBLE && adView.getChildCount() > 0);
		// Focus starts refreshing; the answer is changed after the first load, so only a refreshed
		// load can show "Second".
		controller.windowFocusChanged(true);
		server.answer(ad("url", "{}", text("Second")));
		// Sixty virtual seconds let the refresh tick fire; its load runs on a real thread, hence
		// the wait that follows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		AdTestServer.await(() -> shown().contains("Second"));
		// The refreshed creative replaces the old one instead of adding to it, and exactly one
		// refresh ran.
		assertEquals(1, adView.getChildCount());
		assertEquals(2, server.posts.size());

		controller.windowFocusChanged(false);
		// Losing focus clears the banner at once.
		assertEquals(0, adView.getChildCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
		// Two virtual minutes plus a real pause give any stray load time to reach the server; the
		// count must stay 2.
		Thread.sleep(200);
		assertEquals(2, server.posts.size());
	}

	@Test
	public void bannerMadeInCodeRefreshesLikeTheOneInTheLayout() throws Exception {
		server.answer(ad("url", "{}", text("First")));
		startApp();
		AdView made = new AdView(controller.get());
		// Posts reaches 2 because the layout banner and this one each load once when made.
		AdTestServer.await(() -> made.getVisibility() == View.VISIBLE && server.posts.size() == 2);
		made.onWindowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		// Only this focused banner started refreshing, so exactly one more post follows.
		AdTestServer.await(() -> server.posts.size() == 3);
	}

	@Test
	public void urlClickOpensTheBrowser() throws Exception {
		click("url", "{\"url\":\"example.org/x\",\"target\":\"browser\"}");
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The test expects a url without a scheme to be opened as http.
		assertEquals("http://example.org/x", intent.getDataString());
	}

	@Test
	public void httpsUrlClickKeepsItsScheme() throws Exception {
		click("url", "{\"url\":\"https://example.org/x\"}");
		assertEquals("https://example.org/x", shadowOf(controller.get()).getNextStartedActivity().getDataString());
	}

	@Test
	public void eachBannerClicksItsOwnAd() throws Exception {
		banner("url", "{\"url\":\"example.org/first\"}");
		server.answer(ad("url", "{\"url\":\"example.org/second\"}", text("Second")));
		// Made after the answer changes, so it loads the second ad while adView keeps the first.
		AdView second = new AdView(controller.get());
		AdTestServer.await(() -> second.getVisibility() == View.VISIBLE);
		adView.performClick();
		// Each banner's click uses its own loaded ad, not the ad loaded last by any banner.
		assertEquals("http://example.org/first", shadowOf(controller.get()).getNextStartedActivity().getDataString());
		second.performClick();
		assertEquals("http://example.org/second", shadowOf(controller.get()).getNextStartedActivity().getDataString());
	}

	@Test
	public void urlClickWithTargetCurrentOpensThePageInAdActivity() throws Exception {
		click("url", "{\"url\":\"http://example.org/y\",\"target\":\"current\"}");
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		// Target current opens AdActivity with type 1 instead of the browser.
		assertEquals("1", intent.getStringExtra("type"));
		AdActivity page = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
		ViewGroup layout = (ViewGroup) page.findViewById(android.R.id.content);
		// The page's WebView sits inside the first child of the activity's content.
		WebView web = (WebView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
		assertEquals("http://example.org/y", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void callClickPromptsThenDials() throws Exception {
		click("call", "{\"msisdn\":\"10086\"}");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A prompt naming the number appears first; nothing is dialled until its positive button
		// is pressed.
		assertTrue(shadowOf(dialog).getMessage().toString().contains("即将为您接通10086"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work queued by the button click before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		assertEquals("tel://10086", intent.getDataString());
	}

	@Test
	public void smsClickPromptsThenOpensTheMessage() throws Exception {
		click("sms", "{\"msisdn\":\"10086\",\"msg\":\"hi\"}");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The prompt quotes the message text.
		assertTrue(shadowOf(dialog).getMessage().toString().contains("即将发送短消息\"hi\""));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("smsto:10086", intent.getDataString());
		// The message text travels in the sms_body extra.
		assertEquals("hi", intent.getStringExtra("sms_body"));
	}

	@Test
	public void unknownActionDoesNothing() throws Exception {
		click("dance", "{}");
		// An unknown action starts no activity and shows no prompt.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
