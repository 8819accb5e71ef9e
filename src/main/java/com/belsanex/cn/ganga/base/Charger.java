/*
 * Base for channel chargers; createOrder reports through the DoAfter before it returns.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

import java.util.UUID;

public abstract class Charger implements ICharger {

	/**
	 * There is no order server: the order is made here with a new unique id and handed to
	 * afterSuccess. A failure on the way, handing on included, goes to afterFailed.
	 */
	protected void createOrder(Context context, PayInfo info, DoAfter doAfter, Object customParams) {
		try {
			SFOrder order = new SFOrder();
			order.orderId = UUID.randomUUID().toString();
			doAfter.afterSuccess(order);
		}
		catch (Exception e) {
			// E.g. "create order failed: java.lang.IllegalStateException: x"; an exception thrown
			// by afterFailed itself reaches the caller.
			doAfter.afterFailed("create order failed: " + e, e);
		}
	}
}
