package com.jalmetor.togethertravel.server;

import static com.jalmetor.togethertravel.server.TestServer.on;

import com.jalmetor.togethertravel.entity.BankListBean;
import com.jalmetor.togethertravel.entity.GetPrivilegeBean;
import com.jalmetor.togethertravel.entity.GetPrivilegeDetailBean;
import com.jalmetor.togethertravel.entity.MineReplyBean;
import com.jalmetor.togethertravel.entity.MyMessageBean;
import com.jalmetor.togethertravel.entity.ScoreListBean;
import com.jalmetor.togethertravel.entity.WallteHistoryBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's production server (see TestServer): wallet, withdrawals,
 * privileges, points, messages and feedback.
 */
final class WalletEndpoints {

    static void register() {
        on("v2_userWallet", r -> {
            Store.User me = r.me();
            BigDecimal amount = money(r.need("express_balance", "请输入金额"));
            r.need("name", "请输入姓名");
            r.need("card_num", "请输入账号");
            r.need("type", "请选择提现方式");
            if (amount.signum() <= 0) {
                throw new TestServer.Refused("0", "金额必须大于0");
            }
            if (amount.compareTo(money(me.balance)) > 0) {
                throw new TestServer.Refused("0", "余额不足");
            }
            me.balance = money(me.balance).subtract(amount).stripTrailingZeros().toPlainString();
            record(r.store, me, "200", amount.toPlainString(), "提现", "100");
            keep(r, "v2_userWallet", "user_id", "express_balance", "name", "type", "card_num");
            return null;
        });
        on("v2_userWalletRecord", r -> {
            Store.User me = r.me();
            List<Store.WalletRecord> mine = new ArrayList<>();
            for (Store.WalletRecord w : r.store.wallet) {
                if (w.user_id.equals(me.user_id)) {
                    mine.add(w);
                }
            }
            List<WallteHistoryBean.DataBean> list = new ArrayList<>();
            for (Store.WalletRecord w : r.page(mine)) {
                WallteHistoryBean.DataBean b = new WallteHistoryBean.DataBean();
                b.setIsadd(w.isadd);
                b.setPrice(w.price);
                b.setTitle(w.title);
                b.setTime(w.time);
                b.setTx_status(w.tx_status);
                list.add(b);
            }
            return list;
        });
        on("v2_payType", r -> {
            List<BankListBean.DataBean> list = new ArrayList<>();
            for (Store.Named n : r.store.names) {
                if (n.type.equals("bank")) {
                    BankListBean.DataBean b = new BankListBean.DataBean();
                    b.setType_id(n.id);
                    b.setType_name(n.name);
                    list.add(b);
                }
            }
            return list;
        });
        on("privilege_service", r -> {
            r.me();
            List<GetPrivilegeBean.DataBean> list = new ArrayList<>();
            for (Store.Privilege p : r.store.privileges) {
                GetPrivilegeBean.DataBean b = new GetPrivilegeBean.DataBean();
                b.setService_id(p.id);
                b.setService_price(p.price);
                b.setService_introduction(p.intro);
                b.setService_image(p.image);
                list.add(b);
            }
            return list;
        });
        on("service_detail", r -> {
            r.me();
            Store.Privilege p = privilege(r);
            GetPrivilegeDetailBean.DataBean b = new GetPrivilegeDetailBean.DataBean();
            b.setService_introduction(p.intro);
            b.setService_image(p.image);
            b.setService_range(p.range);
            b.setService_validity_time(p.validity);
            b.setService_process(p.process);
            b.setService_integral(String.valueOf(p.price));
            return b;
        });
        on("exchange_service", r -> {
            Store.User me = r.me();
            Store.Privilege p = privilege(r);
            if (me.user_type.equals("1")) {
                throw new TestServer.Refused("0", "您不是特权用户");
            }
            int points = Integer.parseInt(me.points);
            if (points < p.price) {
                throw new TestServer.Refused("0", "积分不足");
            }
            me.points = String.valueOf(points - p.price);
            Store.Order o = new Store.Order();
            o.id = r.store.newId();
            o.num = "TT" + o.id;
            o.user_id = me.user_id;
            o.product_id = p.id;
            o.kind = "5";
            o.price = String.valueOf(p.price);
            o.status = "2";
            o.date = Store.now().substring(0, 10);
            o.time = Store.now();
            r.store.orders.add(0, o);
            r.okMsg = "兑换成功";
            return null;
        });
        on("user_score", r -> {
            Store.User me = r.me();
            List<ScoreListBean.DataBean.UserScoreRecordBean> records = new ArrayList<>();
            for (Store.Order o : r.store.orders) {
                if (o.user_id.equals(me.user_id) && o.kind.equals("5")) {
                    ScoreListBean.DataBean.UserScoreRecordBean s = new ScoreListBean.DataBean.UserScoreRecordBean();
                    s.setScore_source("兑换特权");
                    s.setScore_date(o.time);
                    s.setScore_num(o.price);
                    s.setScore_type("2");
                    records.add(s);
                }
            }
            ScoreListBean.DataBean b = new ScoreListBean.DataBean();
            b.setUser_balance(me.points);
            b.setUser_score_record(records);
            return b;
        });
        on("user_news", r -> {
            Store.User me = r.me();
            List<MyMessageBean.DataBean> list = new ArrayList<>();
            for (Store.FriendApply a : r.store.applies) {
                if (a.to.equals(me.user_id) && a.status.equals("100")) {
                    MyMessageBean.DataBean b = new MyMessageBean.DataBean();
                    b.setNews_title("好友申请");
                    b.setNews_content(r.store.user(a.from).nickname + "：" + a.text);
                    b.setNews_time("");
                    list.add(b);
                }
            }
            for (Store.Comment c : repliesTo(r.store, me)) {
                MyMessageBean.DataBean b = new MyMessageBean.DataBean();
                b.setNews_title("新回复");
                b.setNews_content(r.store.user(c.user_id).nickname + "：" + c.content);
                b.setNews_time(c.time);
                list.add(b);
            }
            return list;
        });
        on("v2_userCommentList", r -> {
            Store.User me = r.me();
            List<MineReplyBean.DataBean> list = new ArrayList<>();
            for (Store.Comment c : r.page(repliesTo(r.store, me))) {
                MineReplyBean.DataBean b = new MineReplyBean.DataBean();
                b.setComment_user_nickname(r.store.user(c.user_id).nickname);
                b.setComment_content(c.content);
                b.setComment_time(c.time);
                list.add(b);
            }
            return list;
        });
        on("travel_my_comment", r -> {
            r.me();
            return null;
        });
        on("user_feedback", r -> {
            r.me();
            r.need("feedback_content", "请输入反馈内容");
            keep(r, "user_feedback", "user_id", "feedback_content");
            r.okMsg = "反馈成功";
            return null;
        });
    }

