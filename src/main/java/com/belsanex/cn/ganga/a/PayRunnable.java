/*
 * Wraps one pay request as a Runnable, like ChargeRunnable but calling pay rather than charge on
 * the object b.getCharger returns; the PAY label is logged first, and any exception is logged with
 * its text and swallowed.
 */
package com.belsanex.cn.ganga.a;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.d.LogLabels;

final class PayRunnable implements Runnable {

	private final Context context;
	private final PayInfo info;
	
	private b owner;

	PayRunnable(b owner , Context context, PayInfo info) {
		
		this.owner = owner ;
		
	    this.context = context;
	    this.info = info;
	}

	@Override
	public final void run() {
		
		Log.w(this.owner.TAG, IUtils.bytesToString(LogLabels.PAY));
		
		try {
			b.getCharger(this.owner, context).pay(context, info);
		}
		catch (Exception e) {
			Log.w(this.owner.TAG, IUtils.bytesToString(LogLabels.PAY) + " e = " + e.toString());
		}
	}
}
