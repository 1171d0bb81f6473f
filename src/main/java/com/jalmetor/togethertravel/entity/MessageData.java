/*
 * Carries an event together with either an index and count or a set of city and filter strings.
 * Four constructors fill different subsets: the first sets only event, index and num, and the
 * other three set the event plus city fields, leaving index and num at 0. Any field a constructor
 * does not take stays null, or 0, until its setter runs.
 */
package com.jalmetor.togethertravel.entity;

public class MessageData {
    private MessageEvent event;
    private int index;
    private int num;

    private String cityid;
    private String cityname;
    private String citytype;
    private String sex;
    private String order;
    private String data_cityid;
    private String data_citytype;
    private String data_peopleid;

    private String data_type;

    /**
     * Leaves every String field null.
     */
    public MessageData(MessageEvent event, int index, int num) {
        this.event = event;
        this.index = index;
        this.num = num;
    }

    /**
     * The ninth argument is data_type and the tenth is data_peopleid, the reverse of the field
     * order; for example, new MessageData(e, c, n, t, s, o, dc, dt, "x", "y") gives getData_type()
     * "x" and getData_peopleid() "y".
     */
    public MessageData(MessageEvent event, String cityid, String cityname, String citytype, String sex, String order, String data_cityid, String data_citytype, String data_type, String data_peopleid) {
        this.event = event;
        this.cityid = cityid;
        this.cityname = cityname;
        this.citytype = citytype;
        this.sex = sex;
        this.order = order;
        this.data_cityid = data_cityid;
        this.data_citytype = data_citytype;
        this.data_peopleid = data_peopleid;
        this.data_type = data_type;
    }

    /**
     * Sets only the six leading values; every data_ field stays null.
     */
    public MessageData(MessageEvent event, String cityid, String cityname, String citytype, String sex, String order) {
        this.event = event;
        this.cityid = cityid;
        this.cityname = cityname;
        this.citytype = citytype;
        this.sex = sex;
        this.order = order;
    }

    /**
     * Adds data_cityid to the six-value form, while data_citytype, data_type and data_peopleid
     * stay null.
     */
    public MessageData(MessageEvent event, String cityid, String cityname, String citytype, String sex, String order, String data_cityid) {
        this.event = event;
        this.cityid = cityid;
        this.cityname = cityname;
        this.citytype = citytype;
        this.sex = sex;
        this.order = order;
        this.data_cityid = data_cityid;
    }

    public MessageEvent getEvent() {
        return event;
    }

    public void setEvent(MessageEvent event) {
        this.event = event;
    }

    /**
     * Returns 0 for any object built with a city constructor, so 0 alone cannot tell an unset
     * index from index 0.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCitytype() {
        return citytype;
    }

    public void setCitytype(String citytype) {
        this.citytype = citytype;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getData_cityid() {
        return data_cityid;
    }

    public void setData_cityid(String data_cityid) {
        this.data_cityid = data_cityid;
    }

    public String getData_citytype() {
        return data_citytype;
    }

    public void setData_citytype(String data_citytype) {
        this.data_citytype = data_citytype;
    }

    /**
     * Set only by the ten-argument constructor or setData_type; otherwise it is null.
     */
    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getData_peopleid() {
        return data_peopleid;
    }

    public void setData_peopleid(String data_peopleid) {
        this.data_peopleid = data_peopleid;
    }
}
