/*
 * Takes the game's pay, charge and exit requests and posts each, with this b and its arguments, as
 * a task to the main looper. The call returns at once, and the work runs later in posting order.
 * getCharger and getExiter reach the factory of the b they are given.
 */
package com.belsanex.cn.ganga.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

/**
 * The core a game calls for pay, charge and exit. Each call is posted to the main thread and runs
 * through the channel adapter's factory.
 */
public class b {

	String TAG = "ganga";

	private final IAdapterFactory factory;

	/**
	 * Bound to the main looper, so the work runs on the UI thread whichever thread asks.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public b(IAdapterFactory factory) {
		this.factory = factory;
	}

	static ICharger getCharger(b owner, Context context) {
		return owner.factory.charger();
	}

	static IExiter getExiter(b owner, Activity activity) {
		return owner.factory.exiter();
	}

	public void pay(Context context, PayInfo info) {
		handler.post(new PayRunnable(this, context, info));
	}

	public void charge(Context context, PayInfo info) {
		handler.post(new ChargeRunnable(this, context, info));
	}

	public void exit(Activity activity, SFOnlineExitListener listener) {
		handler.post(new ExitRunnable(this, activity, listener));
	}
}
