/*
 * Builds a ProgressDialog already set to indeterminate, so it spins without any progress value to
 * update.
 */
package com.jalmetor.togethertravel.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框：请求进行时显示的转圈和提示文字（setMessage）。
 */
public class LoadingIndicatorDialog extends ProgressDialog {

    public LoadingIndicatorDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
