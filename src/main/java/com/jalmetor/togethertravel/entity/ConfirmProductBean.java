/*
 * Carries the details of one product order being confirmed: names, cities and dates as strings,
 * adult and child counts, per-person and total prices, an insurance choice with its price, a
 * contact and a list of tourists. Every field has a plain getter and setter with no checks, so the
 * object holds exactly what callers put in. Because it implements Serializable, Java serialization
 * can write it as one unit together with the objects it references.
 */
package com.jalmetor.togethertravel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it and makes copies serialized earlier unreadable by the new class.
 */
public class ConfirmProductBean implements Serializable{

    private String productname;
    /**
     * Typed as the nested insurance entry of SetoffDetailBean. Serializing this object with a
     * non-null insurance also serializes that entry, which then has to be serializable itself, as
     * do contact and each tourist.
     */
    private SetoffDetailBean.DataBean.insuranceBean insurance;
    private double insuranceprice;
    private String intro;
    private String productnum;
    private String destination;
    private String setoffdate;
    private int adults;
    private int childs;
    private double price;
    private double pricechild;
    /**
     * Stored on its own and never recomputed from the other fields. With adults 2 at price 100 and
     * childs 1 at pricechild 60, totalprice stays 0.0 until setTotalprice is called, and it can
     * disagree with the counts if they change later.
     */
    private double totalprice;
    private String productid;
    private TouristBean contact;
    private String setoffcity;
    private String reachcity;
    private String backdate;

    /**
     * Both lists are kept and returned by reference, not copied, and they default to null rather
     * than empty.
     */
    private List<String> piclist;
    private List<TouristBean> touristlist;

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public SetoffDetailBean.DataBean.insuranceBean getInsurance() {
        return insurance;
    }

    public void setInsurance(SetoffDetailBean.DataBean.insuranceBean insurance) {
        this.insurance = insurance;
    }

    public double getInsuranceprice() {
        return insuranceprice;
    }

    public void setInsuranceprice(double insuranceprice) {
        this.insuranceprice = insuranceprice;
    }

    public List<String> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<String> piclist) {
        this.piclist = piclist;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getProductnum() {
        return productnum;
    }

    public void setProductnum(String productnum) {
        this.productnum = productnum;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getSetoffdate() {
        return setoffdate;
    }

    public void setSetoffdate(String setoffdate) {
        this.setoffdate = setoffdate;
    }

    public int getAdults() {
        return adults;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public int getChilds() {
        return childs;
    }

    public void setChilds(int childs) {
        this.childs = childs;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPricechild() {
        return pricechild;
    }

    public void setPricechild(double pricechild) {
        this.pricechild = pricechild;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }


    public List<TouristBean> getTouristlist() {
        return touristlist;
    }

    public void setTouristlist(List<TouristBean> touristlist) {
        this.touristlist = touristlist;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public TouristBean getContact() {
        return contact;
    }

    public void setContact(TouristBean contact) {
        this.contact = contact;
    }

    public String getSetoffcity() {
        return setoffcity;
    }

    public void setSetoffcity(String setoffcity) {
        this.setoffcity = setoffcity;
    }

    public String getReachcity() {
        return reachcity;
    }

    public void setReachcity(String reachcity) {
        this.reachcity = reachcity;
    }

    public String getBackdate() {
        return backdate;
    }

    public void setBackdate(String backdate) {
        this.backdate = backdate;
    }

}
