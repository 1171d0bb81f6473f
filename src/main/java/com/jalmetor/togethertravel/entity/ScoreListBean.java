/*
 * Holds result, msg and a DataBean with a balance String and a list of score records, each of four
 * Strings. Nothing is Serializable, parsed or checked, and no total is computed from the records.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

public class ScoreListBean {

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

    public static class DataBean {

        /**
         * Stored apart from the records; nothing here derives it from, or reconciles it with, the
         * score_num values.
         */
        private String user_balance;
        /**
         * May be null or empty; records keep the order the data supplied, since nothing here sorts
         * them.
         */
        private List<UserScoreRecordBean> user_score_record;

        public String getUser_balance() {
            return user_balance;
        }

        public void setUser_balance(String user_balance) {
            this.user_balance = user_balance;
        }

        public List<UserScoreRecordBean> getUser_score_record() {
            return user_score_record;
        }

        public void setUser_score_record(List<UserScoreRecordBean> user_score_record) {
            this.user_score_record = user_score_record;
        }

        public static class UserScoreRecordBean {

            private String score_source;
            private String score_date;
            /**
             * Unparsed String; summing records needs parsing, e.g. "5" and "-3" give 2 via
             * Integer.parseInt, while concatenation gives "5-3"; how score_type bears on the sign
             * is not defined here.
             */
            private String score_num;
            private String score_type;

            public String getScore_source() {
                return score_source;
            }

            public void setScore_source(String score_source) {
                this.score_source = score_source;
            }

            public String getScore_date() {
                return score_date;
            }

            public void setScore_date(String score_date) {
                this.score_date = score_date;
            }

            public String getScore_num() {
                return score_num;
            }

            public void setScore_num(String score_num) {
                this.score_num = score_num;
            }

            public String getScore_type() {
                return score_type;
            }

            public void setScore_type(String score_type) {
                this.score_type = score_type;
            }
        }
    }
}
