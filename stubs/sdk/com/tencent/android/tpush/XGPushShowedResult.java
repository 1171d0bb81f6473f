// Stand-in for the XG push SDK's XGPushShowedResult (the push service cannot be had here):
// the notification that was shown, read from the delivered intent (XGPushBaseReceiver extras).
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult {
    private final long msgId;
    private final String title;
    private final String content;
    private final int notificationActionType;
    private final String activity;

    XGPushShowedResult(Intent intent) {
        msgId = intent.getLongExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 0);
        title = intent.getStringExtra(XGPushBaseReceiver.EXTRA_TITLE);
        content = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CONTENT);
        notificationActionType = intent.getIntExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 0);
        activity = intent.getStringExtra(XGPushBaseReceiver.EXTRA_ACTIVITY);
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public String getActivity() {
        return activity;
    }
}
