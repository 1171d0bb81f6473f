package com.jalmetor.togethertravel.server;

import static com.jalmetor.togethertravel.server.TestServer.on;

import com.google.gson.reflect.TypeToken;
import com.jalmetor.togethertravel.entity.ActivityPostDataBean;
import com.jalmetor.togethertravel.entity.CollectionListBean;
import com.jalmetor.togethertravel.entity.CustomDetailBean;
import com.jalmetor.togethertravel.entity.CustomPostDataBean;
import com.jalmetor.togethertravel.entity.DateListBean;
import com.jalmetor.togethertravel.entity.FreeDetailBean;
import com.jalmetor.togethertravel.entity.FreePayOrderBean;
import com.jalmetor.togethertravel.entity.GetGroupId;
import com.jalmetor.togethertravel.entity.OrderDetailBean;
import com.jalmetor.togethertravel.entity.OrderListBean;
import com.jalmetor.togethertravel.entity.PassportDetailBean;
import com.jalmetor.togethertravel.entity.ProductListBean;
import com.jalmetor.togethertravel.entity.SetoffDetailBean;
import com.jalmetor.togethertravel.entity.SetoffListBean;
import com.jalmetor.togethertravel.entity.SetoffnoticeBean;
import com.jalmetor.togethertravel.entity.TouristBean;
import com.jalmetor.togethertravel.entity.WechatInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in for the app's production server (see TestServer): products of the four
 * kinds (custom tours, free travel, visas, local activities), their dates and prices, orders and
 * their payment, favourites, product group chats and tailor-made trip requests.
 */
final class ProductEndpoints {

