/*
 * Given to b.exit; AdapterTest expects it to get the centre's quit answer.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {

	/**
	 * True when the player chose to quit the game.
	 */
	void onSDKExit(boolean exit);
}
