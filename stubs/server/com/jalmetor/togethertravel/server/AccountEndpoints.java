package com.jalmetor.togethertravel.server;

import static com.jalmetor.togethertravel.server.TestServer.on;

import com.jalmetor.togethertravel.entity.LoginBean;
import com.jalmetor.togethertravel.entity.Realnamebean;
import com.jalmetor.togethertravel.entity.UploadPicBean;
import com.jalmetor.togethertravel.entity.UserInfoBean;
import com.jalmetor.togethertravel.entity.namestatesbean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Part of the stand-in for the app's production server (see TestServer): log-in, registration,
 * captchas, passwords, third-party log-in, profile, avatar upload and real-name verification.
 */
final class AccountEndpoints {

    private static final Random RANDOM = new Random();

    static void register() {
        on("get_captcha", r -> {
            String tel = phone(r);
            String type = r.get("type");
            Store.User owner = r.store.userByTel(tel);
            if (type.equals("1") && owner != null) {
                throw new TestServer.Refused("0", "该手机号已注册");
            }
            if ((type.equals("2") || type.equals("3")) && owner == null) {
                throw new TestServer.Refused("0", "该手机号未注册");
            }
            if (type.equals("4") && owner != null) {
                throw new TestServer.Refused("0", "该手机号已被绑定");
            }
            r.store.captchas.put(tel, String.valueOf(1000 + RANDOM.nextInt(9000)));
            r.okMsg = "验证码已发送";
            return null;
        });
        on("login", r -> {
            Store.User u = r.store.userByTel(phone(r));
            if (u == null || !u.password.equals(r.get("user_password"))) {
                throw new TestServer.Refused("0", "手机号或密码错误");
            }
            r.okMsg = "登录成功";
            return login(u);
        });
        on("register", r -> {
            String tel = phone(r);
            checkCaptcha(r, tel);
            if (r.store.userByTel(tel) != null) {
                throw new TestServer.Refused("0", "该手机号已注册");
            }
            Store.User u = newUser(r.store);
            u.user_tel = tel;
            u.password = r.need("user_password", "请输入密码");
            u.nickname = "用户" + tel.substring(tel.length() - 4);
            r.okMsg = "注册成功";
            return null;
        });
        on("forget_password", r -> {
            String tel = phone(r);
            checkCaptcha(r, tel);
            Store.User u = r.store.userByTel(tel);
            if (u == null) {
                throw new TestServer.Refused("0", "该手机号未注册");
            }
            u.password = r.need("user_password", "请输入密码");
            r.okMsg = "密码重置成功";
            return null;
        });
        on("update_password", r -> {
            Store.User u = r.me();
            if (!u.user_tel.equals(r.get("user_tel"))) {
                throw new TestServer.Refused("0", "手机号与账号不符");
            }
            checkCaptcha(r, u.user_tel);
            if (!u.password.equals(r.get("user_password"))) {
                throw new TestServer.Refused("0", "原密码错误");
            }
            u.password = r.need("user_new_password", "请输入新密码");
            r.okMsg = "密码修改成功";
            return null;
        });
        on("third_login", r -> {
            String info = r.need("login_only_info", "授权信息为空");
            for (Store.User u : r.store.users) {
                if (info.equals(u.third_info) && r.get("user_login_type").equals(u.third_type)) {
                    return login(u);
                }
            }
            Store.User u = newUser(r.store);
            u.third_info = info;
            u.third_type = r.get("user_login_type");
            u.avatar = r.get("third_avatar");
            u.nickname = r.get("third_nickname");
            return login(u);
        });
        on("third_login_bing", r -> {
            Store.User u = r.store.user(r.get("user_id"));
            if (u == null) {
                throw new TestServer.Refused("0", "用户不存在");
            }
            String tel = phone(r);
            checkCaptcha(r, tel);
            Store.User owner = r.store.userByTel(tel);
            if (owner != null && owner != u) {
                throw new TestServer.Refused("0", "该手机号已被绑定");
            }
            u.user_tel = tel;
            u.password = r.need("user_password", "请输入密码");
            r.okMsg = "绑定成功";
            return null;
        });
        on("is_bing", r -> {
            if (!r.me().user_tel.isEmpty()) {
                throw new TestServer.Refused("2", "手机号已绑定");
            }
            return null;
        });
        on("user_logout", r -> {
            Store.User u = r.store.user(r.get("user_id"));
            if (u == null) {
                throw new TestServer.Refused("0", "用户不存在");
            }
            u.user_token = "";
            u.push_token = "";
            r.okMsg = "已退出登录";
            return null;
        });
        on("v2_editUserinfo", r -> {
            Store.User u = r.me();
            u.nickname = r.need("user_nickname", "请输入昵称");
            u.email = r.get("user_email");
            u.label = r.get("user_label");
            u.place = r.get("user_place");
            u.profession = r.get("user_profession");
            u.declaration = r.get("user_declaration");
            u.birthday = r.get("user_age");
            u.interest = r.get("user_interest");
            r.okMsg = "修改成功";
            return null;
        });
        on("update_avatar", r -> {
            r.me().avatar = r.need("user_avatar", "请选择头像");
            r.okMsg = "修改成功";
            return null;
        });
        on("update_sex", r -> {
            r.me().sex = r.need("user_sex", "请选择性别");
            r.okMsg = "修改成功";
            return null;
        });
        on("update_nickname", r -> {
            r.me().nickname = r.need("user_nickname", "请输入昵称");
            return null;
        });
        on("update_email", r -> {
            r.me().email = r.need("user_email", "请输入邮箱");
            return null;
        });
        on("v2_bindingUserInfo", r -> {
            Store.User u = r.me();
            u.avatar = r.need("user_image", "请选择头像");
            u.nickname = r.need("user_nickname", "请输入昵称");
            u.label = r.need("user_label", "请填写标签");
            u.birthday = r.need("user_birthday", "请选择出生日期");
            u.sex = r.need("user_sex", "请选择性别");
            r.okMsg = "用户信息保存成功";
            return null;
        });
        on("upload_picture", r -> {
            if (r.files.isEmpty()) {
                throw new TestServer.Refused("0", "没有图片");
            }
            List<UploadPicBean.DataBean> list = new ArrayList<>();
            for (byte[] file : r.files) {
                String name = r.store.newId() + ".png";
                r.store.uploads.put(name, file);
                UploadPicBean.DataBean b = new UploadPicBean.DataBean();
                b.setOriginal_image(r.store.root + "upload/" + name);
                b.setThumbnail(r.store.root + "upload/" + name);
                list.add(b);
            }
            return list;
        });
        on("v2_userInfo", r -> {
            Store.User viewer = r.me();
            Store.User u = r.get("people_id").isEmpty() ? viewer : r.store.user(r.get("people_id"));
            if (u == null) {
                throw new TestServer.Refused("0", "用户不存在");
            }
            return userInfo(r.store, viewer, u);
        });
        on("user_information", r -> {
            Store.User u = r.me();
            return userInfo(r.store, u, u);
        });
        on("v3_is_realname", r -> {
            Realnamebean.DataBean b = new Realnamebean.DataBean();
            b.setStatus(r.me().realname);
            return b;
        });
        on("v3_realname_deatail", r -> {
            Store.User u = r.me();
            namestatesbean.DataBean b = new namestatesbean.DataBean();
            b.setName(u.real_name);
            b.setNum(u.card_num);
            b.setUser_avatar(u.avatar);
            b.setRealname_image1(u.card_image1);
            b.setRealname_image2(u.card_image2);
            return b;
        });
        on("v3_realname_submit", r -> {
            Store.User u = r.me();
            if (u.realname.equals("100") || u.realname.equals("200")) {
                throw new TestServer.Refused("0", "资料已提交，请勿重复提交");
            }
            u.real_name = r.need("name", "姓名不能为空");
            u.card_num = r.need("card_num", "身份证号不能为空");
            u.card_image1 = r.need("card_image1", "请上传身份证正面照片");
            u.card_image2 = r.need("card_image2", "请上传身份证反面照片");
            u.realname = "100";
            r.okMsg = "提交申请成功";
            return null;
        });
    }

