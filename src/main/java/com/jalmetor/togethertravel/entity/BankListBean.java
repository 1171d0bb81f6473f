/*
 * Plain holder for the reply: a result string and a list of withdrawal types. The list is stored
 * as given by setData and is null until set.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v2_payType: the ways to withdraw money.
 */
public class BankListBean {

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
     * One withdrawal type, as a name and an id, both strings with no checks here.
     */
    public static class DataBean {

        private String type_name;
        private String type_id;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }
    }
}
