// Stand-in for the Hyphenate chat SDK's EMMessage (the chat service cannot be had here):
// a text message kept in memory with its sender, receiver and time.
package com.hyphenate.chat;

public class EMMessage {
    public enum Type {
        TXT
    }

    public enum ChatType {
        Chat, GroupChat
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private final String from;
    private final String to;
    private final Direct direct;
    private final EMTextMessageBody body;
    private final long msgTime = System.currentTimeMillis();
    private ChatType chatType = ChatType.Chat;
    boolean unread;

    private EMMessage(String from, String to, Direct direct, String content) {
        this.from = from;
        this.to = to;
        this.direct = direct;
        this.body = new EMTextMessageBody(content);
        this.unread = direct == Direct.RECEIVE;
    }

    /** For ChatActivity: a text from the logged-in user to a user name or group id. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, Direct.SEND, content);
    }

    /** A text that a user sent to the logged-in user; a run delivers it with EMChatManager.saveMessage. */
    public static EMMessage createTxtReceiveMessage(String content, String from) {
        return new EMMessage(from, EMClient.getInstance().getCurrentUser(), Direct.RECEIVE, content);
    }

    String conversationId() {
        return direct == Direct.SEND || chatType == ChatType.GroupChat ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Direct direct() {
        return direct;
    }

    public Type getType() {
        return Type.TXT;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }
}
