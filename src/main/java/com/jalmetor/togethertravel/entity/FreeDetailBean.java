/*
 * Holds a detail record as a tree of plain serializable value objects: an outer wrapper with a
 * result string, a message string and one DataBean, and that DataBean with scalar strings plus
 * lists of like entries, member entries, images, plane tickets and hotels. Each class only stores
 * and returns what it is given; nothing is parsed, validated, defaulted or copied. Every field is
 * null until its setter runs, and list getters hand back the very list that was stored. Because
 * every class in the tree implements Serializable, a whole instance can be written as one object
 * graph, as long as the list implementations assigned are serializable too.
 */
package com.jalmetor.togethertravel.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field is a String or a reference, so an instance made with the default constructor reports
 * null for result, msg and data until they are set. No serialVersionUID is declared, so Java
 * derives one from the class structure; adding, removing or retyping a field changes that value,
 * and a stream written before the change will fail to read back.
 */
public class FreeDetailBean implements Serializable {

    /**
     * Result is kept as text and never compared to anything in this class, so a null here only
     * means it was never set.
     */
    private String result;
    private String msg;
    /**
     * A single nested payload rather than a list; serializing the outer object carries this whole
     * subtree with it.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no hidden reference to a FreeDetailBean and can be created
     * and serialized on its own.
     */
    public static class DataBean implements Serializable{

        /**
         * Number-like values such as this count and the prices below are stored as text exactly as
         * given; a caller that needs arithmetic must parse them and handle null or non-numeric
         * input itself.
         */
        private String freedom_num;
        private String freedom_set_price;
        private String freedom_price;
        private String freedom_price_explain;
        private String freedom_introduction;
        /**
         * This date and the start_time and return_time fields are plain strings with no format
         * enforced, so comparing or ordering them is left to the caller.
         */
        private String freedom_date;
        private String freedom_contrast;
        private String travel_programme;
        private String product_character;
        private String cost_note;
        private String book_notice;
        private String start_time;
        private String return_time;
        /**
         * Flag kept as a String, not a boolean; its values are not checked here, so any text,
         * including null, is stored.
         */
        private String is_collect;
        /**
         * Declared as ArrayList rather than List, so the stored object is always an ArrayList,
         * which is itself Serializable, and the setter accepts only an ArrayList.
         */
        private ArrayList<FreeLikeListBean> freedom_like_list;
        private ArrayList<FreeMemberListBean> freedom_member_list;
        /**
         * FreeImagesBean implements Serializable, so a DataBean whose image list is non-empty
         * can be serialized.
         */
        private List<FreeImagesBean> freedom_images;
        /**
         * Typed as List, like hotel below, so whether a DataBean with tickets or hotels can be
         * serialized also depends on the list implementation assigned; an ArrayList works, while a
         * list class that is not Serializable makes writing fail with NotSerializableException.
         */
        private List<PlaneTicketBean> plane_ticket;
        private List<HotelBean> hotel;

        public String getFreedom_num() {
            return freedom_num;
        }

        public void setFreedom_num(String freedom_num) {
            this.freedom_num = freedom_num;
        }

        public String getFreedom_introduction() {
            return freedom_introduction;
        }

        public void setFreedom_introduction(String freedom_introduction) {
            this.freedom_introduction = freedom_introduction;
        }

        public String getFreedom_set_price() {
            return freedom_set_price;
        }

        public void setFreedom_set_price(String freedom_set_price) {
            this.freedom_set_price = freedom_set_price;
        }

        public String getFreedom_price() {
            return freedom_price;
        }

        public void setFreedom_price(String freedom_price) {
            this.freedom_price = freedom_price;
        }

        public String getFreedom_price_explain() {
            return freedom_price_explain;
        }

        public void setFreedom_price_explain(String freedom_price_explain) {
            this.freedom_price_explain = freedom_price_explain;
        }

        public String getFreedom_date() {
            return freedom_date;
        }