    static void register() {
        on("index", r -> {
            List<ProductListBean.ProductBean> list = new ArrayList<>();
            for (Store.Product p : r.store.products) {
                if (p.kind.equals(r.get("type")) && p.destination_id.equals(r.get("country_id"))
                        && (r.get("city_id").isEmpty() || p.city_id.equals(r.get("city_id")))) {
                    ProductListBean.ProductBean b = new ProductListBean.ProductBean();
                    b.setProduct_id(p.id);
                    b.setProduct_title(p.title);
                    b.setProduct_image(p.image);
                    b.setProduct_price(p.price);
                    b.setProduct_CollectNum(String.valueOf(collectors(r.store, p)));
                    list.add(b);
                }
            }
            return list;
        });
        on("custom_detail", r -> {
            Store.User viewer = r.meIfGiven();
            Store.Product p = product(r, "1");
            CustomDetailBean.DataBean b = new CustomDetailBean.DataBean();
            b.setCustom_num(p.num);
            b.setCustom_introduction(p.intro);
            b.setCustom_price(p.price);
            b.setCustom_price_explain("成人" + p.price + "元/人，儿童" + p.child_price + "元/人");
            b.setIs_collect(collected(viewer, p));
            b.setTravel_programme(p.days + "天行程：" + p.intro);
            b.setProduct_character(p.intro);
            b.setCost_note(p.notes);
            b.setBook_notice("请提前七天预订");
            b.setVisa_need_information("护照原件");
            b.setVisa_submit_city(r.store.cityName(p.city_id));
            b.setChat_number(String.valueOf(members(r.store, p).size()));
            List<CustomDetailBean.DataBean.CustomImagesBean> images = new ArrayList<>();
            for (String url : p.images) {
                CustomDetailBean.DataBean.CustomImagesBean img = new CustomDetailBean.DataBean.CustomImagesBean();
                img.setImage(url);
                images.add(img);
            }
            b.setCustom_images(images);
            ArrayList<CustomDetailBean.DataBean.CustomLikeListBean> likes = new ArrayList<>();
            for (String id : p.likes) {
                Store.User u = r.store.user(id);
                CustomDetailBean.DataBean.CustomLikeListBean l = new CustomDetailBean.DataBean.CustomLikeListBean();
                l.setLike_user_id(id);
                l.setLike_user_name(u.nickname);
                l.setLike_user_avatar(u.avatar);
                l.setLike_user_sex(u.sex);
                l.setIs_fried(Store.friend12(viewer, id));
                likes.add(l);
            }
            b.setCustom_like_list(likes);
            ArrayList<CustomDetailBean.DataBean.CustomMemberListBean> members = new ArrayList<>();
            for (String id : members(r.store, p)) {
                Store.User u = r.store.user(id);
                CustomDetailBean.DataBean.CustomMemberListBean m = new CustomDetailBean.DataBean.CustomMemberListBean();
                m.setMember_user_id(id);
                m.setMember_user_name(u.nickname);
                m.setMember_user_avatar(u.avatar);
                m.setMember_user_sex(u.sex);
                m.setIs_fried(Store.friend12(viewer, id));
                members.add(m);
            }
            b.setCustom_member_list(members);
            return b;
        });
        on("freedom_detail", r -> {
            Store.User viewer = r.meIfGiven();
            Store.Product p = product(r, "2");
            FreeDetailBean.DataBean b = new FreeDetailBean.DataBean();
            String out = day(1);
            String back = day(Integer.parseInt(p.days));
            b.setFreedom_num(p.num);
            b.setFreedom_introduction(p.intro);
            b.setFreedom_set_price(p.price);
            b.setFreedom_price(p.price);
            b.setFreedom_price_explain("成人" + p.price + "元/人");
            b.setFreedom_date(out + "至" + back);
            b.setFreedom_contrast(p.notes);
            b.setTravel_programme(p.intro);
            b.setProduct_character(p.intro);
            b.setCost_note(p.notes);
            b.setBook_notice("请提前七天预订");
            b.setStart_time(out);
            b.setReturn_time(back);
            b.setIs_collect(collected(viewer, p));
            List<FreeDetailBean.DataBean.FreeImagesBean> images = new ArrayList<>();
            for (String url : p.images) {
                FreeDetailBean.DataBean.FreeImagesBean img = new FreeDetailBean.DataBean.FreeImagesBean();
                img.setImage(url);
                images.add(img);
            }
            b.setFreedom_images(images);
            ArrayList<FreeDetailBean.DataBean.FreeLikeListBean> likes = new ArrayList<>();
            for (String id : p.likes) {
                Store.User u = r.store.user(id);
                FreeDetailBean.DataBean.FreeLikeListBean l = new FreeDetailBean.DataBean.FreeLikeListBean();
                l.setLike_user_id(id);
                l.setLike_user_name(u.nickname);
                l.setLike_user_avatar(u.avatar);
                l.setLike_user_sex(u.sex);
                l.setIs_fried(Store.friend12(viewer, id));
                likes.add(l);
            }
            b.setFreedom_like_list(likes);
            ArrayList<FreeDetailBean.DataBean.FreeMemberListBean> members = new ArrayList<>();
            for (String id : members(r.store, p)) {
                Store.User u = r.store.user(id);
                FreeDetailBean.DataBean.FreeMemberListBean m = new FreeDetailBean.DataBean.FreeMemberListBean();
                m.setMember_user_id(id);
                m.setMember_user_name(u.nickname);
                m.setMember_user_avatar(u.avatar);
                m.setMember_user_sex(u.sex);
                m.setIs_fried(Store.friend12(viewer, id));
                members.add(m);
            }
            b.setFreedom_member_list(members);
            String from = r.store.cityName(p.city_id);
            Store.Destination d = r.store.destination(p.destination_id);
            String to = d == null ? "" : d.name;
            List<FreeDetailBean.DataBean.PlaneTicketBean> tickets = new ArrayList<>();
            tickets.add(ticket(out, from, to, "TT" + p.id + "1"));
            tickets.add(ticket(back, to, from, "TT" + p.id + "2"));
            b.setPlane_ticket(tickets);
            FreeDetailBean.DataBean.HotelBean hotel = new FreeDetailBean.DataBean.HotelBean();
            hotel.setHotel_name(to + "中心酒店");
            hotel.setHotel_image(p.image);
            hotel.setHotel_address(to + "市中心");
            hotel.setHotel_time(out);
            hotel.setHotel_leave_time(back);
            List<FreeDetailBean.DataBean.HotelBean> hotels = new ArrayList<>();
            hotels.add(hotel);
            b.setHotel(hotels);
            return b;
        });
        on("visa_detail", r -> {
            Store.User viewer = r.meIfGiven();
            Store.Product p = product(r, "3");
            PassportDetailBean.DataBean b = new PassportDetailBean.DataBean();
            b.setVisa_title(p.title);
            b.setVisa_num(p.num);
            b.setVisa_type(p.visa_type);
            b.setIs_interview("否");
            b.setHandle_time(p.intro);
            b.setExpiry_date("90天");
            b.setStop_date(p.days + "天");
            b.setNeed_area(p.notes);
            b.setPrice_include("签证费、服务费");
            b.setVisa_price(p.price);
            b.setVisa_information(p.intro);
            b.setIs_collect(collected(viewer, p));
            List<PassportDetailBean.DataBean.VisaImagesBean> images = new ArrayList<>();
            for (String url : p.images) {
                PassportDetailBean.DataBean.VisaImagesBean img = new PassportDetailBean.DataBean.VisaImagesBean();
                img.setImage(url);
                images.add(img);
            }
            b.setVisa_images(images);
            // The screen shows five kinds of applicant, one per row.
            List<PassportDetailBean.DataBean.VisaNeedsListBean> needs = new ArrayList<>();
            String[][] kinds = {{"在职人员", "employed"}, {"自由职业者", "freelance"}, {"学生", "student"}, {"退休人员", "retired"}, {"学龄前儿童", "child"}};
            for (String[] kind : kinds) {
                PassportDetailBean.DataBean.VisaNeedsListBean need = new PassportDetailBean.DataBean.VisaNeedsListBean();
                need.setName(kind[0]);
                need.setUrl(r.store.root + "visa/" + p.id + "/" + kind[1]);
                needs.add(need);
            }
            b.setVisa_needs_list(needs);
            return b;
        });
        on("city_activity", r -> {
            List<SetoffListBean.DataBean> list = new ArrayList<>();
            for (Store.Product p : r.store.products) {
                if (p.kind.equals("4") && p.city_id.equals(r.get("city_id"))) {
                    SetoffListBean.DataBean b = new SetoffListBean.DataBean();
                    b.setActivity_id(p.id);
                    b.setActivity_title(p.title);
                    b.setActivity_image(p.image);
                    list.add(b);
                }
            }
            return list;
        });
        on("activity_detail", r -> {
            Store.User viewer = r.meIfGiven();
            r.fields.put("product_id", r.get("activity_id"));
            Store.Product p = product(r, "4");
            SetoffDetailBean.DataBean b = new SetoffDetailBean.DataBean();
            b.setActivity_introduction(p.intro);
            b.setActivity_title(p.title);
            b.setActivity_num(p.num);
            b.setActivity_date(day(1));
            b.setActivity_travel_days(p.days);
            b.setMember_price(p.price);
            b.setPrivilege_price(p.privilege_price);
            b.setIs_collect(collected(viewer, p));
            b.setActivity_detail(p.notes);
            List<SetoffDetailBean.DataBean.ActivityImagesBean> images = new ArrayList<>();
            for (String url : p.images) {
                SetoffDetailBean.DataBean.ActivityImagesBean img = new SetoffDetailBean.DataBean.ActivityImagesBean();
                img.setImage_url(url);
                images.add(img);
            }
            b.setActivity_images(images);
            ArrayList<SetoffDetailBean.DataBean.ActivityMemberListBean> members = new ArrayList<>();
            for (String id : members(r.store, p)) {
                Store.User u = r.store.user(id);
                SetoffDetailBean.DataBean.ActivityMemberListBean m = new SetoffDetailBean.DataBean.ActivityMemberListBean();
                m.setMember_user_id(id);
                m.setMember_user_name(u.nickname);
                m.setMember_user_avatar(u.avatar);
                m.setMember_user_sex(u.sex);
                m.setIs_fried(Store.friend12(viewer, id));
                members.add(m);
            }
            b.setActivity_member_list(members);
            ArrayList<SetoffDetailBean.DataBean.setoffLikeListBean> likes = new ArrayList<>();
            for (String id : p.likes) {
                Store.User u = r.store.user(id);
                SetoffDetailBean.DataBean.setoffLikeListBean l = new SetoffDetailBean.DataBean.setoffLikeListBean();
                l.setLike_user_id(id);
                l.setLike_user_name(u.nickname);
                l.setLike_user_avatar(u.avatar);
                l.setLike_user_sex(u.sex);
                l.setIs_fried(Store.friend12(viewer, id));
                likes.add(l);
            }
            b.setActivity_likes_list(likes);
            SetoffDetailBean.DataBean.insuranceBean insurance = new SetoffDetailBean.DataBean.insuranceBean();
            insurance.setInsurance_id("1");
            insurance.setInsurance_price("10");
            insurance.setInsurance_introduction("意外险，每人10元");
            List<SetoffDetailBean.DataBean.insuranceBean> insurances = new ArrayList<>();
            insurances.add(insurance);
            b.setInsurance_list(insurances);
            return b;
        });
        on("custom_price", r -> {
            Store.Product p = r.store.product(r.get("product_id"));
            int month = r.num("month", 0);
            if (month < 1 || month > 12) {
                throw new TestServer.Refused("0", "月份错误");
            }
            Calendar today = Calendar.getInstance();
            Calendar cell = Calendar.getInstance();
            cell.clear();
            cell.set(today.get(Calendar.YEAR) + (month < today.get(Calendar.MONTH) + 1 ? 1 : 0), month - 1, 1);
            cell.add(Calendar.DAY_OF_MONTH, 1 - cell.get(Calendar.DAY_OF_WEEK));
            List<DateListBean.DateBean> list = new ArrayList<>();
            for (int i = 0; i < 42; i++) {
                boolean open = cell.get(Calendar.MONTH) == month - 1 && cell.after(today);
                DateListBean.DateBean b = new DateListBean.DateBean();
                b.setDay(String.valueOf(cell.get(Calendar.DAY_OF_MONTH)));
                b.setAdult_price(open ? p.price : "0");
                b.setChild_price(open ? p.child_price : "0");
                list.add(b);
                cell.add(Calendar.DAY_OF_MONTH, 1);
            }
            return list;
        });
        on("custom_postdata", r -> {
            Store.Order o = order(r, "1", "product_price");
            CustomPostDataBean.DataBean b = new CustomPostDataBean.DataBean();
            b.setOrder_id(o.id);
            b.setOrder_num(o.num);
            return b;
        });
        on("activity_postdata", r -> {
            Store.Order o = order(r, "4", "product_price");
            o.insurance_id = r.get("insurance_id");
            ActivityPostDataBean.DataBean b = new ActivityPostDataBean.DataBean();
            b.setOrder_id(o.id);
            b.setOrder_num(o.num);
            return b;
        });
        on("free_pay", r -> freePay(order(r, "2", "pay_price")));
        on("visa_pay", r -> {
            r.fields.put("adult_num", r.get("num"));
            return freePay(order(r, "3", "pay_price"));
        });
        on("order_pay", r -> {
            Store.User me = r.me();
            Store.Order o = r.store.order(r.get("order_id"), me);
            if (o.status.equals("2")) {
                throw new TestServer.Refused("0", "订单已支付");
            }
            o.pay_type = r.get("pay_type");
            if (o.pay_type.equals("3")) {
                WalletEndpoints.payFromWallet(r, me, o.price, r.store.product(o.product_id).title);
                o.status = "2";
                r.okMsg = "支付成功";
            }
            return null;
        });
        on("wx_order_create", r -> {
            WechatInfoBean.DataBean b = new WechatInfoBean.DataBean();
            b.setAppid("YOUR_WX_APP_ID");
            b.setPartnerid("0");
            b.setPrepayid("prepay" + r.need("out_trade_no", "订单号为空"));
            b.setPackageX("Sign=WXPay");
            b.setNoncestr(r.store.newId());
            b.setTimestamp(r.get("timestamp"));
            b.setSign("");
            return b;
        });
        on("order_detail", r -> {
            Store.User me = r.me();
            Store.Order o = r.store.order(r.get("order_id"), me);
            Store.Product p = r.store.product(o.product_id);
            OrderDetailBean.DataBean b = new OrderDetailBean.DataBean();
            OrderDetailBean.DataBean.OrderInformationBean info = new OrderDetailBean.DataBean.OrderInformationBean();
            info.setOrder_id(o.id);
            info.setOrder_num(o.num);
            info.setTravel_city(r.store.cityName(p.city_id));
            info.setStart_date(o.date);
            info.setTravel_num(o.adults);
            info.setChild_num(o.children);
            info.setOrder_price(o.price);
            info.setOrder_status(o.status);
            b.setOrder_information(info);
            OrderDetailBean.DataBean.ExpenseInformationBean expense = new OrderDetailBean.DataBean.ExpenseInformationBean();
            expense.setTravel_expense(o.price);
            expense.setOrder_price(o.price);
            expense.setInsurance(o.insurance_id.isEmpty() ? "0" : "10");
            expense.setNo_pay_price(o.status.equals("1") ? o.price : "0");
            b.setExpense_information(expense);
            OrderDetailBean.DataBean.ContactsInformationBean contact = new OrderDetailBean.DataBean.ContactsInformationBean();
            contact.setContacts_name(o.contact_name);
            contact.setContacts_tel(o.contact_tel);
            contact.setContacts_email(o.contact_email);
            contact.setContact_card(o.contact_card);
            contact.setContact_passport(o.contact_passport);
            b.setContacts_information(contact);
            OrderDetailBean.DataBean.PayInformationBean pay = new OrderDetailBean.DataBean.PayInformationBean();
            pay.setValue0(o.status.equals("2") ? "已支付" : "未支付");
            pay.setTravel_date(o.date);
            b.setPay_information(pay);
            b.setProduct_title(p.title);
            b.setCity_name(r.store.cityName(p.city_id));
            b.setProduct_num(p.num);
            b.setProduct_introduction(p.intro);
            List<OrderDetailBean.DataBean.ProductImagesBean> images = new ArrayList<>();
            for (String url : p.images) {
                OrderDetailBean.DataBean.ProductImagesBean img = new OrderDetailBean.DataBean.ProductImagesBean();
                img.setImage(url);
                images.add(img);
            }
            b.setProduct_images(images);
            ArrayList<OrderDetailBean.DataBean.TouristsInformationBean> tourists = new ArrayList<>();
            for (TouristBean t : o.tourists) {
                OrderDetailBean.DataBean.TouristsInformationBean ti = new OrderDetailBean.DataBean.TouristsInformationBean();
                ti.setTourist_name(t.getTourist_name());
                ti.setTourist_tel(t.getTourist_tel());
                ti.setTourist_card(t.getTourist_card());
                ti.setTourist_passport(t.getTourist_passport());
                ti.setTourist_email(t.getTourist_email());
                tourists.add(ti);
            }
            b.setTourists_information(tourists);
            return b;
        });
        on("user_orders", r -> {
            Store.User me = r.me();
            List<Store.Order> mine = new ArrayList<>();
            for (Store.Order o : r.store.orders) {
                if (o.user_id.equals(me.user_id) && (r.get("type").equals("2") ? o.status.equals("1")
                        : !r.get("type").equals("3") || o.status.equals("2"))) {
                    mine.add(o);
                }
            }
            r.fields.put("count", "10");
            List<OrderListBean.DataBean> list = new ArrayList<>();
            for (Store.Order o : r.page(mine)) {
                OrderListBean.DataBean b = new OrderListBean.DataBean();
                String title = "";
                String image = "";
                if (o.kind.equals("5")) {
                    for (Store.Privilege s : r.store.privileges) {
                        if (s.id.equals(o.product_id)) {
                            title = s.title;
                            image = s.image;
                        }
                    }
                } else {
                    Store.Product p = r.store.product(o.product_id);
                    title = p.title;
                    image = p.image;
                }
                b.setOrder_id(o.id);
                b.setOrder_status(o.status);
                b.setOrder_image(image);
                b.setOrder_date(o.date);
                b.setOrder_title(title);
                b.setOrder_num(o.num);
                b.setOrder_price(o.price);
                b.setProduct_type(o.kind);
                list.add(b);
            }
            return list;
        });
        on("order_message", r -> {
            // Trip notices: the sender's paid orders not yet travelled (as chuxing_count counts them).
            Store.User me = r.me();
            List<SetoffnoticeBean.DataBean> list = new ArrayList<>();
            for (Store.Order o : r.store.orders) {
                if (o.user_id.equals(me.user_id) && o.status.equals("2") && !o.kind.equals("5")
                        && o.date.compareTo(Store.now()) >= 0) {
                    SetoffnoticeBean.DataBean b = new SetoffnoticeBean.DataBean();
                    b.setNotice_title("出行通知：" + r.store.product(o.product_id).title);
                    b.setNotice_content("订单" + o.num + "将于" + o.date + "出行，请准时集合");
                    b.setNotice_time(o.time);
                    list.add(b);
                }
            }
            return list;
        });
        on("collect", r -> {
            Store.User me = r.me();
            Store.Product p = r.store.product(r.get("product_id"));
            String key = p.kind + ":" + p.id;
            if (r.get("collect_type").equals("1")) {
                me.collects.add(key);
                r.okMsg = "收藏成功";
            } else {
                me.collects.remove(key);
                r.okMsg = "已取消收藏";
            }
            return null;
        });
        on("user_collection", r -> {
            Store.User me = r.me();
            List<Store.Product> found = new ArrayList<>();
            for (Store.Product p : r.store.products) {
                if (me.collects.contains(p.kind + ":" + p.id)) {
                    found.add(p);
                }
            }
            r.fields.put("count", "10");
            List<CollectionListBean.DataBean> list = new ArrayList<>();
            for (Store.Product p : r.page(found)) {
                CollectionListBean.DataBean b = new CollectionListBean.DataBean();
                b.setProduct_id(p.id);
                b.setCollect_num(String.valueOf(collectors(r.store, p)));
                b.setCollect_title(p.title);
                b.setCollect_type(p.kind);
                b.setCollect_image(p.image);
                b.setCollect_price(p.price);
                b.setCollect_date(day(1));
                list.add(b);
            }
            return list;
        });
        on("get_group_id", r -> {
            r.me();
            GetGroupId.DataBean b = new GetGroupId.DataBean();
            b.setGroup_id(r.store.product(r.get("product_id")).group_id);
            return b;
        });
        on("group_list", r -> {
            r.me();
            return null;
        });
        on("v3_outGroups", r -> {
            r.me();
            r.okMsg = "已退出群组";
            return null;
        });
        on("user_customization", r -> {
            r.me();
            r.need("destination", "请输入目的地");
            r.need("num", "请输入人数");
            r.need("name", "请输入姓名");
            r.need("tel", "请输入手机号");
            WalletEndpoints.keep(r, "user_customization", "user_id", "destination", "num", "name", "tel", "remarks");
            return null;
        });
    }

