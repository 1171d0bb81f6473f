/*
 * Robolectric tests of the home screen's jobs, run against the stub server. They cover destination
 * pages bound to their fragment, the home tab's lists with pull-to-refresh and banners, the header
 * city picker, claiming a red packet, and the start-up update check, login record and crash-log
 * upload. Each test resets the server, directly or through AppRun.home. It then drives the real
 * activities, waits on the main looper until replies are handled, and checks both the views and
 * the server's store.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalmetor.togethertravel.activity.customdetail.CustomDetailActivity;
import com.jalmetor.togethertravel.activity.mine.WallteActivity;
import com.jalmetor.togethertravel.activity.passportdetail.WebViewActivity;
import com.jalmetor.togethertravel.application.MyApplication;
import com.jalmetor.togethertravel.fragment.HomeNewFragment;
import com.jalmetor.togethertravel.fragment.YueFragment;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.newactivity.SelectCityActivity;
import com.jalmetor.togethertravel.server.Store;
import com.jalmetor.togethertravel.server.TestServer;
import com.jalmetor.togethertravel.service.UpdateService;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.RedPocketDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Robolectric runs activities, fragments, dialogs and toasts in the JVM, and its shadows let the
 * test read started intents and results.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** A departure city's country pages belong to their fragment; one left before its reply drops it. */
    @Test
    public void countryPagesGoWithTheirFragmentAndALateReplyIsDropped() {
        // Resets the store and the event bus here because this test hosts the fragment in a bare
        // FragmentActivity instead of going through AppRun.home.
        AppRun.resetServer();
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        HomeNewFragment pages = HomeNewFragment.newInstance(1);
        manager.beginTransaction().add(android.R.id.content, pages).commitNow();
        ViewPager pager = (ViewPager) pages.getView().findViewById(R.id.viewpager);
        // Waits until the reply has set the adapter and the pager holds at least one page, so the
        // fragment has created its child pages.
        TestLooper.idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0, 10000);
        // The manager must be empty after the removal. If the pages had been registered with the
        // activity's own manager, they would still be listed here.
        manager.beginTransaction().remove(pages).commitNow();
        assertTrue(manager.getFragments().isEmpty());

        // A second fragment is added and removed at once, so its request is still open.
        // awaitReplies then lets that reply be handled. There is no assertion: the test only
        // checks that handling a reply for a removed fragment does not throw.
        HomeNewFragment left = HomeNewFragment.newInstance(1);
        manager.beginTransaction().add(android.R.id.content, left).commitNow();
        manager.beginTransaction().remove(left).commitNow();
        AppRun.awaitReplies();
    }

    @Test
    public void homeTabShowsTheServersListsRefreshesOnPullAndBannersOpenTheirScreens() {
        NewHomeActivity home = AppRun.home();
        // The first fragment AppRun.home waited for is the home tab.
        View tab1 = home.getSupportFragmentManager().getFragments().get(0).getView();
        ViewPager banners = (ViewPager) tab1.findViewById(R.id.viewpager);
        AdapterView<?> destinations = (AdapterView<?>) tab1.findViewById(R.id.gridview);
        // The banners, destination grid, hot strip and together list fill from separate replies,
        // so the test waits for all four adapters.
        TestLooper.idleUntil(() -> banners.getAdapter() != null && destinations.getAdapter() != null
                && ((RecyclerView) tab1.findViewById(R.id.hot_recyclerview)).getAdapter() != null
                && ((RecyclerView) tab1.findViewById(R.id.togetherrecyclerview)).getAdapter() != null, 10000);
        // The seed holds two banners. The loop checks the seeded user names, posts and the two
        // destinations.
        assertEquals(2, banners.getAdapter().getCount());
        List<String> texts = AppRun.texts(tab1);
        for (String shown : new String[]{"张三", "李四", "王五", "九月东京看展，欢迎同行", "七月一起去清迈，寻两位同伴", "日本", "泰国"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }

        // A third destination is added only after the first load, so only a refresh can bring it
        // to the grid.
        Store.Destination korea = new Store.Destination();
        korea.id = "3";
        korea.name = "韩国";
        korea.ename = "Korea";
        TestServer.store().destinations.add(korea);
        View ptr = tab1.findViewById(R.id.ptr_frame);
        long t = SystemClock.uptimeMillis();
        // A drag down the pull-to-refresh frame from y 50 to 350 (300 px in 150 ms), then a
        // release, starts the refresh.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 350, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 350, 0));
        // Three is the two seeded destinations plus the added one.
        TestLooper.idleUntil(() -> destinations.getAdapter().getCount() == 3, 10000);
        assertTrue(AppRun.texts(tab1).contains("韩国"));

        // Each laid-out banner page is clicked and the started intent is stored under its
        // activity's class, so the checks do not depend on page order.
        Map<String, Intent> opened = new HashMap<>();
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            opened.put(next.getComponent().getClassName(), next);
        }
        // The product banner passes its product id and name, and the other banner opens a web view
        // with its url.
        Intent custom = opened.get(CustomDetailActivity.class.getName());
        assertEquals("201", custom.getStringExtra("productid"));
        assertEquals("关西定制游", custom.getStringExtra("name"));
        assertEquals("http://www.travel-app.example/summer",
                opened.get(WebViewActivity.class.getName()).getStringExtra("url"));
    }

    @Test
    public void headerCityPickerListsTheServersCitiesAndThePickChangesHeaderAndLocationPosts() {
        AppRun.logIn("1002", "tok1002", "李四");
        NewHomeActivity home = AppRun.home();
        // Moves post 601's origin to city 2, the id the picker returns below. After the pick, the
        // Yue tab's list shows that post and not the other one.
        for (Store.Yueban y : TestServer.store().yuebans) {
            if (y.id.equals("601")) {
                y.origin_id = "2";
            }
        }
        // The device moves after home has started, into a city the server does not serve.
        AppRun.placeDevice("沈阳市");
        home.findViewById(R.id.location_ll).performClick();
        // The header starts the picker for a result, so the intent is taken from the shadow and
        // the picker is built with it.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), request.intent.getComponent().getClassName());
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, request.intent).setup().get();
        View pickerRoot = picker.getWindow().getDecorView();
        // Waits for the server's city list; one city that can be seen stands for the whole load.
        TestLooper.idleUntil(() -> AppRun.texts(pickerRoot).contains("上海"), 10000);
        List<String> cities = AppRun.texts(pickerRoot);
        assertTrue(cities.toString(), cities.contains("大连") && cities.contains("北京") && cities.contains("沈阳"));

        // The device's own city is not served: it cannot be picked.
        clickText(pickerRoot, "沈阳");
        // Picking the device's own unserved city only shows a toast, and the picker stays open.
        assertEquals("城市暂未开通，请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // A served city finishes the picker with result code 200, cityid 2 and citytype 100.
        clickText(pickerRoot, "北京");
        assertTrue(picker.isFinishing());
        assertEquals(200, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("2", result.getStringExtra("cityid"));
        assertEquals("100", result.getStringExtra("citytype"));
        // Activities built separately do not pass results to each other, so the result is handed
        // to home by hand. Its header then shows the picked city.
        shadowOf(home).receiveResult(request.intent, 200, result);
        assertEquals("北京", ((TextView) home.findViewById(R.id.location_text)).getText().toString());

        // Tab3 shows the Yue fragment. Its location button reloads the list for the picked city,
        // which lists only the post moved to city 2.
        home.findViewById(R.id.tab3).performClick();
        View yue = fragment(home, YueFragment.class).getView();
        TestLooper.idleUntil(yue::isShown, 2000);
        yue.findViewById(R.id.location).performClick();
        TestLooper.idleUntil(() -> AppRun.texts(yue).contains("七月一起去清迈，寻两位同伴"), 10000);
        assertFalse(AppRun.texts(yue).contains("九月东京看展，欢迎同行"));
    }

    @Test
    public void offeredRedPacketIsClaimedIntoTheWallet() {
        // This user is offered a red packet when home starts; the test waits for that dialog to be
        // showing.
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        TestLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RedPocketDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog offer = ShadowDialog.getLatestDialog();
        // Submitting claims the packet. The dialog closes, a success toast shows, and the server's
        // balance for user 1001 becomes "508.8".
        offer.findViewById(R.id.submit).performClick();
        TestLooper.idleUntil(() -> !offer.isShowing(), 10000);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("508.8", TestServer.store().user("1001").balance);

        // After the claim, home opens the wallet, and the wallet loads the same balance from the
        // server.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WallteActivity.class.getName(), next.getComponent().getClassName());
        WallteActivity wallet = Robolectric.buildActivity(WallteActivity.class, next).setup().get();
        TextView money = (TextView) wallet.findViewById(R.id.money);
        TestLooper.idleUntil(() -> money.getText().toString().equals("508.8"), 10000);
    }

    @Test
    public void homeStartChecksForUpdateRecordsLoginInfoAndUploadsTheCrashLog() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // An exception thrown on another thread before home starts. The join makes sure it has
        // been handled, and the crash log on the device must then hold its message.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom before this start");
        }, "worker");
        worker.start();
        worker.join();
        String crash = Utils.getCrashLog(app);
        assertTrue(crash, crash.contains("boom before this start"));

        AppRun.logIn("1002", "tok1002", "李四");
        // The server is reset after the crash is stored; the log is kept on the device, not in the
        // store.
        AppRun.resetServer();
        Store store = TestServer.store();
        // The server offers version 1.1 with a download url, so starting home must start the
        // update service with that url.
        store.latest_version = "1.1";
        store.update_url = "http://download.travel-app.example/app-1.1.apk";
        AppRun.placeDevice("大连市");
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        // Waits for three start-up effects: the update service started, a login record posted, and
        // the local crash log emptied once it is uploaded.
        TestLooper.idleUntil(() -> shadowOf(app).peekNextStartedService() != null
                && !store.loginInfos.isEmpty() && Utils.getCrashLog(app).isEmpty(), 10000);

        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
        assertEquals(store.update_url, update.getStringExtra("url"));
        // The posted record has the user id, the city without its trailing 市 (the device was
        // placed in 大连市), and the latitude placeDevice set.
        Map<String, String> login = store.loginInfos.get(0);
        assertEquals("1002", login.get("user_id"));
        assertEquals("大连", login.get("city"));
        assertEquals("38.91", login.get("lat"));
        assertTrue(login.get("iphone_type").startsWith("安卓"));
        // Exactly one upload, whose text is the crash log read before start.
        assertEquals(1, store.crashLogs.size());
        assertEquals(crash, store.crashLogs.get(0));
    }

    /**
     * Returns the first fragment of the class. An AssertionError naming the class replaces a null
     * that would fail later with no hint.
     */
    private static Fragment fragment(NewHomeActivity home, Class<?> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Clicks the clickable row that holds the shown text. */
    private static void clickText(View root, String text) {
        View view = AppRun.find(root, text);
        // Climbs from the text view to the first ancestor with a click listener, which is the row
        // itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
