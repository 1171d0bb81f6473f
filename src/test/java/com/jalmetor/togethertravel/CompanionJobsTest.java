/*
 * Robolectric tests drive the companion-post screens end to end: each test logs a user in through
 * AppRun, opens the home activity, taps views, and hands started intents and activity results
 * between screens by hand. After each step the test idles the looper until a list, text or toast
 * shows the expected state. The in-process TestServer store is both seeded by the tests (addPosts,
 * direct edits of members, collects and user ids) and read back to check what the screens sent.
 * Helpers at the bottom supply taps that run the main looper, layouts that make rows exist, a
 * finger drag for refresh and load-more, reflection for private popups, and lookups into
 * YueAdapter rows.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalmetor.togethertravel.activity.IssueGetActivity;
import com.jalmetor.togethertravel.activity.IssueGoActivity;
import com.jalmetor.togethertravel.adapter.YueAdapter;
import com.jalmetor.togethertravel.entity.YuebanCommentListBean;
import com.jalmetor.togethertravel.entity.YuebanListBean;
import com.jalmetor.togethertravel.fragment.YueFragment;
import com.jalmetor.togethertravel.activity.ease.ChatActivity;
import com.jalmetor.togethertravel.newactivity.MapActivity;
import com.jalmetor.togethertravel.newactivity.MineFoucsActivity;
import com.jalmetor.togethertravel.newactivity.MineJoinActivity;
import com.jalmetor.togethertravel.newactivity.MineReleaseActivity;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.newactivity.SelectActivity;
import com.jalmetor.togethertravel.newactivity.SelectDesCityActivity;
import com.jalmetor.togethertravel.newactivity.TrakeActivity;
import com.jalmetor.togethertravel.newactivity.TrakeListActivity;
import com.jalmetor.togethertravel.newactivity.YuebanCommentActivity;
import com.jalmetor.togethertravel.newactivity.YuebanDetailActivity;
import com.jalmetor.togethertravel.newactivity.YuebanMemberActivity;
import com.jalmetor.togethertravel.newfragment.YueListFragment;
import com.jalmetor.togethertravel.server.Store;
import com.jalmetor.togethertravel.server.TestServer;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The companion-post jobs (约伴), from the home screen's tab 3 and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CompanionJobsTest {

    /** The list pages by ten, a pull up loads the rest, and the filter narrows it. */
    @Test
    public void browseAndFilterCompanionPosts() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        // Eleven posts with ids 650 to 660 are added before tab 3 opens, so the first load already
        // sees them and the list runs past one page.
        addPosts(11);
        click(home.findViewById(R.id.tab3));
        YueListFragment all = yueList(home);
        View frame = all.getView().findViewById(R.id.ptr_frame);
        RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.recyclerview);

        // A downward drag of 300 pixels on the refresh frame starts the first load; 11 rows are
        // then expected, the header row plus a page of ten posts.
        pull(frame, 300);
        TestLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11, 10000);
        List<String> shown = AppRun.texts(layOut(list));
        assertTrue(shown.toString(), shown.contains("九月东京看展，欢迎同行"));
        assertTrue(shown.toString(), shown.contains("大连 - 东京"));

        // The list is scrolled to its last loaded row and laid out before the upward drag, so the
        // pull happens at the end of the list; 14 rows afterwards means three more posts arrived.
        list.scrollToPosition(10);
        layOut(list);
        pull(frame, -300);
        TestLooper.idleUntil(() -> list.getAdapter().getItemCount() == 14, 10000);
        // Release days count down from 20, so the eleventh added post (id 660, i = 10, day 10)
        // carries the smallest day, and the test expects it in the last row, 13.
        assertEquals("第11个约伴", item(list, 13).getYueban_introduction());

        click(all.getView().findViewById(R.id.select));
        // Nothing opens the filter screen for the test, so it is built from the intent the home
        // activity recorded as started, and later answers are delivered with receiveResult.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectActivity.class.getName(), open.getComponent().getClassName());
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, open).setup().get();
        click(select.findViewById(R.id.destinationll));
        Intent des = shadowOf(select).getNextStartedActivity();
        assertEquals(SelectDesCityActivity.class.getName(), des.getComponent().getClassName());
        // The city screen's answer uses result code 200 and the cityid, cityname and citytype
        // extras; id 101 is the destination every even-numbered added post carries.
        shadowOf(select).receiveResult(des, 200,
                new Intent().putExtra("cityid", "101").putExtra("cityname", "东京").putExtra("citytype", "200"));
        assertEquals("东京", ((TextView) select.findViewById(R.id.destination)).getText().toString());
        click(select.findViewById(R.id.nv));
        click(select.findViewById(R.id.order3));
        // The adapter object is captured before confirming because the filtered load is detected
        // by the list receiving a different adapter, not by a change in row count.
        RecyclerView.Adapter before = list.getAdapter();
        click(select.findViewById(R.id.confirm));
        assertTrue(select.isFinishing());
        TestLooper.idleUntil(() -> list.getAdapter() != before, 10000);

        // Posts to Tokyo by a woman: six of the added ones, the hot one first.
        assertEquals(7, list.getAdapter().getItemCount());
        // Only even i (0, 2, 4, 6, 8, 10) gives destination 101 and user 1002, six posts in all;
        // the hot one, i = 10, is expected directly under the header row.
        assertEquals("第11个约伴", item(list, 1).getYueban_introduction());
        for (int i = 1; i < 7; i++) {
            assertEquals("东京", item(list, i).getYueban_destination());
            assertEquals("李四", item(list, i).getPeople_nickname());
        }
        shown = AppRun.texts(layOut(list));
        assertTrue(shown.toString(), shown.contains("第11个约伴"));
    }

    /**
     * Publish a post with time, places, text, label, two photos, the map's place and two
     * crowdfunding tiers; without photos it is refused; it is shared to the two checked platforms,
     * and the server's "not verified" brings the real-name prompt.
     */
    @Test
    public void publishCompanionPost() throws Exception {
        // The recorded share requests are cleared first, so the two requests asserted later can
        // only come from this test's publish.
        ShareSDK.getShareRequests().clear();
        AppRun.logIn("1002", "tok1002", "李四");
        NewHomeActivity home = AppRun.home();
        click(home.findViewById(R.id.tab3));
        click(home.findViewById(R.id.edit_img));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(IssueGoActivity.class.getName(), open.getComponent().getClassName());
        // The minute is read before and after the screen is built; the picker must show one of the
        // two, which keeps the check valid if a minute boundary passes during setup.
        int openedAt = Calendar.getInstance().get(Calendar.MINUTE);
        IssueGoActivity issue = Robolectric.buildActivity(IssueGoActivity.class, open).setup().get();
        int openedBy = Calendar.getInstance().get(Calendar.MINUTE);
        GridView labels = (GridView) issue.findViewById(R.id.lable_gridview);
        TestLooper.idleUntil(() -> labels.getAdapter() != null, 10000);
        // The label grid fills asynchronously; three labels are expected, and the item at position
        // 1 is the one later stored as 徒步.
        assertEquals(3, labels.getAdapter().getCount());

        click(issue.findViewById(R.id.go_time));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        DatePicker date = find(picker.getWindow().getDecorView(), DatePicker.class);
        // It opens at the time the screen opened.
        TimePicker time = find(picker.getWindow().getDecorView(), TimePicker.class);
        int minute = time.getCurrentMinute();
        assertTrue(minute + " not " + openedAt, minute == openedAt || minute == openedBy);
        // DatePicker months are zero-based, so 3 is April, which is why the expected string
        // hard-codes 04 and day 01 one year ahead.
        date.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 3, 1);
        // The expected out_time is built from the picker's own hour and the read minute, e.g. hour
        // 9 and minute 5 give the year followed by -04-01 09:05.
        String picked = String.format("%d-04-01 %02d:%02d", date.getYear(), time.getCurrentHour(), minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        // Origin is chosen before destination; the ids 1 and 101 come back in the post as
        // origin_id and dest_id.
        click(issue.findViewById(R.id.stady_place));
        shadowOf(issue).receiveResult(shadowOf(issue).getNextStartedActivity(), 200,
                new Intent().putExtra("cityid", "1").putExtra("cityname", "大连").putExtra("citytype", "100"));
        click(issue.findViewById(R.id.go_place));
        shadowOf(issue).receiveResult(shadowOf(issue).getNextStartedActivity(), 200,
                new Intent().putExtra("cityid", "101").putExtra("cityname", "东京").putExtra("citytype", "200"));
        ((EditText) issue.findViewById(R.id.get)).setText("四月东京赏樱，求两位同伴");
        // performItemClick with a null view only fires the grid's item listener for position 1
        // with id 1; no row view needs to exist.
        labels.performItemClick(null, 1, 1);

        click(issue.findViewById(R.id.locationrl));
        Intent mapIntent = shadowOf(issue).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), mapIntent.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, mapIntent).setup().get();
        EditText address = (EditText) map.findViewById(R.id.address);
        // The map screen fills its address field asynchronously; confirming before it is non-empty
        // would return no place.
        TestLooper.idleUntil(() -> address.getText().length() > 0, 10000);
        click(map.findViewById(R.id.confirm));
        // The map screen's own result code and intent are forwarded to the issue screen under the
        // intent it started, so the place reaches the location field.
        shadowOf(issue).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("大连市中山路1号", ((TextView) issue.findViewById(R.id.location)).getText().toString());

        // Two tiers are added in order; the second one's title and price are checked later at
        // index 1 of the stored crowdfunding list.
        addTier(issue, "一杯咖啡", "10", "明信片一张");
        addTier(issue, "一顿晚饭", "50", "旅途照片集");
        assertEquals(2, ((ListView) issue.findViewById(R.id.zc_listview)).getAdapter().getCount());
        // Two share options are ticked here; the test later expects exactly two share requests, QQ
        // first and then WeChat Moments.
        click(issue.findViewById(R.id.right_none4));
        click(issue.findViewById(R.id.right_none6));

        click(issue.findViewById(R.id.send));
        // The first send happens before any photo is attached and must stop with this toast,
        // leaving the store untouched.
        assertEquals("必须至少上传一张图片", ShadowToast.getTextOfLatestToast());

        // The first child of the image row is tapped to open the picker; after two paths come back
        // the row is expected to hold three children.
        View add = ((ViewGroup) issue.findViewById(R.id.imgll1)).getChildAt(0);
        click(add);
        Intent pick = shadowOf(issue).getNextStartedActivity();
        assertEquals(ImgSelActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's answer is RESULT_OK with a string list under "result", holding absolute
        // paths to real PNG files written by pictures.
        shadowOf(issue).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", pictures("a.png", "b.png")));
        assertEquals(3, ((ViewGroup) issue.findViewById(R.id.imgll1)).getChildCount());

        // The store size is read before the successful send, so the check below proves exactly one
        // post was added.
        int before = TestServer.store().yuebans.size();
        click(issue.findViewById(R.id.send));
        // The send finishes when an androidx AlertDialog, the real-name prompt, becomes the latest
        // dialog; the store checks below rely on the upload having completed by then.
        TestLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, 10000);
        // The new post is expected at index 0, so the store is assumed to put new posts at the
        // front.
        Store.Yueban post = TestServer.store().yuebans.get(0);
        assertEquals(before + 1, TestServer.store().yuebans.size());
        assertEquals("1002", post.user_id);
        assertEquals("四月东京赏樱，求两位同伴", post.intro);
        assertEquals("徒步", post.label);
        assertEquals("101", post.dest_id);
        assertEquals("1", post.origin_id);
        assertEquals("大连市中山路1号", post.place);
        assertEquals(picked, post.out_time);
        assertEquals(2, post.images.size());
        assertEquals(2, post.crowdfunding.size());
        assertEquals("一顿晚饭", post.crowdfunding.get(1).title);
        assertEquals("50", post.crowdfunding.get(1).price);

        List<ShareSDK.ShareRequest> shares = ShareSDK.getShareRequests();
        assertEquals(2, shares.size());
        assertEquals(QQ.NAME, shares.get(0).platform);
        assertEquals(WechatMoments.NAME, shares.get(1).platform);
        // The second share's titleUrl must end with prodict_id= followed by the new post's id,
        // tying the share to the stored post.
        assertTrue(String.valueOf(shares.get(1).content.get("titleUrl")).endsWith("prodict_id=" + post.id));

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(prompt.getWindow().getDecorView()).contains("实名认证"));
        // The negative button of the prompt is expected to finish the issue screen without leading
        // to verification.
        click(((androidx.appcompat.app.AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(issue.isFinishing());

        // The lists reload: the new post heads tab 3.
        RecyclerView list = (RecyclerView) yueList(home).getView().findViewById(R.id.recyclerview);
        // The home list reloads on its own; the wait ends only when row 1, the first row after the
        // header, is the new post.
        TestLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1
                && post.id.equals(item(list, 1).getYueban_id()), 10000);
    }

    /** Adds a crowdfunding tier through IssueGetActivity. */
    private static void addTier(IssueGoActivity issue, String title, String price, String payback) {
        // addTier opens IssueGetActivity from the add button, fills title, price and payback, and
        // forwards the result under the same intent, so it reaches the request the issue screen
        // made.
        click(issue.findViewById(R.id.add_get));
        Intent open = shadowOf(issue).getNextStartedActivity();
        IssueGetActivity get = Robolectric.buildActivity(IssueGetActivity.class, open).setup().get();
        ((EditText) get.findViewById(R.id.title)).setText(title);
        ((EditText) get.findViewById(R.id.money)).setText(price);
        ((EditText) get.findViewById(R.id.get)).setText(payback);
        click(get.findViewById(R.id.issue));
        shadowOf(issue).receiveResult(open, shadowOf(get).getResultCode(), shadowOf(get).getResultIntent());
    }

    /** Small PNG files on the device, as the picker returns them (their paths). */
    private static ArrayList<String> pictures(String... names) throws Exception {
        // The files are written to the app's external pictures directory; mkdirs is harmless when
        // the directory exists, and files of the same name are overwritten.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(dir, name);
            // A 4 by 4 ARGB bitmap is compressed to PNG at quality 100, enough for the picker
            // result to point at real, decodable images.
            Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** The first view of the class under the view. */
    private static <T extends View> T find(View view, Class<T> cls) {
        // The search is depth-first and checks the view before its children, so the first match in
        // layout order wins; null means no view of that class is below.
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Open a post from the list; follow it, like it (likers: two), see its reviewers, join its
     * group (members: two) and land in the group chat; the likers' full list.
     */
    @Test
    public void openPostLikeFollowJoin() {
        AppRun.logIn("1003", "tok1003", "王五");
        NewHomeActivity home = AppRun.home();
        click(home.findViewById(R.id.tab3));
        RecyclerView list = (RecyclerView) yueList(home).getView().findViewById(R.id.recyclerview);
        TestLooper.idleUntil(() -> list.getAdapter() != null, 10000);
        // Post 601 is expected in row 2; the test opens it by the content view of that row's view
        // holder.
        assertEquals("601", item(list, 2).getYueban_id());
        list.scrollToPosition(2);
        // findViewHolderForAdapterPosition returns a holder only for rows that are laid out, so
        // the list is scrolled and laid out first.
        layOut(list);
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(YuebanDetailActivity.class.getName(), open.getComponent().getClassName());
        YuebanDetailActivity detail = Robolectric.buildActivity(YuebanDetailActivity.class, open).setup().get();
        TextView follow = (TextView) detail.findViewById(R.id.follow);
        // The poster's name 李四 showing is the signal that the detail has loaded; the three lists
        // below are then checked at one item each.
        TestLooper.idleUntil(() -> "李四".equals(text(detail, R.id.name)), 10000);
        RecyclerView likers = (RecyclerView) detail.findViewById(R.id.likecyclerview);
        RecyclerView reviewers = (RecyclerView) detail.findViewById(R.id.reviewcyclerview);
        RecyclerView members = (RecyclerView) detail.findViewById(R.id.peoplerecyclerview);
        TestLooper.idleUntil(() -> members.getAdapter() != null, 10000);
        assertEquals(1, reviewers.getAdapter().getItemCount());
        assertEquals(1, likers.getAdapter().getItemCount());
        assertEquals(1, members.getAdapter().getItemCount());
        // The trip text is split on hyphens, and the part after the first one must be the
        // destination 曼谷.
        assertEquals("曼谷", text(detail, R.id.trip).split("-")[1]);

        assertEquals("关注约游", follow.getText().toString());
        click(follow);
        TestLooper.idleUntil(() -> "取消关注".equals(follow.getText().toString()), 10000);
        // Following is checked on both ends: the button label changes and the store's collects
        // list for post 601 gains user 1003.
        assertTrue(post("601").collects.contains("1003"));

        RecyclerView.Adapter likedBefore = likers.getAdapter();
        // Liking is detected by the likers list getting a new adapter; the count text and the list
        // then both show two.
        click(detail.findViewById(R.id.favll));
        TestLooper.idleUntil(() -> likers.getAdapter() != likedBefore, 10000);
        assertEquals("2", text(detail, R.id.likenum));
        assertEquals(2, likers.getAdapter().getItemCount());

        click(detail.findViewById(R.id.join));
        TestLooper.idleUntil(() -> members.getAdapter().getItemCount() == 2, 10000);
        // Joining opens the group chat with userId yueban followed by the post id and chatType 2.
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("yueban601", chat.getStringExtra("userId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));

        click(detail.findViewById(R.id.likemore));
        Intent more = shadowOf(detail).getNextStartedActivity();
        // The likers' full list is opened with type 200; the member screen then shows both likers,
        // 张三 and 王五.
        assertEquals("200", more.getStringExtra("type"));
        YuebanMemberActivity likerList = Robolectric.buildActivity(YuebanMemberActivity.class, more).setup().get();
        ListView rows = (ListView) likerList.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> rows.getAdapter() != null, 10000);
        List<String> shown = AppRun.texts(layOut(rows));
        assertTrue(shown.toString(), shown.contains("张三") && shown.contains("王五"));
    }

    /**
     * A linear search over the store's posts by id; null when no post has the id, which the delete
     * check relies on.
     */
    private static Store.Yueban post(String id) {
        for (Store.Yueban y : TestServer.store().yuebans) {
            if (y.id.equals(id)) {
                return y;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The poster opens the comments of a post from the list, replies to a comment, adds a
     * comment of their own, then deletes the reply.
     */
    @Test
    public void commentReplyAndDelete() throws Exception {
        AppRun.logIn("1002", "tok1002", "李四");
        NewHomeActivity home = AppRun.home();
        click(home.findViewById(R.id.tab3));
        RecyclerView list = (RecyclerView) yueList(home).getView().findViewById(R.id.recyclerview);
        TestLooper.idleUntil(() -> list.getAdapter() != null, 10000);
        list.scrollToPosition(2);
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        // The row's comment count of 1 is checked before opening, so the later count of 2 shows
        // that the reply was counted.
        assertEquals("1", ((TextView) row.findViewById(R.id.commentnum)).getText().toString());
        click(row.findViewById(R.id.commentll));
        Intent open = shadowOf(home).getNextStartedActivity();
        // Tapping the comment area instead of the content sets the comment extra to true on the
        // detail intent.
        assertTrue(open.getBooleanExtra("comment", false));
        YuebanDetailActivity detail = Robolectric.buildActivity(YuebanDetailActivity.class, open).setup().get();
        ListView comments = (ListView) detail.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> comments.getAdapter() != null && "李四".equals(text(detail, R.id.name)), 10000);
        // The comment list holds two entries while the row showed one comment, and the test treats
        // position 1 as 张三's comment.
        assertEquals(2, comments.getCount());

        // Reply to 张三's comment.
        comments.performItemClick(null, 1, 0);
        // The popup is read from the screen's private pop field; its content view is kept and used
        // again for the delete step, which assumes the screen keeps one popup.
        View popup = ((PopupWindow) field(detail, "pop")).getContentView();
        click(popup.findViewById(R.id.review));
        Intent reply = shadowOf(detail).getNextStartedActivity();
        // Replying to 张三's comment sends touserid 1001, and the reply box hint names the person
        // being answered.
        assertEquals("1001", reply.getStringExtra("touserid"));
        YuebanCommentActivity replying = Robolectric.buildActivity(YuebanCommentActivity.class, reply).setup().get();
        EditText box = (EditText) replying.findViewById(R.id.comment_et);
        assertEquals("回复 张三:", box.getHint().toString());
        box.setText("欢迎同行");
        click(replying.findViewById(R.id.send));
        TestLooper.idleUntil(replying::isFinishing, 10000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The comment screen's result is forwarded to the detail screen, which then reloads; three
        // entries and a count of 2 show the reply arrived.
        shadowOf(detail).receiveResult(reply, shadowOf(replying).getResultCode(), shadowOf(replying).getResultIntent());
        TestLooper.idleUntil(() -> comments.getCount() == 3, 10000);
        assertEquals("2", text(detail, R.id.commentnum));

        // A comment of the poster's own.
        click(detail.findViewById(R.id.comment));
        // The poster's own comment uses the same comment screen without a reply target; after it,
        // four entries are expected, with the new text at position 3.
        Intent write = shadowOf(detail).getNextStartedActivity();
        YuebanCommentActivity writing = Robolectric.buildActivity(YuebanCommentActivity.class, write).setup().get();
        ((EditText) writing.findViewById(R.id.comment_et)).setText("星海广场集合");
        click(writing.findViewById(R.id.send));
        TestLooper.idleUntil(writing::isFinishing, 10000);
        shadowOf(detail).receiveResult(write, shadowOf(writing).getResultCode(), shadowOf(writing).getResultIntent());
        TestLooper.idleUntil(() -> comments.getCount() == 4, 10000);
        List<String> shown = AppRun.texts(layOut(comments));
        assertTrue(shown.toString(), shown.contains("回复 张三:欢迎同行"));
        assertEquals("星海广场集合", ((YuebanCommentListBean.DataBean) comments.getItemAtPosition(3)).getComment_content());

        // Delete the reply.
        comments.performItemClick(null, 2, 0);
        // Position 2 is the reply; deleting it through the same popup brings the list back to
        // three entries.
        click(popup.findViewById(R.id.delete));
        TestLooper.idleUntil(() -> comments.getCount() == 3, 10000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The store's comments for post 601 are gathered in store order; only the earlier comment
        // and the poster's own comment must remain.
        List<String> left = new ArrayList<>();
        for (Store.Comment c : TestServer.store().comments) {
            if (c.target_id.equals("601")) {
                left.add(c.content);
            }
        }
        assertEquals(Arrays.asList("算我一个", "星海广场集合"), left);
    }

    /**
     * From a post's crowdfunding list (two tiers) back the second tier from the wallet; paying
     * without the password is stopped first.
     */
    @Test
    public void backCrowdfundingTier() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        click(home.findViewById(R.id.tab3));
        RecyclerView list = (RecyclerView) yueList(home).getView().findViewById(R.id.recyclerview);
        TestLooper.idleUntil(() -> list.getAdapter() != null, 10000);
        list.scrollToPosition(2);
        layOut(list);
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content));
        YuebanDetailActivity detail = Robolectric.buildActivity(YuebanDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TestLooper.idleUntil(() -> "李四".equals(text(detail, R.id.name)), 10000);
        // The reward button opens the tier list for post 601, where the two tiers are checked by
        // their titles.
        click(detail.findViewById(R.id.reward));
        Intent tiers = shadowOf(detail).getNextStartedActivity();
        assertEquals(TrakeListActivity.class.getName(), tiers.getComponent().getClassName());
        TrakeListActivity tierList = Robolectric.buildActivity(TrakeListActivity.class, tiers).setup().get();
        ListView tierRows = (ListView) tierList.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> tierRows.getAdapter() != null, 10000);
        List<String> texts = AppRun.texts(layOut(tierRows));
        assertTrue(texts.toString(), texts.contains("一杯咖啡") && texts.contains("一顿晚餐"));
        // The list was laid out from the top, so child 2 is adapter position 2; its follow button
        // starts the payment screen for that tier.
        click(tierRows.getChildAt(2).findViewById(R.id.follow));

        Intent back = shadowOf(tierList).getNextStartedActivity();
        assertEquals(TrakeActivity.class.getName(), back.getComponent().getClassName());
        TrakeActivity trake = Robolectric.buildActivity(TrakeActivity.class, back).setup().get();
        ListView choices = (ListView) trake.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> choices.getAdapter() != null, 10000);
        assertEquals(2, choices.getCount());
        // The payment screen lists both tiers and is expected to have position 1, the chosen tier,
        // already checked.
        assertEquals(1, choices.getCheckedItemPosition());
        assertEquals("李四", text(trake, R.id.name));

        click(trake.findViewById(R.id.pay));
        // A pay tap with an empty password field must stop with this toast before any payment is
        // made.
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        ((EditText) trake.findViewById(R.id.password)).setText("123456");
        click(trake.findViewById(R.id.pay));
        TestLooper.idleUntil(trake::isFinishing, 10000);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Balance and raised amount are compared as strings, so both must come back exactly as 450
        // and 50.
        assertEquals("450", TestServer.store().user("1001").balance);
        assertEquals("50", post("601").raised);
    }

    /**
     * From the mine tab, my published posts (two; I delete one), the posts I joined (two) and
     * the posts I follow (two).
     */
    @Test
    public void myPostsAndDeleteOne() throws Exception {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        // Five posts get ids 650 to 654; 650 and 651 are joined, 652 and 653 followed, and 654
        // becomes 张三's own post.
        List<Store.Yueban> added = addPosts(5);
        added.get(0).members.add("1001");
        added.get(1).members.add("1001");
        added.get(2).collects.add("1001");
        added.get(3).collects.add("1001");
        // The stored objects are changed before any mine screen loads, so the lists are expected
        // to reflect these edits.
        added.get(4).user_id = "1001";
        click(home.findViewById(R.id.tab5));

        click(home.findViewById(R.id.my_issue));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MineReleaseActivity.class.getName(), open.getComponent().getClassName());
        MineReleaseActivity release = Robolectric.buildActivity(MineReleaseActivity.class, open).setup().get();
        // The release screen's first fragment holds the list; the 602 and 654 posts are expected,
        // with the header at row 0.
        Fragment mine = release.getSupportFragmentManager().getFragments().get(0);
        RecyclerView published = listOf(mine);
        assertEquals(Arrays.asList("602", "654"), ids(published));
        layOut(published);
        View row = published.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("九月东京看展，欢迎同行", ((TextView) row.findViewById(R.id.content)).getText().toString());
        // The more button of post 602's row opens the fragment's private popup, whose delete entry
        // removes the post.
        click(row.findViewById(R.id.more));
        View popup = ((PopupWindow) field(mine, "pop")).getContentView();
        click(popup.findViewById(R.id.delete));
        // Two rows left means the header plus 654; the store check then confirms 602 is gone.
        TestLooper.idleUntil(() -> published.getAdapter().getItemCount() == 2, 10000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("654"), ids(published));
        assertNull(post("602"));

        click(home.findViewById(R.id.my_join));
        MineJoinActivity join = Robolectric.buildActivity(MineJoinActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Only the two joined posts, 650 and 651, are expected, in that order.
        assertEquals(Arrays.asList("650", "651"),
                ids(listOf(join.getSupportFragmentManager().getFragments().get(0))));

        click(home.findViewById(R.id.favrl));
        MineFoucsActivity follows = Robolectric.buildActivity(MineFoucsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView followed = listOf(follows.getSupportFragmentManager().getFragments().get(0));
        TestLooper.idleUntil(() -> followed.getAdapter() != null, 10000);
        // Three rows are the header plus the two followed posts, 652 and 653; 第3个约伴 is i = 2, that
        // is 652.
        assertEquals(3, followed.getAdapter().getItemCount());
        List<String> shown = AppRun.texts(layOut(followed));
        assertTrue(shown.toString(), shown.contains("第3个约伴"));
        assertEquals("我关注的", text(follows, R.id.title));
    }

    /** A list fragment's rows once loaded. */
    private static RecyclerView listOf(Fragment fragment) {
        // The fragment's view must already exist; the wait ends when the list has an adapter, not
        // when its rows are laid out.
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recyclerview);
        TestLooper.idleUntil(() -> list.getAdapter() != null, 10000);
        return list;
    }

    /** The post ids of a companion list's rows (row 0 is the ad header). */
    private static List<String> ids(RecyclerView list) {
        // Counting starts at 1 to skip the header; a list with only the header gives an empty
        // list.
        List<String> ids = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            ids.add(item(list, i).getYueban_id());
        }
        return ids;
    }

    /** A screen's private field (the comment popup, which no view holds). */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Adds n posts from 大连: even ones by 李四 to 东京, odd ones by 王五 to 曼谷; the last is hot. */
    private static List<Store.Yueban> addPosts(int n) {
        List<Store.Yueban> added = new ArrayList<>();
        Store store = TestServer.store();
        // The store must already hold at least one post with an image; its first image is reused
        // for every added post.
        String image = store.yuebans.get(0).images.get(0);
        for (int i = 0; i < n; i++) {
            Store.Yueban y = new Store.Yueban();
            y.id = String.valueOf(650 + i);
            // Even i gives user 1002 and destination 101, odd i gives user 1003 and destination
            // 102, all from origin 1.
            y.user_id = i % 2 == 0 ? "1002" : "1003";
            y.origin_id = "1";
            y.origin_type = "100";
            y.dest_id = i % 2 == 0 ? "101" : "102";
            y.dest_type = "200";
            y.out_time = "2030-08-01 08:00";
            // The day is 20 minus i with two digits, so n = 11 gives days 20 down to 10; n above
            // 20 would make the day zero or negative.
            y.release_time = String.format("2025-04-%02d 10:00", 20 - i);
            y.intro = "第" + (i + 1) + "个约伴";
            y.label = "美食";
            y.place = "大连";
            y.lat = "38.9";
            y.lng = "121.6";
            // Only the last post is hot: for n = 5 that is i = 4, id 654.
            y.hot = i == n - 1;
            y.images.add(image);
            store.yuebans.add(y);
            added.add(y);
        }
        return added;
    }

    /** Tab 3's first companion list (all posts). */
    private static YueListFragment yueList(NewHomeActivity home) {
        // The home activity's YueFragment holds a child fragment whose own first child is the
        // all-posts list; a missing YueFragment fails the test with an AssertionError.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof YueFragment) {
                Fragment yueban = f.getChildFragmentManager().getFragments().get(0);
                return (YueListFragment) yueban.getChildFragmentManager().getFragments().get(0);
            }
        }
        throw new AssertionError("no YueFragment");
    }

    private static YuebanListBean.DataBean item(RecyclerView list, int position) {
        // The adapter must be a YueAdapter, otherwise the cast fails; position 0 is the header
        // row.
        return ((YueAdapter) list.getAdapter()).getItem(position);
    }

    /** Measures and lays out a list at the screen's size, so that its rows exist. */
    private static View layOut(View view) {
        // Exact measure specs at the display's width and height make the view lay out its rows
        // even though it is not attached to a visible window.
        int w = view.getResources().getDisplayMetrics().widthPixels;
        int h = view.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        return view;
    }

    /** A tap; ButterKnife's click listeners take the next tap only after the looper has run. */
    private static void click(View view) {
        // The tap must be handled, since performClick returns false when no click listener ran.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** A finger drag of dy pixels over the view (down: positive). */
    private static void pull(View view, int dy) {
        // Every event shares the same down time t and follows 10 ms apart; for dy = 300 the finger
        // goes from y 100 to 250 to 400, and for dy = -300 from 500 to 350 to 200.
        long t = SystemClock.uptimeMillis();
        float x = 100;
        float y = dy > 0 ? 100 : 500;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
