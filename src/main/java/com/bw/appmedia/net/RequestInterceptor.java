/*
 * Request hook for Apache HttpClient that adds a gzip Accept-Encoding header; ResponseInterceptor
 * undoes that encoding on the answer.
 */
package com.bw.appmedia.net;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Asks the server for a gzip-encoded answer.
 */
final class RequestInterceptor implements HttpRequestInterceptor {

	private HttpRequester requester;

	RequestInterceptor(final HttpRequester requester) {
		this.requester = requester;
	}

	@Override
	public final void process(final HttpRequest request, final HttpContext context) {
		// A header the caller already set is left alone, so a request can still ask for another
		// encoding.
		if (!request.containsHeader("Accept-Encoding"))
			request.addHeader("Accept-Encoding", "gzip");
	}
}
