/*
 * Holds the fixed WeChat app and merchant identifiers, key, secret and payment endpoints;
 * AppRegister reads APP_ID when it registers the app.
 */
package com.jalmetor.togethertravel.simcpux;

public class Constants {
	public static final String APP_ID = "YOUR_WX_APP_ID";
	public static final String MCH_ID = "YOUR_MCH_ID";
	public static final String API_KEY = "";
	public static final String APP_SECRET ="YOUR_WX_APP_SECRET";
	public static final String SP_URL = "http://wxpay.weixin.qq.com/pub_v2/app/app_pay.php";
	public static final String NOTIFY_URL ="http://wxpay.weixin.qq.com/pub_v2/pay/notify.v2.php";
}
