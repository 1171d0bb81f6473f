// Stand-in for the Hyphenate chat SDK's EMCallBack (the chat service cannot be had here):
// the answer to a chat call such as EMClient.login.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
