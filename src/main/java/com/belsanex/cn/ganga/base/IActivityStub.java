/*
 * Hooks the game calls from its own Activity lifecycle; onNewIntent alone gets no Activity.
 * ExampleGame calls onCreate from its onCreate, and onDestroy before super.onDestroy.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

/**
 * The game's Activity lifecycle, passed on to the channel SDK.
 */
public interface IActivityStub {

	void applicationDestroy(Activity activity);

	void applicationInit(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

	void onCreate(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Intent intent);

	void onPause(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onStop(Activity activity);
}