    private static Store.Product product(Req r, String kind) {
        Store.Product p = r.store.product(r.get("product_id"));
        if (!p.kind.equals(kind)) {
            throw new TestServer.Refused("0", "产品不存在");
        }
        return p;
    }

    /** Creates an unpaid order of the sender from the posted booking. */
    private static Store.Order order(Req r, String kind, String priceField) {
        Store.User me = r.me();
        Store.Product p = product(r, kind);
        Store.Order o = new Store.Order();
        o.id = r.store.newId();
        o.num = "TT" + new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + o.id;
        o.user_id = me.user_id;
        o.product_id = p.id;
        o.kind = kind;
        o.children = r.get("child_num").isEmpty() ? "0" : r.get("child_num");
        o.date = r.get("travel_date").isEmpty() ? day(1) : r.get("travel_date");
        o.price = r.need(priceField, "价格为空");
        if (WalletEndpoints.money(o.price).signum() <= 0) {
            throw new TestServer.Refused("0", "价格有误");
        }
        o.contact_name = r.need("contact_name", "请填写姓名");
        o.contact_tel = r.need("contact_tel", "请填写手机号");
        o.contact_email = r.get("contact_email");
        o.contact_passport = r.get("contact_passport");
        o.contact_card = r.get("contact_card");
        if (!r.get("tourist_list").isEmpty()) {
            o.tourists = TestServer.GSON.fromJson(r.get("tourist_list"), new TypeToken<List<TouristBean>>() { }.getType());
        }
        // free_pay posts no adult_num: its tourists are its adults.
        o.adults = r.get("adult_num").isEmpty() ? String.valueOf(o.tourists.size()) : r.get("adult_num");
        o.time = Store.now();
        r.store.orders.add(0, o);
        return o;
    }

