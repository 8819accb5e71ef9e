/*
 * Symmetric byte XOR; only the key's low eight bits count, so key 258 acts as 2.
 */
package com.belsanex.cn.ganga.base;

public class IBH {

	/**
	 * XORs each byte with the key into a new array; applied twice it gives the bytes back.
	 */
	public static byte[] decodeXorVB1(byte[] buf, int key) {
		byte[] out = new byte[buf.length];
		for (int i = 0; i < buf.length; i++) {
			out[i] = (byte) (buf[i] ^ key);
		}
		return out;
	}
}
