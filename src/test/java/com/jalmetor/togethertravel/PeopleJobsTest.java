/*
 * Robolectric tests of the people jobs: profiles and follows, fans, recommended people, friend
 * requests and search, conversations and chat, the friend list with its letter headers and index
 * bar, and people nearby or by shared destination. Each test seeds the stub store, either through
 * home(change) or through AppRun, before screens start. It then taps with click(), which idles the
 * main looper on both sides. open() takes the next started intent and builds that activity. Each
 * test waits for server replies before reading rows through rows() and text(). The class-wide tall
 * screen lets every list row be laid out; one test overrides it with a small screen.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.activity.ease.ChatActivity;
import com.jalmetor.togethertravel.activity.friend.SearchFriendResultActivity;
import com.jalmetor.togethertravel.activity.home.FriendApplyActivity;
import com.jalmetor.togethertravel.activity.mine.RecommListActivity;
import com.jalmetor.togethertravel.activity.promising.Favoriteaddress_Activity;
import com.jalmetor.togethertravel.activity.promising.MyHaveMoney_Activity;
import com.jalmetor.togethertravel.activity.promising.NearList_Activity;
import com.jalmetor.togethertravel.activity.promising.UserSelectDestinationActivity;
import com.jalmetor.togethertravel.activity.travelcircle.PresonalHomeActivity;
import com.jalmetor.togethertravel.adapter.MyFriendAdapter;
import com.jalmetor.togethertravel.entity.ConversationItem;
import com.jalmetor.togethertravel.fragment.ConversationFragment;
import com.jalmetor.togethertravel.fragment.NewMineFragment;
import com.jalmetor.togethertravel.fragment.SecondFragment;
import com.jalmetor.togethertravel.newactivity.FansListActivity;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.server.Store;
import com.jalmetor.togethertravel.server.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import telvinia.widget.ZSideBar;

/** Jobs 30-34: people, follows, friends and chat (a tall screen, so that list rows fit). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PeopleJobsTest {

    /**
     * A person in the home page's hot strip opens their profile: ask to be friends, follow
     * (their fans count goes up), their posts' thumbnails, their circle and their works.
     */
    @Test
    public void viewAProfileFollowAndAskToBeFriends() {
        // User 1003 is logged in, so user 1001 in the hot strip is someone else whose profile can
        // be followed and asked.
        AppRun.logIn("1003", "tok1003", "王五");
        // Adds post 904 by user 1001 at the head of the list, reusing the first seeded post's
        // image. The profile then has two posts: the new one first and the seeded 901 second.
        NewHomeActivity home = home(store -> {
            Store.Travel post = new Store.Travel();
            post.id = "904";
            post.user_id = "1001";
            post.content = "老虎滩看海";
            post.time = "2025-05-11 09:00";
            post.images.add(store.travels.get(0).images.get(0));
            store.travels.add(0, post);
        });
        Store store = TestServer.store();
        RecyclerView hot = (RecyclerView) home.findViewById(R.id.hot_recyclerview);
        // The hot strip is a RecyclerView, so its first row exists only once the layout manager
        // has laid it out.
        TestLooper.idleUntil(() -> hot.getLayoutManager() != null && hot.getLayoutManager().findViewByPosition(0) != null, 10000);
        View zhang = hot.getLayoutManager().findViewByPosition(0);
        assertTrue(AppRun.texts(zhang).contains("张三"));
        click(zhang.findViewById(R.id.ll));
        PersonHomeActivity profile = open(home, PersonHomeActivity.class);
        // The nickname appearing marks the profile as loaded; the seeded fans and follows counts
        // are both 1.
        TestLooper.idleUntil(() -> "张三".equals(text(profile, R.id.nickname)), 10000);
        assertEquals("1", text(profile, R.id.fansnum));
        assertEquals("1", text(profile, R.id.follownum));

        View ask = profile.findViewById(R.id.add_friend);
        // The request button is shown only after the profile load, so a tap before that would miss
        // it.
        TestLooper.idleUntil(ask::isShown, 10000);
        click(ask);
        TestLooper.idleUntil(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The button is disabled once the request is sent. The new request is stored at index 0
        // with the logged-in user as sender.
        assertFalse(ask.isEnabled());
        assertEquals("1003", store.applies.get(0).from);
        assertEquals("1001", store.applies.get(0).to);

        // imgzan is the follow button. The fans count goes from 1 to 2, the button turns selected,
        // and the store records the follow.
        click(profile.findViewById(R.id.imgzan));
        TestLooper.idleUntil(() -> "2".equals(text(profile, R.id.fansnum)), 10000);
        assertTrue(profile.findViewById(R.id.imgzan).isSelected());
        assertTrue(store.user("1003").follows.contains("1001"));

        GridView posts = (GridView) profile.findViewById(R.id.gridView);
        // Two posts give two grid cells. The second cell is seeded post 901, so its tap opens that
        // post's id.
        TestLooper.idleUntil(() -> posts.getChildCount() == 2, 10000);
        click(posts.getChildAt(1).findViewById(R.id.item_img));
        assertEquals("901", shadowOf(profile).getNextStartedActivity().getStringExtra("travelid"));

        // The circle screen is built from the same intent; it lists both posts' texts, including
        // the one added in the seed.
        click(profile.findViewById(R.id.travelrl));
        Intent circle = shadowOf(profile).getNextStartedActivity();
        assertEquals(PresonalHomeActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("1001", circle.getStringExtra("id"));
        PresonalHomeActivity circleScreen = Robolectric.buildActivity(PresonalHomeActivity.class, circle).setup().get();
        View circleList = circleScreen.findViewById(R.id.container);
        TestLooper.idleUntil(() -> AppRun.texts(circleList).containsAll(Arrays.asList("老虎滩看海", "星海湾的日落")), 10000);

        // Row 1 of the works list shows only the author and a like count of 0.
        click(profile.findViewById(R.id.hei_havemoney));
        MyHaveMoney_Activity works = open(profile, MyHaveMoney_Activity.class);
        ListView worksList = (ListView) works.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> worksList.getChildCount() == 2, 10000);
        assertEquals(Arrays.asList("张三", "赞 0"), AppRun.texts(worksList.getChildAt(1)));
    }

    /** Tab5's follows and fans lists; following back a fan makes the row show both ways. */
    @Test
    public void myFollowsAndFansFollowBack() {
        AppRun.logIn("1001", "tok1001", "张三");
        // User 1003 follows 1001 before start, so 1001 has two fans: 1002, who follows back in the
        // seed, and 1003, who is not followed.
        NewHomeActivity home = home(store -> store.user("1003").follows.add("1001"));
        Store store = TestServer.store();
        click(home.findViewById(R.id.tab5));
        View mine = fragment(home, NewMineFragment.class).getView();

        // The follows and fans buttons open the same activity; only the title and list differ.
        click(mine.findViewById(R.id.follow_ll));
        FansListActivity follows = open(home, FansListActivity.class);
        assertEquals("关注", text(follows, R.id.title));
        ListView followList = (ListView) follows.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> followList.getChildCount() > 0, 10000);
        // getCount counts the adapter's items, not only the laid-out rows, so exactly one follow
        // is proven.
        assertEquals(1, followList.getCount());
        assertTrue(rows(followList).get(0).contains("李四"));

        click(mine.findViewById(R.id.fans_ll));
        FansListActivity fans = open(home, FansListActivity.class);
        assertEquals("粉丝", text(fans, R.id.title));
        ListView fanList = (ListView) fans.findViewById(R.id.listview);
        // More than one child means both fan rows are laid out before they are read.
        TestLooper.idleUntil(() -> fanList.getChildCount() > 1, 10000);
        List<List<String>> rows = rows(fanList);
        // A fan followed back shows 互关; one not yet followed shows the 关注 button.
        assertTrue(rows.toString(), rows.get(0).containsAll(Arrays.asList("李四", "互关")));
        assertTrue(rows.toString(), rows.get(1).containsAll(Arrays.asList("王五", "关注")));

        // Tapping 关注 on row 1 follows 1003. The row changes to 互关 and the store records the
        // follow.
        click(fanList.getChildAt(1).findViewById(R.id.follow_ll));
        TestLooper.idleUntil(() -> rows(fanList).get(1).contains("互关"), 10000);
        assertTrue(store.user("1001").follows.contains("1003"));

        // The avatar opens the fan's profile with their id as userId.
        click(fanList.getChildAt(1).findViewById(R.id.avatar));
        Intent profile = shadowOf(fans).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1003", profile.getStringExtra("userId"));
    }

    /** The recommended people, searched by name. */
    @Test
    public void recommendedPeopleSearchedByName() {
        AppRun.resetServer();
        AppRun.logIn("1001", "tok1001", "张三");
        RecommListActivity recomm = Robolectric.buildActivity(RecommListActivity.class).setup().get();
        ((EditText) recomm.findViewById(R.id.keywords)).setText("王");
        ListView list = (ListView) recomm.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> list.getChildCount() == 1, 10000);
        assertTrue(rows(list).get(0).contains("王五"));
    }

    /**
     * Tab 2's conversations (names and avatars from the server, newest first), a chat with a
     * friend (a blank text is not sent), deleting a conversation; the friends sorted by pinyin with
     * letter headers and the index bar; deleting a friend.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void chatWithAFriendAndManageFriends() {
        // The chat client's conversations are shared state, so they are cleared before two
        // incoming messages are stored, from tt1002 and then tt1003.
        EMChatManager chat = EMClient.getInstance().chatManager();
        chat.getAllConversations().clear();
        chat.saveMessage(EMMessage.createTxtReceiveMessage("明天出发吗", "tt1002"));
        // a message's time is the wall clock's, which SystemClock.sleep does not move
        sleepReal(5);
        // Stored 5 ms after the first message, so this conversation is the newer one.
        chat.saveMessage(EMMessage.createTxtReceiveMessage("你好", "tt1003"));
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = home(store -> {
            // Three extra friends. One name starts with a digit and one is empty, and both fall
            // under the # header checked later.
            for (String[] user : new String[][]{{"1004", "阿福"}, {"1005", "7号"}, {"1006", ""}}) {
                Store.User u = new Store.User();
                u.user_id = user[0];
                u.nickname = user[1];
                store.users.add(u);
            }
            // Friendship is stored on both users, for 1001 and for each new id.
            for (String id : new String[]{"1003", "1004", "1005", "1006"}) {
                store.user("1001").friends.add(id);
                store.user(id).friends.add("1001");
            }
        });
        Store store = TestServer.store();
        click(home.findViewById(R.id.tab2));
        View second = fragment(home, SecondFragment.class).getView();
        // ConversationFragment also reloads on threads of its own, 300 ms after REFRESHCON and
        // 500 ms after onResume: let them finish rebuilding the list before its replies are read.
        TestLooper.idleUntil(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(ConversationFragment.class.getName()))), 20000);

        // Conversations: the header row (friend requests) and one row per chat, newest first. A
        // reload rebuilds the rows' items at once and fills in names and pictures when its reply comes.
        ListView conversations = (ListView) second.findViewById(R.id.listview);
        // Three rows are the request header plus two chats. The wait also needs a filled name in
        // row 1 and an avatar in row 2, because names and pictures arrive after the rows are
        // built.
        TestLooper.idleUntil(() -> conversations.getChildCount() == 3
                && rows(conversations).get(1).contains("王五")
                && !((ConversationItem) conversations.getItemAtPosition(2)).getAvatar().isEmpty(), 10000);
        // The newer tt1003 chat is row 1 and the older tt1002 chat is row 2.
        assertTrue(rows(conversations).get(1).contains("你好"));
        assertTrue(rows(conversations).get(2).containsAll(Arrays.asList("李四", "明天出发吗")));
        // Position 2 is the tt1002 chat. The started intent passes that id and the avatar path
        // from the server.
        conversations.performItemClick(conversations.getChildAt(2), 2, 2);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("tt1002", open.getStringExtra("userId"));
        assertTrue(open.getStringExtra("avatar").endsWith("img/u1002.png"));
        // The controller is kept so the chat can later be paused, stopped and destroyed.
        ActivityController<ChatActivity> chatRun = Robolectric.buildActivity(ChatActivity.class, open).setup();
        ChatActivity chatScreen = chatRun.get();
        assertEquals("李四", text(chatScreen, R.id.title));
        EditText content = (EditText) chatScreen.findViewById(R.id.content);
        // A text of only spaces is not sent; the conversation still holds the single received
        // message.
        content.setText("   ");
        click(chatScreen.findViewById(R.id.send));
        assertEquals(1, chat.getConversation("tt1002", EMConversation.EMConversationType.Chat, false).getAllMessages().size());
        content.setText("出发，八点见");
        // Moves the wall clock so the sent message is newer than the received one.
        sleepReal(5);
        click(chatScreen.findViewById(R.id.send));
        ListView messages = (ListView) chatScreen.findViewById(R.id.listview);
        // The chat list shows two items, each written as sender name, a colon and the text.
        assertEquals(2, messages.getCount());
        assertEquals("张三: 出发，八点见", messages.getItemAtPosition(1).toString());

        // 李四 answers while the chat is open: the chat shows (and reads) it, the list has it on top,
        // and home rings (the device is given a notification sound, as a phone has) and vibrates.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(home, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // The reply arrives while the chat is open. The chat lists it, and the conversation list
        // puts that chat back on top.
        sleepReal(5);
        chat.saveMessage(EMMessage.createTxtReceiveMessage("好的，明天见", "tt1002"));
        TestLooper.idleUntil(() -> messages.getCount() == 3, 10000);
        assertEquals("李四: 好的，明天见", messages.getItemAtPosition(2).toString());
        TestLooper.idleUntil(() -> rows(conversations).get(1).contains("好的，明天见"), 10000);
        // Home vibrates with a 100 ms pause then 400 ms, read from the vibrator shadow.
        assertArrayEquals(new long[]{100, 400}, shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        // The badge: the unread chat with 王五 and 王五's friend request.
        TextView badge = (TextView) home.findViewById(R.id.convertsation_num);
        // The badge counts 2: the unread tt1003 chat and that user's friend request.
        TestLooper.idleUntil(() -> "2".equals(badge.getText().toString()), 10000);
        // Finishing and destroying the chat means the next message counts as unread.
        chatScreen.finish();
        chatRun.pause().stop().destroy();

        // Another from 李四 once the chat is closed: the list shows it and the badge counts it.
        sleepReal(5);
        chat.saveMessage(EMMessage.createTxtReceiveMessage("记得带伞", "tt1002"));
        // With the chat closed, the new message goes to the top row and raises the badge to 3.
        TestLooper.idleUntil(() -> rows(conversations).get(1).contains("记得带伞") && "3".equals(badge.getText().toString()), 10000);
        click(home.findViewById(R.id.tab2));

        // Back on the list (李四 now first), deleting the 王五 conversation by its swipe menu.
        TestLooper.idleUntil(() -> conversations.getChildCount() == 3
                && rows(conversations).get(1).contains("李四"), 10000);
        // Row 2 is now the tt1003 chat. The left swipe opens its menu, and the delete view is
        // found by text under that row.
        View row = conversations.getChildAt(2);
        swipeLeft(conversations, row);
        View delete = AppRun.find(row, "删除");
        // A reload (as a new message makes) still waits for its reply, which names both chats.
        ConversationFragment chats = (ConversationFragment) fragment(home, SecondFragment.class)
                .getChildFragmentManager().findFragmentByTag("second_tab_0");
        // The looper is idled, then initData starts a reload by hand, so its reply is still
        // pending when delete is clicked.
        ShadowLooper.idleMainLooper();
        chats.initData();
        assertTrue(delete.performClick());
        // The chat client no longer has the deleted conversation.
        assertNull(chat.getConversation("tt1003", EMConversation.EMConversationType.Chat, false));
        // Once the reload's reply has come, the list still holds only the header and the remaining
        // chat.
        TestLooper.idleUntil(() -> conversations.getChildCount() == 2 && rows(conversations).get(1).contains("李四"), 10000);

        // Friends: near-by and same-destination rows, then 阿福 (A), 李四 (L), 王五 (W), 7号 and one without a name (#).
        click(second.findViewById(R.id.friend));
        RecyclerView friends = (RecyclerView) second.findViewById(R.id.recyclerview);
        // Seven items are the near-by and same-destination rows plus the five friends.
        TestLooper.idleUntil(() -> friends.getAdapter() != null && friends.getAdapter().getItemCount() == 7, 10000);
        MyFriendAdapter adapter = (MyFriendAdapter) friends.getAdapter();
        List<String> names = new ArrayList<>();
        List<String> headers = new ArrayList<>();
        // From position 2, past the two fixed rows. A header view holder is created and bound for
        // each position to read its letter.
        for (int i = 2; i < 7; i++) {
            names.add(adapter.getItem(i).getUser_nickname());
            RecyclerView.ViewHolder header = adapter.onCreateHeaderViewHolder(friends);
            adapter.onBindHeaderViewHolder(header, i);
            headers.add(((TextView) header.itemView).getText().toString());
        }
        assertEquals(Arrays.asList("阿福", "李四", "王五", "7号", ""), names);
        // The digit-led name and the empty name both fall under #.
        assertEquals(Arrays.asList("A", "L", "W", "#", "#"), headers);
        LinearLayoutManager layout = (LinearLayoutManager) friends.getLayoutManager();
        TestLooper.idleUntil(() -> layout.findViewByPosition(1) != null, 10000);
        // Row 0 is drawn with a header above it and row 1 is not, so the two fixed rows share one
        // header.
        assertTrue(layout.getTopDecorationHeight(layout.findViewByPosition(0)) > 0);
        assertEquals(0, layout.getTopDecorationHeight(layout.findViewByPosition(1)));
        // 王五 is below the screen until a touch on W in the index bar scrolls to him.
        assertNull(layout.findViewByPosition(4));
        ZSideBar bar = (ZSideBar) second.findViewById(R.id.contact_zsidebar);
        // The middle of slot 22 in 27 equal slots; for example, a bar 270 px tall gives y = 225.
        // The test takes that slot to be W.
        float y = bar.getHeight() * (22 + 0.5f) / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        // The touch must scroll the list so that row 4 is laid out and the first visible row is no
        // longer row 0.
        TestLooper.idleUntil(() -> layout.findViewByPosition(4) != null && layout.findFirstVisibleItemPosition() > 0, 10000);
        assertTrue(AppRun.texts(layout.findViewByPosition(4)).contains("王五"));

        // Deleting 李四.
        click(layout.findViewByPosition(3).findViewById(R.id.delete));
        TestLooper.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(store.user("1001").friends.contains("1002"));
        assertEquals(6, adapter.getItemCount());
    }

    /**
     * The conversation list's header opens the friend requests; accepting one makes a friend.
     * Its search finds people by name (an empty name is refused) and asks one to be a friend.
     */
    @Test
    public void friendRequestsAndSearch() {
        AppRun.logIn("1001", "tok1001", "张三");
        // Adds user 1004 and request 1302, placed first, so the header counts two requests: this
        // one and the seeded one from 1003.
        NewHomeActivity home = home(store -> {
            Store.User u = new Store.User();
            u.user_id = "1004";
            u.nickname = "王小二";
            store.users.add(u);
            Store.FriendApply apply = new Store.FriendApply();
            apply.id = "1302";
            apply.from = "1004";
            apply.to = "1001";
            apply.text = "想一起去东京";
            store.applies.add(0, apply);
        });
        Store store = TestServer.store();
        click(home.findViewById(R.id.tab2));
        ListView conversations = (ListView) fragment(home, SecondFragment.class).getView().findViewById(R.id.listview);
        // text returns null while row 0 is missing, so the wait only sees a count once the header
        // row exists.
        TestLooper.idleUntil(() -> "2".equals(text(conversations.getChildAt(0), R.id.apply_num)), 10000);
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        FriendApplyActivity requests = open(home, FriendApplyActivity.class);
        ListView list = (ListView) requests.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> list.getChildCount() == 2, 10000);
        assertTrue(rows(list).get(0).containsAll(Arrays.asList("王小二", "想一起去东京")));
        assertTrue(rows(list).get(1).containsAll(Arrays.asList("王五", "一起旅行吧")));
        // Row 1 is the seeded request from 1003. Accepting it shows the check mark and makes 1003
        // a friend in the store.
        click(list.getChildAt(1).findViewById(R.id.apply));
        TestLooper.idleUntil(() -> "好友申请已通过".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(list.getChildAt(1).findViewById(R.id.check).isShown());
        // Drawn again (scrolled away and back) before the list reloads, the row stays accepted.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.apply).getVisibility());
        assertTrue(store.user("1001").friends.contains("1003"));

        click(requests.findViewById(R.id.search));
        SearchFriendResultActivity search = open(requests, SearchFriendResultActivity.class);
        // Searching with an empty keyword is refused with a toast and no request.
        click(search.findViewById(R.id.search));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.keyword)).setText("王");
        click(search.findViewById(R.id.search));
        ListView found = (ListView) search.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> found.getChildCount() == 2, 10000);
        assertTrue(rows(found).get(0).contains("王五"));
        // The first result is already a friend after the accept above, so it offers no request
        // button.
        assertFalse(found.getChildAt(0).findViewById(R.id.apply).isShown());
        assertTrue(rows(found).get(1).contains("王小二"));
        // Asking the second result stores a new request at index 0 from 1001 to 1004, and the row
        // shows the check mark.
        click(found.getChildAt(1).findViewById(R.id.apply));
        TestLooper.idleUntil(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(found.getChildAt(1).findViewById(R.id.check).isShown());
        assertEquals("1001", store.applies.get(0).from);
        assertEquals("1004", store.applies.get(0).to);
    }

    /**
     * From the friend list's first row, people nearby (nearest first) and a friend request; from
     * its second row, picking destinations one card at a time and following one of the people who
     * have been there.
     */
    @Test
    public void peopleNearbyAndBySameDestination() {
        // As user 1003, the two other seeded users are the ones listed nearby and at a shared
        // destination.
        AppRun.logIn("1003", "tok1003", "王五");
        NewHomeActivity home = AppRun.home();
        Store store = TestServer.store();
        click(home.findViewById(R.id.tab2));
        View second = fragment(home, SecondFragment.class).getView();
        click(second.findViewById(R.id.friend));
        RecyclerView friends = (RecyclerView) second.findViewById(R.id.recyclerview);
        // Waits until both fixed rows are laid out, since row 1 is tapped below.
        TestLooper.idleUntil(() -> friends.getLayoutManager() != null
                && ((LinearLayoutManager) friends.getLayoutManager()).findViewByPosition(1) != null, 10000);
        LinearLayoutManager layout = (LinearLayoutManager) friends.getLayoutManager();

        // Row 0 opens people nearby. The nearest is first, at 0.0km, and asking the second stores
        // a request from 1003 to 1002.
        click(layout.findViewByPosition(0).findViewById(R.id.fujinll));
        NearList_Activity near = open(home, NearList_Activity.class);
        ListView people = (ListView) near.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> people.getChildCount() == 2, 10000);
        assertTrue(rows(people).get(0).containsAll(Arrays.asList("张三", "0.0km")));
        assertTrue(rows(people).get(1).contains("李四"));
        click(people.getChildAt(1).findViewById(R.id.add_friend));
        TestLooper.idleUntil(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("1003", store.applies.get(0).from);
        assertEquals("1002", store.applies.get(0).to);

        click(layout.findViewByPosition(1).findViewById(R.id.samell));
        Favoriteaddress_Activity cards = open(home, Favoriteaddress_Activity.class);
        View been = cards.findViewById(R.id.quguo);
        // quguo is disabled while a card loads. The first card must be enabled and showing its
        // name before the first tap.
        TestLooper.idleUntil(() -> been.isEnabled() && "日本".equals(text(cards, R.id.tv_main_name)), 10000);
        click(been);
        // Each tap answers the current card and disables the button until the reply. The second
        // tap finishes the cards and opens the people who share the destination.
        TestLooper.idleUntil(() -> been.isEnabled(), 10000);
        click(been);
        UserSelectDestinationActivity same = open(cards, UserSelectDestinationActivity.class);
        ListView found = (ListView) same.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> found.getChildCount() == 2, 10000);
        // Both users show the follow label with a leading space. Following the second changes its
        // row to 互关 and adds the follow to the store.
        assertTrue(rows(found).get(0).containsAll(Arrays.asList("张三", " 关注")));
        assertTrue(rows(found).get(1).containsAll(Arrays.asList("李四", " 关注")));
        click(found.getChildAt(1).findViewById(R.id.add_friend));
        TestLooper.idleUntil(() -> rows(found).get(1).contains(" 互关"), 10000);
        assertTrue(store.user("1003").follows.contains("1002"));
    }

    /** AppRun.home() with the seeded store changed first (what the server holds when the app starts). */
    private static NewHomeActivity home(Consumer<Store> change) {
        // The change runs after the reset and before the activity starts, so the app's first
        // requests see the changed store.
        AppRun.resetServer();
        change.accept(TestServer.store());
        AppRun.placeDevice("大连市");
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        TestLooper.idleUntil(() -> !home.getSupportFragmentManager().getFragments().isEmpty(), 10000);
        return home;
    }

    /** A tap once the looper is idle (ButterKnife's click listeners take one tap per frame). */
    private static void click(View view) {
        // Idles before the tap so a frame has passed, then after it so the posted work is done.
        // The assertion fails if no click listener ran.
        ShadowLooper.idleMainLooper();
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Same lookup as in HomeJobsTest, but typed, so callers need no cast.
     */
    private static <T extends Fragment> T fragment(NewHomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Asserts which activity was started, then builds it from that same intent so its extras reach
     * it.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Drags 200 px left in 30 ms along the row's vertical middle, starting 10 px inside the list's
     * right edge.
     */
    private static void swipeLeft(View list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x - 200, y, 0));
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        // A missing view gives null instead of throwing, so waits can call it before the row has
        // been laid out.
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Only laid-out children are read, so rows past the screen are not listed.
     */
    private static List<List<String>> rows(ListView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(AppRun.texts(list.getChildAt(i)));
        }
        return out;
    }

    /**
     * Thread.sleep moves the wall clock, which gives chat messages distinct times in the order
     * they are stored.
     */
    private static void sleepReal(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
