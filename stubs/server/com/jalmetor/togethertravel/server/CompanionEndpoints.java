package com.jalmetor.togethertravel.server;

import static com.jalmetor.togethertravel.server.TestServer.on;

import com.google.gson.reflect.TypeToken;
import com.jalmetor.togethertravel.entity.LableBean;
import com.jalmetor.togethertravel.entity.SaveBean;
import com.jalmetor.togethertravel.entity.TrakeListBean;
import com.jalmetor.togethertravel.entity.YuebanCommentBean;
import com.jalmetor.togethertravel.entity.YuebanCommentListBean;
import com.jalmetor.togethertravel.entity.YuebanDetailBean;
import com.jalmetor.togethertravel.entity.YuebanFollowBean;
import com.jalmetor.togethertravel.entity.YuebanLikeBean;
import com.jalmetor.togethertravel.entity.YuebanListBean;
import com.jalmetor.togethertravel.entity.YuebanMembersBean;
import com.jalmetor.togethertravel.entity.ZcBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's production server (see TestServer): companion posts
 * (约伴): lists, detail, members, likes, follows, comments, joining, publishing, crowdfunding,
 * labels and the companion markers of the map.
 */
final class CompanionEndpoints {

    static void register() {
        on("v2_taYueban", r -> {
            Store.User viewer = r.viewer();
            String people = r.get("people_id");
            List<Store.Yueban> found = new ArrayList<>();
            for (Store.Yueban y : r.store.yuebans) {
                Store.User owner = r.store.user(y.user_id);
                if ((r.get("type").equals("100") && !y.user_id.equals(people))
                        || (r.get("type").equals("200") && (y.user_id.equals(people) || !y.members.contains(people)))
                        || (!r.get("originId").isEmpty() && !(y.origin_id.equals(r.get("originId")) && y.origin_type.equals(r.get("originId_type"))))
                        || (!r.get("destinationId").isEmpty() && !(y.dest_id.equals(r.get("destinationId")) && y.dest_type.equals(r.get("destinationId_type"))))
                        || (!r.get("sex").isEmpty() && !r.get("sex").equals(owner.sex))) {
                    continue;
                }
                found.add(y);
            }
            sort(r, found);
            List<YuebanListBean.DataBean> list = new ArrayList<>();
            for (Store.Yueban y : r.page(found)) {
                list.add(item(r.store, viewer, y));
            }
            return list;
        });
        on("v2_userCollectYueban", r -> {
            Store.User me = r.me();
            List<Store.Yueban> found = new ArrayList<>();
            for (Store.Yueban y : r.store.yuebans) {
                if (y.collects.contains(me.user_id)) {
                    found.add(y);
                }
            }
            List<YuebanListBean.DataBean> list = new ArrayList<>();
            for (Store.Yueban y : r.page(found)) {
                list.add(item(r.store, me, y));
            }
            return list;
        });
        on("v2_yuebanCollect", r -> {
            Store.User me = r.me();
            Store.Yueban y = r.store.yueban(r.get("yueban_id"));
            YuebanFollowBean.DataBean b = new YuebanFollowBean.DataBean();
            b.setYueban_status(toggle(y.collects, me.user_id) ? "200" : "100");
            return b;
        });
        on("v2_yuebanLike", r -> {
            Store.User me = r.me();
            Store.Yueban y = r.store.yueban(r.get("yueban_id"));
            toggle(y.likes, me.user_id);
            YuebanLikeBean.DataBean b = new YuebanLikeBean.DataBean();
            b.setYueban_countLike(String.valueOf(y.likes.size()));
            return b;
        });
        on("v2_yuebanDetail", r -> {
            Store.User viewer = r.viewer();
            Store.Yueban y = r.store.yueban(r.get("yueban_id"));
            Store.User owner = r.store.user(y.user_id);
            YuebanDetailBean.DataBean b = new YuebanDetailBean.DataBean();
            b.setPeople_id(owner.user_id);
            b.setIs_realname(r.store.realname(owner.user_id));
            b.setPeople_image(owner.avatar);
            b.setPeople_nickname(owner.nickname);
            b.setPeople_sex(owner.sex);
            b.setPeople_age(HomeEndpoints.age(owner));
            b.setPeople_label(owner.label);
            b.setYueban_label(y.label);
            b.setYueban_isRecommend(yes(y.recommend));
            b.setYueban_crowdfundingPrice(y.raised);
            b.setYueban_origin(r.store.cityName(y.origin_id));
            b.setYueban_destination(r.store.cityName(y.dest_id));
            b.setYueban_outTime(y.out_time);
            b.setYueban_releaseTime(y.release_time);
            b.setYueban_introduction(y.intro);
            b.setYueban_countComment(String.valueOf(r.store.comments("yueban", y.id).size()));
            b.setYueban_countLike(String.valueOf(y.likes.size()));
            b.setYueban_isLike(yes(viewer != null && y.likes.contains(viewer.user_id)));
            b.setYueban_isCollect(yes(viewer != null && y.collects.contains(viewer.user_id)));
            b.setYueban_destinationId(y.dest_id);
            b.setYueban_destinationId_type(y.dest_type);
            b.setHuanxin_id("yueban" + y.id);
            b.setHuanxin_name(r.store.cityName(y.dest_id) + "约伴组");
            b.setYueban_images(new ArrayList<>(y.images));
            YuebanDetailBean.DataBean.YuebanReleaseReplaceBean place = new YuebanDetailBean.DataBean.YuebanReleaseReplaceBean();
            place.setName(y.place);
            b.setYueban_releaseReplace(place);
            List<YuebanDetailBean.DataBean.YuebanCrowdfundingBean> tiers = new ArrayList<>();
            for (Store.Crowd ignored : y.crowdfunding) {
                tiers.add(new YuebanDetailBean.DataBean.YuebanCrowdfundingBean());
            }
            b.setYueban_crowdfunding(tiers);
            return b;
        });
        on("v2_yuebanMembers", r -> {
            Store.User viewer = r.viewer();
            Store.Yueban y = r.store.yueban(r.get("yueban_id"));
            Set<String> ids = new LinkedHashSet<>();
            if (r.get("type").equals("100")) {
                ids.addAll(y.members);
            } else if (r.get("type").equals("200")) {
                ids.addAll(y.likes);
            } else {
                for (Store.Comment c : r.store.comments("yueban", y.id)) {
                    ids.add(c.user_id);
                }
            }
            List<YuebanMembersBean.DataBean.MemberListBean> members = new ArrayList<>();
            for (String id : r.page(new ArrayList<>(ids))) {
                Store.User u = r.store.user(id);
                YuebanMembersBean.DataBean.MemberListBean m = new YuebanMembersBean.DataBean.MemberListBean();
                m.setIs_fried(Store.friend12(viewer, id));
                m.setPeople_id(id);
                m.setPeople_image(u.avatar);
                m.setPeople_nickname(u.nickname);
                m.setPeople_sex(u.sex);
                m.setPeople_age(HomeEndpoints.age(u));
                m.setPeople_label(u.label);
                m.setIs_realname(r.store.realname(id));
                members.add(m);
            }
            YuebanMembersBean.DataBean b = new YuebanMembersBean.DataBean();
            b.setMember_list(members);
            return b;
        });
        on("v2_commentList", r -> {
            List<YuebanCommentListBean.DataBean> list = new ArrayList<>();
            for (Store.Comment c : r.store.comments("yueban", r.store.yueban(r.get("yueban_id")).id)) {
                Store.User u = r.store.user(c.user_id);
                YuebanCommentListBean.DataBean b = new YuebanCommentListBean.DataBean();
                b.setComment_id(c.id);
                b.setComment_user_id(c.user_id);
                b.setComment_user_nickname(u.nickname);
                b.setComment_user_avatar(u.avatar);
                b.setComment_time(c.time);
                b.setComment_content(replyText(r.store, c));
                b.setIs_realname(r.store.realname(c.user_id));
                list.add(b);
            }
            return list;
        });
        on("v2_yuebanComment", r -> {
            Store.Yueban y = r.store.yueban(r.get("yueban_id"));
            addComment(r, "yueban", y.id);
            YuebanCommentBean.DataBean b = new YuebanCommentBean.DataBean();
            b.setYueban_countComment(String.valueOf(r.store.comments("yueban", y.id).size()));
            r.okMsg = "发布成功";
            return b;
        });
        on("travel_delete_comment", r -> {
            Store.User me = r.me();
            for (Store.Comment c : r.store.comments) {
                if (c.id.equals(r.get("comment_id"))) {
                    if (!c.user_id.equals(me.user_id) && !author(r.store, c).equals(me.user_id)) {
                        throw new TestServer.Refused("0", "只能删除自己的评论或自己发布内容下的评论");
                    }
                    r.store.comments.remove(c);
                    r.okMsg = "删除成功";
                    return null;
                }
            }
            throw new TestServer.Refused("0", "评论不存在");
        });
        on("v2_deleteYueban", r -> {
            Store.User me = r.me();
            Store.Yueban y = r.store.yueban(r.get("yueban_id"));
            if (!y.user_id.equals(me.user_id)) {
                throw new TestServer.Refused("0", "只能删除自己的约伴");
            }
            r.store.yuebans.remove(y);
            r.okMsg = "删除成功";
            return null;
        });
        on("v2_joinYueban", r -> {
            Store.User me = r.me();
            r.store.yueban(r.get("yueban_id")).members.add(me.user_id);
            r.okMsg = "加入成功";
            return null;
        });
        on("v2_releaseYueban", r -> {
            Store.User me = r.me();
            Store.Yueban y = new Store.Yueban();
            y.id = r.store.newId();
            y.user_id = me.user_id;
            y.origin_id = r.need("yueban_originId", "请选择出发地");
            y.origin_type = r.get("yueban_originId_type");
            y.dest_id = r.need("yueban_destinationId", "请选择目的地");
            y.dest_type = r.get("yueban_destinationId_type");
            y.out_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(r.need("yueban_outTime", "请选择时间")) * 1000));
            y.release_time = Store.now();
            y.intro = r.need("yueban_introduction", "请输入邀约简介");
            y.label = r.need("yueban_label", "请选择标签");
            y.images = TestServer.GSON.fromJson(r.need("yueban_images", "必须至少上传一张图片"), new TypeToken<List<String>>() { }.getType());
            y.place = r.get("yueban_releasePlace");
            y.lng = r.get("yueban_releasePlaceLng");
            y.lat = r.get("yueban_releasePlaceLat");
            if (!r.get("yueban_crowdfunding").isEmpty()) {
                List<ZcBean> tiers = TestServer.GSON.fromJson(r.get("yueban_crowdfunding"), new TypeToken<List<ZcBean>>() { }.getType());
                for (ZcBean z : tiers) {
                    Store.Crowd c = new Store.Crowd();
                    c.id = r.store.newId();
                    c.title = z.getTitle();
                    c.price = z.getPric();
                    c.payback = z.getPayback();
                    y.crowdfunding.add(c);
                }
            }
            y.members.add(me.user_id);
            r.store.yuebans.add(0, y);
            SaveBean.DataBean b = new SaveBean.DataBean();
            b.setProduct_id(y.id);
            b.setProduct_image(y.images.isEmpty() ? "" : y.images.get(0));
            r.okMsg = "发布成功";
            return b;
        });
        on("v2_crowdfundingList", r -> {
            List<TrakeListBean.DataBean> list = new ArrayList<>();
            for (Store.Crowd c : r.page(r.store.yueban(r.get("yueban_id")).crowdfunding)) {
                TrakeListBean.DataBean b = new TrakeListBean.DataBean();
                b.setCrowdfunding_id(c.id);
                b.setCrowdfunding_title(c.title);
                b.setCrowdfunding_price(c.price);
                b.setCrowdfunding_payback(c.payback);
                list.add(b);
            }
            return list;
        });
        on("v2_yuebanGiven", r -> {
            Store.User me = r.me();
            Store.Yueban y = r.store.yueban(r.get("yueban_id"));
            String price = r.need("price", "请输入金额");
            if (r.get("pay_type").equals("3")) {
                WalletEndpoints.payFromWallet(r, me, price, "众筹支持");
            } else {
                throw new TestServer.Refused("0", "未支付");
            }
            y.raised = new BigDecimal(y.raised).add(new BigDecimal(price)).stripTrailingZeros().toPlainString();
            r.okMsg = "支持成功";
            return null;
        });
        on("v2_userLabel", r -> {
            List<LableBean.DataBean> list = new ArrayList<>();
            for (Store.Named n : r.store.names) {
                if (n.type.equals(r.get("type"))) {
                    LableBean.DataBean b = new LableBean.DataBean();
                    b.setLabel_title(n.name);
                    list.add(b);
                }
            }
            return list;
        });
        // YueBanMapBean does not compile yet (it holds an AMap Marker), so this reply is a map
        // with that bean's field names.
        on("v3_mapYueban", r -> {
            Store.User viewer = r.viewer();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Yueban y : r.store.yuebans) {
                Store.User owner = r.store.user(y.user_id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("people_id", owner.user_id);
                m.put("people_image", owner.avatar);
                m.put("people_nickname", owner.nickname);
                m.put("people_sex", owner.sex);
                m.put("people_label", owner.label);
                m.put("people_age", HomeEndpoints.age(owner));
                m.put("people_is_realname", r.store.realname(owner.user_id));
                m.put("yueban_id", y.id);
                m.put("yueban_releaseTime", y.release_time);
                m.put("yueban_label", y.label);
                m.put("yueban_crowdfundingPrice", y.raised);
                m.put("yueban_origin", r.store.cityName(y.origin_id));
                m.put("yueban_destination", r.store.cityName(y.dest_id));
                m.put("yueban_outTime", y.out_time);
                m.put("yueban_introduction", y.intro);
                m.put("yueban_isLike", yes(viewer != null && y.likes.contains(viewer.user_id)));
                m.put("yueban_isCollect", yes(viewer != null && y.collects.contains(viewer.user_id)));
                m.put("yueban_countLike", String.valueOf(y.likes.size()));
                m.put("yueban_countComment", String.valueOf(r.store.comments("yueban", y.id).size()));
                m.put("yueban_countCrowdfunding", String.valueOf(y.crowdfunding.size()));
                m.put("yueban_releaseReplaceLongitude", y.lng);
                m.put("yueban_releaseReplaceLatitude", y.lat);
                m.put("yueban_releaseReplaceName", y.place);
                m.put("yueban_isHot", yes(y.hot));
                m.put("yueban_isRecommend", yes(y.recommend));
                m.put("juli", String.valueOf(Math.round(distance(y.lat, y.lng, r.get("user_lat"), r.get("user_lng")))));
                List<Map<String, String>> images = new ArrayList<>();
                for (String url : y.images) {
                    Map<String, String> img = new LinkedHashMap<>();
                    img.put("thumb_image_url", url);
                    img.put("image_url", url);
                    img.put("image_proportion", "1");
                    images.add(img);
                }
                m.put("yueban_images", images);
                list.add(m);
            }
            return list;
        });
    }

    /** The app's two-state flags: "200" yes, "100" no. */
    static String yes(boolean b) {
        return b ? "200" : "100";
    }

    /** Adds or removes id; true when it is now in the set. */
    static boolean toggle(Set<String> set, String id) {
        if (set.remove(id)) {
            return false;
        }
        set.add(id);
        return true;
    }

    /** Stores the posted comment_content (with to_user_id) on a target. */
    static Store.Comment addComment(Req r, String kind, String targetId) {
        Store.User me = r.me();
        Store.Comment c = new Store.Comment();
        c.id = r.store.newId();
        c.kind = kind;
        c.target_id = targetId;
        c.user_id = me.user_id;
        c.to_user_id = r.get("to_user_id");
        c.content = r.need("comment_content", "请输入评论内容");
        c.time = Store.now();
        r.store.comments.add(c);
        return c;
    }

    /** The author of the companion post, circle post or bounty work that the comment is on. */
    private static String author(Store store, Store.Comment c) {
        if (c.kind.equals("yueban")) {
            return store.yueban(c.target_id).user_id;
        }
        return c.kind.equals("travel") ? store.travel(c.target_id).user_id : store.work(c.target_id).user_id;
    }

    /** A comment's text, with "回复 name:" in front when it answers someone. */
    static String replyText(Store store, Store.Comment c) {
        Store.User to = store.user(c.to_user_id);
        return to == null ? c.content : "回复 " + to.nickname + ":" + c.content;
    }

    static double distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double dx = (Double.parseDouble(lng1) - Double.parseDouble(lng2)) * 111 * Math.cos(Math.toRadians(Double.parseDouble(lat1)));
            double dy = (Double.parseDouble(lat1) - Double.parseDouble(lat2)) * 111;
            return Math.sqrt(dx * dx + dy * dy);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** order: "" or "100" newest first, "200" hot first, "300" nearest to now_lat/now_lng first. */
    private static void sort(Req r, List<Store.Yueban> list) {
        Collections.sort(list, (a, b) -> b.release_time.compareTo(a.release_time));
        if (r.get("order").equals("200")) {
            Collections.sort(list, (a, b) -> (b.hot ? 1 : 0) - (a.hot ? 1 : 0));
        } else if (r.get("order").equals("300")) {
            Collections.sort(list, (a, b) -> Double.compare(distance(a.lat, a.lng, r.get("now_lat"), r.get("now_lng")),
                    distance(b.lat, b.lng, r.get("now_lat"), r.get("now_lng"))));
        }
    }

    static YuebanListBean.DataBean item(Store store, Store.User viewer, Store.Yueban y) {
        Store.User owner = store.user(y.user_id);
        YuebanListBean.DataBean b = new YuebanListBean.DataBean();
        b.setYueban_id(y.id);
        b.setPeople_id(owner.user_id);
        b.setPeople_image(owner.avatar);
        b.setPeople_nickname(owner.nickname);
        b.setPeople_sex(owner.sex);
        b.setPeople_age(HomeEndpoints.age(owner));
        b.setPeople_label(owner.label);
        b.setYueban_label(y.label);
        b.setYueban_releaseTime(y.release_time);
        b.setYueban_introduction(y.intro);
        b.setYueban_releaseReplaceName(y.place);
        b.setYueban_isHot(yes(y.hot));
        b.setYueban_isRecommend(yes(y.recommend));
        b.setYueban_isCollect(yes(viewer != null && y.collects.contains(viewer.user_id)));
        b.setYueban_crowdfundingPrice(y.raised);
        b.setYueban_origin(store.cityName(y.origin_id));
        b.setYueban_destination(store.cityName(y.dest_id));
        b.setYueban_outTime(y.out_time);
        b.setIs_realname(store.realname(owner.user_id));
        b.setYueban_countComment(String.valueOf(store.comments("yueban", y.id).size()));
        b.setYueban_countLike(String.valueOf(y.likes.size()));
        b.setYueban_isLike(yes(viewer != null && y.likes.contains(viewer.user_id)));
        List<YuebanListBean.DataBean.YuebanImagesBean> images = new ArrayList<>();
        for (String url : y.images) {
            YuebanListBean.DataBean.YuebanImagesBean img = new YuebanListBean.DataBean.YuebanImagesBean();
            img.setImage_url(url);
            img.setImage_proportion("1");
            images.add(img);
        }
        b.setYueban_images(images);
        return b;
    }
}
