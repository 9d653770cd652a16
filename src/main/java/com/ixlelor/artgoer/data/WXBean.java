package com.ixlelor.artgoer.data;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay order data signed by the server (payment/payInfo), handed on to the WeChat SDK.
 */
public class WXBean {
	public String appid;
	public String partnerid;
	public String prepayid;
	@SerializedName("package")
	public String packageValue;
	public String noncestr;
	public String timestamp;
	public String sign;
}
