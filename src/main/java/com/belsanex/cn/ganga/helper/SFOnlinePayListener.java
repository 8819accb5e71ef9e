/*
 * AdapterTest expects the centre's message as remain: "success" or "recharge not paid".
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayListener {

	void onSuccess(String remain);

	void onFailed(String remain);
}
