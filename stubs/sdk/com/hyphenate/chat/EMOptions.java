// Stand-in for the Hyphenate chat SDK's EMOptions (the chat service cannot be had here):
// keeps the options that MyApplication sets.
package com.hyphenate.chat;

public class EMOptions {
    /**
     * These options are kept but never read, since no invitations arrive here to accept.
     */
    private boolean acceptInvitationAlways;
    private boolean autoAcceptGroupInvitation;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoAcceptGroupInvitation(boolean value) {
        autoAcceptGroupInvitation = value;
    }
}
