/*
 * Handles login and logout through the 4399 OperateCenter and relays results to a single host
 * login listener held in a static field. login first reuses a user that ActivityStubImpl cached
 * when init found an active session, and otherwise opens the SDK login. The class also implements
 * the listener interface, forwarding each event to the stored listener when one is set;
 * ActivityStubImpl reaches that listener through getUserListener.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.app.Activity;
import android.util.Log;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public class UserManagerImpl implements IUserManager,SFOnlineLoginListener {

	/**
	 * Static so that ActivityStubImpl's SDK callbacks reach the listener regardless of instance;
	 * null until setUserListener runs.
	 */
	private static SFOnlineLoginListener loginListener ;
	
	private String TAG = "sj4399";

	@Override
	public void login(final Activity activity, final Object customParams) {

		OperateCenter center = ActivityStubImpl.getOpeCenter();
        
        // Without an initialised center the call only logs, and the listener is not told of any
        // failure.
        if (center == null) {
            Log.e(TAG, "login OperateCenter == NULL");
            return;
        }
        
        // The cached user is used once and then cleared, so a second login goes to the SDK login.
        if (ActivityStubImpl.getInitUserInfo() != null) {
        	User userInfo = ActivityStubImpl.getInitUserInfo();
            SFOnlineUser sfUser = ISFOnlineUserHoloder.createUser(activity, userInfo.getUid(), userInfo.getName(), userInfo.getState());
            onLoginSuccess(sfUser, customParams);
            ActivityStubImpl.setInitUserInfo(null);
        } else {
        	ActivityStubImpl.getOpeCenter().login(activity, new OperateCenter.OnLoginFinishedListener() {
            @Override
            public void onLoginFinished(boolean isSuccess, int resultCode, User userInfo) {

                // userInfo is read only on success; a failed login sends the fixed reason Login
                // Failed together with the caller's parameters.
                if (isSuccess) {
                    SFOnlineUser sfUser = ISFOnlineUserHoloder.createUser(activity, userInfo.getUid(), userInfo.getName(), userInfo.getState());
                	onLoginSuccess(sfUser, customParams);
                	
                } else {
                	onLoginFailed("Login Failed", customParams);
                }
            }
            });
        }
	}

	@Override
	public void logout(Activity activity, Object customParams) {
		// Needs an initialised center; no listener event is raised here.
		ActivityStubImpl.getOpeCenter().logout();
	}

	@Override
	public void setUserListener(Activity activity,
			SFOnlineLoginListener loginListener) {
		
		UserManagerImpl.loginListener = loginListener;
	}

	@Override
	public void onLogout(Object customParams) {
		// Each forwarding method drops the event when no listener is registered.
		if(loginListener != null){
			loginListener.onLogout(customParams);
		}
	}

	@Override
	public void onLoginSuccess(SFOnlineUser user, Object customParams) {
		if(loginListener != null){
			loginListener.onLoginSuccess(user, customParams);
		}
	}

	@Override
	public void onLoginFailed(String reason, Object customParams) {
		if(loginListener != null){
			loginListener.onLoginFailed(reason, customParams);
		}
	}
	
	public static SFOnlineLoginListener getUserListener() {
		return loginListener ;
	}
	
}
