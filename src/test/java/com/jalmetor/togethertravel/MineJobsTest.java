/*
 * These Robolectric tests cover the mine tab's screens against the test server. Each test logs in,
 * opens the tab and walks from screen to screen. open clicks a view, checks the started intent
 * names the expected activity, and builds that activity from it. rowsOf lays a list out at a fixed
 * size so its rows exist before their texts are read. Server state such as balances, points and
 * recorded request parameters is read back from TestServer's store to confirm what the screens
 * sent. mineTab sets the home field, so it must run before open is called with home.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jalmetor.togethertravel.activity.mine.CooportaionActivity;
import com.jalmetor.togethertravel.activity.mine.FeedBackActivity;
import com.jalmetor.togethertravel.activity.mine.MineReplyActivity;
import com.jalmetor.togethertravel.activity.mine.MyMessageActivity;
import com.jalmetor.togethertravel.activity.mine.MyPointActivity;
import com.jalmetor.togethertravel.activity.mine.PrerogativeActivity;
import com.jalmetor.togethertravel.activity.mine.PrerogativeDetailActivity;
import com.jalmetor.togethertravel.activity.mine.SettingActivity;
import com.jalmetor.togethertravel.activity.mine.WallteActivity;
import com.jalmetor.togethertravel.activity.mine.WallteHistoryActivity;
import com.jalmetor.togethertravel.fragment.NewMineFragment;
import com.jalmetor.togethertravel.newactivity.BankListActivity;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.server.TestServer;
import com.jalmetor.togethertravel.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Jobs of the mine tab: wallet, privileges, messages, replies, points, feedback, cooperation. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Set by mineTab and null before it; the tab's screens are started from this activity.
     */
    private NewHomeActivity home;

    /** Opens the mine tab and returns its view. */
    private View mineTab() {
        home = AppRun.home();
        // tab5 is the tab whose fragment is NewMineFragment. Idling lets the fragment transaction
        // run so the fragment's view exists below.
        home.findViewById(R.id.tab5).performClick();
        ShadowLooper.idleMainLooper();
        // Returns the view of the first NewMineFragment the manager holds.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Clicks a view and starts the screen it opens. */
    private static <T extends Activity> T open(Activity from, View button, Class<T> screen) {
        click(button);
        // getNextStartedActivity consumes the intent, so a later call sees only screens started
        // after this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Clicks a view, then lets ButterKnife's debouncing listener take the next click. */
    private static void click(View button) {
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> rowsOf(ListView list) {
        // ListView creates its row views only during layout. An exact 480 by 4000 pixel size makes
        // room for every row of these short lists, so texts reads them all.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return AppRun.texts(list);
    }

    @Test
    public void withdrawFromTheWalletToAChosenMethodAndSeeTheHistory() {
        AppRun.logIn("1001", "tok1001", "张三");
        View mine = mineTab();
        WallteActivity wallet = open(home, mine.findViewById(R.id.my_money), WallteActivity.class);
        TextView balance = (TextView) wallet.findViewById(R.id.money);
        TestLooper.idleUntil(() -> balance.getText().length() > 0, 10000);
        // The server's balance of 500 is shown with one decimal.
        assertEquals("500.0", balance.getText().toString());
        EditText amount = (EditText) wallet.findViewById(R.id.get_money);
        // The amount is prefilled with the balance minus 5, e.g. 500.0 - 5 = 495.0.
        assertEquals("495.0", amount.getText().toString());
        amount.setText("498");
        // Entering 498 would leave less than 5, so the screen shows a toast and resets the field
        // to 495.0.
        assertEquals("余额必须大于5元", ShadowToast.getTextOfLatestToast());
        assertEquals("495.0", amount.getText().toString());

        amount.setText("100");
        ((EditText) wallet.findViewById(R.id.get_name)).setText("张三");
        ((EditText) wallet.findViewById(R.id.get_number)).setText("zhangsan@alipay.example");
        click(wallet.findViewById(R.id.confirm));
        // Name and account alone are not enough; the withdrawal method must be chosen first.
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());

        BankListActivity banks = open(wallet, wallet.findViewById(R.id.get_money_type), BankListActivity.class);
        ListView bankList = (ListView) banks.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> bankList.getAdapter() != null, 10000);
        assertEquals(java.util.Arrays.asList("支付宝", "银行卡"), rowsOf(bankList));
        // Position 1 is "银行卡"; choosing it sets a result and finishes the list.
        bankList.performItemClick(null, 1, 1);
        assertTrue(banks.isFinishing());
        // Robolectric does not pass results between built activities, so the list's result code
        // and intent are fed to the wallet's onActivityResult by hand.
        shadowOf(wallet).receiveResult(new Intent(wallet, BankListActivity.class), shadowOf(banks).getResultCode(),
                shadowOf(banks).getResultIntent());
        assertEquals("银行卡", ((EditText) wallet.findViewById(R.id.get_type)).getText().toString());

        click(wallet.findViewById(R.id.confirm));
        TestLooper.idleUntil(() -> wallet.isFinishing(), 10000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您已成功提交提现申请"));
        // Withdrawing 100 from 500 leaves 400 on the server.
        assertEquals("400", TestServer.store().user("1001").balance);
        Map<String, String> posted = TestServer.store().requests.get(TestServer.store().requests.size() - 1);
        // The bank card row chosen at position 1 is posted as type "2".
        assertEquals("2", posted.get("type"));
        assertEquals("zhangsan@alipay.example", posted.get("card_num"));

        // Opening the wallet again from the tab reloads the balance from the server, now 400.
        WallteActivity again = open(home, mine.findViewById(R.id.my_money), WallteActivity.class);
        TextView balance2 = (TextView) again.findViewById(R.id.money);
        TestLooper.idleUntil(() -> balance2.getText().length() > 0, 10000);
        assertEquals("400.0", balance2.getText().toString());
        WallteHistoryActivity history = open(again, again.findViewById(R.id.wallte_history), WallteHistoryActivity.class);
        ListView records = (ListView) history.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> records.getAdapter() != null, 10000);
        List<String> rows = rowsOf(records);
        // The history holds this withdrawal and also an earlier reward of the same amount.
        assertTrue(rows.toString(), rows.contains("-￥100") && rows.contains("提现"));
        assertTrue(rows.toString(), rows.contains("+￥100") && rows.contains("活动奖励"));
    }

    @Test
    public void redeemAPrivilegeWithPointsOnlyAsAPrivilegedUser() {
        AppRun.logIn("1002", "tok1002", "李四");
        // A stored user type of "1" is refused by the privilege entry.
        Utils.saveUserType(RuntimeEnvironment.getApplication(), "1");
        View mine = mineTab();
        click(mine.findViewById(R.id.prerogative));
        assertEquals("您不是特权用户", ShadowToast.getTextOfLatestToast());
        // Refused users get only the toast; no screen is started.
        assertNull(shadowOf(home).getNextStartedActivity());

        AppRun.logIn("1001", "tok1001", "张三");
        // With user type "2" the same entry opens the privilege list.
        Utils.saveUserType(RuntimeEnvironment.getApplication(), "2");
        PrerogativeActivity privileges = open(home, mine.findViewById(R.id.prerogative), PrerogativeActivity.class);
        ListView list = (ListView) privileges.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> list.getAdapter() != null, 10000);
        List<String> rows = rowsOf(list);
        // Each row contributes two texts, name and cost, in list order.
        assertEquals(rows.toString(), java.util.Arrays.asList("国内机场贵宾厅一次", "300 积分", "市内接送机一次", "800 积分"), rows);

        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(privileges).getNextStartedActivity();
        PrerogativeDetailActivity detail = Robolectric.buildActivity(PrerogativeDetailActivity.class, next).setup().get();
        TextView intro = (TextView) detail.findViewById(R.id.intro);
        TestLooper.idleUntil(() -> intro.getText().length() > 0, 10000);
        assertEquals("国内机场贵宾厅一次", intro.getText().toString());
        // The cost is prefixed with its label and shown without the unit.
        assertEquals("所需积分300", ((TextView) detail.findViewById(R.id.service)).getText().toString());
        click(detail.findViewById(R.id.buy));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Redeeming takes effect only after the confirmation dialog's positive button is pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestLooper.idleUntil(() -> detail.isFinishing(), 10000);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The 300-point cost leaves this user with 200 points on the server.
        assertEquals("200", TestServer.store().user("1001").points);
    }

    @Test
    public void readMessagesRepliesAndPointsSendFeedbackAndSeeCooperation() {
        AppRun.logIn("1001", "tok1001", "张三");
        View mine = mineTab();

        MyMessageActivity messages = open(home, mine.findViewById(R.id.messagerl), MyMessageActivity.class);
        ListView messageList = (ListView) messages.findViewById(R.id.listview);
        // Waits for loaded rows rather than just an adapter, since the count is checked.
        TestLooper.idleUntil(() -> messageList.getAdapter().getCount() > 0, 10000);
        List<String> rows = rowsOf(messageList);
        assertTrue(rows.toString(), rows.contains("王五：一起旅行吧") && rows.contains("李四：九月我也在东京")
                && rows.contains("李四：好美"));

        MineReplyActivity replies = open(home, mine.findViewById(R.id.my_reply), MineReplyActivity.class);
        ListView replyList = (ListView) replies.findViewById(R.id.listview);
        TestLooper.idleUntil(() -> replyList.getAdapter().getCount() > 0, 10000);
        // Each reply gives three texts (author, content and time), newest first.
        assertEquals(java.util.Arrays.asList("李四", "九月我也在东京", "2025-05-06 08:00", "李四", "好美", "2025-05-05 09:00"),
                rowsOf(replyList));

        MyPointActivity points = open(home, mine.findViewById(R.id.pointrl), MyPointActivity.class);
        TextView point = (TextView) points.findViewById(R.id.point);
        TestLooper.idleUntil(() -> point.getText().length() > 0, 10000);
        assertEquals("500 积分", point.getText().toString());

        SettingActivity setting = open(home, mine.findViewById(R.id.setting), SettingActivity.class);
        // Feedback is reached through the settings screen, not the tab.
        FeedBackActivity feedback = open(setting, setting.findViewById(R.id.feedback), FeedBackActivity.class);
        // Submitting with empty content only shows a toast.
        click(feedback.findViewById(R.id.submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content)).setText("地图上想看到更多打卡");
        click(feedback.findViewById(R.id.submit));
        TestLooper.idleUntil(() -> feedback.isFinishing(), 10000);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The last recorded request holds the posted parameters, including the API path.
        Map<String, String> posted = TestServer.store().requests.get(TestServer.store().requests.size() - 1);
        assertEquals("user_feedback", posted.get("path"));
        assertEquals("地图上想看到更多打卡", posted.get("feedback_content"));

        CooportaionActivity cooperation = open(setting, setting.findViewById(R.id.cooperation), CooportaionActivity.class);
        // The phone entry opens the dialer with the number filled in rather than calling directly.
        click(cooperation.findViewById(R.id.phone));
        Intent dial = shadowOf(cooperation).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100000", dial.getDataString());
    }
}