    private static FreePayOrderBean.DataBean freePay(Store.Order o) {
        FreePayOrderBean.DataBean b = new FreePayOrderBean.DataBean();
        b.setOrder_id(Integer.parseInt(o.id));
        b.setOrder_num(o.num);
        return b;
    }

    /** is_collect: "2" in the viewer's favourites, "1" not. */
    private static String collected(Store.User viewer, Store.Product p) {
        return viewer != null && viewer.collects.contains(p.kind + ":" + p.id) ? "2" : "1";
    }

    private static int collectors(Store store, Store.Product p) {
        int n = 0;
        for (Store.User u : store.users) {
            if (u.collects.contains(p.kind + ":" + p.id)) {
                n++;
            }
        }
        return n;
    }

    /** Users with a paid order of the product. */
    private static Set<String> members(Store store, Store.Product p) {
        Set<String> ids = new LinkedHashSet<>();
        for (Store.Order o : store.orders) {
            if (o.product_id.equals(p.id) && o.status.equals("2") && !o.kind.equals("5")) {
                ids.add(o.user_id);
            }
        }
        return ids;
    }

    /** The date n days from today, yyyy-MM-dd. */
    private static String day(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static FreeDetailBean.DataBean.PlaneTicketBean ticket(String date, String from, String to, String number) {
        FreeDetailBean.DataBean.PlaneTicketBean t = new FreeDetailBean.DataBean.PlaneTicketBean();
        t.setPlane_departure_time(date + " 09:00");
        t.setPlane_departure_city(from);
        t.setPlane_arrive_time(date + " 13:00");
        t.setPlane_arrive_city(to);
        t.setPlane_number(number);
        t.setPlane_type("A320");
        t.setPlane_position("经济舱");
        return t;
    }
}
