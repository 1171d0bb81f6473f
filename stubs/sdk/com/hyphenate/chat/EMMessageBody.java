// Stand-in for the Hyphenate chat SDK's EMMessageBody (the chat service cannot be had here):
// the content of a message; only text is sent here (EMTextMessageBody).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
