/*
 * Stores a result, a message and a List of DataBean notices, each with title, content and time
 * Strings, returning every reference exactly as set and null before that.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of order_message.
 */
public class SetoffnoticeBean {

    private String result;
    private String msg;
    /**
     * Empty and null are different states here; code that counts or indexes notices must check for
     * null first.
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

    /** One trip notice of the user's orders. */
    public static class DataBean {

        private String notice_title;
        private String notice_content;
        /**
         * Time is held as text; the class neither parses nor orders notices by it, so their order
         * is the order of the list.
         */
        private String notice_time;

        public String getNotice_title() {
            return notice_title;
        }

        public void setNotice_title(String notice_title) {
            this.notice_title = notice_title;
        }

        public String getNotice_content() {
            return notice_content;
        }

        public void setNotice_content(String notice_content) {
            this.notice_content = notice_content;
        }

        public String getNotice_time() {
            return notice_time;
        }

        public void setNotice_time(String notice_time) {
            this.notice_time = notice_time;
        }
    }
}
