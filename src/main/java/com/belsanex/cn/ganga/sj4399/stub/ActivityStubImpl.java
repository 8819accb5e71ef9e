/*
 * Bridges the host activity lifecycle to the 4399 OperateCenter SDK. onCreate runs initSDK, which
 * builds the SDK configuration from the settings cached in SJ4399Data and registers a global
 * listener. That listener reports initialisation to the InitListenerFactory listener and forwards
 * logout and account-switch events to UserManagerImpl's login listener. The created OperateCenter,
 * and any user already logged in at init, are kept in static fields so ChargerImpl, ExiterImpl,
 * Extend and UserManagerImpl can reach them; onDestroy destroys and clears the center.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenter.OnInitGloabListener;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.OperateCenterConfig.PopLogoStyle;
import cn.m4399.operate.OperateCenterConfig.PopWinPosition;
import cn.m4399.operate.User;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.sj4399.resource.SJ4399Data;

import java.util.Iterator;
import java.util.List;

public class ActivityStubImpl implements IActivityStub {

	private static final byte[] LISTENER_CLASS_NAME = {99, 111, 109, 46, 115, 110, 111, 119, 102, 105, 115, 104, 46, 99, 110, 46, 103, 97, 110, 103, 97, 46, 98, 97, 115, 101, 46, 73, 73, 110, 105, 116, 76, 105, 115, 116, 101, 110, 101, 114};

	/**
	 * Indexed by SJ4399Data.screenOrientation, so only the values 0 and 1 are valid.
	 */
	public static final Integer[] ORIENTATION = {0, 1};
	/**
	 * Indexed by SJ4399Data.popStyle, so values 0 to 3 are valid; for example, 1 selects
	 * POPLOGOSTYLE_TWO.
	 */
	public static final PopLogoStyle[] POP_STYLES = {PopLogoStyle.POPLOGOSTYLE_ONE,
			PopLogoStyle.POPLOGOSTYLE_TWO, PopLogoStyle.POPLOGOSTYLE_THREE, PopLogoStyle.POPLOGOSTYLE_FOUR};
	/**
	 * Indexed by SJ4399Data.popWinPos; for example, 2 selects POS_TOP.
	 */
	public static final PopWinPosition[] POP_POSITION = {PopWinPosition.POS_LEFT, PopWinPosition.POS_RIGHT, PopWinPosition.POS_TOP, PopWinPosition.POS_BOTTOM};
	/**
	 * Shared with the other stub classes through getOpeCenter; null before initSDK runs and after
	 * onDestroy.
	 */
	static OperateCenter mOpeCenter;
	/**
	 * The user reported as already logged in when init finished; UserManagerImpl.login uses it
	 * once and then clears it through setInitUserInfo(null).
	 */
	private static User mInitUserInfo = null;
	
	private Context mActivity;
	
	/**
	 * Set to false by onStop when the process no longer has foreground importance, and back to
	 * true by onResume.
	 */
	private boolean isAppForeground = true; 
	
	private String TAG = "4399";
	
	/**
	 * Checks whether the context's class loader can load the class named by LISTENER_CLASS_NAME;
	 * loadClass throws when it cannot, which lands in the catch and yields false.
	 */
	private boolean isInitListenerSupport(Context context) {
		
		try {
			Class<?> cl = context.getClassLoader().loadClass(IUtils.bytesToString(LISTENER_CLASS_NAME));
			
			if(cl != null) {
				Log.e("ganga","isInitListenerSupport true");
				return true;
			}
		} catch (Exception e) {
			Log.w(this.TAG, IUtils.bytesToString(LISTENER_CLASS_NAME) + " not found");
		}
		
		Log.e("ganga","isInitListenerSupport false");
		return false;
	}

	/**
	 * An index outside the array's range throws ArrayIndexOutOfBoundsException here, and initSDK
	 * does not catch it.
	 */
	private int getOrientation() {
        int pos = SJ4399Data.instance().screenOrientation;
        return ORIENTATION[pos];
    }
	
	private PopLogoStyle getPopStylePreference() {
        int pos = SJ4399Data.instance().popStyle;
        return POP_STYLES[pos];
    }

    private PopWinPosition getPopWinPosition() {
        int pos = SJ4399Data.instance().popWinPos;
        return POP_POSITION[pos];
    }

	/**
	 * Must run before any payment, login, exit or role call, because it creates the static
	 * OperateCenter those calls use. It reads all four SJ4399Data settings, so the config
	 * singleton is loaded here on first use.
	 */
	public void initSDK(Activity activity) {

		mActivity = activity;

		mOpeCenter = OperateCenter.getInstance();

		int orientation = getOrientation();
		PopLogoStyle style = getPopStylePreference();
		String key = SJ4399Data.instance().appKey;
		PopWinPosition position = getPopWinPosition();

		// Debug mode and excess support are switched off; the orientation, logo style, window
		// position and game key come from the bundled config.
		OperateCenterConfig opeConfig = new OperateCenterConfig.Builder(activity)
				.setDebugEnabled(false).setOrientation(orientation)
				.setPopLogoStyle(style).setPopWinPosition(position)
				.setSupportExcess(false).setGameKey(key).build();
		mOpeCenter.setConfig(opeConfig);
		
		// The callbacks call UserManagerImpl.getUserListener() without a null check, so
		// setUserListener must have registered a listener before the SDK reports a logout or an
		// account switch.
		mOpeCenter.init(activity, new OnInitGloabListener() {
			
			@Override
			public void onUserAccountLogout(boolean fromUserCenter, int stateCode) {
				if (fromUserCenter) {
					Log.w(TAG, "logout from user center");
				} else {
					Log.w(TAG, "logout not from user center");
				}
				
				 UserManagerImpl.getUserListener().onLogout(null);
			}

			@Override
			public void onSwitchUserAccountFinished(User userInfo) {
				Log.w(TAG, "user center switch account");
		        // A switched account is reported as a fresh login success with null custom
		        // parameters, and a null user as a failed login.
		        if (userInfo != null) {
		            SFOnlineUser sfUser = ISFOnlineUserHoloder.createUser(mActivity, userInfo.getUid(), userInfo.getName(), userInfo.getState());
		            UserManagerImpl.getUserListener().onLoginSuccess(sfUser, null);
		        } else {
		            Log.w(TAG, "user center switch account userInfo == null");
		            UserManagerImpl.getUserListener().onLoginFailed("login failed", null);
		        }
			}

			// loginState is only logged; whether a user is cached depends on mOpeCenter.isLogin().
			@Override
			public void onInitFinished(boolean loginState, User userInfo) {
				String status = "no";
				if (loginState == true) {
					status = "yes";
				}
				Log.e(TAG, "onInitFinished loginState= " + status);
				
				// Clearing first ensures that a user cached by an earlier init does not survive
				// when the SDK is not logged in now.
				mInitUserInfo = null ;
				
				Log.e(TAG, "isInitListenerSupport--" + isInitListenerSupport(mActivity));
				Log.e(TAG, "InitListenerFactory--" + InitListenerFactory.getInitListener());
				// Success is reported only when the init listener class can be loaded and
				// InitListenerFactory holds a listener.
				if(isInitListenerSupport(mActivity) && InitListenerFactory.getInitListener() != null)
				{
					Log.e(TAG, "onInitFinished success!");
					InitListenerFactory.getInitListener().onResponse("success", "init success");
				} else {
					Log.e(TAG, "init failed!");
					if(isInitListenerSupport(mActivity) && InitListenerFactory.getInitListener() != null)
						InitListenerFactory.getInitListener().onResponse("fail", "init failed");
				}
				
				// Caching the user lets the next UserManagerImpl.login report success at once,
				// without opening the SDK login.
				if (mOpeCenter.isLogin()) {
		            mInitUserInfo = userInfo;
		            Log.e(TAG, "init success isLogin == true");
		        }
				
			}
		});
	}

	@Override
	public void applicationDestroy(Activity activity) {

	}

	@Override
	public void applicationInit(Activity activity) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent intent) {

	}

	@Override
	public void onCreate(Activity activity) {
		initSDK(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		// Nulling the static field makes getOpeCenter return null afterwards, and
		// UserManagerImpl.login and ExiterImpl.exit check for that.
		if (mOpeCenter != null) {
			mOpeCenter.destroy();
			mOpeCenter = null;
		}
	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

		if (!isAppForeground) {
			isAppForeground = true;
		}
	}

	@Override
	public void onStop(Activity activity) {

		// A stop while the process still has foreground importance, as when another of the app's
		// own activities takes over, leaves the flag set.
		if (!isAppOnForeground(activity)) {
			isAppForeground = false;
		}
	}
	
	/**
	 * Scans the running processes for one whose name equals the app's package name and whose
	 * importance is IMPORTANCE_FOREGROUND. A null list, an empty list or no match gives false.
	 */
	public boolean isAppOnForeground(Activity activity) {

		ActivityManager activityManager = (ActivityManager)activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		
		String packageName = activity.getApplicationContext().getPackageName();
        
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();

        if (list != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = list.iterator();
            
            ActivityManager.RunningAppProcessInfo processInfo;
            // hasNext is checked before each next, so the loop returns false as soon as the list
            // runs out.
            do{
                if (!iterator.hasNext())
                    return false;
                processInfo = iterator.next();
            }
            while (!processInfo.processName.equals(packageName) || processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        
            return true;
        } else {
            return false;
        }
    }

	/**
	 * Returns null until initSDK runs, and again after onDestroy.
	 */
	public static OperateCenter getOpeCenter() {
        return mOpeCenter;
    }

    public static User getInitUserInfo() {
        return mInitUserInfo;
    }

    public static void setInitUserInfo(User pUser) {
    	mInitUserInfo = pUser;
    }
}
