package com.jalmetor.togethertravel.entity;

import com.hyphenate.chat.EMMessage;

/**
 * One row of the conversation list. type is "1" for a chat with one user and "2" for a group
 * chat; id is the conversation's user or group name. The two-argument form carries only type and
 * id: a list of those is sent as JSON to ask for the avatars and names, which are then set on the
 * full rows.
 */
public class ConversationItem {

    /**
     * The text "1" or "2", so compare it with equals.
     */
    private String type;
    private String id;
    private EMMessage lastMessage;
    private String date;
    private boolean unread;
    private String avatar;
    private String name;
    private String userid;

    /**
     * Sets only type and id; everything else stays null or false. This form is only good for the
     * request list.
     */
    public ConversationItem(String type, String id) {
        this.type = type;
        this.id = id;
    }

    /**
     * name and userid are not set here; they come later through setName and setUserid.
     */
    public ConversationItem(String type, String id, EMMessage lastMessage, String date, boolean unread, String avatar) {
        this.type = type;
        this.id = id;
        this.lastMessage = lastMessage;
        this.date = date;
        this.unread = unread;
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public EMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(EMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
