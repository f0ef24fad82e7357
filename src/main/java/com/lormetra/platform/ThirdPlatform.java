/*
 * Bridges the TFSDK layer to the IGama channel SDK. Lifecycle calls are forwarded to iGama using
 * TFSDK's activity context. login runs the channel login, posts its credentials to the backend
 * through SdkToServerService, stores the returned token in TFAppInfo.token and reports to the
 * static tfsdkCallBack. pay first places an order through TFSDK.getPayOrder and only then starts
 * the channel purchase. subData forwards role data, while logout and exit answer tfsdkCallBack at
 * once. onCreate must run before any method that touches iGama, because it is the only place that
 * assigns it.
 */
package com.lormetra.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.gama.base.bean.SGameLanguage;
import com.gama.base.bean.SPayType;
import com.gama.data.login.ILoginCallBack;
import com.gama.data.login.response.SLoginResponse;
import com.gama.sdk.callback.IPayListener;
import com.gama.sdk.out.GamaFactory;
import com.gama.sdk.out.IGama;
import com.gztfgame.sdk.TFSDK;
import com.gztfgame.sdk.callback.TFHttpCallBack;
import com.gztfgame.sdk.model.TFAppInfo;
import com.gztfgame.sdk.model.TFPayInfo;
import com.gztfgame.sdk.service.SdkToServerService;
import com.gztfgame.sdk.utils.AndroidTools;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPlatform {
	 Application mApplication;

	/**
	 * Set by init and returned by getContext; the iGama calls in this class use
	 * TFSDK.getInstance().getContext() instead of this field.
	 */
	private Activity context;
	
	private static ThirdPlatform instance;

	/**
	 * uid, accessToken and timestamp are overwritten on each successful channel login and copied
	 * into the backend login request.
	 */
	String uid;
	String accessToken;
	String timestamp;
	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static ThirdPlatform getInstance() {
		if (instance == null) {
			instance = new ThirdPlatform();
		}

		return instance;
	}

	static TFHttpCallBack tfsdkCallBack;
	/**
	 * login, logout, exit and a refused order report to this static callback, not to the cb they
	 * receive, so it must be set before any of them runs.
	 */
	public static void setCallBack(TFHttpCallBack callBack) {
		ThirdPlatform.tfsdkCallBack=callBack;
	}

	/******************************** 初始化 可自行添加一些初始化配置 ***********************************/

	/**
	 * 初始化
	 */
	public void init(Activity context) {
		Log.d("TFSDK", "渠道类init");

		this.context = context;
	}

	public Activity getContext() {
		return context;
	}
	
	/*****************************生命周期**********************************/
	
	public void appOnCreate(Application mApplication) {
		Log.d("TFSDK", "渠道类APPonCreate");
		this.mApplication=mApplication;
		
	}

	public void onCreate(Bundle savedInstanceState){
		Log.d("TFSDK", "渠道类onCreate");
		// The static iGama is created here, then initialised with the zh_TW language before its
		// own onCreate is called.
		iGama = GamaFactory.create();
		iGama.initSDK(TFSDK.getInstance().getContext(), SGameLanguage.zh_TW);
		iGama.onCreate(TFSDK.getInstance().getContext());
	}

	public void onStart() {
		Log.d("TFSDK", "渠道类onStart");
	}

	public void onPause() {
		Log.d("TFSDK", "渠道类onPause");
		iGama.onPause(TFSDK.getInstance().getContext());
	}

	public void onResume() {
		Log.d("TFSDK", "渠道类onResume");

		iGama.onResume(TFSDK.getInstance().getContext());
	}

	public void onNewIntent(Intent intent){
		Log.d("TFSDK", "渠道类onNewIntent");
	}

	public void onStop() {
		Log.d("TFSDK", "渠道类onStop");
		iGama.onStop(TFSDK.getInstance().getContext());
	}

	public void onDestroy() {
		Log.d("TFSDK", "渠道类onDestroy");
		iGama.onDestroy(TFSDK.getInstance().getContext());
	}

	public void onRestart(){
		Log.d("TFSDK", "渠道类onRestart");
	}
	public void onBackPressed(){
		Log.d("TFSDK", "渠道类onBackPressed");
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		Log.d("TFSDK", "渠道类onActivityResult");
		iGama.onActivityResult(TFSDK.getInstance().getContext(), requestCode, resultCode, data);
	}
	public void onConfigurationChanged(Configuration newConfig){
		Log.d("TFSDK", "渠道类onConfigurationChanged");
	}



	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		Log.d("TFSDK", "渠道类onRequestPermissionsResult");
		iGama.onRequestPermissionsResult(TFSDK.getInstance().getContext(), requestCode, permissions, grantResults);
	}

	private static IGama iGama;
	/*********
	 * 调用渠道平台的登录接口, 登录成功后用渠道返回的参数调后台的登录api
	 *********/
	public final void login(JSONObject jsObj, final TFHttpCallBack cb){
		// The jsObj parameter is not read; the request sent to the backend is built from the
		// channel login response instead.
		iGama.login(TFSDK.getInstance().getContext(), new ILoginCallBack() {
			@Override
			public void onLogin(SLoginResponse response) {
				uid=response.getUserId();
				accessToken=response.getAccessToken();
				timestamp=response.getTimestamp();
				Log.d("TFSDK", "登录成功 "+uid);
				// This local jsObj shadows the parameter and becomes the backend login body, with
				// os fixed to "2".
				JSONObject jsObj=new JSONObject();
				try {
					jsObj.put("app_id", TFAppInfo.CP_APPID);
					jsObj.put("channelId", TFAppInfo.CHANNEL_ID);
					jsObj.put("os", "2");
					jsObj.put("timestamp", timestamp);
					jsObj.put("userId", uid);
					jsObj.put("accessToken", accessToken);

					// The child channel number "num" is added only when tfchildchannel.properties
					// exists among the top-level assets.
					if(ThirdPlatformUtils.isFileExists("tfchildchannel.properties")){
						jsObj.put("num", ThirdPlatformUtils.getChildChannel());
					}

					SdkToServerService.ThirdLoginOs(TFSDK.getInstance().getContext(),jsObj, new TFHttpCallBack() {
						
						@Override
						public void onSuccess(JSONObject jsObj) {
							JSONObject jsObj_ret=new JSONObject();
							// The backend nests its payload under "msg". Its token is kept
							// globally in TFAppInfo.token, and nick_name, time and token are
							// rewrapped with type "2" for tfsdkCallBack.
							JSONObject content=jsObj.optJSONObject("msg");
							TFAppInfo.token=content.optString("token");
							try {
								jsObj_ret.put("type", "2");
								jsObj_ret.put("nick_name", content.optString("nick_name"));
								jsObj_ret.put("time", content.optString("time"));
								jsObj_ret.put("token", TFAppInfo.token);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							tfsdkCallBack.onSuccess(jsObj_ret);
						
						}
						
						@Override
						public void onFailure(JSONObject jsObj) {
							tfsdkCallBack.onFailure(jsObj);
						}
					});
				
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

// 支付接口: 先向后台下单, 再调用渠道平台的支付接口
	public void pay(){
    	// The pay type is set to the channel ID here so that getPay_type, read further down,
    	// returns it.
    	TFPayInfo.getInstance().setPay_type(TFAppInfo.CHANNEL_ID);
		// order is the outer request; jsObj holds the order details nested under "order", and one
		// holds device data nested under "extra".
		JSONObject order=new JSONObject();
		JSONObject jsObj=new JSONObject();
		JSONObject one=new JSONObject();
		try {
			order.put("app_id", TFAppInfo.CP_APPID);
			order.put("platform", TFAppInfo.CHANNEL_ID);
			// Seconds since the epoch, e.g. 12345678 ms becomes 12345.
			order.put("time", System.currentTimeMillis()/1000);
			jsObj.put("extra", TFPayInfo.getInstance().getExtra());
			jsObj.put("notify_url", TFPayInfo.getInstance().getNotify_urla());
			jsObj.put("total_fee", TFPayInfo.getInstance().getTotal_fee());
			jsObj.put("server_id", TFPayInfo.getInstance().getServer_id());
			// serverName and role_name are sent only on API level 21 or above; role_id is sent on
			// every version.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //大于等于安卓5.0的传入角色信息，否则不传
				Log.i("TFSDK", "系统版本21或以上:"+Build.VERSION.SDK_INT);
				jsObj.put("serverName", TFPayInfo.getInstance().getServerName());
				jsObj.put("role_name", TFPayInfo.getInstance().getRole_name());//订单角色
			}else {
				Log.i("TFSDK", "系统版本20或以下:"+Build.VERSION.SDK_INT);
			}
			jsObj.put("money_type", TFPayInfo.getInstance().getMoney_type());//货币类型
			jsObj.put("cp_trade_id", TFPayInfo.getInstance().getCp_trade_id());//订单号
			jsObj.put("role_id", TFPayInfo.getInstance().getRole_id());//订单角色
			order.put("pay_type", TFPayInfo.getInstance().getPay_type());//支付类型
			one.put("system",AndroidTools.getAndroidSDKVersion());
			one.put("os","2");
			one.put("device_id",AndroidTools.getAndroidID(TFSDK.getInstance().getContext()));
			one.put("version","1");
			order.put("extra",one);
			order.put("order",jsObj);

			TFSDK.getInstance().getPayOrder(TFSDK.getInstance().getContext(), order, new TFHttpCallBack() {

				@Override
				public void onSuccess(JSONObject jsObj) {
					Log.i("TFSDK", "下单成功" + jsObj.toString());
					TFAppInfo.BILL_NO = jsObj.optString("msg");
					Log.i("TFSDK", "订单号：" + TFAppInfo.BILL_NO);
					// With CP_APPID "100" and BILL_NO "abc" this gives "100_abc_2", or
					// "100_abc_2_7" when the child channel is "7". The same string is passed twice
					// to iGama.pay.
					String OutPayNo = TFAppInfo.CP_APPID + "_" + TFAppInfo.BILL_NO + "_2";
					if(ThirdPlatformUtils.isFileExists("tfchildchannel.properties")){
						OutPayNo = TFAppInfo.CP_APPID + "_" + TFAppInfo.BILL_NO + "_2"+"_"+ThirdPlatformUtils.getChildChannel();
					}

//普通支付 调用渠道平台接口
					iGama.pay(TFSDK.getInstance().getContext(), SPayType.GOOGLE, OutPayNo, TFPayInfo.getInstance().getProductId(),OutPayNo,new IPayListener() {
						@Override
						public void onPayFinish(Bundle bundle) {
							Log.i("TFSDK", "OtherPay支付结束");
						}
					});
				}

				// A failed order goes to tfsdkCallBack, without calling iGama.pay.
				@Override
				public void onFailure(JSONObject jsObj) {
					tfsdkCallBack.onFailure(jsObj);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

/***** 这里没有调渠道的注销,默认是直接调用返回 ******/
	public void logout(TFHttpCallBack cb){
		// The cb parameter is unused. Here type is put as the number 5, while login and exit put
		// string types.
		JSONObject jsObj=new JSONObject();
		try {
			jsObj.put("type", 5);
			jsObj.put("result","true");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ThirdPlatform.tfsdkCallBack.onSuccess(jsObj);
	}

	/**
	 * These role fields are overwritten by every subData call and keep only the latest values.
	 */
	String CP_ServerID,CP_ServerName,RoleID,RoleName,Level;
	String OutPayNo,ServerNo,evenType;
	/*****************************支付  数据上传接口***********************************************************/
	public void subData(JSONObject jsObj){
		// A missing dataType reads as 0 and matches no case, so nothing is sent. Types 2 to 5 all
		// call registerRoleInfo with the same arguments and differ only in the log text. Missing
		// string keys become empty strings.
		int dataType=jsObj.optInt("dataType");
    	CP_ServerID=jsObj.optString("CP_ServerID");
		CP_ServerName=jsObj.optString("CP_ServerName");
		RoleID=jsObj.optString("roleID");
		RoleName=jsObj.optString("roleName");
		Level=jsObj.optString("roleLevel");
		String vip=jsObj.optString("vip");
		switch (dataType) {
		case 2://角色创建
			Log.i("TFSDK", "渠道上传数据-创建角色"+jsObj);
			iGama.registerRoleInfo(TFSDK.getInstance().getContext(), RoleID, RoleName, Level, vip, CP_ServerID, CP_ServerName);
			break;
		case 3://进入游戏
			Log.i("TFSDK", "渠道上传数据-进入游戏"+jsObj);
			iGama.registerRoleInfo(TFSDK.getInstance().getContext(), RoleID, RoleName, Level, vip, CP_ServerID, CP_ServerName);
			break;
		case 4://升级
			Log.i("TFSDK", "渠道上传数据-升级"+jsObj);
			iGama.registerRoleInfo(TFSDK.getInstance().getContext(), RoleID, RoleName, Level, vip, CP_ServerID, CP_ServerName);
			break;
		case 5://退出
			Log.i("TFSDK", "渠道上传数据-退出"+jsObj);
			iGama.registerRoleInfo(TFSDK.getInstance().getContext(), RoleID, RoleName, Level, vip, CP_ServerID, CP_ServerName);
			break;
		}
	}


	/***
	 *  TFAppInfo.USE_GAME_EXIT: 是否使用游戏的退出界面
	 * @param callBack
	 */
	public void exit(JSONObject jsObj, TFHttpCallBack callBack) {
		// When USE_GAME_EXIT is false, nothing is sent and no callback is called. jsObj and
		// callBack are not read in either case.
		JSONObject jb=new JSONObject();
		if (TFAppInfo.USE_GAME_EXIT) {
			try {
				jb.put("type", "19");//执行游戏退出的方法
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ThirdPlatform.tfsdkCallBack.onSuccess(jb);
		}
	}
	/*********************** 其他数据处理  没有就为空********************************************************/
	public void doSpecial(JSONObject jsObj, TFHttpCallBack callBack){
		Log.i("TFSDK", "doSpecial:"+jsObj);
		// With only a default branch, every type just gets logged.
		switch (jsObj.optInt("type")) {
		default:
			break;
		}
	}

	/**
	 * userCenter, TFShare and wPay have empty bodies, so calling them does nothing.
	 */
	public void userCenter(JSONObject jsObj){
		
	}
	public void TFShare(JSONObject jsObj,TFHttpCallBack cb){
	}
	public void wPay(JSONObject jsObj){
	}

	
	public String getYXgame()
	{
		// Returns a constant string that does not depend on any state.
		return "youxungame"; 
	}


}
