package com.jalmetor.togethertravel.server;

import static com.jalmetor.togethertravel.server.TestServer.on;

import com.google.gson.reflect.TypeToken;
import com.jalmetor.togethertravel.entity.CircleLikeBean;
import com.jalmetor.togethertravel.entity.TravelCircleBean;
import com.jalmetor.togethertravel.entity.TravelCricleDetailBean;
import com.jalmetor.togethertravel.entity.TravelReleaseCommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's production server (see TestServer): the travel circle
 * (旅行圈): lists, publishing, likes, comments, detail and deleting.
 */
final class CircleEndpoints {

    static void register() {
        on("v2_travelList", r -> {
            Store.User viewer = r.viewer();
            String followId = r.get("follow_id");
            List<Store.Travel> found = new ArrayList<>();
            for (Store.Travel t : r.store.travels) {
                boolean focus = r.get("is_user").equals("3");
                if (focus ? viewer != null && viewer.follows.contains(t.user_id) : followId.isEmpty() || t.user_id.equals(followId)) {
                    found.add(t);
                }
            }
            r.fields.put("count", "10");
            List<TravelCircleBean.DataBean> list = new ArrayList<>();
            for (Store.Travel t : r.page(found)) {
                Store.User u = r.store.user(t.user_id);
                TravelCircleBean.DataBean b = new TravelCircleBean.DataBean();
                b.setTravel_id(t.id);
                b.setTravel_user_id(u.user_id);
                b.setTravel_user_avatar(u.avatar);
                b.setTravel_user_nickname(u.nickname);
                b.setTravel_user_sex(u.sex);
                b.setTravel_user_age(HomeEndpoints.age(u));
                b.setTravel_release_time(t.time);
                b.setTravel_content(t.content);
                b.setTravel_likes_num(String.valueOf(t.likes.size()));
                b.setTravel_comment_num(String.valueOf(r.store.comments("travel", t.id).size()));
                b.setIs_like(liked(viewer, t));
                b.setTravel_user_label(u.label);
                b.setTravel_release_lng(t.lng);
                b.setTravel_release_lat(t.lat);
                b.setTravel_release_place(t.place);
                b.setIs_follow(r.store.follow(viewer, u.user_id));
                b.setIs_realname(r.store.realname(u.user_id));
                List<TravelCircleBean.DataBean.TravelImagesBean> images = new ArrayList<>();
                for (String url : t.images) {
                    TravelCircleBean.DataBean.TravelImagesBean img = new TravelCircleBean.DataBean.TravelImagesBean();
                    img.setImage_url(url);
                    img.setImage_proportion("1");
                    images.add(img);
                }
                b.setTravel_images(images);
                list.add(b);
            }
            return list;
        });
        on("v2_releaseTravel", r -> {
            Store.User me = r.me();
            Store.Travel t = new Store.Travel();
            t.id = r.store.newId();
            t.user_id = me.user_id;
            t.content = r.get("travel_content");
            if (!r.get("travel_images").isEmpty()) {
                t.images = TestServer.GSON.fromJson(r.get("travel_images"), new TypeToken<List<String>>() { }.getType());
            }
            t.lng = r.get("travel_release_lng");
            t.lat = r.get("travel_release_lat");
            t.place = r.get("travel_release_place");
            t.time = Store.now();
            r.store.travels.add(0, t);
            r.okMsg = "发布成功";
            return null;
        });
        on("travel_release_comment", r -> {
            Store.Travel t = r.store.travel(r.get("travel_id"));
            Store.Comment c = CompanionEndpoints.addComment(r, "travel", t.id);
            Store.User me = r.store.user(c.user_id);
            TravelReleaseCommentBean.DataBean.CommentInfoBean info = new TravelReleaseCommentBean.DataBean.CommentInfoBean();
            info.setComment_id(Integer.parseInt(c.id));
            info.setComment_content(CompanionEndpoints.replyText(r.store, c));
            info.setComment_status(c.to_user_id.isEmpty() ? "1" : "2");
            info.setComment_time(c.time);
            info.setComment_user_id(me.user_id);
            info.setComment_user_name(me.nickname);
            TravelReleaseCommentBean.DataBean b = new TravelReleaseCommentBean.DataBean();
            b.setComment_count(String.valueOf(r.store.comments("travel", t.id).size()));
            b.setComment_info(info);
            r.okMsg = "发布成功";
            return b;
        });
        on("travel_delete", r -> {
            Store.User me = r.me();
            Store.Travel t = r.store.travel(r.get("travel_id"));
            if (!t.user_id.equals(me.user_id)) {
                throw new TestServer.Refused("0", "只能删除自己的内容");
            }
            r.store.travels.remove(t);
            r.okMsg = "删除成功";
            return null;
        });
        on("travel_like", r -> {
            Store.User me = r.me();
            Store.Travel t = r.store.travel(r.get("travel_id"));
            if (r.get("is_like").equals("1")) {
                t.likes.add(me.user_id);
            } else {
                t.likes.remove(me.user_id);
            }
            CircleLikeBean.DataBean b = new CircleLikeBean.DataBean();
            b.setLike_num(String.valueOf(t.likes.size()));
            return b;
        });
        on("travel_detail", r -> {
            Store.User viewer = r.meIfGiven();
            Store.Travel t = r.store.travel(r.get("travel_id"));
            Store.User u = r.store.user(t.user_id);
            TravelCricleDetailBean.DataBean b = new TravelCricleDetailBean.DataBean();
            b.setIs_follow(r.store.follow(viewer, u.user_id));
            b.setTravel_user_id(u.user_id);
            b.setIs_like(liked(viewer, t));
            TravelCricleDetailBean.DataBean.TravelInfoBean info = new TravelCricleDetailBean.DataBean.TravelInfoBean();
            info.setIs_realname(r.store.realname(u.user_id));
            info.setTravel_user_nickname(u.nickname);
            info.setTravel_user_avatar(u.avatar);
            info.setTravel_user_sex(u.sex);
            info.setTravel_content(t.content);
            info.setTravel_release_time(t.time);
            b.setTravel_info(info);
            List<TravelCricleDetailBean.DataBean.TravelImagesBean> images = new ArrayList<>();
            for (String url : t.images) {
                TravelCricleDetailBean.DataBean.TravelImagesBean img = new TravelCricleDetailBean.DataBean.TravelImagesBean();
                img.setImage_url(url);
                img.setImage_proportion("1");
                images.add(img);
            }
            b.setTravel_images(images);
            List<TravelCricleDetailBean.DataBean.CommentListBean> comments = new ArrayList<>();
            for (Store.Comment c : r.store.comments("travel", t.id)) {
                Store.User cu = r.store.user(c.user_id);
                TravelCricleDetailBean.DataBean.CommentListBean cb = new TravelCricleDetailBean.DataBean.CommentListBean();
                cb.setComment_user_id(cu.user_id);
                cb.setComment_user_name(cu.nickname);
                cb.setComment_user_avatar(cu.avatar);
                cb.setComment_content(CompanionEndpoints.replyText(r.store, c));
                cb.setComment_time(c.time);
                cb.setComment_status(c.to_user_id.isEmpty() ? "1" : "2");
                cb.setComment_id(c.id);
                comments.add(cb);
            }
            b.setComment_list(comments);
            ArrayList<TravelCricleDetailBean.DataBean.LikeListBean> likes = new ArrayList<>();
            for (String id : t.likes) {
                Store.User lu = r.store.user(id);
                TravelCricleDetailBean.DataBean.LikeListBean lb = new TravelCricleDetailBean.DataBean.LikeListBean();
                lb.setLike_user_id(id);
                lb.setLike_user_avatar(lu.avatar);
                lb.setLike_user_name(lu.nickname);
                lb.setLike_user_sex(lu.sex);
                lb.setIs_fried(Store.friend12(viewer, id));
                lb.setIs_realname(r.store.realname(id));
                likes.add(lb);
            }
            b.setLike_list(likes);
            return b;
        });
    }

    /** is_like of the circle: "2" liked, "1" not. */
    private static String liked(Store.User viewer, Store.Travel t) {
        return viewer != null && t.likes.contains(viewer.user_id) ? "2" : "1";
    }
}
