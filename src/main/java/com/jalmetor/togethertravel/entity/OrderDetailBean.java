/*
 * Holds one order's details as a tree of plain mutable beans: result, msg and a DataBean that
 * groups order, expense, contact and payment beans with image and tourist lists. Every class in
 * the tree implements Serializable, so the graph can pass through Java serialization if each List
 * held at runtime is serializable too. The @SerializedName import ties the tree to Gson, which by
 * default maps fields by their own names, so these snake_case names are the JSON keys and the
 * accessors take no part. No value is parsed or checked: amounts, counts and dates are Strings,
 * null until set.
 */
package com.jalmetor.togethertravel.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With no serialVersionUID declared, the runtime derives one from each class's shape, so adding,
 * removing or renaming a field here or in a nested bean makes earlier serialized instances fail to
 * read back.
 */
public class OrderDetailBean implements Serializable{

    /**
     * result, msg and data are independent: nothing here requires data to be present alongside
     * result or msg, so readers must null-check getData() before walking into it.
     */
    private String result;
    private String msg;
    private DataBean data;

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

    /**
     * Returns the stored nested object itself, not a copy, so changes made through it show up in
     * this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each section field below is its own nested bean or list, and any of them may be null on its
     * own, since no defaults are filled in.
     */
    public static class DataBean implements Serializable{

        private OrderInformationBean order_information;
        /**
         * ExpenseInformationBean is Serializable, so this field is carried along when this
         * DataBean is serialized.
         */
        private ExpenseInformationBean expense_information;
        /**
         * Same rule as above: ContactsInformationBean is Serializable, so a non-null value
         * here is serialized with the whole order.
         */
        private ContactsInformationBean contacts_information;
        /**
         * PayInformationBean is Serializable too; a non-null value here is also serialized with
         * the order.
         */
        private PayInformationBean pay_information;
        /**
         * product_title, city_name and product_num are plain Strings; product_num is not parsed,
         * so numeric use needs the caller to convert it and handle null or non-numeric text.
         */
        private String product_title;
        private String city_name;
        private String product_num;
        /**
         * ProductImagesBean is Serializable, so a non-empty list here is serialized with the
         * order as well.
         */
        private List<ProductImagesBean> product_images;
        /**
         * Declared as ArrayList rather than List, so the setter only accepts that concrete type
         * and serializing this field does not depend on which List implementation a caller had.
         */
        private ArrayList<TouristsInformationBean> tourists_information;
        private String product_introduction;

        public String getProduct_introduction() {
            return product_introduction;
        }

        public void setProduct_introduction(String product_introduction) {
            this.product_introduction = product_introduction;
        }

        public OrderInformationBean getOrder_information() {
            return order_information;
        }

        public void setOrder_information(OrderInformationBean order_information) {
            this.order_information = order_information;
        }

        public ExpenseInformationBean getExpense_information() {
            return expense_information;
        }

        public void setExpense_information(ExpenseInformationBean expense_information) {
            this.expense_information = expense_information;
        }

        public ContactsInformationBean getContacts_information() {
            return contacts_information;
        }

        public void setContacts_information(ContactsInformationBean contacts_information) {
            this.contacts_information = contacts_information;
        }

        public PayInformationBean getPay_information() {
            return pay_information;
        }