        public void setFreedom_date(String freedom_date) {
            this.freedom_date = freedom_date;
        }

        public String getFreedom_contrast() {
            return freedom_contrast;
        }

        public void setFreedom_contrast(String freedom_contrast) {
            this.freedom_contrast = freedom_contrast;
        }

        public String getTravel_programme() {
            return travel_programme;
        }

        public void setTravel_programme(String travel_programme) {
            this.travel_programme = travel_programme;
        }

        public String getProduct_character() {
            return product_character;
        }

        public void setProduct_character(String product_character) {
            this.product_character = product_character;
        }

        public String getCost_note() {
            return cost_note;
        }

        public void setCost_note(String cost_note) {
            this.cost_note = cost_note;
        }

        public String getBook_notice() {
            return book_notice;
        }

        public void setBook_notice(String book_notice) {
            this.book_notice = book_notice;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getReturn_time() {
            return return_time;
        }

        public void setReturn_time(String return_time) {
            this.return_time = return_time;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        /**
         * Returns the stored reference itself, so changes a caller makes to the returned list show
         * through this bean, and null comes back when nothing was set.
         */
        public List<FreeImagesBean> getFreedom_images() {
            return freedom_images;
        }

        /**
         * Stores the caller's list without copying it, so later edits the caller makes to that
         * list change this bean too.
         */
        public void setFreedom_images(List<FreeImagesBean> freedom_images) {
            this.freedom_images = freedom_images;
        }

        public ArrayList<FreeLikeListBean> getFreedom_like_list() {
            return freedom_like_list;
        }

        public void setFreedom_like_list(ArrayList<FreeLikeListBean> freedom_like_list) {
            this.freedom_like_list = freedom_like_list;
        }

        public ArrayList<FreeMemberListBean> getFreedom_member_list() {
            return freedom_member_list;
        }

        public void setFreedom_member_list(ArrayList<FreeMemberListBean> freedom_member_list) {
            this.freedom_member_list = freedom_member_list;
        }

        public List<PlaneTicketBean> getPlane_ticket() {
            return plane_ticket;
        }

        public void setPlane_ticket(List<PlaneTicketBean> plane_ticket) {
            this.plane_ticket = plane_ticket;
        }

        public List<HotelBean> getHotel() {
            return hotel;
        }

        public void setHotel(List<HotelBean> hotel) {
            this.hotel = hotel;
        }

        /**
         * One entry in the like list; like the other nested item classes it is static and
         * Serializable, so it travels inside a serialized DataBean.
         */
        public static class FreeLikeListBean implements Serializable{

            private String like_user_id;
            private String like_user_name;
            private String like_user_avatar;
            private String like_user_sex;
            /**
             * Both this class and FreeMemberListBean carry their own is_fried string, which is
             * kept as text and never interpreted here.
             */
            private String is_fried;

            public String getLike_user_id() {
                return like_user_id;
            }

            public void setLike_user_id(String like_user_id) {
                this.like_user_id = like_user_id;
            }

            public String getLike_user_name() {
                return like_user_name;
            }

            public void setLike_user_name(String like_user_name) {
                this.like_user_name = like_user_name;
            }

            public String getLike_user_avatar() {
                return like_user_avatar;
            }

            public void setLike_user_avatar(String like_user_avatar) {
                this.like_user_avatar = like_user_avatar;
            }

            public String getLike_user_sex() {
                return like_user_sex;
            }

            public void setLike_user_sex(String like_user_sex) {
                this.like_user_sex = like_user_sex;
            }

            public String getIs_fried() {
                return is_fried;
            }

            public void setIs_fried(String is_fried) {
                this.is_fried = is_fried;
            }
        }

        /**
         * Same shape as FreeLikeListBean but with member_ prefixed fields; the two are separate
         * types, so an entry of one cannot go into the other's list without copying its fields
         * across.
         */
        public static class FreeMemberListBean implements Serializable{

            private String member_user_id;
            private String member_user_avatar;
            private String member_user_name;
            private String member_user_sex;
            private String is_fried;

            public String getMember_user_id() {
                return member_user_id;
            }

            public void setMember_user_id(String member_user_id) {
                this.member_user_id = member_user_id;
            }

            public String getMember_user_avatar() {
                return member_user_avatar;
            }

            public void setMember_user_avatar(String member_user_avatar) {
                this.member_user_avatar = member_user_avatar;
            }

            public String getMember_user_name() {
                return member_user_name;
            }

            public void setMember_user_name(String member_user_name) {
                this.member_user_name = member_user_name;
            }

            public String getMember_user_sex() {
                return member_user_sex;
            }

            public void setMember_user_sex(String member_user_sex) {
                this.member_user_sex = member_user_sex;
            }

            public String getIs_fried() {
                return is_fried;
            }

            public void setIs_fried(String is_fried) {
                this.is_fried = is_fried;
            }
        }

        /**
         * One image entry; it implements Serializable so images can travel inside a serialized
         * DataBean.
         */
        public static class FreeImagesBean implements Serializable{

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
        /**
         * One flight leg; times and cities are free text, and nothing checks that departure comes
         * before arrival.
         */
        public static class PlaneTicketBean implements Serializable{

            private String plane_departure_time;
            private String plane_departure_city;
            private String plane_arrive_time;
            private String plane_arrive_city;
            private String plane_number;
            private String plane_type;
            private String plane_position;

            public String getPlane_number() {
                return plane_number;
            }

            public void setPlane_number(String plane_number) {
                this.plane_number = plane_number;
            }

            public String getPlane_departure_time() {
                return plane_departure_time;
            }

            public void setPlane_departure_time(String plane_departure_time) {
                this.plane_departure_time = plane_departure_time;
            }

            public String getPlane_departure_city() {
                return plane_departure_city;
            }

            public void setPlane_departure_city(String plane_departure_city) {
                this.plane_departure_city = plane_departure_city;
            }

            public String getPlane_position() {
                return plane_position;
            }

            public void setPlane_position(String plane_position) {
                this.plane_position = plane_position;
            }

            public String getPlane_type() {
                return plane_type;
            }

            public void setPlane_type(String plane_type) {
                this.plane_type = plane_type;
            }

            public String getPlane_arrive_city() {
                return plane_arrive_city;
            }

            public void setPlane_arrive_city(String plane_arrive_city) {
                this.plane_arrive_city = plane_arrive_city;
            }

            public String getPlane_arrive_time() {
                return plane_arrive_time;
            }

            public void setPlane_arrive_time(String plane_arrive_time) {
                this.plane_arrive_time = plane_arrive_time;
            }
        }
        /**
         * One hotel stay; the check-in and leave times are independent strings, with no check that
         * one comes before the other.
         */
        public static class HotelBean implements Serializable{

            private String hotel_name;
            private String hotel_image;
            private String hotel_address;
            private String hotel_time;
            private String hotel_leave_time;


            public String getHotel_name() {
                return hotel_name;
            }

            public void setHotel_name(String hotel_name) {
                this.hotel_name = hotel_name;
            }

            public String getHotel_image() {
                return hotel_image;
            }

            public void setHotel_image(String hotel_image) {
                this.hotel_image = hotel_image;
            }

            public String getHotel_address() {
                return hotel_address;
            }

            public void setHotel_address(String hotel_address) {
                this.hotel_address = hotel_address;
            }

            public String getHotel_time() {
                return hotel_time;
            }

            public void setHotel_time(String hotel_time) {
                this.hotel_time = hotel_time;
            }

            /**
             * Like every other getter in the tree, this returns null until setHotel_leave_time has
             * run.
             */
            public String getHotel_leave_time() {
                return hotel_leave_time;
            }

            public void setHotel_leave_time(String hotel_leave_time) {
                this.hotel_leave_time = hotel_leave_time;
            }
        }
    }
}
