package com.belsanex.cn.ganga.a;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.d.d;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

/**
 * Runs the exit call for the given activity and listener. Any exception from it is logged with its
 * text and never rethrown.
 */
final class ExitRunnable implements Runnable {

	private final Activity activity;
	private final SFOnlineExitListener listener;

	private b owner;
	
	ExitRunnable(b owner , Activity activity, SFOnlineExitListener listenner) {
		this.owner = owner ;
	    this.activity = activity;
	    this.listener = listenner;
	}
	
	@Override
	public final void run() {
		try {
			b.access$4200(owner, activity).exit(activity, listener);
			
			Log.w(this.owner.i, IUtils.bytesToString(d.x));
		}
		catch (Exception e) {
			Log.w(this.owner.i, IUtils.bytesToString(d.x) + " e=" + e.toString());
		}
	}
}
