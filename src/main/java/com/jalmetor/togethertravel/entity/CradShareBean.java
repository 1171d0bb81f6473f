/*
 * Plain holder for the reply: result and msg strings plus one nested data object. data is null
 * until set, so a reply whose result marks failure may arrive without it, and a reader checks
 * before reading its fields. Nothing here validates or converts any value.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v3_clock_share: what the card-share page shows about the user's check-ins.
 */
public class CradShareBean {

    private String result;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The share card's content: the user's image and nickname, a level, a text, the place and
     * count of check-ins, and the next level. All seven values are strings, including level,
     * clock_num and next_level, so any arithmetic is left to the caller; for example, clock_num
     * "5" must be parsed to 5 before it is compared or summed.
     */
    public static class DataBean {

        private String user_image;
        private String level;
        private String user_nickname;
        private String content;
        private String clock_place;
        private String clock_num;
        private String next_level;

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getClock_place() {
            return clock_place;
        }

        public void setClock_place(String clock_place) {
            this.clock_place = clock_place;
        }

        public String getClock_num() {
            return clock_num;
        }

        public void setClock_num(String clock_num) {
            this.clock_num = clock_num;
        }

        public String getNext_level() {
            return next_level;
        }

        public void setNext_level(String next_level) {
            this.next_level = next_level;
        }
    }
}
