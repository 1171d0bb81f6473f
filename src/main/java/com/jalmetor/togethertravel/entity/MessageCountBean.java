/*
 * Carries a result and one DataBean with three counts: friend_count, chuxing_count and
 * message_count. Adding them up means parsing each one, so "2", "0" and "5" give 2 + 0 + 5 = 7
 * through Integer.parseInt, while a count that was never set stays null, which Integer.parseInt
 * rejects with NumberFormatException.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of user_message_count: the unread counts, each a number in a string.
 */
public class MessageCountBean {

    private String result;
    /**
     * Null until setData runs, so check it before reading any count.
     */
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String friend_count;
        private String chuxing_count;
        private String message_count;

        public String getFriend_count() {
            return friend_count;
        }

        public void setFriend_count(String friend_count) {
            this.friend_count = friend_count;
        }

        public String getChuxing_count() {
            return chuxing_count;
        }

        public void setChuxing_count(String chuxing_count) {
            this.chuxing_count = chuxing_count;
        }

        public String getMessage_count() {
            return message_count;
        }

        public void setMessage_count(String message_count) {
            this.message_count = message_count;
        }
    }
}
