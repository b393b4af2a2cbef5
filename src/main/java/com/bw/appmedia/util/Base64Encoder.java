/*
 * Turns each group of up to three bytes into four alphabet characters, written to the base class's
 * buffer at position; short groups are padded with '='.
 */
package com.bw.appmedia.util;

/**
 * Standard Base64 encoder: padded, with no line breaks, as Base64.encode sizes its buffer.
 */
final class Base64Encoder extends Base64Coder {
	private static final byte[] ALPHABET =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

	public final boolean doPadding = true;
	public final boolean doNewline = false;
	public final boolean doCr = false;

	public void process(final byte[] input, final int len) {
		for (int i = 0; i < len; i += 3) {
			final int n = Math.min(3, len - i);
			int bits = (input[i] & 0xff) << 16;
			if (n > 1) bits |= (input[i + 1] & 0xff) << 8;
			if (n > 2) bits |= input[i + 2] & 0xff;
			for (int k = 0; k < 4; k++) {
				// A group of n bytes yields n + 1 data characters: the single byte 0x4D gives bits
				// 0x4D0000 and indices 19 and 16, so "TQ", then "==" for "TQ==".
				if (k <= n)
					buffer[position++] = ALPHABET[(bits >> (18 - 6 * k)) & 0x3f];
				else if (doPadding)
					buffer[position++] = '=';
			}
		}
	}
}
