/*
 * Holds one friend entry for an indexed list: user details as strings, an int type, and a sort
 * letter that it reports as its index through the Indexable contract.
 */
package com.jalmetor.togethertravel.entity;

import telvinia.widget.Indexable;

public class FriendBean implements Indexable {

    private String user_avatar;
    private String user_id;
    private String user_nickname;
    private String easemob_name;
    private String sorletter;
    private int type;
    private String is_fried;
    private String is_realname;

    /**
     * Leaves every string null and type at 0, so getIndex returns null until setSorletter runs.
     */
    public FriendBean() {
    }

    /**
     * The seven String parameters can be swapped without a compile error, so their positions must
     * match avatar, id, nickname, easemob_name, sorletter, is_fried and is_realname, with the int
     * type sixth.
     */
    public FriendBean(String user_avatar, String user_id, String user_nickname, String easemob_name, String sorletter, int type, String is_fried,String is_realname) {
        this.user_avatar = user_avatar;
        this.user_id = user_id;
        this.user_nickname = user_nickname;
        this.easemob_name = easemob_name;
        this.sorletter = sorletter;
        this.type = type;
        this.is_fried = is_fried;
        this.is_realname = is_realname;
    }

    public String getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(String is_realname) {
        this.is_realname = is_realname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getEasemob_name() {
        return easemob_name;
    }

    public void setEasemob_name(String easemob_name) {
        this.easemob_name = easemob_name;
    }

    public String getSorletter() {
        return sorletter;
    }

    public void setSorletter(String sorletter) {
        this.sorletter = sorletter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIs_fried() {
        return is_fried;
    }

    public void setIs_fried(String is_fried) {
        this.is_fried = is_fried;
    }

    /**
     * Returns sorletter itself rather than a derived first letter, so whatever string was stored,
     * including null or a whole word, becomes the index value.
     */
    @Override
    public String getIndex() {
        return sorletter;
    }

}
