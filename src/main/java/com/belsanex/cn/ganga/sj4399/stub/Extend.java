/*
 * Extension hooks for the 4399 adapter: generic data is ignored, and role data only passes the
 * zone id to the SDK as the server.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IExtend;

public class Extend implements IExtend {

	@Override
	public void setData(Context context, String name, Object value) {
		
	}

	@Override
	public void setRoleData(Context context, String roleId, String roleName,
			String roleGrade, String zoneId, String zoneName) {
		
		// Requires the center created by ActivityStubImpl.initSDK; the other role fields are
		// dropped.
		ActivityStubImpl.getOpeCenter().setServer(zoneId);
		
	}
}
