package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.fragment.NewMineFragment;
import com.jalmetor.togethertravel.newactivity.FansListActivity;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.server.Store;
import com.jalmetor.togethertravel.server.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 30-34: people, follows, friends and chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PeopleJobsTest {

    /** J31: tab5's follows and fans lists; following back a fan makes the row show both ways. */
    @Test
    public void myFollowsAndFansFollowBack() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        Store store = TestServer.store();
        store.user("1003").follows.add("1001");
        click(home.findViewById(R.id.tab5));
        View mine = fragment(home, NewMineFragment.class).getView();

        click(mine.findViewById(R.id.follow_ll));
        FansListActivity follows = open(home, FansListActivity.class);
        assertEquals("关注", text(follows, R.id.title));
        ListView followList = (ListView) follows.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> followList.getChildCount() > 0, 5000);
        assertEquals(1, followList.getCount());
        assertTrue(rows(followList).get(0).contains("李四"));

        click(mine.findViewById(R.id.fans_ll));
        FansListActivity fans = open(home, FansListActivity.class);
        assertEquals("粉丝", text(fans, R.id.title));
        ListView fanList = (ListView) fans.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> fanList.getChildCount() > 1, 5000);
        List<List<String>> rows = rows(fanList);
        assertTrue(rows.toString(), rows.get(0).containsAll(Arrays.asList("李四", "互关")));
        assertTrue(rows.toString(), rows.get(1).containsAll(Arrays.asList("王五", "关注")));

        click(fanList.getChildAt(1).findViewById(R.id.follow_ll));
        TestLooper.idleUntil(() -> rows(fanList).get(1).contains("互关"), 5000);
        assertTrue(store.user("1001").follows.contains("1003"));

        click(fanList.getChildAt(1).findViewById(R.id.avatar));
        Intent profile = shadowOf(fans).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1003", profile.getStringExtra("userId"));
    }

    /** A tap once the looper is idle (ButterKnife's click listeners take one tap per frame). */
    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Fragment> T fragment(NewHomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<List<String>> rows(ListView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(AppRun.texts(list.getChildAt(i)));
        }
        return out;
    }
}
