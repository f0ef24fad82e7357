// Stand-in for the aggregator SDK's callback, for its backend's answers and the channel's events.
package com.gztfgame.sdk.callback;

import org.json.JSONObject;

public interface TFHttpCallBack {
	void onSuccess(JSONObject jsObj);

	void onFailure(JSONObject jsObj);
}
