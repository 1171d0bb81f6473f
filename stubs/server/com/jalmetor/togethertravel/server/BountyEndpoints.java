package com.jalmetor.togethertravel.server;

import static com.jalmetor.togethertravel.server.TestServer.on;

import com.google.gson.reflect.TypeToken;
import com.jalmetor.togethertravel.entity.GetHavemoneybean;
import com.jalmetor.togethertravel.entity.Havemoneybean;
import com.jalmetor.togethertravel.entity.Havemoneylistbean;
import com.jalmetor.togethertravel.entity.MoneyCommentBean;
import com.jalmetor.togethertravel.entity.MoneyCommentList;
import com.jalmetor.togethertravel.entity.MoneyDetailBean;
import com.jalmetor.togethertravel.entity.MoneyLikeBean;
import com.jalmetor.togethertravel.entity.MoneyLikeListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in for the app's production server (see TestServer): bounty tasks
 * (有钱兔) and their works: lists, detail, submitting, likes, comments and deleting.
 */
final class BountyEndpoints {

    static void register() {
        on("v3_youqiantuList", r -> {
            List<Havemoneybean.DataBean> list = new ArrayList<>();
            for (Store.Bounty t : r.page(r.store.bounties)) {
                List<Store.Work> works = works(r.store, t.id, "");
                Havemoneybean.DataBean b = new Havemoneybean.DataBean();
                b.setYouqiantu_id(t.id);
                b.setRelease_time(t.release_time);
                b.setYouqiantu_title(t.title);
                b.setYouqiantu_infomation(t.info);
                b.setMoney(t.money);
                b.setYouqiantu_image(t.image);
                b.setMember_num(String.valueOf(authors(works).size()));
                b.setImage_num(String.valueOf(imageCount(works)));
                b.setYouqiantu_status(t.status);
                b.setEnd_text(endText(t));
                b.setEnd_time(t.end_time);
                b.setIs_true(t.open);
                b.setIs_tag(t.open);
                list.add(b);
            }
            return list;
        });
        on("v3_youqiantuDetail", r -> {
            Store.Bounty t = r.store.bounty(r.get("youqiantu_id"));
            List<Store.Work> works = works(r.store, t.id, "");
            GetHavemoneybean.DataBean b = new GetHavemoneybean.DataBean();
            b.setRelease_time(t.release_time);
            b.setYouqiantu_title(t.title);
            b.setYouqiantu_infomation(t.info);
            b.setMoney(t.money);
            b.setYouqiantu_image(t.image);
            b.setMember_num(String.valueOf(authors(works).size()));
            b.setImage_num(String.valueOf(imageCount(works)));
            b.setYouqiantu_status(t.status);
            b.setYouqiantu_work_count(String.valueOf(works.size()));
            b.setEnd_text(endText(t));
            b.setEnd_time(t.end_time);
            return b;
        });
        on("v3_youqiantuWorkList", r -> {
            Store.User viewer = r.viewer();
            // No youqiantu_id with a people_id: all that person's works (MyHaveMoney_Activity).
            boolean anyBounty = r.get("youqiantu_id").isEmpty() && !r.get("people_id").isEmpty();
            List<Store.Work> works = works(r.store, anyBounty ? "" : r.store.bounty(r.get("youqiantu_id")).id, r.get("people_id"));
            if (r.get("type").equals("100")) {
                Collections.sort(works, (a, b) -> b.likes.size() - a.likes.size());
            }
            r.fields.put("count", r.get("count").isEmpty() ? "10" : r.get("count"));
            List<Havemoneylistbean.DataBean> list = new ArrayList<>();
            for (Store.Work w : r.page(works)) {
                Store.User u = r.store.user(w.user_id);
                Havemoneylistbean.DataBean b = new Havemoneylistbean.DataBean();
                b.setWork_id(w.id);
                b.setIs_like(CompanionEndpoints.yes(viewer != null && w.likes.contains(viewer.user_id)));
                b.setWork_likeNum(String.valueOf(w.likes.size()));
                b.setUser_image(u.avatar);
                b.setUser_nickname(u.nickname);
                b.setUser_is_realname(r.store.realname(u.user_id));
                Havemoneylistbean.DataBean.WorkImageBean img = new Havemoneylistbean.DataBean.WorkImageBean();
                img.setImage_url(w.images.isEmpty() ? "" : w.images.get(0));
                img.setThumb_image_url(w.images.isEmpty() ? "" : w.images.get(0));
                b.setWork_image(img);
                list.add(b);
            }
            return list;
        });
        on("v3_releaseWork", r -> {
            Store.User me = r.me();
            Store.Bounty t = r.store.bounty(r.get("youqiantu_id"));
            if (!t.open) {
                throw new TestServer.Refused("0", "活动已结束无法参加");
            }
            Store.Work w = new Store.Work();
            w.id = r.store.newId();
            w.bounty_id = t.id;
            w.user_id = me.user_id;
            w.images = TestServer.GSON.fromJson(r.need("images", "请上传作品照片"), new TypeToken<List<String>>() { }.getType());
            w.content = r.need("content", "请输入作品描述");
            w.time = Store.now();
            r.store.works.add(0, w);
            r.okMsg = "发布成功";
            return null;
        });
        on("v3_workLike", r -> {
            Store.User me = r.me();
            Store.Work w = r.store.work(r.get("work_id"));
            boolean liked = CompanionEndpoints.toggle(w.likes, me.user_id);
            MoneyLikeBean.DataBean b = new MoneyLikeBean.DataBean();
            b.setWork_countLike(String.valueOf(w.likes.size()));
            b.setWork_status(CompanionEndpoints.yes(liked));
            return b;
        });
        on("v3_workLikeList", r -> {
            Store.User viewer = r.me();
            Store.Work w = r.store.work(r.get("work_id"));
            List<MoneyLikeListBean.DataBean.MemberListBean> members = new ArrayList<>();
            for (String id : r.page(new ArrayList<>(w.likes))) {
                Store.User u = r.store.user(id);
                MoneyLikeListBean.DataBean.MemberListBean m = new MoneyLikeListBean.DataBean.MemberListBean();
                m.setIs_friend(Store.friend100(viewer, id));
                m.setUser_id(id);
                m.setUser_image(u.avatar);
                m.setUser_nickname(u.nickname);
                m.setUser_sex(u.sex);
                m.setUser_age(HomeEndpoints.age(u));
                m.setUser_label(u.label);
                m.setUser_is_realname(r.store.realname(id));
                members.add(m);
            }
            MoneyLikeListBean.DataBean b = new MoneyLikeListBean.DataBean();
            b.setMember_list(members);
            return b;
        });
        on("v3_workDetail", r -> {
            Store.User viewer = r.meIfGiven();
            Store.Work w = r.store.work(r.get("work_id"));
            w.reads++;
            Store.User u = r.store.user(w.user_id);
            MoneyDetailBean.DataBean b = new MoneyDetailBean.DataBean();
            b.setUser_image(u.avatar);
            b.setUser_is_realname(r.store.realname(u.user_id));
            b.setUser_id(u.user_id);
            b.setUser_nickname(u.nickname);
            b.setWork_releaseTime(w.time);
            b.setWork_content(w.content);
            b.setUser_is_follow(r.store.follow(viewer, u.user_id));
            b.setCount_comment(String.valueOf(r.store.comments("work", w.id).size()));
            b.setIs_like(CompanionEndpoints.yes(viewer != null && w.likes.contains(viewer.user_id)));
            b.setCount_like(String.valueOf(w.likes.size()));
            b.setWork_readNum(String.valueOf(w.reads));
            List<MoneyDetailBean.DataBean.WorkImagesBean> images = new ArrayList<>();
            for (String url : w.images) {
                MoneyDetailBean.DataBean.WorkImagesBean img = new MoneyDetailBean.DataBean.WorkImagesBean();
                img.setImage_url(url);
                images.add(img);
            }
            b.setWork_images(images);
            return b;
        });
        on("v3_workComment", r -> {
            Store.Work w = r.store.work(r.get("work_id"));
            CompanionEndpoints.addComment(r, "work", w.id);
            MoneyCommentBean.DataBean b = new MoneyCommentBean.DataBean();
            b.setWork_countComment(String.valueOf(r.store.comments("work", w.id).size()));
            r.okMsg = "发布成功";
            return b;
        });
        on("v3_workCommentList", r -> {
            List<MoneyCommentList.DataBean> list = new ArrayList<>();
            for (Store.Comment c : r.page(r.store.comments("work", r.store.work(r.get("work_id")).id))) {
                Store.User u = r.store.user(c.user_id);
                MoneyCommentList.DataBean b = new MoneyCommentList.DataBean();
                b.setComment_user_avatar(u.avatar);
                b.setComment_user_id(u.user_id);
                b.setComment_user_nickname(u.nickname);
                b.setComment_time(c.time);
                b.setComment_content(CompanionEndpoints.replyText(r.store, c));
                b.setIs_realname(r.store.realname(u.user_id));
                b.setComment_id(c.id);
                list.add(b);
            }
            return list;
        });
        on("v3_workDelete", r -> {
            Store.User me = r.me();
            Store.Work w = r.store.work(r.get("work_id"));
            if (!w.user_id.equals(me.user_id)) {
                throw new TestServer.Refused("0", "只能删除自己的作品");
            }
            r.store.works.remove(w);
            r.okMsg = "删除成功";
            return null;
        });
    }

    private static List<Store.Work> works(Store store, String bountyId, String userId) {
        List<Store.Work> list = new ArrayList<>();
        for (Store.Work w : store.works) {
            if ((bountyId.isEmpty() || w.bounty_id.equals(bountyId)) && (userId.isEmpty() || w.user_id.equals(userId))) {
                list.add(w);
            }
        }
        return list;
    }

    private static Set<String> authors(List<Store.Work> works) {
        Set<String> ids = new LinkedHashSet<>();
        for (Store.Work w : works) {
            ids.add(w.user_id);
        }
        return ids;
    }

    private static int imageCount(List<Store.Work> works) {
        int n = 0;
        for (Store.Work w : works) {
            n += w.images.size();
        }
        return n;
    }

    /** The task's end text; a closed task's holds "已结束", which the app reads as closed. */
    private static String endText(Store.Bounty t) {
        return t.open ? t.end_text + " " + t.end_time : "已结束";
    }
}
