// Stand-in for the Hyphenate chat SDK's EMMessageListener (the chat service cannot be had here):
// told by EMChatManager of the messages that arrive for the logged-in user.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
