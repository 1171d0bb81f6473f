/*
 * Walks the app under Robolectric from a logged-in home screen through its five bottom tabs, and
 * into the screens and the birthday dialog that their taps open, gathering layout faults instead
 * of stopping at the first one. At each stop, check waits for an expected text and then recurses
 * over the decor view with visit. visit carries down the rectangle that the parents leave visible
 * and a flag that turns on once inside something that can scroll. Every fault goes into the shared
 * faults list, and one assertion at the end reports them all. The steps depend on their order,
 * because a tab must be selected before its views are looked up and checked.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalmetor.togethertravel.activity.IssueGoActivity;
import com.jalmetor.togethertravel.activity.map.MyMapActivity;
import com.jalmetor.togethertravel.activity.mine.ChangePasswordActivity;
import com.jalmetor.togethertravel.activity.mine.MineInfoActivity;
import com.jalmetor.togethertravel.activity.mine.SettingActivity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffDetailActivity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffReserveActivity;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The walk from the start on a phone of 360 by 740 dp: the five tabs and their lists, and the
 * screens and dialogs that the first taps open. Every shown control of the app's layouts (and a
 * dialog's buttons) has a size, lies on the screen (or in a list, or a scroll view that can bring it
 * there) and takes a touch at its centre; every shown text of them has room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * Filled by check and visit over the whole walk and read only by the final assertion, so a
     * single run lists every problem it found.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlOnTheWayInHasRoomAndTakesATouch() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        check(home, "张三");
        tap(home, R.id.map_icon_img);
        // Screens started from home are reached through ProductJobsTest.followWhenStarted, which
        // returns an instance of the named class that is then checked in turn.
        check(ProductJobsTest.followWhenStarted(home, MyMapActivity.class), "大连-东京");

        tap(home, R.id.tab2);
        check(home, "消息");
        tap(home, R.id.friend);
        check(home, "李四");

        tap(home, R.id.tab3);
        check(home, "九月东京看展，欢迎同行");
        tap(home, R.id.edit_img);
        check(ProductJobsTest.followWhenStarted(home, IssueGoActivity.class), "目的地");
        tap(home, R.id.lvxing);
        check(home, "星海湾的日落");
        tap(home, R.id.havemoney);
        check(home, "最美海岸线摄影赛");

        tap(home, R.id.tab4);
        check(home, "日本关西定制七日游");
        TabLayout places = (TabLayout) shown(home, R.id.tablayout);
        // Selects the last place tab so that its list is the one shown; with no tabs, getTabAt
        // would give null and select would throw.
        places.getTabAt(places.getTabCount() - 1).select();
        check(home, "金石滩海钓一日");
        ListView local = (ListView) shown(home, R.id.listview);
        // Clicks the first visible row, at position 0 with id 0, through the list's item click
        // path rather than a plain view click.
        local.performItemClick(local.getChildAt(0), 0, 0);
        SetOffDetailActivity detail = ProductJobsTest.followWhenStarted(home, SetOffDetailActivity.class);
        check(detail, "大连滨海路骑行");
        tap(detail, R.id.buy);
        SetOffReserveActivity reserve = ProductJobsTest.followWhenStarted(detail, SetOffReserveActivity.class);
        // Waits up to 10000 ms for date1_date to hold text, so the reserve screen is checked with
        // its date filled in.
        TestLooper.idleUntil(() -> ((TextView) reserve.findViewById(R.id.date1_date)).getText().length() > 0, 10000);
        check(reserve, "成人");

        tap(home, R.id.tab5);
        check(home, "我的订单");
        tap(home, R.id.img1);
        MineInfoActivity info = ProductJobsTest.followWhenStarted(home, MineInfoActivity.class);
        check(info, "zhangsan@example.com");
        tap(info, R.id.birday);
        Dialog birthday = ShadowDialog.getLatestDialog();
        // The picker is a dialog, not an activity, so its decor view is checked directly under a
        // fixed name before it is dismissed.
        check("birthday", birthday.getWindow().getDecorView());
        birthday.dismiss();
        tap(home, R.id.setting);
        SettingActivity settings = ProductJobsTest.followWhenStarted(home, SettingActivity.class);
        check(settings, "修改密码");
        tap(settings, R.id.changepwd);
        check(ProductJobsTest.followWhenStarted(settings, ChangePasswordActivity.class), "获取验证码");

        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Taps the shown view; the idle lets ButterKnife's click debounce take the next tap. */
    private static void tap(Activity screen, int id) {
        shown(screen, id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The shown view with the id: the hidden tabs hold views with the same ids. */
    private static View shown(Activity screen, int id) {
        return AppRun.find(screen.getWindow().getDecorView(), view -> view.getId() == id);
    }

    /** Waits until the screen shows the text (its reply has arrived), then checks what it shows. */
    private void check(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        // Labels every fault from this screen, e.g. "SettingActivity (修改密码)".
        String name = screen.getClass().getSimpleName() + " (" + text + ")";
        try {
            TestLooper.idleUntil(() -> AppRun.find(root, text) != null, 10000);
        } catch (AssertionError e) {
            faults.add(name + " never shows its text");
        }
        check(name, root);
    }

    private void check(String screen, View root) {
        // The root's own rectangle is the first clip, and nothing counts as scrolled yet.
        visit(screen, root, root, place(root), false);
    }

    /** Visits the shown views; clip is what the parents leave visible of the screen. */
    private void visit(String screen, View root, View view, Rect clip, boolean scrolled) {
        if (!view.isShown()) {
            return;
        }
        int id = view.getId();
        // Ids whose top byte is 0x7f come from the app's own resources; the platform's button1 and
        // button2 are added so that dialog buttons are checked too, while other framework views
        // are skipped.
        boolean ours = id != View.NO_ID && (id >>> 24 == 0x7f || id == android.R.id.button1 || id == android.R.id.button2);
        boolean control = ours && view.hasOnClickListeners();
        boolean text = ours && view instanceof TextView && ((TextView) view).getText().length() > 0;
        String name = ours ? screen + ": " + view.getResources().getResourceEntryName(id) : "";
        Rect place = place(view);
        // The three placement faults exclude one another, so an empty view is not also reported as
        // off screen or covered; views inside a scroller skip the clip and touch tests because
        // scrolling could move them.
        if ((control || text) && place.isEmpty()) {
            faults.add(name + " is 0 px");
        } else if (control && !scrolled && !clip.contains(place)) {
            faults.add(name + " is off the screen at " + place.toShortString());
        } else if (control && !scrolled && !takes(root, view, place.centerX(), place.centerY())) {
            faults.add(name + " is covered");
        }
        // A clickable TextView with no text is a fault unless it has a background to show instead,
        // but a CompoundButton is a fault even with a background.
        if (control && view instanceof TextView && !text && (view.getBackground() == null || view instanceof CompoundButton)) {
            faults.add(name + " has no word");
        }
        if (view instanceof ViewGroup) {
            Rect inside = new Rect(clip);
            // Rect.intersect leaves inside unchanged when there is no overlap, so it is emptied by
            // hand. For example, clip (0,0,100,200) and place (0,150,100,300) give (0,150,100,200)
            // for the children.
            if (!inside.intersect(place)) {
                inside.setEmpty();
            }
            // Once any ancestor scrolls, every child counts as scrolled; adapter views, recycler
            // views and pagers count whenever part of them is visible, and a scroll view counts
            // only while it can still move down or right.
            boolean scrolls = scrolled || !inside.isEmpty() && (view instanceof AdapterView || view instanceof RecyclerView
                    || view instanceof ViewPager || (view instanceof ScrollView || view instanceof HorizontalScrollView)
                    && (view.canScrollVertically(1) || view.canScrollHorizontally(1)));
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visit(screen, root, ((ViewGroup) view).getChildAt(i), inside, scrolls);
            }
        }
    }

    private static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner, so every rectangle compared here is in
        // the same window coordinates.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Whether a touch at the point reaches the view: the topmost clickable view there is it or in it. */
    private static boolean takes(View root, View view, int x, int y) {
        View top = topClickable(root, x, y);
        // Walks up from the hit view through its parents. The touch reaches view when the hit is
        // view itself or lies inside it, and a null hit gives false.
        for (View v = top; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    private static View topClickable(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are scanned from last to first because later children draw on top; the
            // first visible child containing the point whose subtree has a clickable view wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && place(child).contains(x, y)) {
                    View top = topClickable(child, x, y);
                    if (top != null) {
                        return top;
                    }
                }
            }
        }
        // With no clickable descendant under the point, the view answers for itself if it is
        // clickable; otherwise null is passed back so that the siblings beneath are tried.
        return view.isClickable() ? view : null;
    }
}
