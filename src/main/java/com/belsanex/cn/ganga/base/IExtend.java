/*
 * Passes game data to the channel; AdapterTest expects setRoleData's zoneId to become the centre's
 * server.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

public interface IExtend {

	void setData(Context context, String name, Object value);

	void setRoleData(Context context, String roleId, String roleName,
			String roleGrade, String zoneId, String zoneName);
}
