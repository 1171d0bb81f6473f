/*
 * Receives the WeChat SDK's callback Intent: onCreate hands it to an IWXAPI made for
 * Constants.APP_ID, which calls back onReq or onResp on this activity. onResp turns a pay result
 * into a broadcast and closes the screen.
 */
package com.jalmetor.togethertravel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalmetor.togethertravel.simcpux.Constants;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：把结果码以广播 TAG_BROADCAST_WEIXIN_PAY（extra "code"，"0" 为支付成功）发给支付页面后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        // handleIntent returning false means the Intent could not be dispatched, so the screen is
        // closed at once rather than left waiting for a callback.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are broadcast; errCode is sent as a string.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("TAG_BROADCAST_WEIXIN_PAY");
            intent.putExtra("code", String.valueOf(resp.errCode));
            sendBroadcast(intent);
        }
        // Runs for every response type, so a non-pay response closes the screen without a
        // broadcast.
        finish();
    }
}
