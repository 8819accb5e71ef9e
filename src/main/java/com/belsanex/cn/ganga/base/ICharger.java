/*
 * The two payment entry points a channel charger implements; Charger adds createOrder.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

public interface ICharger {

	void pay(Context context, PayInfo info);

	void charge(Context context, PayInfo info);
}
