// Stand-in for EaseUI, the chat SDK's UI kit (the chat service cannot be had here):
// init records the application context and the options and starts the chat client (EMClient.init);
// the chat itself is kept on the device.
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private Context context;
    private EMOptions options;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        this.context = context;
        this.options = options;
        EMClient.getInstance().init(context, options);
        return true;
    }
}
