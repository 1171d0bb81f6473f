/*
 * Copies the status and result strings out of a pay result map once, at construction, and exposes
 * them read-only.
 */
package com.jalmetor.togethertravel.alipay;

import java.util.Map;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 map。resultStatus 为 "9000" 代表支付成功。
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
