// Stand-in for the aggregator SDK's device facts.
package com.gztfgame.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class AndroidTools {
	public static int getAndroidSDKVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static String getAndroidID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
