// Stand-in for the XG push SDK's XGPushManager (the push service cannot be had here):
// registerPush answers with a token made once on this device; onActivityStarted gives the click
// result that came with the intent that started the activity (see XGPushBaseReceiver for the
// extras), once.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        final String answer = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(answer, 0);
            }
        });
    }

    /** The click result carried by the activity's starting intent, or null; it is given once. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || intent.getIntExtra(XGPushBaseReceiver.EXTRA_FEEDBACK, 0)
                != XGPushBaseReceiver.FEEDBACK_NOTIFICATION_CLICKED) {
            return null;
        }
        XGPushClickedResult result = new XGPushClickedResult(intent);
        intent.removeExtra(XGPushBaseReceiver.EXTRA_FEEDBACK);
        return result;
    }
}
