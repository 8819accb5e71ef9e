/*
 * Plays a whole session in one test. The activity's onCreate inits, calls login and sets role
 * data, then posts pay, charge, logout and exit to the main looper. play makes sure the posted
 * steps have run before the activity is destroyed. Results only go to standard out and nothing is
 * asserted, so the test fails only if something throws.
 */
package com.belsanex.cn.ganga.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import com.belsanex.cn.ganga.a.b;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.sj4399.stub.AdapterFactory;
import com.belsanex.cn.ganga.sj4399.stub.InitListenerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The example game, run under Robolectric by `mvn -B test -Dtest=ExampleGame`.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	@Test
	public void play() {
		ActivityController<Game> game = Robolectric.buildActivity(Game.class).setup();
		// Runs any posted step still waiting; they run in posting order: pay, charge, logout,
		// exit.
		shadowOf(Looper.getMainLooper()).idle();
		game.destroy();
	}

	public static class Game extends Activity implements SFOnlineLoginListener, SFOnlinePayListener {

		private final AdapterFactory factory = new AdapterFactory();
		/**
		 * Wraps the same factory, so posted calls and direct ones share one adapter.
		 */
		private final b core = new b(factory);

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// What the player types or taps in the channel's windows.
			OperateCenter.getInstance().account = new User("10001", "player", "1");
			// Set before login and exit run, since the centre answers from these fields.
			OperateCenter.getInstance().quitAnswer = true;

			new InitListenerFactory().setInitListener(this, (tag, value) -> System.out.println("init: " + tag + " " + value));
			factory.userManager().setUserListener(this, this);
			// Comes before login, the order AdapterTest's setUp also keeps.
			factory.activityStub().onCreate(this);
			factory.userManager().login(this, null);
			factory.extend().setRoleData(this, "r1", "hero", "10", "zone-1", "Zone 1");

			PayInfo gems = new PayInfo();
			// 600 fen × 2 = 1200 fen, so 12 yuan; the same PayInfo, with isCharge still false,
			// serves charge too.
			gems.unitPrice = 600;
			gems.defaultCount = 2;
			gems.itemName = "gems";
			gems.payCallback = this;
			core.pay(this, gems);
			core.charge(this, gems);
			new Handler(Looper.getMainLooper()).post(() -> factory.userManager().logout(this, null));
			core.exit(this, exit -> System.out.println("exit: " + exit));
		}

		@Override
		protected void onDestroy() {
			factory.activityStub().onDestroy(this);
			super.onDestroy();
		}

		public void onLoginSuccess(SFOnlineUser user, Object customParams) {
			System.out.println("login: " + user.getChannelUserId() + " " + user.getUserName());
		}

		public void onLoginFailed(String reason, Object customParams) {
			System.out.println("login failed: " + reason);
		}

		public void onLogout(Object customParams) {
			System.out.println("logout");
		}

		public void onSuccess(String remain) {
			System.out.println("paid: " + remain);
		}

		public void onFailed(String remain) {
			System.out.println("not paid: " + remain);
		}
	}
}
