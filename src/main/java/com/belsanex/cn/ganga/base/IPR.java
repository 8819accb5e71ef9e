/*
 * Each read moves one shared position forward, so reads must follow the order the bytes were
 * written in.
 */
package com.belsanex.cn.ganga.base;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian values in order from a byte array. Reading past the end throws.
 */
public class IPR {

	private final ByteBuffer buf;

	public IPR(byte[] data) {
		buf = ByteBuffer.wrap(data);
	}

	public int readI32() {
		return buf.getInt();
	}

	/**
	 * Sign-extended: byte 0xFF gives -1, not 255.
	 */
	public int readI8() {
		return buf.get();
	}

	/**
	 * Reads an unsigned length of lengthSize bytes, then that many bytes of UTF-8.
	 */
	public String readUTF8AsStringWithLength(int lengthSize) {
		int length = 0;
		for (int i = 0; i < lengthSize; i++) {
			// Bytes 01 02 with lengthSize 2 give 258; lengthSize 0 gives length 0 and reads no
			// text.
			length = (length << 8) | (buf.get() & 0xff);
		}
		byte[] text = new byte[length];
		buf.get(text);
		return new String(text, StandardCharsets.UTF_8);
	}
}
