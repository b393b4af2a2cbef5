/*
 * Response hook for Apache HttpClient: when the Content-Encoding is gzip, it swaps the entity for
 * GzipEntityWrapper, so readers get plain bytes.
 */
package com.bw.appmedia.net;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Wraps a gzip-encoded answer so that it is read decompressed.
 */
final class ResponseInterceptor implements HttpResponseInterceptor {

	private HttpRequester requester;

	ResponseInterceptor(final HttpRequester requester) {
		this.requester = requester;
	}

	@Override
	public final void process(final HttpResponse response, final HttpContext context) {
		final HttpEntity entity = response.getEntity();
		final Header encoding = entity == null ? null : entity.getContentEncoding();
		// A response with no entity or no Content-Encoding header is left untouched.
		if (encoding == null) return;
		// The header may list several codings, e.g. "gzip, identity"; the first gzip match wraps
		// the entity once and returns.
		for (final HeaderElement element : encoding.getElements()) {
			if (element.getName().equalsIgnoreCase("gzip")) {
				response.setEntity(new GzipEntityWrapper(entity));
				return;
			}
		}
	}
}
