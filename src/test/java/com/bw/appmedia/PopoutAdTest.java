/*
 * Robolectric tests of the full-screen ad. PopoutAd.requestAd loads an ad with a code 3 creative
 * pointing at page.html and starts AdActivity, which the tests build from the started intent. The
 * screen holds a countdown bar and a WebView, and the tests finish the page by hand. They then
 * check the bar's text, closing by button and by the countdown's end, the layout with no creative,
 * and a listener that replaces the default start.
 */
package com.bw.appmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopoutAdTest {
	private AdTestServer server;
	private Activity activity;
	private AdActivity popout;
	private ViewGroup bar;
	private WebView web;

	@Before
	public void start() throws Exception {
		server = new AdTestServer();
		server.answer(AdViewTest.ad("url", "{}",
				"{\"code\":3,\"rect\":[0,0,320,480],\"fields\":{\"s\":\"" + server.url("page.html") + "\"}}"));
		// A plain activity to launch from; started intents are read from its shadow.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stop() {
		server.stop();
	}

	private void openPopout() throws Exception {
		new PopoutAd(activity).requestAd();
		AdTestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Type 2 marks the popout screen, against 1 for a url opened in place.
		assertEquals("2", intent.getStringExtra("type"));
		popout = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) popout.findViewById(android.R.id.content)).getChildAt(0);
		bar = (ViewGroup) layout.getChildAt(0);
		web = (WebView) layout.getChildAt(1);
		assertEquals(server.url("page.html"), shadowOf(web).getLastLoadedUrl());
		// The bar stays invisible until the page reports that it finished loading.
		assertEquals(View.INVISIBLE, bar.getVisibility());
		// Calls the client's page-finished hook directly, then runs whatever it posted.
		shadowOf(web).getWebViewClient().onPageFinished(web, server.url("page.html"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadedPageShowsTheCountdownBarAndCloseCloses() throws Exception {
		openPopout();
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("广告剩余时间6秒", ((TextView) bar.getChildAt(0)).getText().toString());
		assertFalse(popout.isFinishing());
		((ImageButton) bar.getChildAt(1)).performClick();
		assertTrue(popout.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// The text still reads 6 seconds after closing, so the countdown's ticks no longer run.
		assertEquals("广告剩余时间6秒", ((TextView) bar.getChildAt(0)).getText().toString());
	}

	@Test
	public void countdownEndCloses() throws Exception {
		openPopout();
		// After 3 seconds the countdown has gone from 6 to 3, and the screen is still open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("广告剩余时间3秒", ((TextView) bar.getChildAt(0)).getText().toString());
		assertFalse(popout.isFinishing());
		// Four more seconds, 7 in all, pass the end of the countdown, which closes the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(popout.isFinishing());
	}

	@Test
	public void adWithoutACreativeOpensWithTheBarOnly() throws Exception {
		// An empty creatives array parses into an ad with no styles.
		server.answer(AdViewTest.ad("url", "{}", ""));
		new PopoutAd(activity).requestAd();
		AdTestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		popout = Robolectric.buildActivity(AdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) popout.findViewById(android.R.id.content)).getChildAt(0);
		// With no creative, only the bar is added.
		assertEquals(1, layout.getChildCount());
	}

	@Test
	public void listenerIsToldInsteadOfTheDefault() throws Exception {
		List<String> results = new ArrayList<>();
		PopoutAd ad = new PopoutAd(activity);
		ad.setPopoutAdListener(new PopoutAdListener() {
			public void onFailedToReceivePopoutAd(PopoutAd ad) { results.add("failed"); }
			public void onReceivePopoutAd(PopoutAd ad) { results.add("received"); }
		});
		ad.requestAd();
		// The first request is answered and reported as received.
		AdTestServer.await(() -> results.size() == 1);
		// Without an "ad" body the second request gets a 404 and is reported as failed.
		server.bodies.remove("ad");
		ad.requestAd();
		AdTestServer.await(() -> results.size() == 2);
		assertEquals(List.of("received", "failed"), results);
		// The listener replaces the default handling, so no screen is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
