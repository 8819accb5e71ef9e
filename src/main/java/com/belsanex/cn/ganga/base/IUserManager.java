/*
 * Calls report to the listener set here; AdapterTest expects logout to reach it with null instead
 * of the customParams given.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

public interface IUserManager {

	void login(Activity activity, Object customParams);

	void logout(Activity activity, Object customParams);

	void setUserListener(Activity activity, SFOnlineLoginListener loginListener);
}
