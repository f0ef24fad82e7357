// Stand-in for the aggregator's backend login check, in process: it refuses a request without
// app_id, userId or accessToken and answers the others with a new token.
package com.gztfgame.sdk.service;

import android.content.Context;

import com.gztfgame.sdk.callback.TFHttpCallBack;
import com.gztfgame.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class SdkToServerService {
	public static void ThirdLoginOs(Context context, JSONObject request, TFHttpCallBack callBack) {
		LogUtil.d("ThirdLoginOs " + request);
		boolean refused = request.optString("app_id").isEmpty() || request.optString("userId").isEmpty()
				|| request.optString("accessToken").isEmpty();
		JSONObject answer = new JSONObject();
		try {
			answer.put("msg", refused ? "login refused" : new JSONObject().put("token", UUID.randomUUID().toString())
					.put("nick_name", request.optString("userId")).put("time", request.optString("timestamp")));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		LogUtil.d("ThirdLoginOs -> " + answer);
		if (refused) {
			callBack.onFailure(answer);
		} else {
			callBack.onSuccess(answer);
		}
	}
}
