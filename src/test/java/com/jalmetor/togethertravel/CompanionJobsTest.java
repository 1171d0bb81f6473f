package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmetor.togethertravel.adapter.YueAdapter;
import com.jalmetor.togethertravel.entity.YuebanListBean;
import com.jalmetor.togethertravel.fragment.YueFragment;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.newactivity.SelectActivity;
import com.jalmetor.togethertravel.newactivity.SelectDesCityActivity;
import com.jalmetor.togethertravel.newfragment.YueListFragment;
import com.jalmetor.togethertravel.server.Store;
import com.jalmetor.togethertravel.server.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The companion-post jobs (约伴): J19-J24, from the home screen's tab 3 and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CompanionJobsTest {

    /** J19: the list pages by ten, a pull up loads the rest, and the filter narrows it. */
    @Test
    public void browseAndFilterCompanionPosts() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        addPosts(11);
        click(home.findViewById(R.id.tab3));
        YueListFragment all = yueList(home);
        View frame = all.getView().findViewById(R.id.ptr_frame);
        RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.recyclerview);

        pull(frame, 300);
        TestLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11, 5000);
        List<String> shown = AppRun.texts(layOut(list));
        assertTrue(shown.toString(), shown.contains("九月东京看展，欢迎同行"));
        assertTrue(shown.toString(), shown.contains("大连 - 东京"));

        list.scrollToPosition(10);
        layOut(list);
        pull(frame, -300);
        TestLooper.idleUntil(() -> list.getAdapter().getItemCount() == 14, 5000);
        assertEquals("第11个约伴", item(list, 13).getYueban_introduction());

        click(all.getView().findViewById(R.id.select));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectActivity.class.getName(), open.getComponent().getClassName());
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, open).setup().get();
        click(select.findViewById(R.id.destinationll));
        Intent des = shadowOf(select).getNextStartedActivity();
        assertEquals(SelectDesCityActivity.class.getName(), des.getComponent().getClassName());
        shadowOf(select).receiveResult(des, 200,
                new Intent().putExtra("cityid", "101").putExtra("cityname", "东京").putExtra("citytype", "200"));
        assertEquals("东京", ((android.widget.TextView) select.findViewById(R.id.destination)).getText().toString());
        click(select.findViewById(R.id.nv));
        click(select.findViewById(R.id.order3));
        RecyclerView.Adapter before = list.getAdapter();
        click(select.findViewById(R.id.confirm));
        assertTrue(select.isFinishing());
        TestLooper.idleUntil(() -> list.getAdapter() != before, 5000);

        // Posts to Tokyo by a woman: six of the added ones, the hot one first.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("第11个约伴", item(list, 1).getYueban_introduction());
        for (int i = 1; i < 7; i++) {
            assertEquals("东京", item(list, i).getYueban_destination());
            assertEquals("李四", item(list, i).getPeople_nickname());
        }
        shown = AppRun.texts(layOut(list));
        assertTrue(shown.toString(), shown.contains("第11个约伴"));
    }

    /** Adds n posts from 大连: even ones by 李四 to 东京, odd ones by 王五 to 曼谷; the last is hot. */
    private static void addPosts(int n) {
        Store store = TestServer.store();
        String image = store.yuebans.get(0).images.get(0);
        for (int i = 0; i < n; i++) {
            Store.Yueban y = new Store.Yueban();
            y.id = String.valueOf(650 + i);
            y.user_id = i % 2 == 0 ? "1002" : "1003";
            y.origin_id = "1";
            y.origin_type = "100";
            y.dest_id = i % 2 == 0 ? "101" : "102";
            y.dest_type = "200";
            y.out_time = "2030-08-01 08:00";
            y.release_time = String.format("2025-04-%02d 10:00", 20 - i);
            y.intro = "第" + (i + 1) + "个约伴";
            y.label = "美食";
            y.place = "大连";
            y.lat = "38.9";
            y.lng = "121.6";
            y.hot = i == n - 1;
            y.images.add(image);
            store.yuebans.add(y);
        }
    }

    /** Tab 3's first companion list (all posts). */
    private static YueListFragment yueList(NewHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof YueFragment) {
                Fragment yueban = f.getChildFragmentManager().getFragments().get(0);
                return (YueListFragment) yueban.getChildFragmentManager().getFragments().get(0);
            }
        }
        throw new AssertionError("no YueFragment");
    }

    private static YuebanListBean.DataBean item(RecyclerView list, int position) {
        return ((YueAdapter) list.getAdapter()).getItem(position);
    }

    /** Measures and lays out a list at the screen's size, so that its rows exist. */
    private static View layOut(View view) {
        int w = view.getResources().getDisplayMetrics().widthPixels;
        int h = view.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        return view;
    }

    /** A tap; ButterKnife's click listeners take the next tap only after the looper has run. */
    private static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** A finger drag of dy pixels over the view (down: positive). */
    private static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = 100;
        float y = dy > 0 ? 100 : 500;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
