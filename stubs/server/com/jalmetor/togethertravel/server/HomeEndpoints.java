package com.jalmetor.togethertravel.server;

import static com.jalmetor.togethertravel.server.TestServer.on;

import com.jalmetor.togethertravel.entity.AboradCityListBean;
import com.jalmetor.togethertravel.entity.AdListBean;
import com.jalmetor.togethertravel.entity.ChinaCityListBean;
import com.jalmetor.togethertravel.entity.CityListBean;
import com.jalmetor.togethertravel.entity.CountryListBean;
import com.jalmetor.togethertravel.entity.DestinationAdListBean;
import com.jalmetor.togethertravel.entity.DestinationListBean;
import com.jalmetor.togethertravel.entity.GetRedPacket;
import com.jalmetor.togethertravel.entity.GetUserExtraInfoBean;
import com.jalmetor.togethertravel.entity.HotPeopleListBean;
import com.jalmetor.togethertravel.entity.ImageListBean;
import com.jalmetor.togethertravel.entity.MessageCountBean;
import com.jalmetor.togethertravel.entity.UpdateBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's production server (see TestServer): start-up, home page,
 * cities, ads, hot people, red packet, update check, login info, push token and unread counts.
 */
final class HomeEndpoints {

    static void register() {
        on("v2_updateLoginInfo", r -> {
            Map<String, String> info = new HashMap<>();
            for (String k : new String[]{"user_id", "city", "lat", "lng", "login_time", "iphone_type"}) {
                info.put(k, r.get(k));
            }
            r.store.loginInfos.add(info);
            Store.User u = r.viewer();
            if (u != null) {
                u.city = r.get("city");
                u.lat = r.get("lat");
                u.lng = r.get("lng");
            }
            return null;
        });
        on("v2_chinaCityList", r -> chinaCities(r, "100"));
        on("v2_chinaCityList_des", r -> chinaCities(r, "100"));
        on("v2_abroadCityList", r -> abroadCities(r));
        on("v2_abroadCityList_des", r -> abroadCities(r));
        on("city_lista", r -> {
            List<CityListBean.CityBean> list = new ArrayList<>();
            for (Store.City c : cities(r, "100")) {
                CityListBean.CityBean b = new CityListBean.CityBean();
                b.setId(c.id);
                b.setName(c.name);
                b.setIs_hot(c.hot);
                list.add(b);
            }
            return list;
        });
        on("v2_adList", r -> {
            List<AdListBean.DataBean> list = new ArrayList<>();
            for (Store.Ad a : r.store.ads) {
                boolean anyCity = r.get("ad_city_id").isEmpty() || a.city_id.isEmpty();
                if (a.type.equals(r.get("ad_type")) && (anyCity || a.city_id.equals(r.get("ad_city_id")) && a.city_type.equals(r.get("ad_city_type")))) {
                    AdListBean.DataBean b = new AdListBean.DataBean();
                    b.setAd_imgae(a.image);
                    b.setAd_url(a.url);
                    b.setAd_title(a.title);
                    b.setProduct_id(a.product_id);
                    b.setProduct_title(a.title);
                    b.setProduct_destination(a.product_destination);
                    b.setProduct_type(a.product_type);
                    list.add(b);
                }
            }
            return list;
        });
        on("v2_destinationAdList", r -> {
            List<DestinationAdListBean.DataBean> list = new ArrayList<>();
            for (Store.Ad a : r.store.ads) {
                if (a.type.equals("dest") && a.destination_id.equals(r.get("destination_id"))) {
                    DestinationAdListBean.DataBean b = new DestinationAdListBean.DataBean();
                    b.setAd_imgae(a.image);
                    b.setAd_url(a.url);
                    b.setAd_title(a.title);
                    b.setProduct_id(a.product_id);
                    b.setProduct_title(a.title);
                    b.setProduct_type(a.product_type);
                    list.add(b);
                }
            }
            return list;
        });
        on("v2_destinationList", r -> {
            List<DestinationListBean.DataBean> list = new ArrayList<>();
            for (Store.Destination d : r.store.destinations) {
                DestinationListBean.DataBean b = new DestinationListBean.DataBean();
                b.setDestination_id(d.id);
                b.setDestination_name(d.name);
                b.setDestination_ename(d.ename);
                list.add(b);
            }
            return list;
        });
        on("destination_country", r -> {
            List<CountryListBean.CountryBean> list = new ArrayList<>();
            for (Store.Destination d : r.store.destinations) {
                CountryListBean.CountryBean b = new CountryListBean.CountryBean();
                b.setCountry_id(d.id);
                b.setCountry_name(d.name);
                b.setCountry_ename(d.ename);
                b.setCountry_image(d.image);
                list.add(b);
            }
            return list;
        });
        on("v3_userDestination", r -> {
            List<ImageListBean.DataBean> list = new ArrayList<>();
            for (Store.Destination d : r.store.destinations) {
                ImageListBean.DataBean b = new ImageListBean.DataBean();
                b.setDes_id(d.id);
                b.setDes_name(d.name);
                b.setDes_image(d.image);
                b.setDes_introduce(d.intro);
                list.add(b);
            }
            return list;
        });
        on("v2_hotPeople", r -> {
            List<Store.User> people = new ArrayList<>();
            for (Store.User u : r.store.users) {
                if (u.nickname.contains(r.get("keyword"))) {
                    people.add(u);
                }
            }
            Collections.sort(people, (a, b) -> r.store.fans(b.user_id) - r.store.fans(a.user_id));
            List<HotPeopleListBean.DataBean> list = new ArrayList<>();
            Store.User viewer = r.viewer();
            for (Store.User u : r.page(people)) {
                HotPeopleListBean.DataBean b = new HotPeopleListBean.DataBean();
                b.setPeople_id(u.user_id);
                b.setPeople_image(u.avatar);
                b.setPeople_nickname(u.nickname);
                b.setPeople_sex(u.sex);
                b.setPeople_label(u.label);
                b.setPeople_age(age(u));
                b.setPeople_place(u.place);
                b.setPeople_profession(u.profession);
                b.setPeople_declaration(u.declaration);
                b.setPeople_interest(u.interest);
                b.setIs_fried(Store.friend12(viewer, u.user_id));
                b.setIs_realname(r.store.realname(u.user_id));
                list.add(b);
            }
            return list;
        });
        on("v2_getUserGiven", r -> {
            Store.User u = r.me();
            GetRedPacket.DataBean b = new GetRedPacket.DataBean();
            b.setIs_given(!u.red_taken && Double.parseDouble(u.red_packet) > 0 ? "100" : "200");
            b.setIs_tel(u.user_tel.isEmpty() ? "100" : "200");
            return b;
        });
        on("v2_getBag", r -> {
            Store.User u = r.me();
            if (u.red_taken || Double.parseDouble(u.red_packet) <= 0) {
                throw new TestServer.Refused("0", "没有可领取的红包");
            }
            u.red_taken = true;
            WalletEndpoints.addToWallet(r.store, u, u.red_packet, "红包");
            r.okMsg = "领取成功";
            return null;
        });
        on("v2_getUserBingInfo", r -> {
            Store.User u = r.me();
            GetUserExtraInfoBean.DataBean b = new GetUserExtraInfoBean.DataBean();
            b.setUser_label(u.label);
            b.setUser_nickname(u.nickname);
            b.setUser_birthday(u.birthday);
            b.setUser_sex(u.sex);
            b.setUser_image(u.avatar);
            return Collections.singletonList(b);
        });
        on("user_message_count", r -> {
            Store.User u = r.me();
            int applies = 0;
            for (Store.FriendApply a : r.store.applies) {
                if (a.to.equals(u.user_id) && a.status.equals("100")) {
                    applies++;
                }
            }
            int trips = 0;
            for (Store.Order o : r.store.orders) {
                if (o.user_id.equals(u.user_id) && o.status.equals("2") && o.date.compareTo(Store.now()) >= 0) {
                    trips++;
                }
            }
            int replies = 0;
            for (Store.Comment c : r.store.comments) {
                if (c.to_user_id.equals(u.user_id)) {
                    replies++;
                }
            }
            MessageCountBean.DataBean b = new MessageCountBean.DataBean();
            b.setFriend_count(String.valueOf(applies));
            b.setChuxing_count(String.valueOf(trips));
            b.setMessage_count(String.valueOf(replies));
            return b;
        });
        on("banbengengxin", r -> {
            UpdateBean.DataBean b = new UpdateBean.DataBean();
            b.setUrl(newer(r.store.latest_version, r.get("now_number")) ? r.store.update_url : "");
            return b;
        });
        on("user_set_token", r -> {
            Store.User u = r.viewer();
            if (u != null) {
                u.push_token = r.get("user_push_token");
            }
            return null;
        });
    }

