// Stand-in for the WeChat SDK's WXAPIFactory (WeChat pay is billing and cannot be had here):
// sendReq records the request (getSentRequests()) and the answer comes back, as from WeChat, to
// the app's <package>.wxapi.WXPayEntryActivity, whose handleIntent gives it to onResp. The answer
// is "not paid" (BaseResp.ERR_USER_CANCEL) unless a test's own call to setPaid(true) says paid.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WXAPIFactory {
    private static final String EXTRA_TYPE = "com.tencent.mm.sdk.resp_type";
    private static final String EXTRA_ERR_CODE = "com.tencent.mm.sdk.resp_err_code";

    private static final List<BaseReq> sentRequests = Collections.synchronizedList(new ArrayList<BaseReq>());
    private static volatile boolean paid;

    /** For a test only: whether the requests sent from now on come back paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** The requests sent so far, oldest first; a run may clear it. */
    public static List<BaseReq> getSentRequests() {
        return sentRequests;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(final BaseReq req) {
                sentRequests.add(req);
                final int errCode = paid ? BaseResp.ERR_OK : BaseResp.ERR_USER_CANCEL;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Intent answer = new Intent();
                        answer.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
                        answer.putExtra(EXTRA_TYPE, req.getType());
                        answer.putExtra(EXTRA_ERR_CODE, errCode);
                        if (!(context instanceof Activity)) {
                            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        try {
                            context.startActivity(answer);
                        } catch (ActivityNotFoundException e) {
                            // the app has no entry activity: the answer is lost, as with WeChat
                        }
                    }
                });
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                handler.onResp(new BaseResp(intent.getIntExtra(EXTRA_TYPE, 0), intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ERR_USER_CANCEL)));
                return true;
            }
        };
    }
}
