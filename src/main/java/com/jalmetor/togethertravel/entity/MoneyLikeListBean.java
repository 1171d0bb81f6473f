/*
 * Nests the liking users two levels deep: the top object has result and data, data is a DataBean
 * whose only field is member_list, and each MemberListBean in that list carries one user's profile
 * strings and flags. Reaching a user therefore takes getData().getMember_list().get(i), and any of
 * those steps can yield null when the value was never set.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v3_workLikeList: the users who liked a work.
 */
public class MoneyLikeListBean {

    /**
     * Unlike most replies in this package there is no msg field, so this class offers no message
     * text to show on failure.
     */
    private String result;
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

        /**
         * getMember_list returns this reference directly; an empty list and a null list are
         * different cases a caller must handle separately.
         */
        private List<MemberListBean> member_list;

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public void setMember_list(List<MemberListBean> member_list) {
            this.member_list = member_list;
        }

        /**
         * Each member is a separate object with its own String fields; nothing links two members
         * or removes duplicates.
         */
        public static class MemberListBean {

            /**
             * A relationship flag as text, read per member; the class does not interpret it.
             */
            private String is_friend;
            private String user_id;
            private String user_image;
            private String user_nickname;
            private String user_sex;
            /**
             * Age is a String, so sorting or filtering by age needs parsing, and a missing age
             * stays null.
             */
            private String user_age;
            private String user_label;
            private String user_is_realname;

            public String getIs_friend() {
                return is_friend;
            }

            public void setIs_friend(String is_friend) {
                this.is_friend = is_friend;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_image() {
                return user_image;
            }

            public void setUser_image(String user_image) {
                this.user_image = user_image;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_sex() {
                return user_sex;
            }

            public void setUser_sex(String user_sex) {
                this.user_sex = user_sex;
            }

            public String getUser_age() {
                return user_age;
            }

            public void setUser_age(String user_age) {
                this.user_age = user_age;
            }

            public String getUser_label() {
                return user_label;
            }

            public void setUser_label(String user_label) {
                this.user_label = user_label;
            }

            public String getUser_is_realname() {
                return user_is_realname;
            }

            public void setUser_is_realname(String user_is_realname) {
                this.user_is_realname = user_is_realname;
            }
        }
    }
}
