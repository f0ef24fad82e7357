// Stand-in for the aggregator SDK's order in progress, which the game fills in before pay().
package com.gztfgame.sdk.model;

public class TFPayInfo {
	private static TFPayInfo instance;

	private String pay_type, extra, notify_urla, total_fee, server_id, serverName, role_name;
	private String money_type, cp_trade_id, role_id, productId;

	public static TFPayInfo getInstance() {
		if (instance == null) {
			instance = new TFPayInfo();
		}
		return instance;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getExtra() {
		return extra;
	}

	public String getNotify_urla() {
		return notify_urla;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}

	public String getServer_id() {
		return server_id;
	}

	public void setServer_id(String server_id) {
		this.server_id = server_id;
	}

	public String getServerName() {
		return serverName;
	}

	public String getRole_name() {
		return role_name;
	}

	public String getMoney_type() {
		return money_type;
	}

	public String getCp_trade_id() {
		return cp_trade_id;
	}

	public void setCp_trade_id(String cp_trade_id) {
		this.cp_trade_id = cp_trade_id;
	}

	public String getRole_id() {
		return role_id;
	}

	public void setRole_id(String role_id) {
		this.role_id = role_id;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
