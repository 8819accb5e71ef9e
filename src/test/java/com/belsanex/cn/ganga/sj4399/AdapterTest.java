/*
 * Drives the channel adapter against OperateCenter and checks what the game heard, kept as text in
 * arrival order in heard, or what the centre was given. setUp registers a recording login listener
 * and runs onCreate. tearDown destroys, deletes the settings file and drops the cached settings,
 * so each test starts without them. Requests made through b only run once idle() drains the main
 * looper.
 */
package com.belsanex.cn.ganga.sj4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.os.Looper;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.OperateCenterConfig.PopLogoStyle;
import cn.m4399.operate.OperateCenterConfig.PopWinPosition;
import cn.m4399.operate.User;

import com.belsanex.cn.ganga.a.b;
import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IR;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.sj4399.resource.Resource;
import com.belsanex.cn.ganga.sj4399.resource.SJ4399Data;
import com.belsanex.cn.ganga.sj4399.stub.ActivityStubImpl;
import com.belsanex.cn.ganga.sj4399.stub.AdapterFactory;
import com.belsanex.cn.ganga.sj4399.stub.ChargerImpl;
import com.belsanex.cn.ganga.sj4399.stub.InitListenerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

	/**
	 * Reported as "login 10001 player 1 <customParams>": uid, name, state, then the login's
	 * parameter.
	 */
	private static final User PLAYER = new User("10001", "player", "1");

	/**
	 * Every callback as one line of text, in arrival order, so one equals checks the whole
	 * sequence.
	 */
	private final List<String> heard = new ArrayList<>();
	private final AdapterFactory factory = new AdapterFactory();
	private final b core = new b(factory);
	private Activity activity;
	private OperateCenter center;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		factory.userManager().setUserListener(activity, new SFOnlineLoginListener() {
			public void onLogout(Object customParams) {
				heard.add("logout " + customParams);
			}

			public void onLoginSuccess(SFOnlineUser user, Object customParams) {
				heard.add("login " + user.getChannelUserId() + " " + user.getUserName() + " " + user.getState() + " " + customParams);
			}

			public void onLoginFailed(String reason, Object customParams) {
				heard.add("failed " + reason + " " + customParams);
			}
		});
		factory.activityStub().onCreate(activity);
		center = ActivityStubImpl.getOpeCenter();
	}

	@After
	public void tearDown() throws Exception {
		factory.activityStub().onDestroy(activity);
		// Deleted before the settings are forgotten, so the next read finds no file and keeps the
		// defaults.
		settingsFile().delete();
		forgetSettings();
	}

	@Test
	public void initHandsTheSettingsToTheCentre() throws Exception {
		// Writes orientation 1, pop style 2 and pop position 3, and expects POPLOGOSTYLE_THREE and
		// POS_BOTTOM, the enum constants at positions 2 and 3 counting from 0.
		writeSettings(Resource.ONLINE_CF_MAGIC, "game-key", 1, 2, 3);
		new InitListenerFactory().setInitListener(activity, (tag, value) -> heard.add("init " + tag));
		// Runs onCreate again, so init runs after the file exists.
		factory.activityStub().onCreate(activity);

		OperateCenterConfig config = center.config;
		assertEquals("game-key", config.gameKey);
		assertEquals(1, config.orientation);
		assertEquals(PopLogoStyle.POPLOGOSTYLE_THREE, config.popLogoStyle);
		assertEquals(PopWinPosition.POS_BOTTOM, config.popWinPosition);
		// The listener's class name stays hidden, so the init result is not reported.
		assertTrue(heard.isEmpty());
	}

	@Test
	public void settingsWithAWrongMagicOrNoFileKeepTheDefaults() throws Exception {
		// A magic one off is enough to reject the file: the defaults stay.
		writeSettings(Resource.ONLINE_CF_MAGIC + 1, "game-key", 1, 2, 3);
		assertEquals("", SJ4399Data.instance().appKey);
		assertEquals(0, SJ4399Data.instance().screenOrientation);
		// With no file at all, the read must also give the defaults.
		settingsFile().delete();
		forgetSettings();
		assertEquals("", SJ4399Data.instance().appKey);
	}

	@Test
	public void loginReportsTheAccountTheCentreSignsIn() {
		center.account = PLAYER;
		factory.userManager().login(activity, "p");
		assertEquals(List.of("login 10001 player 1 p"), heard);
	}

	@Test
	public void loginWithNoAccountFails() {
		// With no account on the centre, login fails, and the game gets "Login Failed" with the
		// login's parameter.
		factory.userManager().login(activity, "p");
		assertEquals(List.of("failed Login Failed p"), heard);
	}

	@Test
	public void aUserSignedInAtInitIsReportedOnceWithoutLogin() {
		// After this login the centre still holds PLAYER, so onCreate's init sees a signed-in
		// user. Init itself must report nothing; that user answers only the next login, "a",
		// though the account is then null, and "b" fails.
		center.account = PLAYER;
		factory.userManager().login(activity, null);
		factory.activityStub().onCreate(activity);
		center.account = null;
		factory.userManager().login(activity, "a");
		factory.userManager().login(activity, "b");
		assertEquals(List.of("login 10001 player 1 null", "login 10001 player 1 a", "failed Login Failed b"), heard);
	}

	@Test
	public void loginAfterDestroyReportsNothing() {
		// After destroy, login results must be dropped even with an account ready.
		factory.activityStub().onDestroy(activity);
		center.account = PLAYER;
		factory.userManager().login(activity, "p");
		assertTrue(heard.isEmpty());
	}

	@Test
	public void logoutReachesTheGame() {
		// The game hears null, not "p": the centre's logout callback carries no parameter.
		factory.userManager().logout(activity, "p");
		assertEquals(List.of("logout null"), heard);
	}

	@Test
	public void anAccountSwitchIsReportedAsALogin() {
		// A switch carries no login parameter, hence null; a null user reads as a failed switch,
		// with lowercase "login failed", unlike login's "Login Failed".
		center.switchAccount(new User("2", "other", "1"));
		center.switchAccount(null);
		assertEquals(List.of("login 2 other 1 null", "failed login failed null"), heard);
	}

	@Test
	public void payRechargesWholeYuanAndAnswersUnpaidThenPaid() {
		// 450 fen × 3 = 1350 fen = 13.5 yuan; the centre is expected to get 13, with the fraction
		// dropped.
		core.pay(activity, payInfo(450, 3));
		idle();
		assertEquals(13, center.lastRechargeYuan);
		String firstOrder = center.lastRechargeOrderId;
		// Only this field makes the centre answer paid, with code 0 and "success"; until now it
		// answered code 2, "recharge not paid".
		center.rechargePaid = true;
		core.pay(activity, payInfo(450, 3));
		idle();
		// Every order gets a fresh UUID from createOrder.
		assertNotEquals(firstOrder, center.lastRechargeOrderId);
		assertEquals(List.of("failed recharge not paid", "success success"), heard);
		PayInfo noCallback = payInfo(450, 3);
		noCallback.payCallback = null;
		ChargerImpl charger = (ChargerImpl) factory.charger();
		// With no callback, a paid and an unpaid result must both pass without throwing; nothing
		// else is checked.
		charger.pay(activity, noCallback);
		charger.doPay(new SFOrder());
		center.rechargePaid = false;
		charger.doPay(new SFOrder());
	}

	@Test
	public void chargeRechargesTheSameWay() {
		core.charge(activity, payInfo(100, 2));
		idle();
		// 100 fen × 2 = 200 fen = 2 yuan exactly.
		assertEquals(2, center.lastRechargeYuan);
		assertEquals(List.of("failed recharge not paid"), heard);
	}

	@Test
	public void aPayWithNoCentreFailsToTheCallbackIfThereIsOne() {
		// The expected text is Charger.createOrder's failure prefix, so once the centre is
		// destroyed the order must fail there.
		factory.activityStub().onDestroy(activity);
		core.pay(activity, payInfo(100, 1));
		idle();
		assertEquals(1, heard.size());
		assertTrue(heard.get(0).startsWith("failed create order failed"));
		PayInfo noCallback = payInfo(100, 1);
		noCallback.payCallback = null;
		// With no callback, the failure must not throw.
		factory.charger().pay(activity, noCallback);
	}

	@Test
	public void exitPassesOnThePlayersAnswer() {
		core.exit(activity, exit -> heard.add("exit " + exit));
		// quitAnswer starts false; each exit runs only when idled, so the answer is changed
		// between the two.
		idle();
		center.quitAnswer = true;
		core.exit(activity, exit -> heard.add("exit " + exit));
		idle();
		assertEquals(List.of("exit false", "exit true"), heard);
	}

	@Test
	public void roleDataSetsTheServer() {
		factory.extend().setRoleData(activity, "r1", "hero", "10", "zone-7", "Zone 7");
		// zoneId, not zoneName, is what the centre gets as server.
		assertEquals("zone-7", center.server);
	}

	@Test
	public void theAppIsInTheForegroundOnlyWhileItsProcessIs() {
		ActivityStubImpl stub = (ActivityStubImpl) factory.activityStub();
		// Expected true before any process list is set.
		assertTrue(stub.isAppOnForeground(activity));
		// The app's own package as the only process, cached rather than in the foreground, must
		// read as background.
		RunningAppProcessInfo cached = new RunningAppProcessInfo(activity.getPackageName(), 1, null);
		cached.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(List.of(cached));
		assertFalse(stub.isAppOnForeground(activity));
	}

	private PayInfo payInfo(int unitPrice, int count) {
		PayInfo info = new PayInfo();
		info.unitPrice = unitPrice;
		info.defaultCount = count;
		info.itemName = "gems";
		info.payCallback = new SFOnlinePayListener() {
			public void onSuccess(String remain) {
				heard.add("success " + remain);
			}

			public void onFailed(String remain) {
				heard.add("failed " + remain);
			}
		};
		return info;
	}

	private static void idle() {
		// Runs every task posted to the main looper so far; b's requests wait there until then.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The settings file, where the code itself looks for it; its name is never written as text. */
	private File settingsFile() {
		return new File(getClass().getResource("/").getPath() + IR.Base() + new String(Resource.ZY_COMMON_LOCAL_CONFIG));
	}

	private void writeSettings(int magic, String appKey, int orientation, int popStyle, int popWinPos) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		byte[] key = appKey.getBytes(StandardCharsets.UTF_8);
		// Layout: 4-byte big-endian magic, 2-byte length, the key's UTF-8 bytes, then three single
		// bytes; "game-key" gives 4 + 2 + 8 + 3 = 17 bytes.
		out.writeInt(magic);
		out.writeShort(key.length);
		out.write(key);
		out.writeByte(orientation);
		out.writeByte(popStyle);
		out.writeByte(popWinPos);
		File file = settingsFile();
		file.getParentFile().mkdirs();
		// Stored XORed with 7, the form the settings are expected to be read from.
		Files.write(file.toPath(), IBH.decodeXorVB1(bytes.toByteArray(), 7));
		forgetSettings();
	}

	/** SJ4399Data reads its settings once; this makes the next instance() read them again. */
	private static void forgetSettings() throws Exception {
		// The name must match SJ4399Data's field, or getDeclaredField throws NoSuchFieldException
		// and the test errors.
		Field instance = SJ4399Data.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}
}
