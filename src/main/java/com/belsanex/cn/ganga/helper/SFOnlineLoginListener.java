/*
 * AdapterTest expects account switches to arrive here too, as onLoginSuccess or onLoginFailed.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener {

	void onLogout(Object customParams);

	void onLoginSuccess(SFOnlineUser user, Object customParams);

	void onLoginFailed(String reason, Object customParams);
}
