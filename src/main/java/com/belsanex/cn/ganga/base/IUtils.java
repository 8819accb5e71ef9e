/*
 * For logging raw bytes: {1, -2} prints as "[1, -2]", and null prints as "null".
 */
package com.belsanex.cn.ganga.base;

import java.util.Arrays;

public class IUtils {

	/**
	 * A printable form of the bytes: their numbers, not the text they may hold.
	 */
	public static String bytesToString(byte[] bytes) {
		return Arrays.toString(bytes);
	}
}
