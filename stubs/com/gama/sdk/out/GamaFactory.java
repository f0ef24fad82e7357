// Stand-in for the publisher's sign-in and billing service, not the real SDK: it logs each call
// under the tag "Gama", signs in the account named by GamaFactory.account and never takes money.
package com.gama.sdk.out;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.gama.base.bean.SGameLanguage;
import com.gama.base.bean.SPayType;
import com.gama.data.login.ILoginCallBack;
import com.gama.data.login.response.SLoginResponse;
import com.gama.sdk.callback.IPayListener;

import java.util.Arrays;
import java.util.UUID;

public class GamaFactory {
	/**
	 * The account the player signs in with; null when the player closes the sign-in dialog.
	 */
	public static String account;

	public static IGama create() {
		return new Gama();
	}

	private static class Gama implements IGama {
		private static void log(String call, Object... args) {
			Log.d("Gama", call + " " + Arrays.deepToString(args));
		}

		@Override
		public void initSDK(Activity activity, SGameLanguage language) {
			log("initSDK", activity, language);
		}

		@Override
		public void onCreate(Activity activity) {
			log("onCreate", activity);
		}

		@Override
		public void onPause(Activity activity) {
			log("onPause", activity);
		}

		@Override
		public void onResume(Activity activity) {
			log("onResume", activity);
		}

		@Override
		public void onStop(Activity activity) {
			log("onStop", activity);
		}

		@Override
		public void onDestroy(Activity activity) {
			log("onDestroy", activity);
		}

		@Override
		public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
			log("onActivityResult", activity, requestCode, resultCode, data);
		}

		@Override
		public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
			log("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
		}

		@Override
		public void login(Activity activity, ILoginCallBack callBack) {
			log("login", activity, account);
			if (account != null) {
				String now = String.valueOf(System.currentTimeMillis() / 1000);
				callBack.onLogin(new SLoginResponse(account, UUID.randomUUID().toString(), now));
			}
		}

		@Override
		public void pay(Activity activity, SPayType payType, String cpOrderId, String productId, String extra, IPayListener listener) {
			log("pay", activity, payType, cpOrderId, productId, extra);
			Bundle result = new Bundle();
			result.putBoolean("paid", false);
			listener.onPayFinish(result);
		}

		@Override
		public void registerRoleInfo(Activity activity, String roleId, String roleName, String roleLevel, String vipLevel, String serverCode, String serverName) {
			log("registerRoleInfo", activity, roleId, roleName, roleLevel, vipLevel, serverCode, serverName);
		}
	}
}
