/*
 * Stand-in for the 4399 OperateCenter SDK, a sign-in and billing service that no registry serves.
 * It reaches no server. A run gives it, as the player would, the account that login signs in, an
 * account switch and the quit answer; only a test's own call makes a recharge paid. It keeps what
 * it was given where a run can read it.
 */
package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;

public class OperateCenter {

	private static final String[] RESULT_MESSAGES = {"success", "no account signed in", "recharge not paid"};

	private static OperateCenter instance;

	/** The account that login signs in, as the player types it; with none, login fails. */
	public User account;
	/** The player's answer when asked whether to quit. */
	public boolean quitAnswer;
	/** Set by a test's own call only: otherwise every recharge answers unpaid. */
	public boolean rechargePaid;

	public OperateCenterConfig config;
	public String server;
	public int lastRechargeYuan;
	public String lastRechargeOrderId;

	private OnInitGloabListener initListener;
	private User user;

	public static OperateCenter getInstance() {
		if (instance == null) {
			instance = new OperateCenter();
		}
		return instance;
	}

	public static String getResultMsg(int resultCode) {
		return RESULT_MESSAGES[resultCode];
	}

	public void setConfig(OperateCenterConfig config) {
		this.config = config;
	}

	public void init(Context context, OnInitGloabListener listener) {
		initListener = listener;
		listener.onInitFinished(isLogin(), user);
	}

	public boolean isLogin() {
		return user != null;
	}

	public void login(Activity activity, OnLoginFinishedListener listener) {
		user = account;
		listener.onLoginFinished(user != null, user != null ? 0 : 1, user);
	}

	public void logout() {
		user = null;
		initListener.onUserAccountLogout(false, 0);
	}

	/**
	 * The player switches account in the user centre; null is a switch that failed.
	 */
	public void switchAccount(User newUser) {
		user = newUser;
		initListener.onSwitchUserAccountFinished(newUser);
	}

	public void recharge(Context context, int yuan, String orderId, String itemName,
			OnRechargeFinishedListener listener) {
		lastRechargeYuan = yuan;
		lastRechargeOrderId = orderId;
		int resultCode = rechargePaid ? 0 : 2;
		listener.onRechargeFinished(rechargePaid, resultCode, getResultMsg(resultCode));
	}

	public void shouldQuitGame(Activity activity, OnQuitGameListener listener) {
		listener.onQuitGame(quitAnswer);
	}

	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * Releases the centre: getInstance makes a new one.
	 */
	public void destroy() {
		if (instance == this) {
			instance = null;
		}
	}

	public interface OnInitGloabListener {

		void onUserAccountLogout(boolean fromUserCenter, int stateCode);

		void onSwitchUserAccountFinished(User userInfo);

		void onInitFinished(boolean isLogin, User userInfo);
	}

	public interface OnLoginFinishedListener {

		void onLoginFinished(boolean isSuccess, int resultCode, User userInfo);
	}

	public interface OnRechargeFinishedListener {

		void onRechargeFinished(boolean success, int resultCode, String tips);
	}

	public interface OnQuitGameListener {

		void onQuitGame(boolean isRealExit);
	}
}
