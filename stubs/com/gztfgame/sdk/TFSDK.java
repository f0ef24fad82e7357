// Stand-in for the aggregator SDK that loads this channel class, with its order backend in
// process: it keeps the game's Activity and answers each order with a new bill number.
package com.gztfgame.sdk;

import android.app.Activity;

import com.gztfgame.sdk.callback.TFHttpCallBack;
import com.gztfgame.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TFSDK {
	private static TFSDK instance;
	private static long lastBillNo;

	private Activity context;

	public static TFSDK getInstance() {
		if (instance == null) {
			instance = new TFSDK();
		}
		return instance;
	}

	public void init(Activity context) {
		this.context = context;
	}

	public Activity getContext() {
		return context;
	}

	/**
	 * The backend's order: refused without app_id or cp_trade_id, or unless total_fee is a positive
	 * number; else answered with {"msg":"<bill number>"}.
	 */
	public void getPayOrder(Activity context, JSONObject order, TFHttpCallBack callBack) {
		LogUtil.d("getPayOrder " + order);
		JSONObject detail = order.optJSONObject("order");
		boolean refused = order.optString("app_id").isEmpty() || detail == null
				|| detail.optString("cp_trade_id").isEmpty() || !(detail.optDouble("total_fee") > 0);
		JSONObject answer = new JSONObject();
		try {
			answer.put("msg", refused ? "order refused" : String.valueOf(++lastBillNo));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		LogUtil.d("getPayOrder -> " + answer);
		if (refused) {
			callBack.onFailure(answer);
		} else {
			callBack.onSuccess(answer);
		}
	}
}
