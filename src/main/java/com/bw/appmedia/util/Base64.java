/*
 * Encodes bytes to a Base64 string. It sizes the output buffer exactly, lets Base64Encoder fill
 * it, then turns the buffer into a string as US-ASCII.
 */
package com.bw.appmedia.util;

import java.io.UnsupportedEncodingException;

public class Base64 {
	private Base64() {

	}

	public static String encode(final byte[] in) {
		int iLen = in.length;
		final Base64Encoder e = new Base64Encoder();

		// Each full 3-byte group yields 4 characters. For example, 5 bytes give 4 here, plus 4
		// with padding (8 in total) or 3 without (7 in total).
		int oLen = iLen / 3 * 4;
		
		if (!e.doPadding) {
			switch (iLen%3) {
				case 2: oLen += 3; break;
				case 1: oLen += 2; break;
				default: break;
			}
		} else if(iLen%3 > 0) {
			oLen += 4;
		}

		// Line separators: one per 57 input bytes, two bytes each with CR
		if (e.doNewline && iLen > 0) {
			int count = (iLen-1)/(3*19) + 1;
			if (e.doCr) { 
				count *= 2;
			}
			oLen += count;
		}

		e.buffer = new byte[oLen];

		// Do the encoding
		e.process(in, iLen);

		assert e.position == oLen;

		try {
			return new String(e.buffer, "US-ASCII");
		} catch (final UnsupportedEncodingException ex) {
			throw new AssertionError(ex);
		}
	}

}
