/*
 * Turns raw network error messages into text for the user: a null or empty message becomes "", two
 * connection-failure prefixes become a check-your-network notice, and any other message is
 * returned unchanged.
 */
package com.jalmetor.togethertravel.util;

import android.text.TextUtils;

public class RetroUtil {

    public static String getErrorMsg(String msg) {

        if (TextUtils.isEmpty(msg)) {
            msg = "";
        } else if (msg.startsWith("Unable to resolve host")) {
            msg = "无法访问到服务器，请检查网络";
        }else if (msg.startsWith("recvfrom failed: ECONNRESET")) {
            msg = "无法访问到服务器，请检查网络";
        }
        return msg;
    }
}
