/*
 * Runs a test HTTP server in process and offers a wait that pumps the main looper. Tests fill
 * bodies and encodings by name before a request. The handler records each POST body in posts, in
 * order, so tests can count loads and check their query. The constructor also rewrites the app's
 * AD_SERVER meta-data, so every AdSdk load made after it reaches this server.
 */
package com.bw.appmedia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The ad server of the tests, on a free port of this machine: a POST is answered with the body set
 * as "ad" (or 404 "fail" when none is set), a GET of /NAME with the body set as NAME, in UTF-8. The
 * app's AD_SERVER setting is pointed at it.
 */
public final class AdTestServer {
	public final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
	public final Map<String, String> encodings = new ConcurrentHashMap<>();
	public final List<String> posts = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public AdTestServer() throws IOException {
		// Port 0 lets the system pick a free port; url reads the real port back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The path without its leading slash names the body, so "/" maps to the empty name.
			String name = exchange.getRequestURI().getPath().substring(1);
			if (exchange.getRequestMethod().equals("POST")) {
				posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				name = "ad";
			}
			byte[] body = bodies.get(name);
			exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
			// The header only labels the stored bytes; a test that sets gzip must store bytes that
			// are already compressed.
			if (encodings.containsKey(name))
				exchange.getResponseHeaders().add("Content-Encoding", encodings.get(name));
			// Length 0 makes the server send the body chunked; a 404 still carries "fail", so
			// callers that read failed bodies get that text.
			exchange.sendResponseHeaders(body == null ? 404 : 200, 0);
			exchange.getResponseBody().write(body == null ? "fail".getBytes() : body);
			exchange.close();
		});
		server.start();
		Context context = RuntimeEnvironment.getApplication();
		// Points the ad client at this server through Robolectric's mutable package info.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.applicationInfo.metaData.putString("AD_SERVER", url(""));
	}

	public String url(String name) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
	}

	public void answer(String json) {
		bodies.put("ad", json.getBytes(StandardCharsets.UTF_8));
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * Runs the main looper until the condition holds; the ads load on background threads.
	 */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of 20 ms, about 10 seconds; each round runs the queued main-looper
		// work, so handler messages sent from load threads get delivered.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}
}
