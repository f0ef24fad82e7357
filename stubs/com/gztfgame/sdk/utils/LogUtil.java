// Stand-in for the aggregator SDK's log, under its tag TFSDK.
package com.gztfgame.sdk.utils;

import android.util.Log;

public class LogUtil {
	public static void e(String msg) {
		Log.e("TFSDK", msg);
	}

	public static void d(String msg) {
		Log.d("TFSDK", msg);
	}
}
