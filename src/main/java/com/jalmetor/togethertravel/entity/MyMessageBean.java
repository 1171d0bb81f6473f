/*
 * Keeps a result, a message and a List of DataBean rows with title, content and time strings; it
 * adds no behaviour beyond getters and setters, which store and return references unchanged.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of user_news.
 */
public class MyMessageBean {

    private String result;
    private String msg;
    /**
     * A null here is distinct from an empty list, so code that counts or indexes rows must check
     * for null first.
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

    /** One message to the user (my messages screen). */
    public static class DataBean {

        private String news_title;
        private String news_content;
        /**
         * Time is held as text, so the class neither formats nor sorts messages by it.
         */
        private String news_time;

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getNews_content() {
            return news_content;
        }

        public void setNews_content(String news_content) {
            this.news_content = news_content;
        }

        public String getNews_time() {
            return news_time;
        }

        public void setNews_time(String news_time) {
            this.news_time = news_time;
        }
    }
}
