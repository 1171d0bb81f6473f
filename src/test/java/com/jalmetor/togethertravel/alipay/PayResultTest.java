/*
 * Builds PayResult from two maps shaped like payV2's answer, one with status "9000" and one with
 * "6001". It checks that getResultStatus returns the resultStatus entry, so only the first one
 * reads as paid.
 */
package com.jalmetor.togethertravel.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * SetOffPayActivity counts an Alipay payment as paid only when the status read from payV2's map
 * is "9000".
 */
public class PayResultTest {

    @Test
    public void statusComesFromThePayMap() {
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "{\"alipay_trade_app_pay_response\":{}}");
        paid.put("memo", "");
        assertEquals("9000", new PayResult(paid).getResultStatus());

        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "用户取消");
        // For the cancelled map the test only requires that the status differs from "9000", not
        // that it equals any particular value.
        assertNotEquals("9000", new PayResult(cancelled).getResultStatus());
    }
}
