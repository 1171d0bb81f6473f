/*
 * Holds one tourist's five contact and document fields as mutable Strings, buildable empty or all
 * at once. It implements Serializable and matches OrderDetailBean's TouristsInformationBean field
 * for field, yet the two are separate types, so moving data between them is a manual copy.
 */
package com.jalmetor.togethertravel.entity;

import java.io.Serializable;

public class TouristBean implements Serializable {

    private String tourist_name;
    private String tourist_tel;
    private String tourist_email;
    private String tourist_passport;
    private String tourist_card;

    /**
     * Written out because declaring the five-argument constructor removes the implicit default
     * one; without it new TouristBean() would not compile.
     */
    public TouristBean() {
    }

    /**
     * All five parameters are Strings in the order name, tel, email, passport, card, unlike the
     * field order of TouristsInformationBean, so swapped arguments compile without error.
     */
    public TouristBean(String tourist_name, String tourist_tel, String tourist_email, String tourist_passport, String tourist_card) {
        this.tourist_name = tourist_name;
        this.tourist_tel = tourist_tel;
        this.tourist_email = tourist_email;
        this.tourist_passport = tourist_passport;
        this.tourist_card = tourist_card;
    }

    public String getTourist_name() {
        return tourist_name;
    }

    public void setTourist_name(String tourist_name) {
        this.tourist_name = tourist_name;
    }

    public String getTourist_tel() {
        return tourist_tel;
    }

    public void setTourist_tel(String tourist_tel) {
        this.tourist_tel = tourist_tel;
    }

    public String getTourist_email() {
        return tourist_email;
    }

    public void setTourist_email(String tourist_email) {
        this.tourist_email = tourist_email;
    }

    public String getTourist_passport() {
        return tourist_passport;
    }

    public void setTourist_passport(String tourist_passport) {
        this.tourist_passport = tourist_passport;
    }

    public String getTourist_card() {
        return tourist_card;
    }

    public void setTourist_card(String tourist_card) {
        this.tourist_card = tourist_card;
    }

    /**
     * Prints every field, null ones as the text null in quotes, e.g. new
     * TouristBean("A","1",null,null,null) gives TouristBean{tourist_name='A', tourist_tel='1',
     * tourist_email='null', tourist_passport='null', tourist_card='null'}.
     */
    @Override
    public String toString() {
        return "TouristBean{" +
                "tourist_name='" + tourist_name + '\'' +
                ", tourist_tel='" + tourist_tel + '\'' +
                ", tourist_email='" + tourist_email + '\'' +
                ", tourist_passport='" + tourist_passport + '\'' +
                ", tourist_card='" + tourist_card + '\'' +
                '}';
    }
}
