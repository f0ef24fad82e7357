/*
 * Reads optional child channel configuration from the app's assets through TFSDK's context.
 * isFileExists checks whether a name is among the top-level asset files, and getChildChannel loads
 * tfchildchannel.properties and returns its childchannel key. ThirdPlatform checks existence
 * before reading.
 */
package com.lormetra.platform;

import android.content.res.AssetManager;

import com.gztfgame.sdk.TFSDK;
import com.gztfgame.sdk.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ThirdPlatformUtils {

	/**
	 * 获取子渠道号
	 */
	public static String getChildChannel() {
		// Returns null when the file cannot be opened or read, and also when it lacks a
		// childchannel key. The stream is closed by the try block.
		Properties properties = new Properties();
		// 读取配置文件,不要对配置文件名格式作任何修改
		try (InputStream is = TFSDK.getInstance().getContext().getAssets().open("tfchildchannel.properties")) {// 配置文件名固定为tfchildchannel.properties
			properties.load(is);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return properties.getProperty("childchannel");
	}

	/**
	 * 判断文件是否存在
	 * @param FileName
	 */
	public static boolean isFileExists(String FileName) {
		AssetManager assets = TFSDK.getInstance().getContext().getAssets();
		boolean exists = false;
		try {
			// Only top-level asset names are listed and matched exactly against the trimmed name,
			// and every listed name is logged.
			String[] fileNames = assets.list("");
			for (int i = 0; i < fileNames.length; i++) {
				LogUtil.e(fileNames[i]);
				if (fileNames[i].equals(FileName.trim())) {// 有对应的渠道号配置文件
					LogUtil.d(FileName + "存在");
					exists = true;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.d(FileName + "不存在");
			return false;
		}
		if (exists) {
			return true;
		} else {
			LogUtil.d(FileName + "不存在");
			return false;
		}

	}
	
	
	
}
