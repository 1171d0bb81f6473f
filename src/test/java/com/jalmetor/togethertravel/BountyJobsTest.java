/*
 * Drives the bounty-task screens end to end under Robolectric as user 1001. Each test starts home
 * through AppRun.home, picks the bounty sub-tab of the yue tab, and follows each screen change by
 * building the next activity from the Intent the current screen started. Replies from the stub
 * server arrive asynchronously, so every step waits with TestLooper.idleUntil on a visible
 * condition, with a 10000 bound, before it asserts on the UI or on TestServer's Store. The local
 * helpers build on the list, fragment, text and photo helpers shared from CircleJobsTest.
 */
package com.jalmetor.togethertravel;

import static com.jalmetor.togethertravel.CircleJobsTest.fragment;
import static com.jalmetor.togethertravel.CircleJobsTest.listRow;
import static com.jalmetor.togethertravel.CircleJobsTest.pickPhotos;
import static com.jalmetor.togethertravel.CircleJobsTest.store;
import static com.jalmetor.togethertravel.CircleJobsTest.text;
import static com.jalmetor.togethertravel.CircleJobsTest.yueTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.activity.home.ShareActivity;
import com.jalmetor.togethertravel.activity.promising.HaveMoneyDetailActivity;
import com.jalmetor.togethertravel.activity.promising.HaveMoney_Activity;
import com.jalmetor.togethertravel.activity.promising.MoneyCommentActivity;
import com.jalmetor.togethertravel.activity.promising.MoneyMemberActivity;
import com.jalmetor.togethertravel.activity.promising.MyHaveMoney_Activity;
import com.jalmetor.togethertravel.activity.promising.ReleaseHaveMoneyActivity;
import com.jalmetor.togethertravel.fragment.HaveMoneyFragment;
import com.jalmetor.togethertravel.fragment.NewMineFragment;
import com.jalmetor.togethertravel.fragment.YueFragment;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.server.Store;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs of the bounty tasks, from the home screen's tab 3. */
@RunWith(RobolectricTestRunner.class)
public class BountyJobsTest {

    /**
     * Expects two seeded tasks, the second already over. The submit screen is checked for two
     * refusals before the real send: first the missing description, then the missing photos.
     */
    @Test
    public void browseTasksAClosedOneRefusesSubmitAWorkWithPhotos() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        // tasks() waits for exactly two rows, so a seed with any other task count ends as a
        // timeout here rather than as a mismatch.
        ListView tasks = tasks(home);
        assertEquals("最美海岸线摄影赛", text(listRow(tasks, 0), R.id.h_text));
        assertEquals("春日花海", text(listRow(tasks, 1), R.id.h_text));
        assertEquals("已结束", text(listRow(tasks, 1), R.id.h_time));

        // On a closed task the join button only shows a toast, and a null next started activity
        // proves that no submit screen opened.
        HaveMoney_Activity closed = openTask(home, tasks, 1, "春日花海");
        closed.findViewById(R.id.rl_btn).performClick();
        assertEquals("活动已结束无法参加", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(closed).getNextStartedActivity());

        HaveMoney_Activity task = openTask(home, tasks, 0, "最美海岸线摄影赛");
        // The works load after the title, so the names are compared only once all three cells are
        // filled.
        TestLooper.idleUntil(() -> workNames(task).size() == 3, 10000);
        assertEquals(Arrays.asList("李四", "王五", "张三"), workNames(task));
        task.findViewById(R.id.rl_btn).performClick();
        Intent next = shadowOf(task).getNextStartedActivity();
        // The submit screen is built from the exact Intent the task screen started, so its extras
        // reach it; the stored work's bounty_id is later expected to be 801.
        ReleaseHaveMoneyActivity release = Robolectric.buildActivity(ReleaseHaveMoneyActivity.class, next).setup().get();
        release.findViewById(R.id.send).performClick();
        assertEquals("请输入作品描述", ShadowToast.getTextOfLatestToast());
        // Running the queued main-thread work from the refused send before the next try keeps each
        // send separate.
        ShadowLooper.idleMainLooper();
        ((EditText) release.findViewById(R.id.content)).setText("付家庄的浪花");
        release.findViewById(R.id.send).performClick();
        assertEquals("请上传作品照片", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((LinearLayout) release.findViewById(R.id.imgll1)).getChildAt(0).performClick();
        pickPhotos(release, "wave1.png", "wave2.png");
        release.findViewById(R.id.send).performClick();
        // The send is an asynchronous server call, so the success toast is awaited before the
        // screen is expected to be finishing.
        TestLooper.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(release.isFinishing());
        // The test expects the new work at index 0 of the store's list, holding the logged-in
        // user, the task id, the typed text and both photos.
        Store.Work work = store().works.get(0);
        assertEquals("1001", work.user_id);
        assertEquals("801", work.bounty_id);
        assertEquals("付家庄的浪花", work.content);
        assertEquals(2, work.images.size());
        // the task's works reload with mine among them
        TestLooper.idleUntil(() -> workNames(task).size() == 4, 10000);
    }

