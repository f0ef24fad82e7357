/*
 * Checks ThirdPlatform one entry point at a time, by calling it as the aggregator does. Results
 * are read in two ways: events and failures collect what the platform hands to its TFHttpCallBack,
 * and log() picks out lines that GamaFactory wrote under tag "Gama" or the TFSDK backend classes
 * wrote under "TFSDK". startSession builds a new Activity for each test and resets the static
 * fields that tests change or assert on. Only then does it run the platform through appOnCreate,
 * init and onCreate.
 */
package com.lormetra.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gama.sdk.out.GamaFactory;
import com.gztfgame.sdk.TFSDK;
import com.gztfgame.sdk.callback.TFHttpCallBack;
import com.gztfgame.sdk.model.TFAppInfo;
import com.gztfgame.sdk.model.TFPayInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls ThirdPlatform as the aggregator does, and reads what reached the stand-ins from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPlatformTest {
	/**
	 * These hold the payloads given to onSuccess and onFailure, in the order they arrive.
	 */
	private final List<JSONObject> events = new ArrayList<>();
	private final List<JSONObject> failures = new ArrayList<>();
	private Activity activity;
	private ThirdPlatform platform;

	@Before
	public void startSession() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		TFSDK.getInstance().init(activity);
		TFAppInfo.CP_APPID = "1001";
		TFAppInfo.CHANNEL_ID = "88";
		TFAppInfo.USE_GAME_EXIT = true;
		// These are cleared so that assertions on them see only this test's login or pay. CP_APPID
		// is set again because one test empties it.
		TFAppInfo.token = null;
		TFAppInfo.BILL_NO = null;
		GamaFactory.account = "player42";
		ThirdPlatform.setCallBack(new TFHttpCallBack() {
			@Override
			public void onSuccess(JSONObject jsObj) {
				events.add(jsObj);
			}

			@Override
			public void onFailure(JSONObject jsObj) {
				failures.add(jsObj);
			}
		});
		platform = ThirdPlatform.getInstance();
		platform.appOnCreate(RuntimeEnvironment.getApplication());
		platform.init(activity);
		platform.onCreate(null);
	}

	/**
	 * Returns the messages under the tag that start with the prefix, in log order. A short prefix
	 * such as "pay" matches every pay line whatever its arguments.
	 */
	private static List<String> log(String tag, String prefix) {
		List<String> found = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(prefix)) {
				found.add(item.msg);
			}
		}
		return found;
	}

	@Test
	public void appStartKeepsTheApplicationAndActivity() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ThirdApplication);
		assertSame(RuntimeEnvironment.getApplication(), platform.mApplication);
		assertSame(activity, platform.getContext());
	}

	@Test
	public void lifecycleReachesThePublisherSdk() {
		// GamaFactory logs a call as its name followed by Arrays.deepToString of the arguments, so
		// this matches initSDK with this Activity and zh_TW.
		assertEquals(1, log("Gama", "initSDK [" + activity + ", zh_TW]").size());
		platform.onPause();
		platform.onActivityResult(7, Activity.RESULT_OK, null);
		assertEquals(1, log("Gama", "onPause [" + activity + "]").size());
		// Activity.RESULT_OK prints as -1, and the null Intent prints as null.
		assertEquals(1, log("Gama", "onActivityResult [" + activity + ", 7, -1, null]").size());
	}

	@Test
	public void loginReportsTheBackendToken() {
		platform.login(new JSONObject(), null);
		assertEquals(1, events.size());
		JSONObject event = events.get(0);
		assertEquals("2", event.optString("type"));
		assertEquals("player42", event.optString("nick_name"));
		// SdkToServerService makes the token from a random UUID, so the test only checks that it
		// is non-empty and that it matches TFAppInfo.token and the backend's logged answer.
		assertFalse(event.optString("token").isEmpty());
		assertEquals(event.optString("token"), TFAppInfo.token);
		assertTrue(log("TFSDK", "ThirdLoginOs -> ").get(0).contains(TFAppInfo.token));
		// The login request carries "num" as "7", the child channel that
		// childChannelComesFromTheHostAssets reads.
		assertTrue(log("TFSDK", "ThirdLoginOs {").get(0).contains("\"num\":\"7\""));
	}

	@Test
	public void loginWithoutAccountReportsNothingAndRefusedReportsTheFailure() {
		// With a null account, GamaFactory.login never calls back, so nothing is reported. The
		// empty CP_APPID then makes ThirdLoginOs refuse, because app_id is empty. The count of one
		// request shows that only the second login reached the backend.
		GamaFactory.account = null;
		platform.login(new JSONObject(), null);
		assertTrue(failures.isEmpty());
		GamaFactory.account = "player42";
		TFAppInfo.CP_APPID = "";
		platform.login(new JSONObject(), null);
		assertEquals(1, log("TFSDK", "ThirdLoginOs {").size());
		assertTrue(events.isEmpty());
		assertEquals("login refused", failures.get(0).optString("msg"));
	}

	/**
	 * Sets only the product, fee and trade id. Other fields of the TFPayInfo singleton keep
	 * whatever an earlier test left in them.
	 */
	private static void fillOrder(String cpTradeId) {
		TFPayInfo order = TFPayInfo.getInstance();
		order.setProductId("gem60");
		order.setTotal_fee("30");
		order.setCp_trade_id(cpTradeId);
	}

	@Test
	public void payTakesTheBillNumberToThePublisher() {
		fillOrder("cp-0001");
		platform.pay();
		assertNotNull(TFAppInfo.BILL_NO);
		// Bill numbers come from a static counter in TFSDK that rises with each accepted order, so
		// the test reads the number back from BILL_NO instead of expecting a fixed one.
		assertEquals(1, log("TFSDK", "getPayOrder -> {\"msg\":\"" + TFAppInfo.BILL_NO + "\"}").size());
		// For example, bill number 3 gives "1001_3_2_7". The same string is expected both as
		// cpOrderId and as extra.
		String outPayNo = "1001_" + TFAppInfo.BILL_NO + "_2_7";
		assertEquals(1, log("Gama", "pay [" + activity + ", GOOGLE, " + outPayNo + ", gem60, " + outPayNo + "]").size());
	}

	@Test
	public void refusedOrderIsNotPaid() {
		// An empty cp_trade_id makes getPayOrder refuse the order. So one backend request is
		// logged, and no pay call reaches GamaFactory.
		fillOrder("");
		platform.pay();
		assertEquals(1, log("TFSDK", "getPayOrder {").size());
		assertTrue(log("Gama", "pay").isEmpty());
	}

	@Test
	public void roleCreationReachesThePublisher() throws Exception {
		platform.subData(new JSONObject().put("dataType", 2).put("roleID", "r1").put("roleName", "Mei")
				.put("roleLevel", "3").put("vip", "1").put("CP_ServerID", "s1").put("CP_ServerName", "East"));
		// The expected arguments come in the order roleID, roleName, roleLevel, vip, CP_ServerID,
		// CP_ServerName.
		assertEquals(1, log("Gama", "registerRoleInfo [" + activity + ", r1, Mei, 3, 1, s1, East]").size());
	}

	@Test
	public void otherDataTypesAreOnlyStored() throws Exception {
		// The test checks only that neither call reaches registerRoleInfo.
		platform.subData(new JSONObject().put("dataType", 1).put("roleID", "r1"));
		platform.subData(new JSONObject().put("dataType", 6).put("roleID", "r1"));
		assertTrue(log("Gama", "registerRoleInfo").isEmpty());
	}

	@Test
	public void logoutReportsType5() {
		platform.logout(null);
		assertEquals(1, events.size());
		// optInt and optString both coerce, so "type" passes here whether it is sent as a number
		// or a string.
		assertEquals(5, events.get(0).optInt("type"));
		assertEquals("true", events.get(0).optString("result"));
	}

	@Test
	public void exitReportsType19OnlyWithTheGameExit() {
		// The first call, with USE_GAME_EXIT true, reports an event. The second, with it false,
		// reports nothing, which leaves exactly one event.
		platform.exit(new JSONObject(), null);
		TFAppInfo.USE_GAME_EXIT = false;
		platform.exit(new JSONObject(), null);
		assertEquals(1, events.size());
		assertEquals("19", events.get(0).optString("type"));
	}

	@Test
	public void childChannelComesFromTheHostAssets() {
		// "7" comes from tfchildchannel.properties in the test assets. The next line expects
		// spaces around a file name to be ignored.
		assertEquals("7", ThirdPlatformUtils.getChildChannel());
		assertTrue(ThirdPlatformUtils.isFileExists(" tfchildchannel.properties "));
		assertFalse(ThirdPlatformUtils.isFileExists("absent.properties"));
	}
}
