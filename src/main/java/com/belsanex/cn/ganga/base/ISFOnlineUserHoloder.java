/*
 * Wraps the channel's uid, name and state as given; context is not used.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

public class ISFOnlineUserHoloder {

	public static SFOnlineUser createUser(Context context, String uid, String name, String state) {
		return new SFOnlineUser(uid, name, state);
	}
}
