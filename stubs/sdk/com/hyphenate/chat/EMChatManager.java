// Stand-in for the Hyphenate chat SDK's EMChatManager (the chat service cannot be had here):
// the conversations and their messages live in memory on the device; the message listeners are
// told of each message delivered to the user.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    // Callers lock on this map while they read it; it locks on itself too.
    private final Map<String, EMConversation> conversations =
            Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
    /** Added by the app after EMClient.init, which drops those of an earlier init. */
    final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<EMMessageListener>();

    /** The conversations are kept in memory, so they are always loaded. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        // deleteMessages is ignored here: the conversation and its messages leave memory either
        // way.
        return conversations.remove(id) != null;
    }

    /** For ChatActivity: the conversation with a user or group, made when asked and missing. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    /** For ChatActivity: a sent message goes into its conversation. */
    public void sendMessage(EMMessage message) {
        saveMessage(message);
    }

    /**
     * Puts a message into its conversation (made when missing). A run delivers a received message
     * this way (EMMessage.createTxtReceiveMessage); it stays unread until the conversation is read,
     * and the message listeners are told of it on the calling thread.
     */
    public void saveMessage(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        getConversation(message.conversationId(), type, true).add(message);
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(Collections.singletonList(message));
            }
        }
    }
}
