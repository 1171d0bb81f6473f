/*
 * Holds the members reply as a three-level tree: the top object carries the result status and a
 * DataBean, the DataBean carries member_list, and each MemberListBean is one person. All fields
 * are plain strings or lists, each with a getter/setter pair named after its JSON key, so the
 * reply converter can fill them and callers read them back without any conversion.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v2_yuebanMembers: the members of a travel-mate post.
 */
public class YuebanMembersBean {

    /**
     * Status string of the reply; it is kept as text, so callers compare it with string literals
     * rather than numbers.
     */
    private String result;
    /**
     * Null when the reply has no data object, so readers check it before calling getMember_list.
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

        /**
         * May be null or empty when the post has no members; nothing here replaces a null with an
         * empty list.
         */
        private List<MemberListBean> member_list;

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public void setMember_list(List<MemberListBean> member_list) {
            this.member_list = member_list;
        }

        public static class MemberListBean {

            /**
             * Flags such as is_fried and is_realname are strings too, so a check must compare text
             * values, not booleans.
             */
            private String is_fried;
            private String people_id;
            private String people_image;
            private String people_nickname;
            private String people_sex;
            /**
             * Age is text as sent; parse it before any arithmetic or numeric sorting.
             */
            private String people_age;
            private String people_label;
            private String is_realname;

            public String getIs_fried() {
                return is_fried;
            }

            public void setIs_fried(String is_fried) {
                this.is_fried = is_fried;
            }

            public String getPeople_id() {
                return people_id;
            }

            public void setPeople_id(String people_id) {
                this.people_id = people_id;
            }

            public String getPeople_image() {
                return people_image;
            }

            public void setPeople_image(String people_image) {
                this.people_image = people_image;
            }

            public String getPeople_nickname() {
                return people_nickname;
            }

            public void setPeople_nickname(String people_nickname) {
                this.people_nickname = people_nickname;
            }

            public String getPeople_sex() {
                return people_sex;
            }

            public void setPeople_sex(String people_sex) {
                this.people_sex = people_sex;
            }

            public String getPeople_age() {
                return people_age;
            }

            public void setPeople_age(String people_age) {
                this.people_age = people_age;
            }

            public String getPeople_label() {
                return people_label;
            }

            public void setPeople_label(String people_label) {
                this.people_label = people_label;
            }

            public String getIs_realname() {
                return is_realname;
            }

            public void setIs_realname(String is_realname) {
                this.is_realname = is_realname;
            }
        }
    }
}
