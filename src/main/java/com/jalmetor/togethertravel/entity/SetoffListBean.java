/*
 * Holds a result and a List of DataBean activities, each with id, title and image Strings; there
 * is no msg field, so this class offers no message text.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of city_activity: the set-off activities of one city.
 */
public class SetoffListBean {

    private String result;
    /**
     * getData returns this reference unchanged; it is null when never set and may also be empty,
     * and both leave no rows to read.
     */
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
         * Activity id as text; nothing here checks that it is present or unique.
         */
        private String activity_id;
        private String activity_title;
        private String activity_image;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public String getActivity_image() {
            return activity_image;
        }

        public void setActivity_image(String activity_image) {
            this.activity_image = activity_image;
        }
    }
}
