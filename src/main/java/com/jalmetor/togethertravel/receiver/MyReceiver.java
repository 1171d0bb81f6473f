/*
 * Handles push-service callbacks. The registration, tag, text-message and click callbacks only
 * write to the log. A shown notification is copied into an XGNotification, stored through
 * NotificationService and announced by broadcast. Each shown notification sends the
 * "HomeActivity.ReceiveInfo" broadcast, plus a second broadcast when its activity name matches one
 * of three detail pages.
 */
package com.jalmetor.togethertravel.receiver;

import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyReceiver extends XGPushBaseReceiver {
    public static final String LogTag = "TPushReceiver";

    /**
     * One Intent is shared by every shown-notification callback and carries only its action, with
     * no extras, so a listener learns that something arrived and has to read storage for the
     * details.
     */
    private Intent intent = new Intent("HomeActivity.ReceiveInfo");

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        Logger.d("onTextMessage");

    }

    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult xgPushRegisterResult) {
        Logger.d("onRegisterResult");
    }


    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        Logger.d("onUnregisterResult");
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        Logger.d("onSetTagResult");
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        Logger.d("onDeleteTagResult");
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
        // Clicks are only logged: the content, custom content and title are joined with spaces,
        // and nothing here opens a screen.
        String content = xgPushClickedResult.getContent();
        String customcontent = xgPushClickedResult.getCustomContent();
        String title = xgPushClickedResult.getTitle();
        Logger.d("onNotifactionClickedResult");
        Logger.d(content + " " + customcontent + " " + title);


    }


    @Override
    public void onNotifactionShowedResult(Context ctx, XGPushShowedResult notifiShowRlt) {
        // 通知被展示的回调：保存通知并广播给相关页面
        Logger.d("onNotifactionShowedResult");
        // Without a context or a result there is nothing to store or broadcast, so the callback
        // returns before creating a record.
        if (ctx == null || notifiShowRlt == null) {

            return;
        }
        XGNotification notific = new XGNotification();
        notific.setMsg_id(notifiShowRlt.getMsgId());
        notific.setTitle(notifiShowRlt.getTitle());
        notific.setContent(notifiShowRlt.getContent());
        notific.setNotificationActionType(notifiShowRlt.getNotificationActionType());

        notific.setActivity(notifiShowRlt.getActivity());

        // The record is stamped with the device's current local time, to the second.
        notific.setUpdate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(Calendar.getInstance().getTime()));

        // The record is saved before any broadcast goes out, so a receiver that reloads from
        // NotificationService on these actions can find the new entry.
        NotificationService.getInstance(ctx).save(notific);//保存接受的信息
        ctx.sendBroadcast(intent);

        // At most one of the three page broadcasts fires, because each test needs an exact match
        // with a different name. For the product detail page the action is the same home action
        // sent just above, so home listeners receive it twice.
        if (notifiShowRlt.getActivity() != null && !notifiShowRlt.getActivity().equals("") && notifiShowRlt.getActivity().equals("com.jalmetor.togethertravel.activity.mine.ProductDetailActivity")) {
            Intent intent = new Intent();
            intent.setAction("HomeActivity.ReceiveInfo");
            ctx.sendBroadcast(intent);
        }
        // A notification aimed at the travel-circle detail page also notifies that page through
        // its own action.
        if (notifiShowRlt.getActivity() != null && !notifiShowRlt.getActivity().equals("") && notifiShowRlt.getActivity().equals("com.jalmetor.togethertravel.activity.travelcircle.TravelCricleDetailActivity")) {
            Intent intent = new Intent();
            intent.setAction("TravelCricleDetailActivity.ReceiveInfo");
            ctx.sendBroadcast(intent);
        }
        // A notification aimed at the money detail page also notifies that page through its own
        // action.
        if (notifiShowRlt.getActivity() != null && !notifiShowRlt.getActivity().equals("") && notifiShowRlt.getActivity().equals("com.jalmetor.togethertravel.activity.promising.HaveMoneyDetailActivity")) {
            Intent intent = new Intent();
            intent.setAction("HaveMoneyDetailActivity.ReceiveInfo");
            ctx.sendBroadcast(intent);
        }

    }

}
