// Stand-in for the Hyphenate chat SDK's EMGroupManager (the chat service cannot be had here):
// the app takes its group ids from its own server, so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
