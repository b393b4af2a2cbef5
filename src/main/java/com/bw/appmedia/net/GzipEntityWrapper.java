/*
 * Wraps an HTTP entity so that reading its content yields the gzip-inflated body, reports the
 * length as -1, and lets an IOException from opening the stream escape unchecked.
 */
package com.bw.appmedia.net;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

final class GzipEntityWrapper extends HttpEntityWrapper {

	public GzipEntityWrapper(final HttpEntity wrapped) {
		super(wrapped);
	}

	@Override
	public final InputStream getContent() {

		try {
			// GZIPInputStream reads the gzip header in its constructor, so a body that is not gzip
			// fails here with an IOException.
			return new GZIPInputStream(wrappedEntity.getContent());
		} catch (final IOException ex) {
			throw sneakyThrow(ex);
		}
	}

	// the unpacked length is not known in advance
	@Override
	public final long getContentLength() {

		return -1;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
