/*
 * Robolectric tests that drive the app's product screens end to end against TestServer: browsing
 * the product tab, booking custom tours, free-travel packages, visas and local activities, paying
 * by Alipay, WeChat or wallet, and using favourites, chats, tailor-made requests and my orders.
 * Robolectric records started activities instead of launching them, so each test builds the next
 * screen itself from the intent the previous one started, using follow or followWhenStarted.
 * Server replies are handled asynchronously, so steps wait with TestLooper.idleUntil, each with a
 * 10000 limit. Assertions read both the texts on screen and the records in TestServer.store().
 * Each booking test takes orders.get(0), so it relies on its order being the first one stored.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.jalmetor.togethertravel.activity.customdetail.AddInformationActivity;
import com.jalmetor.togethertravel.activity.customdetail.AddTouristActivity;
import com.jalmetor.togethertravel.activity.customdetail.ConfirmProductActivity;
import com.jalmetor.togethertravel.activity.customdetail.CustomDetailActivity;
import com.jalmetor.togethertravel.activity.customdetail.ReserveActivity;
import com.jalmetor.togethertravel.activity.ease.ChatActivity;
import com.jalmetor.togethertravel.activity.freedetail.AddOrderActivity;
import com.jalmetor.togethertravel.activity.freedetail.FreeDetailActivity;
import com.jalmetor.togethertravel.activity.freedetail.FreePayActivity;
import com.jalmetor.togethertravel.activity.mine.MyFavActivity;
import com.jalmetor.togethertravel.activity.mine.MyOrderActivity;
import com.jalmetor.togethertravel.activity.mine.ProductDetailActivity;
import com.jalmetor.togethertravel.activity.passportdetail.PassportDetailActivity;
import com.jalmetor.togethertravel.activity.passportdetail.PassportOrderActivity;
import com.jalmetor.togethertravel.activity.passportdetail.PassportPayActivity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffAddInfoActivity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffConfirmActivity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffDetailActivity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffPayActivity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffReserveActivity;
import com.jalmetor.togethertravel.fragment.CountryFragment;
import com.jalmetor.togethertravel.fragment.NewMineFragment;
import com.jalmetor.togethertravel.fragment.ProductViewPagerFragment;
import com.jalmetor.togethertravel.newactivity.CustomActivity;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.newfragment.SetOffFragment;
import com.jalmetor.togethertravel.server.Store;
import com.jalmetor.togethertravel.server.TestServer;
import com.jalmetor.togethertravel.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    /** Home is left while the product tab asks for its destinations: the late reply is dropped. */
    @Test
    public void leavingHomeBeforeTheProductTabsDestinationsArrive() {
        // Puts the server back to its starting state before the device's place is set and the home
        // screen is built.
        AppRun.resetServer();
        AppRun.placeDevice("大连市");
        // setup() runs create, start and resume, so the home screen's tabs begin loading at once.
        ActivityController<NewHomeActivity> run = Robolectric.buildActivity(NewHomeActivity.class).setup();
        FragmentManager tabs = run.get().getSupportFragmentManager();
        // Waits until the home activity has added its tab fragments, because the product fragment
        // is looked up among them next.
        TestLooper.idleUntil(() -> !tabs.getFragments().isEmpty(), 10000);
        // get() throws if no product fragment is present, which fails the test at this step.
        Fragment products = tabs.getFragments().stream().filter(ProductViewPagerFragment.class::isInstance).findFirst().get();
        // Its view made again (as after a configuration change) asks again.
        tabs.beginTransaction().detach(products).commitNow();
        // commitNow runs each transaction synchronously, so the fragment's view is torn down and
        // rebuilt, and its second request goes out before the activity is destroyed.
        tabs.beginTransaction().attach(products).commitNow();
        // Destroys the home screen while the repeated request is still unanswered.
        run.pause().stop().destroy();
        // There is no assertion after this call, so the test passes only if delivering the replies
        // to the destroyed screen throws nothing.
        AppRun.awaitReplies();
    }

    @Test
    public void bookACustomTourFromTheProductTabAndPayWithAlipayWhichAnswersNotPaid() {
        // Logs in as user 1001; later balance and favourite checks read this same user from the
        // store.
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        // Page 0 of the product tab, row 1: row 0 of the list is the header with the kind tabs.
        View row = row(productList(home, 0), 1);
        assertTrue(AppRun.texts(row).contains("日本关西定制七日游"));
        click(row.findViewById(R.id.image));
        CustomDetailActivity detail = follow(home, CustomDetailActivity.class);
        // The price text appears only after the detail reply has been handled, so its presence
        // shows the screen is loaded.
        idleUntilShown(detail, "6800");

        click(detail.findViewById(R.id.buy));
        ReserveActivity reserve = follow(detail, ReserveActivity.class);
        // A filled date cell shows the calendar reply has arrived; clicking next before then would
        // test nothing.
        TestLooper.idleUntil(() -> ((TextView) reserve.findViewById(R.id.date1_date)).getText().length() > 0, 10000);
        click(reserve.findViewById(R.id.next));
        // Next with no date picked is refused with a toast and starts no screen.
        assertEquals("请选择正确的日期", ShadowToast.getTextOfLatestToast());
        // month2 switches the calendar to the following month, and firstOfMonth waits for its day
        // 1 to become bookable.
        click(reserve.findViewById(R.id.month2));
        View firstOfNextMonth = firstOfMonth(reserve);
        click(firstOfNextMonth);
        // One step up each for adults and children; the confirm screen then reads 2 adults and 1
        // child.
        click(reserve.findViewById(R.id.adultup));
        click(reserve.findViewById(R.id.childup));
        click(reserve.findViewById(R.id.next));

        ConfirmProductActivity confirm = follow(reserve, ConfirmProductActivity.class);
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("2成人1儿童"));
        // The confirm screen shows the total that the pay screen later repeats.
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("￥18400.0"));
        click(confirm.findViewById(R.id.next));

        AddInformationActivity info = follow(confirm, AddInformationActivity.class);
        ViewGroup tourists = (ViewGroup) info.findViewById(R.id.touristll);
        // The information form shows two tourist rows for this booking.
        assertEquals(2, tourists.getChildCount());
        type(info, R.id.nameet, "张三");
        type(info, R.id.phoneet, "13800000001");
        click(tourists.getChildAt(0));
        AddTouristActivity unfinished = follow(info, AddTouristActivity.class);
        type(unfinished, R.id.nameet, "张三");
        // The tourist form is rejected without a phone number and stays open, so back is used to
        // leave it without a result.
        click(unfinished.findViewById(R.id.confirm));
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        click(unfinished.findViewById(R.id.back));
        // addTourist delivers the tourist form's result by hand, because Robolectric does not
        // return results on its own.
        addTourist(info, tourists.getChildAt(0), "张三", "13800000001");
        click(info.findViewById(R.id.agreell));
        click(info.findViewById(R.id.next));
        // The agreement is ticked, but the second tourist row is still empty, so next is refused
        // with a toast naming tourist 2.
        assertEquals("请为游客2填写信息", ShadowToast.getTextOfLatestToast());
        addTourist(info, tourists.getChildAt(1), "张小三", "13800000009");
        click(info.findViewById(R.id.next));

        // The pay screen starts only after the server has stored the order, so the test waits for
        // it instead of following at once.
        SetOffPayActivity pay = followWhenStarted(info, SetOffPayActivity.class);
        Store.Order order = TestServer.store().orders.get(0);
        assertEquals("201", order.product_id);
        assertEquals("2", order.adults);
        assertEquals("1", order.children);
        assertEquals(2, order.tourists.size());
        assertEquals("张小三", order.tourists.get(1).getTourist_name());
        assertTrue(AppRun.texts(pay.getWindow().getDecorView()).contains("18400.0"));

        click(pay.findViewById(R.id.pay));
        // With PayTask left at its default (setPaid is only switched on in the visa test), Alipay
        // answers not paid and the app toasts a failure.
        TestLooper.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // A payment that is not completed leaves the order in status 1 and keeps the booking
        // screens open.
        assertEquals("1", order.status);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void bookAFreeTravelPackageForTwoAndPayWithWechatWhichAnswersNotPaid() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        RecyclerView products = productList(home, 0);
        // switchKind moves the header to the free kind and waits for its first product before the
        // image is clicked.
        click(switchKind(products, R.id.free, "东京自由行机票加酒店").findViewById(R.id.image));
        FreeDetailActivity detail = follow(home, FreeDetailActivity.class);
        idleUntilShown(detail, "4200");

        click(detail.findViewById(R.id.buy));
        AddOrderActivity form = follow(detail, AddOrderActivity.class);
        ViewGroup tourists = (ViewGroup) form.findViewById(R.id.touristll);
        // add raises the tourist rows from one to two, and the total doubles: 2 × 4200 = 8400.0.
        click(form.findViewById(R.id.add));
        assertEquals(2, tourists.getChildCount());
        assertTrue(AppRun.texts(form.getWindow().getDecorView()).contains("8400.0"));
        type(form, R.id.nameet, "张三");
        type(form, R.id.phoneet, "13800000001");
        addTourist(form, tourists.getChildAt(0), "张三", "13800000001");
        click(form.findViewById(R.id.next));
        assertEquals("请为游客2填写信息", ShadowToast.getTextOfLatestToast());
        addTourist(form, tourists.getChildAt(1), "李小四", "13800000008");
        click(form.findViewById(R.id.next));

        FreePayActivity pay = followWhenStarted(form, FreePayActivity.class);
        Store.Order order = TestServer.store().orders.get(0);
        assertEquals("301", order.product_id);
        assertEquals("2", order.adults);
        // The order price is the doubled total, so it matches the figure the form showed.
        assertEquals("8400.0", order.price);
        assertEquals(2, order.tourists.size());

        // Clearing the recorded WeChat requests makes index 0 the request for this payment.
        WXAPIFactory.getSentRequests().clear();
        // pay2 chooses WeChat, then pay submits; the answer screen starts only after the server
        // reply.
        click(pay.findViewById(R.id.pay2));
        click(pay.findViewById(R.id.pay));
        Intent answer = startedWhen(pay);
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The prepay id is "prepay" followed by the order number, which ties the sent request to
        // this order.
        assertEquals("prepay" + order.num, ((PayReq) WXAPIFactory.getSentRequests().get(0)).prepayId);
        // Building the WeChat entry activity with the started intent delivers the payment answer
        // to the app.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        ShadowLooper.idleMainLooper();
        // A not-paid WeChat answer finishes neither the pay screen nor the form, and the order
        // stays in status 1.
        assertFalse(pay.isFinishing());
        assertFalse(form.isFinishing());
        assertEquals("1", order.status);
    }

    @Test
    public void buyAVisaForTwoApplicantsAndAPaidAlipayAnswerClosesTheBookingScreens() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        // Page 1 of the product tab; the visa kind is then picked from its header.
        RecyclerView products = productList(home, 1);
        click(switchKind(products, R.id.passport, "泰国旅游签证").findViewById(R.id.image));
        PassportDetailActivity detail = follow(home, PassportDetailActivity.class);
        idleUntilShown(detail, "299");

        click(detail.findViewById(R.id.buy));
        PassportOrderActivity form = follow(detail, PassportOrderActivity.class);
        // up raises the applicants to two, and the total shows 2 × 299 = 598.0.
        click(form.findViewById(R.id.up));
        assertTrue(AppRun.texts(form.getWindow().getDecorView()).contains("598.0"));
        type(form, R.id.phoneet, "13800000001");
        click(form.findViewById(R.id.next));
        // With only the phone filled, next is refused until a name is entered.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.nameet, "张三");
        click(form.findViewById(R.id.next));

        PassportPayActivity pay = followWhenStarted(form, PassportPayActivity.class);
        Store.Order order = TestServer.store().orders.get(0);
        assertEquals("402", order.product_id);
        assertEquals("2", order.adults);
        assertEquals("598.0", order.price);
        assertTrue(AppRun.texts(pay.getWindow().getDecorView()).contains("2人"));
        // The unpaid order as my orders opens it: its pay button shows the product number and the applicants.
        Intent mine = new Intent(home, ProductDetailActivity.class).putExtra("orderid", order.id).putExtra("type", "3");
        // Opened straight from an intent, as my orders would open it, rather than by following a
        // screen that was started.
        ProductDetailActivity unpaid = Robolectric.buildActivity(ProductDetailActivity.class, mine).setup().get();
        idleUntilShown(unpaid, "未付款");
        click(unpaid.findViewById(R.id.pay));
        List<String> again = AppRun.texts(follow(unpaid, PassportPayActivity.class).getWindow().getDecorView());
        // The message lists every text, so a failure shows what the pay screen held.
        assertTrue(again.toString(), again.contains("V402") && again.contains("2人"));

        // Makes PayTask answer paid; the finally block switches it back so the tests that follow
        // get the not-paid default.
        PayTask.setPaid(true);
        try {
            click(pay.findViewById(R.id.pay));
            TestLooper.idleUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        } finally {
            PayTask.setPaid(false);
        }
        // A paid answer finishes the pay screen and also the form and the detail screen behind it.
        assertTrue(pay.isFinishing());
        assertTrue(form.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void signUpForALocalActivityWithInsuranceAndPayFromTheWallet() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        // tab4 opens the product tab, whose pages are the destinations and then the local
        // activities.
        click(home.findViewById(R.id.tab4));
        ProductViewPagerFragment tab = productTab(home);
        TabLayout tabs = (TabLayout) tab.getView().findViewById(R.id.tablayout);
        // Tab 2 carries the city placed on the device, 大连, and its page lists the local
        // activities.
        assertEquals("大连", tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        // Child fragments are taken by index, so their order must follow the tab order.
        SetOffFragment local = (SetOffFragment) tab.getChildFragmentManager().getFragments().get(2);
        final ListView list = (ListView) local.getView().findViewById(R.id.listview);
        // The list fills from a server reply; two rows is the number the store holds for this
        // city.
        TestLooper.idleUntil(() -> list.getChildCount() == 2, 10000);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("金石滩海钓一日"));
        // performItemClick runs the list's item listener just as a tap on row 0 would.
        list.performItemClick(list.getChildAt(0), 0, 0);
        SetOffDetailActivity detail = follow(home, SetOffDetailActivity.class);
        idleUntilShown(detail, "大连滨海路骑行");
        // No privilege price: the member price is the price.
        assertEquals("99", ((TextView) detail.findViewById(R.id.price)).getText().toString());

        click(detail.findViewById(R.id.buy));
        // The local-activity calendar works like the custom tour's: a refused next, then day 1 of
        // next month.
        SetOffReserveActivity reserve = follow(detail, SetOffReserveActivity.class);
        TestLooper.idleUntil(() -> ((TextView) reserve.findViewById(R.id.date1_date)).getText().length() > 0, 10000);
        click(reserve.findViewById(R.id.next));
        assertEquals("请选择正确的日期", ShadowToast.getTextOfLatestToast());
        click(reserve.findViewById(R.id.month2));
        click(firstOfMonth(reserve));
        click(reserve.findViewById(R.id.adultup));
        click(reserve.findViewById(R.id.childup));
        click(reserve.findViewById(R.id.next));

        SetOffConfirmActivity confirm = follow(reserve, SetOffConfirmActivity.class);
        // Insurance picked, next, back, insurance dropped, next: the form has no insurance, base total.
        click(confirm.findViewById(R.id.select));
        click(confirm.findViewById(R.id.next));
        // Returning from the information screen with back must drop the insurance chosen for that
        // visit.
        click(follow(confirm, SetOffAddInfoActivity.class).findViewById(R.id.back));
        // Here select clears the insurance again before next is pressed.
        click(confirm.findViewById(R.id.select));
        click(confirm.findViewById(R.id.next));
        SetOffAddInfoActivity without = follow(confirm, SetOffAddInfoActivity.class);
        // Without insurance the total is 257.0, and the insurance section is hidden.
        assertEquals("257.0", ((TextView) without.findViewById(R.id.price)).getText().toString());
        assertEquals(View.INVISIBLE, without.findViewById(R.id.saferl).getVisibility());
        click(without.findViewById(R.id.back));
        click(confirm.findViewById(R.id.select));
        // With insurance the total is 277.0, so the insurance adds 20 to the base 257.0.
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("277.0"));
        click(confirm.findViewById(R.id.next));

        SetOffAddInfoActivity info = follow(confirm, SetOffAddInfoActivity.class);
        ViewGroup tourists = (ViewGroup) info.findViewById(R.id.touristll);
        assertEquals(2, tourists.getChildCount());
        type(info, R.id.nameet, "张三");
        type(info, R.id.phoneet, "13800000001");
        click(info.findViewById(R.id.agreell));
        // Only the second row is filled, so the check reports tourist 1 as the first one missing.
        addTourist(info, tourists.getChildAt(1), "张小三", "13800000009");
        click(info.findViewById(R.id.next));
        assertEquals("请为游客1填写信息", ShadowToast.getTextOfLatestToast());
        addTourist(info, tourists.getChildAt(0), "张三", "13800000001");
        click(info.findViewById(R.id.next));

        SetOffPayActivity pay = followWhenStarted(info, SetOffPayActivity.class);
        Store.Order order = TestServer.store().orders.get(0);
        assertEquals("501", order.product_id);
        assertEquals("277.0", order.price);
        // The store records insurance id 1 for the insured booking.
        assertEquals("1", order.insurance_id);
        payFromWallet(pay, "654321");
        // A wrong password is refused with a toast, and the balance stays 500.
        TestLooper.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("500", TestServer.store().user("1001").balance);
        payFromWallet(pay, "123456");
        TestLooper.idleUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("2", order.status);
        // The right password takes the full total: 500 − 277 = 223.
        assertEquals("223", TestServer.store().user("1001").balance);
        // A wallet payment finishes every booking screen, back to the detail screen.
        assertTrue(pay.isFinishing());
        assertTrue(info.isFinishing());
        assertTrue(confirm.isFinishing());
        assertTrue(reserve.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void favouriteTwoProductsAndSeeThemInMyFavourites() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        RecyclerView products = productList(home, 0);
        click(row(products, 1).findViewById(R.id.image));
        CustomDetailActivity tour = follow(home, CustomDetailActivity.class);
        idleUntilShown(tour, "6800");
        // favll toggles the favourite; the fav icon is selected only once the server has accepted
        // it.
        click(tour.findViewById(R.id.favll));
        TestLooper.idleUntil(() -> tour.findViewById(R.id.fav).isSelected(), 10000);

        click(switchKind(products, R.id.passport, "日本单次旅游签证").findViewById(R.id.image));
        PassportDetailActivity visa = follow(home, PassportDetailActivity.class);
        idleUntilShown(visa, "399");
        click(visa.findViewById(R.id.favll));
        TestLooper.idleUntil(() -> visa.findViewById(R.id.fav).isSelected(), 10000);
        // The store keeps both favourites in the order they were made, each as a kind number with
        // a product id.
        assertEquals("[1:201, 3:401]", TestServer.store().user("1001").collects.toString());

        click(home.findViewById(R.id.tab5));
        click(mineTab(home).getView().findViewById(R.id.collect));
        MyFavActivity favourites = follow(home, MyFavActivity.class);
        ListView list = (ListView) favourites.findViewById(R.id.listview);
        // My favourites loads from the server, so the test waits for both entries before reading
        // the rows.
        TestLooper.idleUntil(() -> list.getAdapter().getCount() == 2, 10000);
        List<String> shown = rowTexts(list);
        assertTrue(shown.toString(), shown.contains("日本关西定制七日游"));
        assertTrue(shown.toString(), shown.contains("日本单次旅游签证"));
    }

    @Test
    public void joinAProductsGroupChatAndContactCustomerService() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        click(row(productList(home, 0), 1).findViewById(R.id.image));
        CustomDetailActivity tour = follow(home, CustomDetailActivity.class);
        idleUntilShown(tour, "6800");

        click(tour.findViewById(R.id.join));
        // join starts the chat only after a server reply, so the test waits for the started
        // intent.
        Intent group = startedWhen(tour);
        assertEquals(ChatActivity.class.getName(), group.getComponent().getClassName());
        // The group chat id is "g" followed by the product id 201, with chat type 2, while the
        // service chat below uses type 1.
        assertEquals("g201", group.getStringExtra("userId"));
        assertEquals(2, group.getIntExtra("chatType", 0));
        // Built by hand, as Robolectric does not launch the started chat; its title names the
        // product's group.
        ChatActivity groupChat = Robolectric.buildActivity(ChatActivity.class, group).setup().get();
        assertTrue(AppRun.texts(groupChat.getWindow().getDecorView()).contains("日本关西定制七日游 约伴组"));

        click(tour.findViewById(R.id.service));
        // The service chat is started at once, so follow is enough here.
        ChatActivity service = follow(tour, ChatActivity.class);
        assertEquals("yuebankefu", service.getIntent().getStringExtra("userId"));
        assertEquals(1, service.getIntent().getIntExtra("chatType", 0));
        assertTrue(AppRun.texts(service.getWindow().getDecorView()).contains("yuebankefu"));
    }

    @Test
    public void sendATailorMadeTripRequest() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        click(home.findViewById(R.id.tab4));
        View custom = home.findViewById(R.id.custom_img);
        // The tailor-made entry is visible on the product tab.
        assertTrue(custom.isShown());
        click(custom);
        CustomActivity request = follow(home, CustomActivity.class);
        type(request, R.id.destination, "冰岛");
        type(request, R.id.peoplenum, "3");
        type(request, R.id.name, "张三");
        type(request, R.id.phone, "1380000");
        click(request.findViewById(R.id.submit));
        // A 7-digit phone is refused before any request is sent, as the empty request list shows.
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.store().requests.isEmpty());
        type(request, R.id.phone, "13800000001");
        type(request, R.id.extra, "想看极光");
        click(request.findViewById(R.id.submit));
        // The success toast begins with a fixed greeting, so only its start is compared.
        TestLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("尊敬的约伴用户您好"), 10000);
        Map<String, String> sent = TestServer.store().requests.get(0);
        // The stored request records the server path and the entered fields; the count is sent as
        // num and the extra text as remarks.
        assertEquals("user_customization", sent.get("path"));
        assertEquals("冰岛", sent.get("destination"));
        assertEquals("3", sent.get("num"));
        assertEquals("想看极光", sent.get("remarks"));
        // After success the form is cleared, so the destination field is empty.
        assertEquals("", ((EditText) request.findViewById(R.id.destination)).getText().toString());
    }

    @Test
    public void seeMyOrdersByStateAndTripNoticesThenPayTheUnpaidOneFromTheWallet() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        click(home.findViewById(R.id.tab5));
        View orders = mineTab(home).getView().findViewById(R.id.orderrl);
        // The orders row shows a count once the mine tab's reply arrives; "1" is the figure the
        // test waits for.
        TestLooper.idleUntil(() -> AppRun.texts(orders).contains("1"), 10000);
        click(orders);
        MyOrderActivity mine = follow(home, MyOrderActivity.class);
        TabLayout tabs = (TabLayout) mine.findViewById(R.id.tablayout);
        // Tab 3 shows the trip-notice count in its title.
        assertEquals("出行通知(1)", tabs.getTabAt(3).getText());

        List<String> all = tabRows(mine, 0);
        // The all tab lists every order with its kind label.
        assertTrue(all.toString(), all.containsAll(Arrays.asList("大连滨海路骑行", "同城游", "泰国清迈定制五日游", "定制游")));
        List<String> notices = tabRows(mine, 3);
        assertTrue(notices.toString(), notices.contains("出行通知：泰国清迈定制五日游"));
        // titles keeps only the texts that are product titles, so the done tab holds just the
        // Chiang Mai tour.
        assertEquals(Arrays.asList("泰国清迈定制五日游"), titles(tabRows(mine, 2)));
        List<String> unpaid = tabRows(mine, 1);
        assertEquals(Arrays.asList("大连滨海路骑行"), titles(unpaid));

        ListView unpaidList = tabList(mine, 1);
        // Row 0 of the unpaid tab is the only unpaid order, the Dalian ride.
        unpaidList.performItemClick(unpaidList.getChildAt(0), 0, 0);
        ProductDetailActivity order = follow(mine, ProductDetailActivity.class);
        idleUntilShown(order, "未付款");
        // The detail screen shows the order number, which confirms it is the right order.
        assertTrue(AppRun.texts(order.getWindow().getDecorView()).contains("TT20250501001"));
        click(order.findViewById(R.id.pay));
        // The unpaid order's pay button opens the pay screen of its kind, here a local activity.
        SetOffPayActivity pay = follow(order, SetOffPayActivity.class);
        assertTrue(AppRun.texts(pay.getWindow().getDecorView()).contains("198.0"));
        payFromWallet(pay, "123456");
        TestLooper.idleUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(pay.isFinishing());
        // 500 − 198 = 302 after the wallet payment.
        assertEquals("302", TestServer.store().user("1001").balance);
        // unpaidList is the list kept from before payment, checked directly because tabList waits
        // for a non-empty list.
        TestLooper.idleUntil(() -> unpaidList.getAdapter().getCount() == 0, 10000);
        // The paid tab reloads on its own reply, which may come after the unpaid tab's.
        TestLooper.idleUntil(() -> titles(tabRows(mine, 2)).size() == 2, 10000);
    }

    // --- shared steps ---

    /** The product tab's fragment once its pages (one per destination, then the local activities) exist. */
    static ProductViewPagerFragment productTab(NewHomeActivity home) {
        // Takes the last product fragment found among the home activity's fragments.
        ProductViewPagerFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductViewPagerFragment) {
                tab = (ProductViewPagerFragment) f;
            }
        }
        final ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.viewpager);
        // The pager gets its adapter once the destinations reply is handled, which is when the
        // pages exist.
        TestLooper.idleUntil(() -> pager.getAdapter() != null, 10000);
        return tab;
    }

    /** Opens the product tab (tab 4) and gives the product list of the given destination page. */
    static RecyclerView productList(NewHomeActivity home, int page) {
        // Clicking tab4 each time brings the product tab forward even when it is already open.
        click(home.findViewById(R.id.tab4));
        ProductViewPagerFragment tab = productTab(home);
        // Child fragment at index page; this relies on the pages being added in tab order.
        CountryFragment country = (CountryFragment) tab.getChildFragmentManager().getFragments().get(page);
        final RecyclerView products = (RecyclerView) country.getView().findViewById(R.id.recyclerview);
        // More than one item means the header plus at least one product.
        TestLooper.idleUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 1, 10000);
        return products;
    }

    /** The row at the adapter position (0 is the header with the custom / free / visa tabs), scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolls first, because the holder exists only once the row has been laid out after the
        // looper idles.
        list.scrollToPosition(position);
        TestLooper.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 10000);
        // The holder's itemView is the row for that adapter position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Switches the product list's header tab (R.id.custom / free / passport) and waits for the first product of that kind. */
    static View switchKind(RecyclerView products, int tab, String firstTitle) {
        // The header row sits at position 0, and its kind tab is clicked there.
        click(row(products, 0).findViewById(tab));
        TestLooper.idleUntil(() -> AppRun.texts(row(products, 1)).contains(firstTitle), 10000);
        // Fetched again because switching kinds rebinds row 1.
        return row(products, 1);
    }

    /** The calendar cell of day 1 once the newly chosen month (all of it bookable) is shown. */
    static View firstOfMonth(Activity reserve) {
        // A one-element array lets the lambda hand back the cell it finds.
        final View[] cell = new View[1];
        TestLooper.idleUntil(() -> {
            // The calendar row has cells date1 to date7, found by resource name through id.
            for (int i = 1; i <= 7; i++) {
                TextView day = (TextView) reserve.findViewById(id(reserve, "date" + i + "_date"));
                TextView price = (TextView) reserve.findViewById(id(reserve, "date" + i + "_money"));
                // Day 1 with a visible price is bookable; the price stays hidden until the new
                // month's prices are shown.
                if ("1".equals(day.getText().toString()) && price.getVisibility() == View.VISIBLE) {
                    cell[0] = reserve.findViewById(id(reserve, "date" + i));
                    return true;
                }
            }
            return false;
        }, 10000);
        return cell[0];
    }

    /** Taps a tourist row, fills the tourist form and brings its result back to the booking form. */
    static void addTourist(Activity form, View row, String name, String phone) {
        click(row);
        // The tourist form is started from the booking form, and its intent is taken from the
        // form's queue.
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(AddTouristActivity.class.getName(), started.getComponent().getClassName());
        AddTouristActivity tourist = Robolectric.buildActivity(AddTouristActivity.class, started).setup().get();
        type(tourist, R.id.nameet, name);
        type(tourist, R.id.phoneet, phone);
        // The same ID number is used for every tourist, and the email is built from the phone, so
        // each tourist differs only in name and phone.
        type(tourist, R.id.idet, "210202199001010011");
        type(tourist, R.id.emailet, "t" + phone + "@example.com");
        click(tourist.findViewById(R.id.confirm));
        // Confirm finishes the tourist form after setting its result.
        assertTrue(tourist.isFinishing());
        // Hands the result back to the booking form so it fills the row, since Robolectric does
        // not do this itself.
        shadowOf(form).receiveResult(started, shadowOf(tourist).getResultCode(), shadowOf(tourist).getResultIntent());
    }

    /**
     * The mine tab's fragment among the home activity's fragments.
     */
    static NewMineFragment mineTab(NewHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                return (NewMineFragment) f;
            }
        }
        // Fails the test when the mine tab has not been added.
        throw new AssertionError("no mine tab");
    }

    /** The list of the my-orders tab (0 all, 1 unpaid, 2 done, 3 trip notices), that tab selected and loaded. */
    static ListView tabList(MyOrderActivity orders, int tab) {
        ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(tab).select();
        // The pager page must be the selected tab before its fragment is fetched.
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        TestLooper.idleUntil(() -> pager.getCurrentItem() == tab, 10000);
        // instantiateItem returns the fragment for that position, and finishUpdate commits any
        // pending transaction so its view exists.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        pager.getAdapter().finishUpdate(pager);
        ListView list = (ListView) page.getView().findViewById(R.id.listview);
        // Waits until the list has rows, so calling this for an empty tab times out.
        TestLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000);
        return list;
    }

    /**
     * All shown texts of the chosen my-orders tab, row by row.
     */
    static List<String> tabRows(MyOrderActivity orders, int tab) {
        return rowTexts(tabList(orders, tab));
    }

    /** The product titles among a my-orders tab's texts. */
    static List<String> titles(List<String> texts) {
        // Texts come back in list order; a text matching two products would be added twice.
        List<String> out = new ArrayList<>();
        for (String t : texts) {
            for (Store.Product p : TestServer.store().products) {
                if (p.title.equals(t)) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    /** The shown texts of every row of the list, each row scrolled into view in turn. */
    static List<String> rowTexts(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // setSelection puts row i at the top, so child 0 is that row once the list has laid
            // out again.
            list.setSelection(i);
            final int position = i;
            // The wait covers the layout pass that setSelection only requests.
            TestLooper.idleUntil(() -> list.getFirstVisiblePosition() == position && list.getChildCount() > 0, 10000);
            out.addAll(AppRun.texts(list.getChildAt(0)));
        }
        return out;
    }

    /** Pay from the wallet (pay3): after the bound-phone check, the password dialog. */
    static void payFromWallet(Activity pay, String password) {
        // pay3 chooses the wallet, then pay triggers the bound-phone check.
        click(pay.findViewById(R.id.pay3));
        // The dialog shown before is kept so that the wait below spots the newly shown password
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.pay));
        TestLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 10000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        // The positive button sends the password to the server, and the test then waits on the
        // toast.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static int id(Activity activity, String name) {
        // Looks up a view id by its resource name; getIdentifier gives 0 when no such name exists.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    static void idleUntilShown(Activity activity, String text) {
        // Waits until the text appears anywhere in the screen's window.
        TestLooper.idleUntil(() -> AppRun.texts(activity.getWindow().getDecorView()).contains(text), 10000);
    }

    /** Clicks a view and lets the click's posted work run (ButterKnife lets the next click through then). */
    static void click(View view) {
        // performClick returns true only when a click listener handled the click, so a view
        // without one fails here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Replaces the field's text, which is enough for the screens that read it on submit.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Starts the screen the activity started last, checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the queue, so each started intent is
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Builds and resumes the next screen with the same intent the app started.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The screen the activity starts once the server's reply has been handled. */
    static Intent startedWhen(Activity from) {
        final Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent taken off the queue, which a second
        // call would not return.
        TestLooper.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    /** As follow, once the server's reply has made the activity start the screen. */
    static <T extends Activity> T followWhenStarted(Activity from, Class<T> cls) {
        Intent next = startedWhen(from);
        // Checks the class before building, as follow does.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
