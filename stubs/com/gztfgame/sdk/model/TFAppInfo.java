// Stand-in for the aggregator SDK's app settings, which the game fills in.
package com.gztfgame.sdk.model;

public class TFAppInfo {
	public static String CP_APPID;
	public static String CHANNEL_ID;
	public static String token;
	public static String BILL_NO;
	public static boolean USE_GAME_EXIT;
}
