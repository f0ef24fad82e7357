/*
 * Drives one whole game session through ThirdPlatform under Robolectric, in the order a session
 * runs: app start, aggregator settings, callback, Activity lifecycle, login, three role reports,
 * one order, logout, exit and teardown. The platform's events go to standard output, along with
 * every log line. The test asserts nothing, so it passes whatever the session does. The settings
 * and the order are all static or singleton state, which the platform reads later, so they are
 * filled in before the calls that use them.
 */
package com.lormetra.platform;

import android.app.Activity;
import android.app.Application;

import com.gama.sdk.out.GamaFactory;
import com.gztfgame.sdk.TFSDK;
import com.gztfgame.sdk.callback.TFHttpCallBack;
import com.gztfgame.sdk.model.TFAppInfo;
import com.gztfgame.sdk.model.TFPayInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the aggregator's part for one game session: it calls ThirdPlatform as the aggregator does
 * and prints the log of the channel, the publisher stand-in and the backend stand-in.
 * Run it with: mvn -B test -Dtest=ThirdPlatformExample
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPlatformExample {

	@Test
	public void oneSession() throws Exception {
		// Robolectric captures android.util.Log, and this sends its lines to standard output, so
		// the "Gama" and "TFSDK" lines appear among the events.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ThirdPlatform platform = ThirdPlatform.getInstance();
		platform.appOnCreate(app);
		TFSDK.getInstance().init(activity);
		TFAppInfo.CP_APPID = "1001";
		TFAppInfo.CHANNEL_ID = "88";
		TFAppInfo.USE_GAME_EXIT = true;
		ThirdPlatform.setCallBack(new TFHttpCallBack() {
			@Override
			public void onSuccess(JSONObject jsObj) {
				System.out.println("event: " + jsObj);
			}

			@Override
			public void onFailure(JSONObject jsObj) {
				System.out.println("failed: " + jsObj);
			}
		});
		platform.init(activity);
		platform.onCreate(null);
		platform.onResume();

		// GamaFactory.login calls back only when account is non-null, so a null here would give no
		// login event.
		GamaFactory.account = "player42";
		platform.login(new JSONObject(), null);

		// Each report below gets its own copy made through toString, so the puts for dataType and
		// roleLevel never change an object that was already handed over.
		JSONObject role = new JSONObject().put("roleID", "r1").put("roleName", "Mei").put("roleLevel", "1")
				.put("vip", "0").put("CP_ServerID", "s1").put("CP_ServerName", "East");
		platform.subData(new JSONObject(role.toString()).put("dataType", 2));
		platform.subData(new JSONObject(role.toString()).put("dataType", 3));
		platform.subData(new JSONObject(role.toString()).put("dataType", 4).put("roleLevel", "2"));

		// TFPayInfo is a singleton, so pay() reads these fields. TFSDK.getPayOrder refuses an
		// order without cp_trade_id or a positive total_fee.
		TFPayInfo order = TFPayInfo.getInstance();
		order.setProductId("gem60");
		order.setTotal_fee("30");
		order.setCp_trade_id("cp-0001");
		order.setServer_id("s1");
		order.setRole_id("r1");
		// GamaFactory.pay always answers paid=false, so no money changes hands.
		platform.pay();

		platform.logout(null);
		// Because USE_GAME_EXIT is true, ThirdPlatformTest expects a type 19 event from this call.
		platform.exit(new JSONObject(), null);
		platform.onPause();
		platform.onStop();
		platform.onDestroy();
	}
}