        public void setPay_information(PayInformationBean pay_information) {
            this.pay_information = pay_information;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getProduct_num() {
            return product_num;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public List<ProductImagesBean> getProduct_images() {
            return product_images;
        }

        /**
         * The field is typed List, so its runtime class must itself be Serializable; a
         * non-serializable implementation passed here fails only later, with
         * NotSerializableException when this DataBean is written.
         */
        public void setProduct_images(List<ProductImagesBean> product_images) {
            this.product_images = product_images;
        }

        public ArrayList<TouristsInformationBean> getTourists_information() {
            return tourists_information;
        }

        /**
         * Takes only an ArrayList; a List from elsewhere must first be copied, e.g. new
         * ArrayList<>(list).
         */
        public void setTourists_information(ArrayList<TouristsInformationBean> tourists_information) {
            this.tourists_information = tourists_information;
        }

        /**
         * Implements Serializable, like its sibling beans, so it can be passed on its own
         * between screens.
         */
        public static class OrderInformationBean implements Serializable{

            /**
             * order_id and order_num are separate Strings with no link enforced between them;
             * either may be null.
             */
            private String order_id;
            private String travel_city;
            /**
             * Dates stay unparsed Strings; nothing here checks their format or that return_date is
             * not before start_date.
             */
            private String start_date;
            private String return_date;
            /**
             * Counts are Strings, so a caller combining them must parse both: "2" and "1" give 3
             * after Integer.parseInt, while string + gives "21".
             */
            private String travel_num;
            private String child_num;
            /**
             * Shares its name with ExpenseInformationBean.order_price, but it is a separate field
             * in a separate object, and nothing here keeps the two values equal.
             */
            private String order_price;
            private String order_status;
            private String order_num;

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getTravel_city() {
                return travel_city;
            }

            public void setTravel_city(String travel_city) {
                this.travel_city = travel_city;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            public String getReturn_date() {
                return return_date;
            }

            public void setReturn_date(String return_date) {
                this.return_date = return_date;
            }

            public String getTravel_num() {
                return travel_num;
            }

            public void setTravel_num(String travel_num) {
                this.travel_num = travel_num;
            }

            public String getChild_num() {
                return child_num;
            }

            public void setChild_num(String child_num) {
                this.child_num = child_num;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }
        }

        public static class ExpenseInformationBean implements Serializable{

            /**
             * travel_expense, order_price, insurance and no_pay_price are all unparsed Strings; no
             * sum or difference is computed here, so any arithmetic between them is left to
             * callers, who must parse each and handle null.
             */
            private String travel_expense;
            private String order_price;
            private String insurance;
            private String no_pay_price;

            public String getTravel_expense() {
                return travel_expense;
            }

            public void setTravel_expense(String travel_expense) {
                this.travel_expense = travel_expense;
            }

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public String getInsurance() {
                return insurance;
            }

            public void setInsurance(String insurance) {
                this.insurance = insurance;
            }

            public String getNo_pay_price() {
                return no_pay_price;
            }

            public void setNo_pay_price(String no_pay_price) {
                this.no_pay_price = no_pay_price;
            }
        }

        public static class ContactsInformationBean implements Serializable{

            private String contacts_name;
            private String contacts_tel;
            private String contacts_email;
            /**
             * Prefixes differ: contacts_ on name, tel and email but contact_ on card and passport;
             * under Gson each must match its key exactly, so renaming these to one prefix would
             * leave the renamed fields unfilled.
             */
            private String contact_card;
            private String contact_passport;

            public String getContacts_name() {
                return contacts_name;
            }

            public void setContacts_name(String contacts_name) {
                this.contacts_name = contacts_name;
            }

            public String getContacts_tel() {
                return contacts_tel;
            }

            public void setContacts_tel(String contacts_tel) {
                this.contacts_tel = contacts_tel;
            }

            public String getContacts_email() {
                return contacts_email;
            }

            public void setContacts_email(String contacts_email) {
                this.contacts_email = contacts_email;
            }

            public String getContact_card() {
                return contact_card;
            }

            public void setContact_card(String contact_card) {
                this.contact_card = contact_card;
            }

            public String getContact_passport() {
                return contact_passport;
            }

            public void setContact_passport(String contact_passport) {
                this.contact_passport = contact_passport;
            }
        }

        public static class PayInformationBean implements Serializable{

            // JSON key "0" cannot be a Java field name
            @SerializedName("0")
            private String value0;

            /**
             * Another unparsed date String, separate from OrderInformationBean's start_date;
             * nothing here keeps them consistent.
             */
            private String travel_date;

            /**
             * Accessor names follow the Java field, not the JSON key; Gson uses the annotated name
             * "0" both when reading and when writing, so value0 and these accessors can be renamed
             * without changing the JSON.
             */
            public String getValue0() {
                return value0;
            }

            public void setValue0(String value0) {
                this.value0 = value0;
            }

            public String getTravel_date() {
                return travel_date;
            }

            public void setTravel_date(String travel_date) {
                this.travel_date = travel_date;
            }
        }

        public static class ProductImagesBean implements Serializable{

            /**
             * A one-field wrapper, so each element of product_images is an object holding image
             * rather than a bare String, and the data must have that shape.
             */
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * Same five fields as TouristBean, but the two classes are unrelated types, so moving a
         * tourist between them needs a field-by-field copy.
         */
        public static class TouristsInformationBean implements Serializable{

            private String tourist_name;
            private String tourist_tel;
            private String tourist_card;
            private String tourist_passport;
            private String tourist_email;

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

            public String getTourist_card() {
                return tourist_card;
            }

            public void setTourist_card(String tourist_card) {
                this.tourist_card = tourist_card;
            }

            public String getTourist_passport() {
                return tourist_passport;
            }

            public void setTourist_passport(String tourist_passport) {
                this.tourist_passport = tourist_passport;
            }

            public String getTourist_email() {
                return tourist_email;
            }

            public void setTourist_email(String tourist_email) {
                this.tourist_email = tourist_email;
            }
        }
    }
}
