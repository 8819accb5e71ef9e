/*
 * Wraps one exit request as a Runnable: run() hands the stored activity and exit listener to the
 * exit method of the object that b.getExiter returns for the owner and activity.
 */
package com.belsanex.cn.ganga.a;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.d.LogLabels;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

final class ExitRunnable implements Runnable {

	private final Activity activity;
	private final SFOnlineExitListener listener;

	private b owner;
	
	ExitRunnable(b owner , Activity activity, SFOnlineExitListener listener) {
		this.owner = owner ;
	    this.activity = activity;
	    this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			b.getExiter(owner, activity).exit(activity, listener);
			
			// Logged only after exit returns normally; a thrown exception skips this line, is
			// logged with its text below and is then swallowed.
			Log.w(this.owner.TAG, IUtils.bytesToString(LogLabels.EXIT));
		}
		catch (Exception e) {
			Log.w(this.owner.TAG, IUtils.bytesToString(LogLabels.EXIT) + " e=" + e.toString());
		}
	}
}
