package com.bw.appmedia;

import static org.junit.Assert.assertEquals;

import com.bw.appmedia.net.HttpRequester;
import com.bw.appmedia.util.Base64;
import com.bw.appmedia.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Test
	public void requesterDecodesGzipAnswers() throws Exception {
		AdTestServer server = new AdTestServer();
		try {
			ByteArrayOutputStream zipped = new ByteArrayOutputStream();
			try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
				out.write("广告 answer".getBytes(StandardCharsets.UTF_8));
			}
			server.bodies.put("ad", zipped.toByteArray());
			server.bodies.put("page", zipped.toByteArray());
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
	public void base64IsStandard() {
		byte[] data = new byte[100];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (i * 37);
		for (int length : new int[] {0, 1, 2, 3, 100}) {
			byte[] part = java.util.Arrays.copyOf(data, length);
			assertEquals(java.util.Base64.getEncoder().encodeToString(part), Base64.encode(part));
		}
	}

	@Test
	public void parseColorReadsAlpha() {
		assertEquals(0x80FF0000, ImageUtils.parseColor("0x80FF0000"));
	}
}
