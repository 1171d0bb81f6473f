/*
 * Carries a result, a msg and a list of friend requests. Each DataBean pairs the sender's avatar,
 * id and nickname with the request text, its status and a friend_agree_id. Every field is a
 * String, including apply_status, so any status value arrives here as text.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of user_friend_apply_list: the friend requests sent to the user.
 */
public class FriendApplyListBean {

    private String result;
    private String msg;
    /**
     * Null until setData is called; the getter returns this same list rather than a copy.
     */
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One request entry; its six fields default to null and are never checked by this class.
     */
    public static class DataBean {

        private String user_avatar;
        private String user_id;
        private String user_nickname;
        private String apply_text;
        /**
         * Held as a String, so a status that is numeric in the reply still arrives as text and
         * needs parsing before it can be used as a number.
         */
        private String apply_status;
        private String friend_agree_id;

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

        public String getApply_text() {
            return apply_text;
        }

        public void setApply_text(String apply_text) {
            this.apply_text = apply_text;
        }

        public String getApply_status() {
            return apply_status;
        }

        public void setApply_status(String apply_status) {
            this.apply_status = apply_status;
        }

        public String getFriend_agree_id() {
            return friend_agree_id;
        }

        public void setFriend_agree_id(String friend_agree_id) {
            this.friend_agree_id = friend_agree_id;
        }
    }
}
