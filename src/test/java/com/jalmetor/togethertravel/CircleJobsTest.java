/*
 * Drives the travel-circle screens end to end under Robolectric as user 1001, and holds the static
 * helpers that BountyJobsTest also imports. Each test starts home through AppRun.home, opens the
 * lvxing sub-tab of the yue tab, and follows each screen change by building the next activity from
 * the Intent the current screen started. Results from for-result screens are handed back by hand
 * with receiveResult. Server replies are asynchronous, so checks wait with TestLooper.idleUntil
 * (10000 bound) on the RecyclerView or ListView state and then compare against TestServer's live
 * Store.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmetor.togethertravel.activity.travelcircle.CommentActivity;
import com.jalmetor.togethertravel.activity.travelcircle.CricleLikeListActivity;
import com.jalmetor.togethertravel.activity.travelcircle.ReleaseCircleActivity;
import com.jalmetor.togethertravel.activity.travelcircle.TravelCricleDetailActivity;
import com.jalmetor.togethertravel.fragment.NewMineFragment;
import com.jalmetor.togethertravel.fragment.TravelCircleFragment;
import com.jalmetor.togethertravel.fragment.YueFragment;
import com.jalmetor.togethertravel.newactivity.MapActivity;
import com.jalmetor.togethertravel.newactivity.MineReleaseActivity;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.newfragment.TravelFragment;
import com.jalmetor.togethertravel.server.Store;
import com.jalmetor.togethertravel.server.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Jobs of the travel circle, from the home screen's tab 3. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    /**
     * Covers the all and followed lists, a like and unlike, following an author, and deleting the
     * user's own post from the mine tab.
     */
    @Test
    public void browseAllAndFollowedLikeUnlikeFollowAndDeleteMyPost() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        TravelFragment travel = openCircle(home);
        // Page 0 of getFrlist holds all posts and page 1 the followed ones; names are read from
        // row 1 on, so the counts 4 and 2 each include row 0.
        RecyclerView all = list(travel.getFrlist().get(0));
        RecyclerView followed = list(travel.getFrlist().get(1));
        TestLooper.idleUntil(() -> count(all) == 4 && count(followed) == 2, 10000);
        assertEquals("张三", text(row(all, 1), R.id.name));
        assertEquals("李四", text(row(all, 2), R.id.name));
        assertEquals("王五", text(row(all, 3), R.id.name));
        // The followed page is shown before its row is read, since row() needs the row laid out on
        // screen.
        travel.getView().findViewById(R.id.focus).performClick();
        assertEquals("李四", text(row(followed, 1), R.id.name));
        travel.getView().findViewById(R.id.all).performClick();

        // like, then unlike, 李四's post
        View post = row(all, 2);
        post.findViewById(R.id.likell).performClick();
        TestLooper.idleUntil(() -> "1".equals(text(post, R.id.likenum)), 10000);
        assertTrue(post.findViewById(R.id.likenum).isSelected());
        // Store index 1 is 李四's post; the like is removed again by the second tap.
        assertTrue(store().travels.get(1).likes.contains("1001"));
        post.findViewById(R.id.likell).performClick();
        TestLooper.idleUntil(() -> "0".equals(text(post, R.id.likenum)), 10000);
        assertFalse(store().travels.get(1).likes.contains("1001"));

        // follow 王五; the followed list then holds his post too
        View other = row(all, 3);
        assertEquals("关注", text(other, R.id.add_friend));
        other.findViewById(R.id.follow_ll).performClick();
        TestLooper.idleUntil(() -> "已关注".equals(text(other, R.id.add_friend)), 10000);
        assertTrue(store().user("1001").follows.contains("1003"));
        // Selecting the lvxing sub-tab again reloads the circle, after which the followed page
        // holds three rows, now including 王五's post.
        yueTab(home, R.id.lvxing);
        TestLooper.idleUntil(() -> count(list(travel.getFrlist().get(1))) == 3, 10000);
        // The list is fetched again after the reload before its rows are read.
        RecyclerView refollowed = list(travel.getFrlist().get(1));
        travel.getView().findViewById(R.id.focus).performClick();
        assertEquals("李四", text(row(refollowed, 1), R.id.name));
        assertEquals("王五", text(row(refollowed, 2), R.id.name));

        // delete my post: mine tab, my posts, the circle tab, more, delete
        home.findViewById(R.id.tab5).performClick();
        // The mine fragment's view exists only after the tab switch has run, so it is awaited
        // before its button is used.
        TestLooper.idleUntil(() -> fragment(home.getSupportFragmentManager(), NewMineFragment.class).getView() != null, 10000);
        fragment(home.getSupportFragmentManager(), NewMineFragment.class).getView().findViewById(R.id.my_issue).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        MineReleaseActivity mine = Robolectric.buildActivity(MineReleaseActivity.class, next).setup().get();
        // The country button shows a TravelCircleFragment, whose two rows are row 0 and the one
        // post of user 1001.
        mine.findViewById(R.id.country).performClick();
        RecyclerView my = list(fragment(mine.getSupportFragmentManager(), TravelCircleFragment.class));
        TestLooper.idleUntil(() -> count(my) == 2, 10000);
        row(my, 1).findViewById(R.id.more).performClick();
        // The more button opens a PopupWindow, found as the application's latest popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.delete).performClick();
        TestLooper.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(1, count(my));
        // The seeded three posts drop to two, and the post left at index 0 belongs to someone
        // else.
        assertEquals(2, store().travels.size());
        assertFalse(store().travels.get(0).user_id.equals("1001"));
    }

    /**
     * Publishes a post with text, two photos, and a place typed on the map screen after a refused
     * empty address, then checks both the store and the reloaded list.
     */
    @Test
    public void publishAPostWithEmojiPhotosAndPlace() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        TravelFragment travel = openCircle(home);
        RecyclerView all = list(travel.getFrlist().get(0));
        TestLooper.idleUntil(() -> count(all) == 4, 10000);
        // The edit_img button on the yue fragment's view starts the release screen from home.
        fragment(home.getSupportFragmentManager(), YueFragment.class).getView().findViewById(R.id.edit_img).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ReleaseCircleActivity release = Robolectric.buildActivity(ReleaseCircleActivity.class, next).setup().get();

        ((EditText) release.findViewById(R.id.content)).setText("海边日落🌅真美");
        ((LinearLayout) release.findViewById(R.id.imgll1)).getChildAt(0).performClick();
        // pickPhotos answers the picker that the imgll1 tap started for a result.
        pickPhotos(release, "sunset1.png", "sunset2.png");

        // the place: the located address is cleared by mistake, then typed
        release.findViewById(R.id.locationrl).performClick();
        Intent toMap = shadowOf(release).getNextStartedActivityForResult().intent;
        MapActivity map = Robolectric.buildActivity(MapActivity.class, toMap).setup().get();
        EditText address = (EditText) map.findViewById(R.id.address);
        // The map screen fills the address from the located position asynchronously, so the field
        // is awaited before it is cleared.
        TestLooper.idleUntil(() -> address.length() > 0, 10000);
        address.setText("");
        map.findViewById(R.id.confirm).performClick();
        assertEquals("请输入所在位置", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());
        address.setText("大连星海广场");
        map.findViewById(R.id.confirm).performClick();
        // A confirmed address finishes the map with result code 900, which is handed back to the
        // release screen unchanged.
        assertEquals(900, shadowOf(map).getResultCode());
        shadowOf(release).receiveResult(toMap, 900, shadowOf(map).getResultIntent());
        assertEquals("大连星海广场", text(release.getWindow().getDecorView(), R.id.location));

        release.findViewById(R.id.send).performClick();
        TestLooper.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(release.isFinishing());
        // The test expects the new post at store index 0, with a latitude equal to the 38.91 that
        // placeDevice sets.
        Store.Travel posted = store().travels.get(0);
        assertEquals("1001", posted.user_id);
        assertEquals(2, posted.images.size());
        assertEquals("大连星海广场", posted.place);
        assertEquals("38.91", posted.lat);

        // the circle reloads with the new post on top
        TestLooper.idleUntil(() -> count(list(travel.getFrlist().get(0))) == 5, 10000);
        View row = row(list(travel.getFrlist().get(0)), 1);
        assertEquals("海边日落🌅真美", text(row, R.id.content));
        assertEquals("大连星海广场", text(row, R.id.location));
    }

    /**
     * On the user's own post this covers a refused empty comment, a comment, a reply, deleting the
     * user's own comment and someone else's comment, then a like and the likers list.
     */
    @Test
    public void commentReplyDeleteMyCommentAndSeeLikers() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        TravelFragment travel = openCircle(home);
        RecyclerView all = list(travel.getFrlist().get(0));
        TestLooper.idleUntil(() -> count(all) == 4, 10000);
        // my post, which 李四 has commented on, opens its detail
        row(all, 1).findViewById(R.id.commentll).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        TravelCricleDetailActivity detail = Robolectric.buildActivity(TravelCricleDetailActivity.class, next).setup().get();
        ListView comments = (ListView) detail.findViewById(R.id.listview);
        // Two rows means the header plus 李四's seeded comment.
        TestLooper.idleUntil(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 2, 10000);
        assertEquals("好美", text(listRow(comments, 1), R.id.content));

        // a comment; an empty one first, which the server refuses
        detail.findViewById(R.id.comment).performClick();
        Intent toComment = shadowOf(detail).getNextStartedActivityForResult().intent;
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, toComment).setup().get();
        comment.findViewById(R.id.send).performClick();
        TestLooper.idleUntil(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(comment.isFinishing());
        ((EditText) comment.findViewById(R.id.comment_et)).setText("谢谢");
        comment.findViewById(R.id.send).performClick();
        TestLooper.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        shadowOf(detail).receiveResult(toComment, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        // The new comment goes to row 1, just under the header, which pushes 李四's comment to row
        // 2.
        assertEquals(3, comments.getAdapter().getCount());
        assertEquals("谢谢", text(listRow(comments, 1), R.id.content));

        // a reply to 李四's comment
        comments.performItemClick(null, 2, 0);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.review).performClick();
        Intent toReply = shadowOf(detail).getNextStartedActivityForResult().intent;
        CommentActivity reply = Robolectric.buildActivity(CommentActivity.class, toReply).setup().get();
        EditText replyText = (EditText) reply.findViewById(R.id.comment_et);
        // The reply screen's hint names the user being answered.
        assertEquals("回复 李四:", replyText.getHint().toString());
        replyText.setText("下次一起去");
        reply.findViewById(R.id.send).performClick();
        TestLooper.idleUntil(() -> reply.isFinishing(), 10000);
        shadowOf(detail).receiveResult(toReply, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        assertEquals(4, comments.getAdapter().getCount());
        assertEquals("回复 李四:下次一起去", text(listRow(comments, 1), R.id.content));
        boolean replied = false;
        // The reply must be stored addressed to 1002, the id the store gives 李四.
        for (Store.Comment c : store().comments) {
            replied |= c.to_user_id.equals("1002") && c.content.equals("下次一起去");
        }
        assertTrue(replied);

        // delete my first comment
        comments.performItemClick(null, 2, 0);
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(View.GONE, pop.getContentView().findViewById(R.id.review).getVisibility());
        pop.getContentView().findViewById(R.id.delete).performClick();
        TestLooper.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(3, comments.getAdapter().getCount());
        assertEquals("好美", text(listRow(comments, 2), R.id.content));
        for (Store.Comment c : store().comments) {
            assertFalse(c.content.equals("谢谢"));
        }

        // as the post's author, delete 李四's comment too
        comments.performItemClick(null, 2, 0);
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.delete).performClick();
        TestLooper.idleUntil(() -> comments.getAdapter().getCount() == 2, 10000);
        for (Store.Comment c : store().comments) {
            assertFalse(c.content.equals("好美"));
        }

        // like it, then see who liked it
        detail.findViewById(R.id.like).performClick();
        TestLooper.idleUntil(() -> detail.findViewById(R.id.like).isSelected(), 10000);
        assertTrue(store().travels.get(0).likes.contains("1001"));
        // The likers button sits on header row 0, built fresh from the adapter.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.likemore).performClick();
        Intent toLikers = shadowOf(detail).getNextStartedActivity();
        CricleLikeListActivity likers = Robolectric.buildActivity(CricleLikeListActivity.class, toLikers).setup().get();
        ListView people = (ListView) likers.findViewById(R.id.listview);
        // Two likers are expected: 张三, who liked just above, and the seeded 李四.
        assertEquals(2, people.getAdapter().getCount());
        assertEquals("张三", text(listRow(people, 0), R.id.name));
        assertEquals("李四", text(listRow(people, 1), R.id.name));
    }

    // ---- shared by the circle and bounty job tests ----

    static View listRow(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so rows off screen can be read
        // too.
        return list.getAdapter().getView(position, null, list);
    }

    /** Tab 3 of home, then the yue sub-tab with the given id; returns the yue fragment. */
    static YueFragment yueTab(NewHomeActivity home, int subTab) {
        // The yue fragment's view exists only after the tab switch has run, so it is awaited
        // before the sub-tab is clicked.
        home.findViewById(R.id.tab3).performClick();
        YueFragment yue = fragment(home.getSupportFragmentManager(), YueFragment.class);
        TestLooper.idleUntil(() -> yue.getView() != null, 10000);
        yue.getView().findViewById(subTab).performClick();
        return yue;
    }

    static TravelFragment openCircle(NewHomeActivity home) {
        YueFragment yue = yueTab(home, R.id.lvxing);
        return fragment(yue.getChildFragmentManager(), TravelFragment.class);
    }

    /**
     * Returns the first fragment of the given class held by the manager, and fails the test if
     * none is present.
     */
    static <T> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static RecyclerView list(Fragment circle) {
        return (RecyclerView) circle.getView().findViewById(R.id.recyclerview);
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as -1, so any wait for an exact count keeps waiting
        // until the adapter is set.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The shown view of the list's row at position (scrolled to). */
    static View row(RecyclerView list, int position) {
        // layout runs on the next frame: let the clock move on to it; a reload's new adapter starts
        // at the top again, so scroll on each try
        TestLooper.idleUntil(() -> {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, 10000);
        // The wait above ends only once a holder exists for the position, so this lookup finds
        // one.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The stub server's live store, so assertions see whatever the server has written.
     */
    static Store store() {
        return TestServer.store();
    }

    /** Small picture files on the device, answered to the picker the screen started, as the picker answers. */
    static void pickPhotos(Activity screen, String... names) {
        // The next for-result start must be the image picker, checked by its class name, before it
        // is answered.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.yuyh.library.imgsel.ImgSelActivity", picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(screen.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file gets a few fixed bytes; the tests check only how many paths reach the
                // store.
                out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            paths.add(file.getPath());
        }
        // Answers with RESULT_OK and the file paths as the "result" string list extra.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
    }
}
