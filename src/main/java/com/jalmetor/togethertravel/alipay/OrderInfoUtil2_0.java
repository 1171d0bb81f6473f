package com.jalmetor.togethertravel.alipay;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付宝订单串：参数 map、拼接后的参数串和 RSA 签名（"参数串&sign=..." 交给 PayTask.payV2）。
 */
public class OrderInfoUtil2_0 {

    /**
     * The fixed order parameters; the caller adds the goods, price and order number.
     */
    public static Map<String, String> buildOrderParamMap(String appId) {
        // A HashMap's order does not matter, since both builders sort the keys.
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("method", "alipay.trade.app.pay");
        params.put("charset", "utf-8");
        // "RSA2" must agree with the SHA256withRSA that getSign uses.
        params.put("sign_type", "RSA2");
        // Formatted in the device's default time zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * "key=value" pairs in key order joined with "&", values URL-encoded.
     */
    public static String buildOrderParam(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (String key : sortedKeys(params)) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Only values are encoded; a null value throws. E.g. {b="x y", a="1"} gives
            // "a=1&b=x+y".
            sb.append(key).append('=').append(encode(params.get(key)));
        }
        return sb.toString();
    }

    /**
     * "sign=" and the URL-encoded SHA256withRSA signature of the "key=value" pairs in key order
     * (values as they are), made with the caller's private key (PKCS#8, Base64). A key that
     * cannot be read gives an empty signature, which the pay service refuses.
     */
    public static String getSign(Map<String, String> params, String rsaKey) {
        StringBuilder content = new StringBuilder();
        for (String key : sortedKeys(params)) {
            if (content.length() > 0) {
                content.append('&');
            }
            // Values are left unencoded here, so the same map signs "a=1&b=x y"; a null value is
            // written as "null".
            content.append(key).append('=').append(params.get(key));
        }
        String sign = "";
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes("UTF-8"));
            // NO_WRAP keeps the signature on one line; the default flag would insert line breaks.
            sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Base64 output can hold '+', '/' and '=', so it is URL-encoded; a failed signing gives
        // just "sign=".
        return "sign=" + encode(sign);
    }

    private static List<String> sortedKeys(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Natural String order by char code, e.g. "app_id" before "charset" before "method".
        Collections.sort(keys);
        return keys;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The Java platform always supports UTF-8, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