    /**
     * Opens 王五's work from the first task's grid and then exercises like, follow, comment, likers,
     * sharing, and the two works lists on the same detail screen.
     */
    @Test
    public void viewAWorkLikeFollowCommentLikersShareAndWorksLists() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        HaveMoney_Activity task = openTask(home, tasks(home), 0, "最美海岸线摄影赛");
        TestLooper.idleUntil(() -> workNames(task).size() == 3, 10000);
        GridView works = (GridView) task.findViewById(R.id.listview);
        // The cell is found by its author name rather than by a fixed index.
        works.performItemClick(null, position(works, "王五"), 0);
        Intent next = shadowOf(task).getNextStartedActivity();
        HaveMoneyDetailActivity detail = Robolectric.buildActivity(HaveMoneyDetailActivity.class, next).setup().get();
        ListView comments = (ListView) detail.findViewById(R.id.listview);
        // The adapter is only set once the detail reply arrives, so row 0 cannot be read before
        // this wait.
        TestLooper.idleUntil(() -> comments.getAdapter() != null, 10000);
        View header = listRow(comments, 0);
        // Row 0 is the header that shows the work itself; a count of 2 means the header plus one
        // seeded comment.
        TestLooper.idleUntil(() -> "王五".equals(text(header, R.id.name)) && comments.getAdapter().getCount() == 2, 10000);
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.likenum));
        // a tap on the header row (the work itself) opens no reply popup
        comments.performItemClick(header, 0, 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // like
        detail.findViewById(R.id.favll).performClick();
        // The like count moves from 1 to 2, and the store records user 1001 on works.get(2).
        TestLooper.idleUntil(() -> "2".equals(text(detail.getWindow().getDecorView(), R.id.likenum)), 10000);
        assertTrue(detail.findViewById(R.id.like).isSelected());
        assertTrue(store().works.get(2).likes.contains("1001"));

        // follow its author
        assertEquals("关注", text(header, R.id.follow));
        header.findViewById(R.id.follow).performClick();
        TestLooper.idleUntil(() -> "取消关注".equals(text(header, R.id.follow)), 10000);
        // 1003 is the store id of the author named in the header.
        assertTrue(store().user("1001").follows.contains("1003"));

        // comment; an empty one first, which the server refuses
        detail.findViewById(R.id.comment).performClick();
        // The comment screen is started for a result, so the test later hands its result back to
        // the detail screen by hand with receiveResult.
        Intent toComment = shadowOf(detail).getNextStartedActivityForResult().intent;
        MoneyCommentActivity comment = Robolectric.buildActivity(MoneyCommentActivity.class, toComment).setup().get();
        comment.findViewById(R.id.send).performClick();
        // The empty text still reaches the server, which refuses it, so the toast is awaited
        // rather than read at once, and the screen stays open.
        TestLooper.idleUntil(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(comment.isFinishing());
        ((EditText) comment.findViewById(R.id.comment_et)).setText("风筝好高");
        comment.findViewById(R.id.send).performClick();
        TestLooper.idleUntil(() -> comment.isFinishing(), 10000);
        // After the result is handed back, the list holds the header, the seeded comment and the
        // new one, in that order, and the counter shows 2.
        shadowOf(detail).receiveResult(toComment, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        TestLooper.idleUntil(() -> comments.getAdapter().getCount() == 3, 10000);
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.commentnum));
        assertEquals("拍得真好", text(listRow(comments, 1), R.id.content));
        assertEquals("风筝好高", text(listRow(comments, 2), R.id.content));

        // who liked it
        header.findViewById(R.id.likemore).performClick();
        MoneyMemberActivity likers = Robolectric.buildActivity(MoneyMemberActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView people = (ListView) likers.findViewById(R.id.listview);
        // Two likers are expected: the seeded 李四 and 张三, who liked the work above.
        TestLooper.idleUntil(() -> people.getAdapter() != null && people.getAdapter().getCount() == 2, 10000);
        assertEquals("李四", text(listRow(people, 0), R.id.name));
        assertEquals("张三", text(listRow(people, 1), R.id.name));

        // share it to WeChat Moments
        int shares = ShareSDK.getShareRequests().size();
        detail.findViewById(R.id.share).performClick();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        // The share panel rl must be visible before the ll1 option is tapped; the request that
        // follows is checked as WechatMoments.
        TestLooper.idleUntil(() -> share.findViewById(R.id.rl).getVisibility() == View.VISIBLE, 10000);
        share.findViewById(R.id.ll1).performClick();
        assertEquals(shares + 1, ShareSDK.getShareRequests().size());
        ShareSDK.ShareRequest sent = ShareSDK.getShareRequests().get(shares);
        assertEquals(WechatMoments.NAME, sent.platform);
        assertEquals("星海广场的风筝", sent.content.get("title"));
        // Only the tail of the url is checked: the share type and the id of the shared work.
        assertTrue(String.valueOf(sent.content.get("url")).endsWith("share?type=6&prodict_id=853"));

        // the author's works, from his profile
        header.findViewById(R.id.avatar).performClick();
        PersonHomeActivity person = Robolectric.buildActivity(PersonHomeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        person.findViewById(R.id.hei_havemoney).performClick();
        // The author's profile starts the works screen, which shows two works, both by 王五.
        assertEquals(Arrays.asList("王五", "王五"), worksOf(person));

        // my works, from the mine tab
        home.findViewById(R.id.tab5).performClick();
        NewMineFragment mine = fragment(home.getSupportFragmentManager(), NewMineFragment.class);
        TestLooper.idleUntil(() -> mine.getView() != null, 10000);
        mine.getView().findViewById(R.id.my_havemoney).performClick();
        // The mine fragment starts its screen through the home activity, so the next started
        // Intent is read from home.
        assertEquals(Arrays.asList("张三", "张三"), worksOf(home));
    }

    /**
     * Selects the havemoney sub-tab and finds the list inside the HaveMoneyFragment among yue's
     * child fragments, then waits for the two seeded tasks.
     */
    private static ListView tasks(NewHomeActivity home) {
        YueFragment yue = yueTab(home, R.id.havemoney);
        ListView tasks = (ListView) fragment(yue.getChildFragmentManager(), HaveMoneyFragment.class).getView().findViewById(R.id.listview);
        TestLooper.idleUntil(() -> tasks.getAdapter().getCount() == 2, 10000);
        return tasks;
    }

    /**
     * The tapped row's Intent opens the task screen; waiting until its header title equals the
     * expected one shows that the right task loaded.
     */
    private static HaveMoney_Activity openTask(NewHomeActivity home, ListView tasks, int position, String title) {
        tasks.performItemClick(null, position, position);
        Intent next = shadowOf(home).getNextStartedActivity();
        HaveMoney_Activity task = Robolectric.buildActivity(HaveMoney_Activity.class, next).setup().get();
        TestLooper.idleUntil(() -> title.equals(text(task.getWindow().getDecorView(), R.id.h_text)), 10000);
        return task;
    }

    /** The author names on the task's work cells, in order. */
    private static List<String> workNames(HaveMoney_Activity task) {
        GridView grid = (GridView) task.findViewById(R.id.listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh cell for each position, so cells not
            // laid out on screen are read too; a cell without tv_name adds no name.
            View name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }

    /**
     * Returns the first cell whose author is the given name, scanning fresh cells as workNames
     * does, and fails the test if there is none.
     */
    private static int position(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_name);
            if (cell != null && name.equals(((TextView) cell).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no work of " + name);
    }

    /** Opens the works screen the given screen started and returns the names on its rows. */
    private static List<String> worksOf(Activity from) {
        // The wait ends at the first non-empty reply, so every row that reply brings is read.
        MyHaveMoney_Activity works = Robolectric.buildActivity(MyHaveMoney_Activity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ListView list = (ListView) works.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> list.getAdapter().getCount() > 0, 10000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(text(listRow(list, i), R.id.name));
        }
        return names;
    }
}
