/*
 * Shared output state for encoding: buffer receives the encoded bytes and position counts how many
 * have been written.
 */
package com.bw.appmedia.util;

abstract class Base64Coder {
	// Members
        public int position;
        public byte[] buffer;

}
