/*
 * Wraps one charge request as a Runnable: run() logs the CHARGE label under the owner's TAG, then
 * passes the stored context and PayInfo to the charge method of the object that b.getCharger
 * returns for the owner and context.
 */
package com.belsanex.cn.ganga.a;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.d.LogLabels;

final class ChargeRunnable implements Runnable {

	private final Context context;
	private final PayInfo info;
	
	private b owner;

	ChargeRunnable(b owner , Context context, PayInfo info) {
		
		this.owner = owner ;
		
	    this.context = context;
	    this.info = info;
	}

	@Override
	public final void run() {
		
		Log.w(this.owner.TAG, IUtils.bytesToString(LogLabels.CHARGE));
		
		// Any exception from the lookup or from charge is logged with its text and swallowed, so
		// whoever runs this Runnable never sees the failure.
		try {
			b.getCharger(this.owner, context).charge(context, info);
		}
		catch (Exception e) {
			Log.w(this.owner.TAG, IUtils.bytesToString(LogLabels.CHARGE) + " e = " + e.toString());
		}
	}
}
