/*
 * Asks the 4399 OperateCenter whether the player really means to quit and passes the answer to the
 * caller's exit listener. The center comes from ActivityStubImpl; when that is null, nothing is
 * called and the listener never hears back.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.app.Activity;

import cn.m4399.operate.OperateCenter;

import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public class ExiterImpl implements IExiter {
	
	/**
	 * Holds its own copy of the center, refreshed on every exit call; clearing it here does not
	 * change ActivityStubImpl's reference.
	 */
	private static OperateCenter mOpeCenter;

	@Override
	public void exit(final Activity activity, final SFOnlineExitListener exitListener) {
		
		mOpeCenter = ActivityStubImpl.getOpeCenter();
        
        if (mOpeCenter != null) {
        	
        	mOpeCenter.shouldQuitGame(activity,
                new OperateCenter.OnQuitGameListener() {
                @Override
                public void onQuitGame(boolean isRealExit) {
                	// On a confirmed exit, the center is destroyed before the listener receives
                	// true, so the listener runs after the SDK has shut down.
                	if (isRealExit) {
                        if (mOpeCenter != null) {
                            mOpeCenter.destroy();
                            mOpeCenter = null;
                        }
                        if(exitListener != null){
                        	exitListener.onSDKExit(true);
                        }
                    } else {
                    	if(exitListener != null){
                        	exitListener.onSDKExit(false);
                        }
                    }
                }
        	});
        	
        }	
	}

}
