package com.jalmetor.togethertravel.server;

import com.jalmetor.togethertravel.entity.TouristBean;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's production server (see TestServer): its in-memory data,
 * read from stubs/server/seed.json ("${ROOT}" there is the server's root URL). Tests read what the
 * server recorded from here: {@link #captchas} (phone to code), {@link #crashLogs}, {@link #loginInfos}.
 */
public final class Store {

    static final String SEED = "stubs/server/seed.json";

    public static final class City {
        public String id = "", name = "", type = "", hot = "";
    }

    public static final class Destination {
        public String id = "", name = "", ename = "", image = "", intro = "";
    }

    public static final class Product {
        /** kind: "1" custom tour, "2" free travel, "3" visa, "4" local activity; bookable every day after today at price / child_price. */
        public String id = "", kind = "", title = "", num = "", destination_id = "", city_id = "",
                image = "", price = "", child_price = "", intro = "", notes = "", days = "", visa_type = "",
                group_id = "";
        /** A local activity's privilege price, "" when it has none. */
        public String privilege_price = "";
        public List<String> images = new ArrayList<>();
        public Set<String> likes = new LinkedHashSet<>();
    }

    public static final class Ad {
        public String type = "", city_id = "", city_type = "", image = "", url = "", title = "",
                product_type = "", product_id = "", product_destination = "", destination_id = "";
    }

    public static final class User {
        public String user_id = "", user_tel = "", password = "", user_token = "", nickname = "",
                avatar = "", sex = "", birthday = "", label = "", place = "", profession = "",
                declaration = "", interest = "", email = "", user_type = "1", balance = "0", points = "0",
                third_info = "", third_type = "", push_token = "", city = "", lat = "", lng = "";
        /** Invitation code, the end of the link the user shares (app_share?code=). */
        public String share_code = "";
        /** Real-name state: "400" none, "100" submitted, "200" passed, "300" refused. */
        public String realname = "400", real_name = "", card_num = "", card_image1 = "", card_image2 = "";
        /** Red packet on offer (yuan, "0" = none) and whether it was taken. */
        public String red_packet = "0";
        public boolean red_taken;
        public String des_id = "", is_des_id = "";
        public Set<String> follows = new LinkedHashSet<>();
        public Set<String> friends = new LinkedHashSet<>();
        /** Favourite products as "kind:id". */
        public Set<String> collects = new LinkedHashSet<>();
    }

    public static final class Crowd {
        public String id = "", title = "", price = "", payback = "";
    }

    public static final class Yueban {
        public String id = "", user_id = "", origin_id = "", origin_type = "", dest_id = "", dest_type = "",
                out_time = "", release_time = "", intro = "", label = "", place = "", lng = "", lat = "";
        public boolean hot, recommend;
        /** Crowdfunding money received (yuan). */
        public String raised = "0";
        public List<String> images = new ArrayList<>();
        public List<Crowd> crowdfunding = new ArrayList<>();
        public Set<String> likes = new LinkedHashSet<>();
        public Set<String> collects = new LinkedHashSet<>();
        public Set<String> members = new LinkedHashSet<>();
    }

    public static final class Comment {
        /** kind: "yueban", "travel" or "work". */
        public String id = "", kind = "", target_id = "", user_id = "", to_user_id = "", content = "",
                time = "";
    }

    public static final class Travel {
        public String id = "", user_id = "", content = "", place = "", lng = "", lat = "", time = "";
        public List<String> images = new ArrayList<>();
        public Set<String> likes = new LinkedHashSet<>();
    }

    public static final class Bounty {
        public String id = "", title = "", info = "", money = "", image = "", release_time = "",
                end_time = "", end_text = "", status = "";
        public boolean open;
    }

    public static final class Work {
        public String id = "", bounty_id = "", user_id = "", content = "", time = "";
        public int reads;
        public List<String> images = new ArrayList<>();
        public Set<String> likes = new LinkedHashSet<>();
    }

    public static final class Clock {
        public String id = "", user_id = "", lat = "", lng = "", place = "", introduce = "", time = "";
        public int reads;
    }

    public static final class Order {
        /** status: "1" unpaid, "2" paid; kind 1-4 as products, "5" a privilege. */
        public String id = "", num = "", user_id = "", product_id = "", kind = "", adults = "1",
                children = "0", date = "", price = "", status = "1", contact_name = "", contact_tel = "",
                contact_email = "", contact_passport = "", contact_card = "", insurance_id = "", time = "",
                pay_type = "";
        public List<TouristBean> tourists = new ArrayList<>();
    }

    public static final class Privilege {
        public String id = "", title = "", image = "", intro = "", range = "", validity = "", process = "";
        public int price;
    }

    public static final class WalletRecord {
        public String user_id = "", isadd = "", price = "", title = "", time = "", tx_status = "";
    }

    public static final class FriendApply {
        public String id = "", from = "", to = "", text = "", status = "100";
    }

    public static final class Named {
        public String id = "", name = "", type = "";
    }

    public List<City> cities = new ArrayList<>();
    public List<Destination> destinations = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Ad> ads = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Yueban> yuebans = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Travel> travels = new ArrayList<>();
    public List<Bounty> bounties = new ArrayList<>();
    public List<Work> works = new ArrayList<>();
    public List<Clock> clocks = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Privilege> privileges = new ArrayList<>();
    public List<WalletRecord> wallet = new ArrayList<>();
    public List<FriendApply> applies = new ArrayList<>();
    /** Labels (type "100" profile, "200" companion post) and pay types (type "bank"). */
    public List<Named> names = new ArrayList<>();
    /** The newest app version and where to get it. */
    public String latest_version = "1.0", update_url = "";

    /** Captchas sent, by phone number. */
    public final Map<String, String> captchas = new HashMap<>();
    /** Crash logs posted to the crash host, in order. */
    public final List<String> crashLogs = new ArrayList<>();
    /** v2_updateLoginInfo posts (city, lat, lng, login_time, iphone_type, user_id). */
    public final List<Map<String, String>> loginInfos = new ArrayList<>();
    /** Other posted forms kept as they came (user_customization, user_feedback, v2_userWallet). */
    public final List<Map<String, String>> requests = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    String root;
    private int lastId = 5000;

    static Store seed(String root) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
            Store s = TestServer.GSON.fromJson(text.replace("${ROOT}", root), Store.class);
            s.root = root;
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    String newId() {
        return String.valueOf(++lastId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    public User user(String id) {
        for (User u : users) {
            if (u.user_id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public User userByTel(String tel) {
        for (User u : users) {
            if (tel.equals(u.user_tel)) {
                return u;
            }
        }
        return null;
    }

    City city(String id) {
        for (City c : cities) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    String cityName(String id) {
        City c = city(id);
        return c == null ? "" : c.name;
    }

    Destination destination(String id) {
        for (Destination d : destinations) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    Product product(String id) {
        for (Product p : products) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new TestServer.Refused("0", "产品不存在");
    }

    Yueban yueban(String id) {
        for (Yueban y : yuebans) {
            if (y.id.equals(id)) {
                return y;
            }
        }
        throw new TestServer.Refused("0", "约伴不存在");
    }

    Travel travel(String id) {
        for (Travel t : travels) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw new TestServer.Refused("0", "内容不存在");
    }

    Work work(String id) {
        for (Work w : works) {
            if (w.id.equals(id)) {
                return w;
            }
        }
        throw new TestServer.Refused("0", "作品不存在");
    }

    Bounty bounty(String id) {
        for (Bounty b : bounties) {
            if (b.id.equals(id)) {
                return b;
            }
        }
        throw new TestServer.Refused("0", "活动不存在");
    }

    Order order(String id, User owner) {
        for (Order o : orders) {
            if (o.id.equals(id) && o.user_id.equals(owner.user_id)) {
                return o;
            }
        }
        throw new TestServer.Refused("0", "订单不存在");
    }

    List<Comment> comments(String kind, String targetId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.kind.equals(kind) && c.target_id.equals(targetId)) {
                list.add(c);
            }
        }
        return list;
    }

    /** is_fried of the product and profile screens: "2" friends, "1" not. */
    static String friend12(User viewer, String otherId) {
        return viewer != null && viewer.friends.contains(otherId) ? "2" : "1";
    }

    /** is_fried / is_friend of the people lists: "200" friends, "100" not. */
    static String friend100(User viewer, String otherId) {
        return viewer != null && viewer.friends.contains(otherId) ? "200" : "100";
    }

    /** is_follow: "100" not followed, "200" followed, "300" each follows the other. */
    String follow(User viewer, String otherId) {
        if (viewer == null || !viewer.follows.contains(otherId)) {
            return "100";
        }
        User other = user(otherId);
        return other != null && other.follows.contains(viewer.user_id) ? "300" : "200";
    }

    int fans(String userId) {
        int n = 0;
        for (User u : users) {
            if (u.follows.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    /** is_realname of a user: "200" verified, "100" not. */
    String realname(String userId) {
        User u = user(userId);
        return u != null && "200".equals(u.realname) ? "200" : "100";
    }
}
