package com.jalmetor.togethertravel.server;

import static com.jalmetor.togethertravel.server.TestServer.on;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalmetor.togethertravel.entity.ConImageListBean;
import com.jalmetor.togethertravel.entity.CradShareBean;
import com.jalmetor.togethertravel.entity.FansListBean;
import com.jalmetor.togethertravel.entity.FriendApplyListBean;
import com.jalmetor.togethertravel.entity.FriendBean;
import com.jalmetor.togethertravel.entity.FriendListBean;
import com.jalmetor.togethertravel.entity.Guanzhubean;
import com.jalmetor.togethertravel.entity.IsFriendBean;
import com.jalmetor.togethertravel.entity.MapClockBean;
import com.jalmetor.togethertravel.entity.Nearlist_bean;
import com.jalmetor.togethertravel.entity.ReleaserCardBean;
import com.jalmetor.togethertravel.entity.userselectbean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in for the app's production server (see TestServer): follows and fans,
 * friends and friend requests, people nearby or by destination, chat names, and the map's
 * check-ins (打卡).
 */
final class PeopleEndpoints {

    private static final String[] LEVELS = {"旅行新人", "旅行达人", "旅行专家", "旅行大师"};

    static void register() {
        on("v3_followUser", r -> {
            Store.User me = r.me();
            Store.User other = user(r, r.get("follow_id"));
            if (other == me) {
                throw new TestServer.Refused("0", "不能关注自己");
            }
            CompanionEndpoints.toggle(me.follows, other.user_id);
            Guanzhubean.DataBean b = new Guanzhubean.DataBean();
            b.setIs_follow(r.store.follow(me, other.user_id));
            b.setFollow_num(String.valueOf(r.store.fans(other.user_id)));
            return b;
        });
        on("v3_follow_list", r -> {
            // The app sends user_id without a token here (getFansList).
            Store.User viewer = r.store.user(r.get("user_id"));
            Store.User whose = r.get("people_id").isEmpty() ? r.store.user(r.get("user_id")) : r.store.user(r.get("people_id"));
            if (whose == null) {
                throw new TestServer.Refused("0", "用户不存在");
            }
            List<Store.User> people = new ArrayList<>();
            for (Store.User u : r.store.users) {
                if (r.get("type").equals("100") ? whose.follows.contains(u.user_id) : u.follows.contains(whose.user_id)) {
                    people.add(u);
                }
            }
            List<FansListBean.DataBean> list = new ArrayList<>();
            for (Store.User u : r.page(people)) {
                FansListBean.DataBean b = new FansListBean.DataBean();
                b.setPeople_id(u.user_id);
                b.setPeople_image(u.avatar);
                b.setPeople_nickname(u.nickname);
                b.setPeople_sex(u.sex);
                b.setPeople_label(u.label);
                b.setPeople_age(HomeEndpoints.age(u));
                b.setPeople_place(u.place);
                b.setPeople_profession(u.profession);
                b.setPeople_declaration(u.declaration);
                b.setPeople_interest(u.interest);
                b.setIs_fried(Store.friend12(viewer, u.user_id));
                b.setIs_top("0");
                b.setPeople_is_realname(r.store.realname(u.user_id));
                b.setIs_follow(r.store.follow(viewer, u.user_id));
                list.add(b);
            }
            return list;
        });
        on("user_friend_apply", r -> {
            Store.User me = r.me();
            Store.User other = user(r, r.get("friend_id"));
            if (other == me || me.friends.contains(other.user_id)) {
                throw new TestServer.Refused("0", other == me ? "不能添加自己" : "已是好友");
            }
            for (Store.FriendApply a : r.store.applies) {
                if (a.from.equals(me.user_id) && a.to.equals(other.user_id) && a.status.equals("100")) {
                    r.okMsg = "好友申请已发送";
                    return null;
                }
            }
            Store.FriendApply a = new Store.FriendApply();
            a.id = r.store.newId();
            a.from = me.user_id;
            a.to = other.user_id;
            a.text = "我是" + me.nickname;
            r.store.applies.add(0, a);
            r.okMsg = "好友申请已发送";
            return null;
        });
        on("user_friend_apply_list", r -> {
            Store.User me = r.me();
            List<FriendApplyListBean.DataBean> list = new ArrayList<>();
            for (Store.FriendApply a : r.store.applies) {
                if (a.to.equals(me.user_id)) {
                    Store.User u = r.store.user(a.from);
                    FriendApplyListBean.DataBean b = new FriendApplyListBean.DataBean();
                    b.setUser_avatar(u.avatar);
                    b.setUser_id(u.user_id);
                    b.setUser_nickname(u.nickname);
                    b.setApply_text(a.text);
                    // FriendApplyListAdapter offers "accept" for status "1" (waiting) only.
                    b.setApply_status(a.status.equals("100") ? "1" : "2");
                    b.setFriend_agree_id(a.id);
                    list.add(b);
                }
            }
            return list;
        });
        on("user_friend_agree", r -> {
            Store.User me = r.me();
            for (Store.FriendApply a : r.store.applies) {
                if (a.id.equals(r.get("friend_agree_id")) && a.to.equals(me.user_id)) {
                    a.status = "200";
                    me.friends.add(a.from);
                    r.store.user(a.from).friends.add(me.user_id);
                    r.okMsg = "好友申请已通过";
                    return null;
                }
            }
            throw new TestServer.Refused("0", "申请不存在");
        });
        on("user_is_friend", r -> {
            IsFriendBean.DataBean b = new IsFriendBean.DataBean();
            b.setIs_fried(Store.friend12(r.me(), r.get("follow_id")));
            return b;
        });
        // type "1": the user's friends (FriendFragment); "2": everyone else whose name holds key
        // (SearchFriendResultActivity).
        on("get_user_friends", r -> {
            Store.User me = r.me();
            List<FriendBean> members = new ArrayList<>();
            for (Store.User u : r.store.users) {
                boolean listed = r.get("type").equals("2") ? u != me : me.friends.contains(u.user_id);
                if (listed && u.nickname.contains(r.get("key"))) {
                    members.add(new FriendBean(u.avatar, u.user_id, u.nickname, "tt" + u.user_id, null, 0,
                            Store.friend12(me, u.user_id), r.store.realname(u.user_id)));
                }
            }
            FriendListBean.DataBean data = new FriendListBean.DataBean();
            data.setMember_list(members);
            return Collections.singletonList(data);
        });
        on("del_friend", r -> {
            Store.User me = r.me();
            Store.User other = user(r, r.get("friend_user_id"));
            if (!me.friends.remove(other.user_id)) {
                throw new TestServer.Refused("0", "不是好友");
            }
            other.friends.remove(me.user_id);
            r.okMsg = "删除成功";
            return null;
        });
        on("v3_nearUsers", r -> {
            Store.User me = r.me();
            List<Store.User> people = new ArrayList<>();
            for (Store.User u : r.store.users) {
                if (u != me && !u.lat.isEmpty() && u.nickname.contains(r.get("keyword"))) {
                    people.add(u);
                }
            }
            Collections.sort(people, (a, b) -> Double.compare(distance(r, a), distance(r, b)));
            List<Nearlist_bean.DataBean> list = new ArrayList<>();
            for (Store.User u : r.page(people)) {
                Nearlist_bean.DataBean b = new Nearlist_bean.DataBean();
                b.setUser_nickname(u.nickname);
                b.setUser_label(u.label);
                b.setUser_sex(u.sex);
                b.setUser_image(u.avatar);
                b.setDistance(String.format("%.1fkm", distance(r, u)));
                b.setIs_fried(Store.friend100(me, u.user_id));
                b.setUser_id(u.user_id);
                b.setUser_age(HomeEndpoints.age(u));
                list.add(b);
            }
            return list;
        });
        on("v3_userSelectDestination", r -> {
            Store.User me = r.me();
            List<Store.User> people = new ArrayList<>();
            for (Store.User u : r.store.users) {
                // des_id / is_des_id: JSON arrays of the destinations picked as "want to go" and
                // "have been" (Favoriteaddress_Activity); a user who shares either is listed.
                List<String> want = ids(r.get("des_id"));
                List<String> been = ids(r.get("is_des_id"));
                if (u != me && u.nickname.contains(r.get("keyword"))
                        && (want.isEmpty() && been.isEmpty()
                        || !Collections.disjoint(want, Arrays.asList(u.des_id.split(",")))
                        || !Collections.disjoint(been, Arrays.asList(u.is_des_id.split(","))))) {
                    people.add(u);
                }
            }
            List<userselectbean.DataBean> list = new ArrayList<>();
            for (Store.User u : r.page(people)) {
                userselectbean.DataBean b = new userselectbean.DataBean();
                b.setUser_image(u.avatar);
                b.setUser_id(u.user_id);
                b.setUser_age(HomeEndpoints.age(u));
                b.setUser_nickname(u.nickname);
                b.setUser_label(u.label);
                b.setUser_sex(u.sex);
                b.setIs_follow(r.store.follow(me, u.user_id));
                list.add(b);
            }
            return list;
        });
        on("getimage_info", r -> {
            List<ConImageListBean.DataBean> list = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(r.need("str", "参数为空")).getAsJsonArray()) {
                String id = e.getAsJsonObject().get("id").getAsString();
                ConImageListBean.DataBean b = new ConImageListBean.DataBean();
                Store.User u = r.store.user(id.startsWith("tt") ? id.substring(2) : id);
                b.setUser_id(u == null ? id : u.user_id);
                b.setName(u == null ? id : u.nickname);
                b.setImage_url(u == null ? r.store.root + "img/group.png" : u.avatar);
                list.add(b);
            }
            return list;
        });
        on("v3_mapClock", r -> {
            List<MapClockBean.DataBean> list = new ArrayList<>();
            for (Store.Clock c : r.store.clocks) {
                Store.User u = r.store.user(c.user_id);
                MapClockBean.DataBean b = new MapClockBean.DataBean();
                b.setClock_id(c.id);
                b.setClock_lat(c.lat);
                b.setClock_lng(c.lng);
                b.setClock_readNum(String.valueOf(c.reads));
                b.setClock_introduce(c.introduce);
                b.setUser_id(u.user_id);
                b.setUser_age(HomeEndpoints.age(u));
                b.setUser_image(u.avatar);
                b.setUser_label(u.label);
                b.setUser_nickname(u.nickname);
                b.setUser_sex(u.sex);
                b.setIs_realname(r.store.realname(u.user_id));
                list.add(b);
            }
            return list;
        });
        on("v3_clock", r -> {
            Store.User me = r.me();
            Store.Clock c = new Store.Clock();
            c.id = r.store.newId();
            c.user_id = me.user_id;
            c.lng = r.need("user_lng", "位置为空");
            c.lat = r.need("user_lat", "位置为空");
            c.place = r.get("user_place");
            c.introduce = r.need("clock_introduce", "请输入打卡内容");
            c.time = Store.now();
            r.store.clocks.add(c);
            ReleaserCardBean.DataBean b = new ReleaserCardBean.DataBean();
            b.setClock_id(c.id);
            b.setClock_introduce(c.introduce);
            b.setClock_lat(c.lat);
            b.setClock_lng(c.lng);
            b.setClock_readNum("0");
            b.setUser_id(me.user_id);
            b.setUser_age(HomeEndpoints.age(me));
            b.setUser_image(me.avatar);
            b.setUser_label(me.label);
            b.setUser_nickname(me.nickname);
            b.setUser_sex(me.sex);
            b.setIs_realname(r.store.realname(me.user_id));
            r.okMsg = "发布成功";
            return b;
        });
        on("v3_clockDetail", r -> {
            r.me();
            for (Store.Clock c : r.store.clocks) {
                if (c.id.equals(r.get("clock_id"))) {
                    c.reads++;
                    return null;
                }
            }
            throw new TestServer.Refused("0", "打卡不存在");
        });
        on("v3_clock_share", r -> {
            Store.User me = r.me();
            List<String> places = new ArrayList<>();
            String last = null;
            for (Store.Clock c : r.store.clocks) {
                if (c.user_id.equals(me.user_id)) {
                    if (!places.contains(c.place)) {
                        places.add(c.place);
                    }
                    last = c.introduce;
                }
            }
            int level = Math.min(LEVELS.length - 1, places.size() / 5);
            CradShareBean.DataBean b = new CradShareBean.DataBean();
            b.setUser_image(me.avatar);
            b.setLevel(LEVELS[level]);
            b.setUser_nickname(me.nickname);
            b.setContent(last == null ? "" : last);
            b.setClock_place(String.valueOf(places.size()));
            b.setClock_num(String.valueOf((level + 1) * 5 - places.size()));
            b.setNext_level(LEVELS[Math.min(LEVELS.length - 1, level + 1)]);
            return b;
        });
    }

    private static Store.User user(Req r, String id) {
        Store.User u = r.store.user(id);
        if (u == null) {
            throw new TestServer.Refused("0", "用户不存在");
        }
        return u;
    }

    private static List<String> ids(String jsonArray) {
        List<String> ids = new ArrayList<>();
        if (!jsonArray.isEmpty()) {
            for (JsonElement e : new JsonParser().parse(jsonArray).getAsJsonArray()) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    private static double distance(Req r, Store.User u) {
        return CompanionEndpoints.distance(u.lat, u.lng, r.get("user_lat"), r.get("user_lng"));
    }
}
