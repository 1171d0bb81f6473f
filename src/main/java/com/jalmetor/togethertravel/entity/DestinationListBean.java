/*
 * Carries a result string and a list of destinations, each holding an id plus a name and an ename.
 * Only the nested DataBean is Serializable, and because it is a static nested class it holds no
 * reference to the outer bean, so one entry can be serialized on its own.
 */
package com.jalmetor.togethertravel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of v2_destinationList. A DataBean is passed whole between screens, so it is Serializable.
 */
public class DestinationListBean {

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

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * removing a field makes earlier serialized forms unreadable.
     */
    public static class DataBean implements Serializable {

        private String destination_id;
        private String destination_name;
        private String destination_ename;

        public String getDestination_id() {
            return destination_id;
        }

        public void setDestination_id(String destination_id) {
            this.destination_id = destination_id;
        }

        public String getDestination_name() {
            return destination_name;
        }

        public void setDestination_name(String destination_name) {
            this.destination_name = destination_name;
        }

        public String getDestination_ename() {
            return destination_ename;
        }

        public void setDestination_ename(String destination_ename) {
            this.destination_ename = destination_ename;
        }
    }
}