    private static String phone(Req r) {
        String tel = r.need("user_tel", "请输入手机号");
        if (!tel.matches("1\\d{10}")) {
            throw new TestServer.Refused("0", "请输入正确格式的手机号");
        }
        return tel;
    }

    /** Refuses a captcha that was not sent to this phone; a right one is used up. */
    private static void checkCaptcha(Req r, String tel) {
        String code = r.need("verification_code", "请输入验证码");
        if (!code.equals(r.store.captchas.get(tel))) {
            throw new TestServer.Refused("0", "验证码错误");
        }
        r.store.captchas.remove(tel);
    }

    private static Store.User newUser(Store store) {
        Store.User u = new Store.User();
        u.user_id = store.newId();
        u.share_code = "YB" + u.user_id;
        u.user_tel = "";
        u.password = "";
        u.nickname = "";
        u.avatar = "";
        u.sex = "";
        u.birthday = "";
        u.label = "";
        store.users.add(u);
        return u;
    }

    private static LoginBean.DataBean login(Store.User u) {
        if (u.user_token.isEmpty()) {
            u.user_token = UUID.randomUUID().toString().replace("-", "");
        }
        LoginBean.DataBean b = new LoginBean.DataBean();
        b.setUser_id(u.user_id);
        b.setUser_token(u.user_token);
        b.setUser_name(u.nickname);
        b.setUser_avatar(u.avatar);
        b.setUser_type(u.user_type);
        b.setUser_sex(u.sex);
        b.setShare_code(u.share_code);
        LoginBean.DataBean.EasemobInfoBean em = new LoginBean.DataBean.EasemobInfoBean();
        em.setUsername("tt" + u.user_id);
        em.setPassword("em" + u.user_id);
        b.setEasemob_info(em);
        return b;
    }

    private static UserInfoBean.DataBean userInfo(Store store, Store.User viewer, Store.User u) {
        UserInfoBean.DataBean b = new UserInfoBean.DataBean();
        b.setUser_imgae(u.avatar);
        b.setUser_nickname(u.nickname);
        b.setUser_tel(u.user_tel);
        b.setUser_email(u.email);
        b.setUser_sex(u.sex);
        b.setUser_birthday(u.birthday);
        b.setUser_label(u.label);
        b.setUser_place(u.place);
        b.setUser_profession(u.profession);
        b.setUser_interest(u.interest);
        b.setUser_declaration(u.declaration);
        b.setUser_age(HomeEndpoints.age(u));
        b.setFollow_num(String.valueOf(u.follows.size()));
        b.setIs_follow_num(String.valueOf(store.fans(u.user_id)));
        b.setUser_is_realname(store.realname(u.user_id));
        b.setDes_id(destinationNames(store, u.des_id));
        b.setIs_des_id(destinationNames(store, u.is_des_id));
        b.setIs_follow(store.follow(viewer, u.user_id));
        b.setUser_price(u == viewer ? u.balance : "");
        return b;
    }

    private static String destinationNames(Store store, String ids) {
        StringBuilder names = new StringBuilder();
        for (String id : ids.split(",")) {
            Store.Destination d = store.destination(id);
            if (d != null) {
                names.append(names.length() > 0 ? "," : "").append(d.name);
            }
        }
        return names.toString();
    }
}
