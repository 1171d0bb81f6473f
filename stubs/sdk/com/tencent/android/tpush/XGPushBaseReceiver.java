// Stand-in for the XG push SDK's XGPushBaseReceiver (the push service cannot be had here): turns a
// delivered intent into its callbacks, so a run can deliver a push to the app's receiver.
// ACTION_PUSH_MESSAGE -> onTextMessage;
// ACTION_FEEDBACK with EXTRA_FEEDBACK -> the result callback of that kind (EXTRA_ERROR_CODE,
// EXTRA_TAG_NAME; a notification also EXTRA_MSG_ID (long), EXTRA_TITLE, EXTRA_CONTENT,
// EXTRA_CUSTOM_CONTENT, EXTRA_ACTIVITY (class name), EXTRA_ACTION_TYPE (int)).
// An activity started with FEEDBACK_NOTIFICATION_CLICKED extras gets them from
// XGPushManager.onActivityStarted.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Dispatches a delivered intent by its action. A push message calls onTextMessage. A feedback
 * intent calls the result method picked by its EXTRA_FEEDBACK kind, with the error code (0 when
 * absent) and the tag name read from the intent. The two notification results are built from the
 * intent itself. A feedback kind that is missing, or not one of the six constants, calls nothing.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    public static final String EXTRA_FEEDBACK = "com.tencent.android.tpush.feedback";
    public static final int FEEDBACK_REGISTER = 1;
    public static final int FEEDBACK_UNREGISTER = 2;
    public static final int FEEDBACK_SET_TAG = 3;
    public static final int FEEDBACK_DELETE_TAG = 4;
    public static final int FEEDBACK_NOTIFICATION_SHOWED = 5;
    public static final int FEEDBACK_NOTIFICATION_CLICKED = 6;

    public static final String EXTRA_ERROR_CODE = "com.tencent.android.tpush.error_code";
    public static final String EXTRA_TAG_NAME = "com.tencent.android.tpush.tag_name";
    public static final String EXTRA_MSG_ID = "com.tencent.android.tpush.msg_id";
    public static final String EXTRA_TITLE = "com.tencent.android.tpush.title";
    public static final String EXTRA_CONTENT = "com.tencent.android.tpush.content";
    public static final String EXTRA_CUSTOM_CONTENT = "com.tencent.android.tpush.custom_content";
    public static final String EXTRA_ACTIVITY = "com.tencent.android.tpush.activity";
    public static final String EXTRA_ACTION_TYPE = "com.tencent.android.tpush.action_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage());
        } else if (ACTION_FEEDBACK.equals(action)) {
            int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
            String tagName = intent.getStringExtra(EXTRA_TAG_NAME);
            switch (intent.getIntExtra(EXTRA_FEEDBACK, 0)) {
                case FEEDBACK_REGISTER:
                    onRegisterResult(context, errorCode, new XGPushRegisterResult());
                    break;
                case FEEDBACK_UNREGISTER:
                    onUnregisterResult(context, errorCode);
                    break;
                case FEEDBACK_SET_TAG:
                    onSetTagResult(context, errorCode, tagName);
                    break;
                case FEEDBACK_DELETE_TAG:
                    onDeleteTagResult(context, errorCode, tagName);
                    break;
                case FEEDBACK_NOTIFICATION_SHOWED:
                    onNotifactionShowedResult(context, new XGPushShowedResult(intent));
                    break;
                case FEEDBACK_NOTIFICATION_CLICKED:
                    onNotifactionClickedResult(context, new XGPushClickedResult(intent));
                    break;
            }
        }
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
