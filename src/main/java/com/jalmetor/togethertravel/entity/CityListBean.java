/*
 * Plain holder for the reply: result and msg strings plus a list of CityBean rows. The list is
 * kept as given by setData and is null until set.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of city_lista. Its CityBean is also the row model of the city pickers.
 */
public class CityListBean {

    private String result;
    private String msg;
    private List<CityBean> data;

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

    public List<CityBean> getData() {
        return data;
    }

    public void setData(List<CityBean> data) {
        this.data = data;
    }

    /**
     * One city row: id, name, sorletter and is_hot, all strings. A row can also be built through
     * the setters alone; nothing here checks that any field is filled or that is_hot holds a
     * particular value.
     */
    public static class CityBean {

        private String id;
        private String name;
        private String sorletter;
        private String is_hot;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSorletter() {
            return sorletter;
        }

        public void setSorletter(String sorletter) {
            this.sorletter = sorletter;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }
    }
}
