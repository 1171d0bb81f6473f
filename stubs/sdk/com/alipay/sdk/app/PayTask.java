// Stand-in for the Alipay SDK's PayTask (Alipay is billing and cannot be had here): payV2 answers
// the not-paid status "6001" (cancelled) unless a test's own call to setPaid(true) says paid
// ("9000"). The answer is the map that the app's PayResult reads: resultStatus, result, memo.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    /** For a test only: whether the payments made from now on answer paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public PayTask(Activity activity) {
    }

    /**
     * This returns at once and ignores orderInfo and showPayLoading, unlike the real payV2, which
     * blocks while Alipay's pay screen runs.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "not paid");
        return result;
    }
}
