/*
 * The slashes on both ends let IR.Base() plus a name form an absolute classpath path.
 */
package com.belsanex.cn.ganga.base;

public class IR {

	/**
	 * The folder prefix of the game's assets, as an APK holds them, for getResourceAsStream.
	 */
	public static String Base() {
		return "/assets/";
	}
}
