/*
 * Carries a result and a list of DataBean groups, each wrapping a member_list of FriendBean
 * entries, so friends sit two lists deep: first data, then each entry's member_list.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of get_user_friends: the user's friends and groups.
 */
public class FriendListBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned as the stored list itself, so edits made through getMember_list change this
         * entry.
         */
        private List<FriendBean> member_list;

        public List<FriendBean> getMember_list() {
            return member_list;
        }

        public void setMember_list(List<FriendBean> member_list) {
            this.member_list = member_list;
        }
    }
}