    /** The cities of one type ("100" at home, "200" abroad) whose name holds the keyword. */
    static List<Store.City> cities(Req r, String type) {
        List<Store.City> list = new ArrayList<>();
        for (Store.City c : r.store.cities) {
            if (c.type.equals(type) && c.name.contains(r.get("keyword"))) {
                list.add(c);
            }
        }
        return list;
    }

    private static List<ChinaCityListBean.DataBean> chinaCities(Req r, String type) {
        List<ChinaCityListBean.DataBean> list = new ArrayList<>();
        for (Store.City c : cities(r, type)) {
            ChinaCityListBean.DataBean b = new ChinaCityListBean.DataBean();
            b.setCity_id(c.id);
            b.setCity_name(c.name);
            b.setIs_hot(c.hot);
            list.add(b);
        }
        return list;
    }

    private static List<AboradCityListBean.DataBean> abroadCities(Req r) {
        List<AboradCityListBean.DataBean> list = new ArrayList<>();
        for (Store.City c : cities(r, "200")) {
            AboradCityListBean.DataBean b = new AboradCityListBean.DataBean();
            b.setCity_id(c.id);
            b.setCity_name(c.name);
            b.setIs_hot(c.hot);
            list.add(b);
        }
        return list;
    }

    /** Age in years from the birthday "yyyy-MM-dd" ("" when unknown). */
    static String age(Store.User u) {
        if (u.birthday == null || u.birthday.length() < 4) {
            return "";
        }
        int year = Integer.parseInt(Store.now().substring(0, 4));
        return String.valueOf(year - Integer.parseInt(u.birthday.substring(0, 4)));
    }

    /** Whether version a (dotted numbers) is newer than b. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "")) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}
