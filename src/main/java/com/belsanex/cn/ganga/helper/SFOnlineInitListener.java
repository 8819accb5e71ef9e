/*
 * The game's listener for the channel's init result, as two strings.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineInitListener {

	void onResponse(String tag, String value);
}
