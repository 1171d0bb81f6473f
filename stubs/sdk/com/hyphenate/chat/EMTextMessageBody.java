// Stand-in for the Hyphenate chat SDK's EMTextMessageBody (the chat service cannot be had here):
// the text of a message.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