    /** Adds an amount (yuan) to the user's balance and records it. */
    static void addToWallet(Store store, Store.User u, String amount, String title) {
        u.balance = money(u.balance).add(money(amount)).stripTrailingZeros().toPlainString();
        record(store, u, "100", amount, title, "");
    }

    /** Pays from the balance after checking the login password (posted as "password", MD5). */
    static void payFromWallet(Req r, Store.User u, String amount, String title) {
        if (u.user_tel.isEmpty()) {
            throw new TestServer.Refused("0", "手机号未绑定，请先绑定手机号");
        }
        if (!u.password.equals(r.get("password"))) {
            throw new TestServer.Refused("0", "密码错误");
        }
        if (money(amount).compareTo(money(u.balance)) > 0) {
            throw new TestServer.Refused("0", "余额不足");
        }
        u.balance = money(u.balance).subtract(money(amount)).stripTrailingZeros().toPlainString();
        record(r.store, u, "200", amount, title, "");
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw new TestServer.Refused("0", "金额格式错误");
        }
    }

    /** Keeps the posted fields of a request that only records something, with its path. */
    static void keep(Req r, String path, String... keys) {
        Map<String, String> m = new HashMap<>();
        m.put("path", path);
        for (String k : keys) {
            m.put(k, r.get(k));
        }
        r.store.requests.add(m);
    }

    private static void record(Store store, Store.User u, String isadd, String amount, String title, String status) {
        Store.WalletRecord rec = new Store.WalletRecord();
        rec.user_id = u.user_id;
        rec.isadd = isadd;
        rec.price = amount;
        rec.title = title;
        rec.time = Store.now();
        rec.tx_status = status;
        store.wallet.add(0, rec);
    }

    /** Comments by others addressed to the user or made on the user's posts and works, newest first. */
    private static List<Store.Comment> repliesTo(Store store, Store.User u) {
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment c : store.comments) {
            String owner = c.kind.equals("yueban") ? store.yueban(c.target_id).user_id
                    : c.kind.equals("travel") ? store.travel(c.target_id).user_id : store.work(c.target_id).user_id;
            if (!c.user_id.equals(u.user_id) && (c.to_user_id.equals(u.user_id) || owner.equals(u.user_id))) {
                list.add(0, c);
            }
        }
        return list;
    }

    private static Store.Privilege privilege(Req r) {
        for (Store.Privilege p : r.store.privileges) {
            if (p.id.equals(r.get("service_id"))) {
                return p;
            }
        }
        throw new TestServer.Refused("0", "服务不存在");
    }
}
