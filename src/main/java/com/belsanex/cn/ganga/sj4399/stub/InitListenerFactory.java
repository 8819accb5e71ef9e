/*
 * Keeps the host's init listener in a static field so ActivityStubImpl's init callback can reach
 * it through getInitListener; each setInitListener call replaces the previous listener, and the
 * context is ignored.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;

public class InitListenerFactory implements IInitListener {
	
	private static SFOnlineInitListener mInitListener = null;

	@Override
	public void setInitListener(Context context, SFOnlineInitListener listener) {
		mInitListener = listener;
	}
	
	public static SFOnlineInitListener getInitListener() {
		return mInitListener;
	}

}
