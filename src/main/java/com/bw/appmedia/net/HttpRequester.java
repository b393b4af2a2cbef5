/*
 * Holds one process-wide HTTP client, built once when the class loads, through which callers fetch
 * a body stream by GET or post text by POST. The client uses HTTP/1.1, a UTF-8 content charset, a
 * 30-second connect timeout and a thread-safe connection manager for http on port 80 and https on
 * 443, so concurrent callers share it. Request and response interceptors, each given this
 * requester, are added before the client is stored. Connect timeouts always escape unchecked.
 * fetchStream logs other IOExceptions and returns null, while postText rethrows them unchecked.
 */
package com.bw.appmedia.net;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public final class HttpRequester {

	/**
	 * Created in the static initializer, so the client exists before the first getInstance() call
	 * and is never rebuilt.
	 */
	private static HttpRequester instance = new HttpRequester();
	private HttpClient client;

	private HttpRequester() {
		Log.d("AppMediaAdAndroidSdk", "createHttpClient()");
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		HttpProtocolParams.setUseExpectContinue(params, true);
		// 30000 ms is a 30-second limit on opening the connection.
		HttpConnectionParams.setConnectionTimeout(params, 30000);
		SchemeRegistry schReg = new SchemeRegistry();
		schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		ClientConnectionManager conMgr = new ThreadSafeClientConnManager(params, schReg);
		DefaultHttpClient httpClient = new DefaultHttpClient(conMgr, params);

		httpClient.addRequestInterceptor(new RequestInterceptor(this));
		httpClient.addResponseInterceptor(new ResponseInterceptor(this));
		client = httpClient;
	}

	public static HttpRequester getInstance() {
		return instance;
	}

	/**
	 * Reads the charset parameter of the first Content-Type element. With no Content-Type header
	 * it returns null, and with a header but no charset it falls back to UTF-8. For example,
	 * "text/html; charset=ISO-8859-1" gives "ISO-8859-1".
	 */
	static String getCharset(final HttpEntity entity) {
		final Header header = entity.getContentType();
		if (header == null) return null;

		String charset = null;
		final HeaderElement values[] = header.getElements();
		if (values.length > 0) {
			NameValuePair param = values[0].getParameterByName("charset");
			if (param != null) charset = param.getValue();
		}
		if (charset == null) charset = HTTP.UTF_8;

		return charset;
	}

	/**
	 * Gives the body stream only for status 200. Any other status, whose body is consumed so that
	 * its connection is released, or an IOException, gives null.
	 * A connect timeout is thrown unchecked, and the caller must close the stream.
	 */
	public final InputStream fetchStream(String url) {
		InputStream in = null;
		try {
			HttpGet get = new HttpGet(url);
			HttpResponse response = client.execute(get);

			// A 200 hands the live body stream to the caller, and its connection stays in use
			// until that stream is closed. Consuming any other body returns its connection to the
			// pool.
			if (response.getStatusLine().getStatusCode() == 200) in = response.getEntity().getContent();
			else EntityUtils.consume(response.getEntity());

		} catch (ConnectTimeoutException tex) {
			throw sneakyThrow(tex);
		} catch (IOException e) {
			Log.e("AppMediaAdAndroidSdk", e.getMessage());
		}
		return in;
	}

	/**
	 * Returns the response body decoded with getCharset for a 200, the string "fail" for any other
	 * status, or null when a 200 response has no entity.
	 */
	public final String postText(String url, String text) {
		String result = null;

		try {
			HttpPost post = new HttpPost(url);
			// A null or empty text sends the POST with no body.
			if (text != null && !text.equalsIgnoreCase("")) {
				post.setEntity(new StringEntity(text));
			}
			HttpResponse response = client.execute(post);

			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				// toString reads the whole body, which releases the connection once it finishes.
				if (entity != null) result = EntityUtils.toString(entity, getCharset(entity));
			} else {
				result = "fail";
				EntityUtils.consume(response.getEntity());
			}
		} catch (ConnectTimeoutException tex) {
			throw sneakyThrow(tex);
		} catch (IOException ex) {
			throw sneakyThrow(ex);
		}
		return result;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
