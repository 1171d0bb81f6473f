// Stand-in for the Hyphenate chat SDK's EMClient (the chat service cannot be had here):
// init starts the chat of the process; login records the user on the device and answers through
// the callback on the main thread; the conversations live in memory (EMChatManager).
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Called by EaseUI.init, once per process: the chat starts without message listeners (those of
     * an earlier Application in the same JVM, as in a test run, are dropped).
     */
    public void init(Context context, EMOptions options) {
        chatManager.messageListeners.clear();
    }

    public void login(final String user, String password, final EMCallBack callback) {
        // Any non-empty name and password are accepted, because no server checks them in this
        // stub.
        final boolean accepted = !TextUtils.isEmpty(user) && !TextUtils.isEmpty(password);
        if (accepted) {
            currentUser = user;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accepted) {
                    callback.onSuccess();
                } else {
                    callback.onError(1, "user name or password is empty");
                }
            }
        });
    }

    /** The user of the last successful login, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
