/*
 * Robolectric tests of single library parts: HttpRequester against AdTestServer for gzip answers
 * and for failed answers, the file cache on a name it cannot write, the Base64 encoder, and color
 * parsing.
 */
package com.bw.appmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bw.appmedia.ad.AdSdk;
import com.bw.appmedia.callback.AdEventForwarder;
import com.bw.appmedia.net.HttpRequester;
import com.bw.appmedia.util.Base64;
import com.bw.appmedia.util.FileCache;
import com.bw.appmedia.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Test
	public void requesterDecodesGzipAnswers() throws Exception {
		AdTestServer server = new AdTestServer();
		try {
			ByteArrayOutputStream zipped = new ByteArrayOutputStream();
			try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
				// The Chinese text checks that the decoded bytes are read as UTF-8.
				out.write("广告 answer".getBytes(StandardCharsets.UTF_8));
			}
			server.bodies.put("ad", zipped.toByteArray());
			server.bodies.put("page", zipped.toByteArray());
			// Both names get a gzip header, so postText and fetchStream each go through the
			// response wrapper.
			server.encodings.put("ad", "gzip");
			server.encodings.put("page", "gzip");
			HttpRequester requester = HttpRequester.getInstance();
			assertEquals("广告 answer", requester.postText(server.url(""), "type=1"));
			assertEquals("广告 answer", new String(requester.fetchStream(server.url("page")).readAllBytes(), StandardCharsets.UTF_8));
		} finally {
			server.stop();
		}
	}

	@Test
	public void failedAnswersReleaseTheirConnections() throws Exception {
		AdTestServer server = new AdTestServer();
		try {
			// Runs on its own thread with a 20-second limit, so requests that block fail the test
			// instead of hanging it.
			FutureTask<String> requests = new FutureTask<>(() -> {
				HttpRequester requester = HttpRequester.getInstance();
				for (int i = 0; i < 3; i++) {
					// A 404 gives fetchStream null, while postText returns the failure body
					// "fail"; three rounds reuse the same requester.
					assertNull(requester.fetchStream(server.url("missing.png")));
					assertEquals("fail", requester.postText(server.url(""), "type=1"));
				}
				return "done";
			});
			new Thread(requests).start();
			assertEquals("done", requests.get(20, TimeUnit.SECONDS));
		} finally {
			server.stop();
		}
	}

	@Test
	public void cacheNameThatCannotBeWrittenIsOnlyLogged() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Making an AdSdk stores this context in AdManager before the cache is used.
		new AdSdk("2", context, new AdEventForwarder(), new Handler(Looper.getMainLooper()));
		// A directory at the file's name makes the write fail; the test passes as long as
		// saveToCache throws nothing.
		assertTrue(new File(context.getCacheDir(), "busy.png").mkdirs());
		FileCache.saveToCache("busy.png", new ByteArrayInputStream(new byte[] {1, 2}));
	}

	@Test
	public void base64IsStandard() {
		byte[] data = new byte[100];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (i * 37);
		// The lengths cover empty input, two and one padding characters, one full group, and many
		// groups ending in a remainder of one (100 = 33 * 3 + 1).
		for (int length : new int[] {0, 1, 2, 3, 100}) {
			byte[] part = java.util.Arrays.copyOf(data, length);
			assertEquals(java.util.Base64.getEncoder().encodeToString(part), Base64.encode(part));
		}
	}

	@Test
	public void parseColorReadsAlpha() {
		// The alpha byte 0x80 is kept, which makes the int negative.
		assertEquals(0x80FF0000, ImageUtils.parseColor("0x80FF0000"));
	}
}
