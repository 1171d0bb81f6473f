/*
 * This Robolectric test covers push handling. It broadcasts push-service intents for shown
 * notifications and checks that the app announces each one with an action named after the target
 * screen. It also checks that each push is stored as a row in the notification table. Then each
 * target screen is started from a clicked-notification intent, and the test checks that it loads
 * the order or post named in the custom JSON. push builds both kinds of intent.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetor.togethertravel.activity.mine.ProductDetailActivity;
import com.jalmetor.togethertravel.activity.travelcircle.TravelCricleDetailActivity;
import com.jalmetor.togethertravel.receiver.NotificationService;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A delivered push is stored and announced; a click on it opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private static final String ORDER_SCREEN = ProductDetailActivity.class.getName();
    private static final String POST_SCREEN = TravelCricleDetailActivity.class.getName();

    /** The push service's intent for a notification shown (or clicked) on the device. */
    private static Intent push(int feedback, Class<?> screen, long id, String title, String custom) {
        Application app = RuntimeEnvironment.getApplication();
        // A shown notification reaches the app as a feedback broadcast, while a clicked one is an
        // explicit intent to the screen it names.
        Intent i = feedback == XGPushBaseReceiver.FEEDBACK_NOTIFICATION_SHOWED
                ? new Intent(XGPushBaseReceiver.ACTION_FEEDBACK) : new Intent(app, screen);
        i.putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK, feedback);
        i.putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, id);
        i.putExtra(XGPushBaseReceiver.EXTRA_TITLE, title);
        // The content text is the title with a fixed suffix.
        i.putExtra(XGPushBaseReceiver.EXTRA_CONTENT, title + "，点击查看");
        i.putExtra(XGPushBaseReceiver.EXTRA_ACTIVITY, screen.getName());
        i.putExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 1);
        // The custom JSON carries order_id and type, which the target screen reads to load its
        // item.
        i.putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, custom);
        return i;
    }

    private static List<String> announced() {
        List<String> actions = new ArrayList<>();
        // Every broadcast since start is listed, including the test's own pushes, so callers check
        // with contains.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(i.getAction());
        }
        return actions;
    }

    @Test
    public void deliveredPushesAreStoredAnnouncedAndOpenTheirScreens() {
        AppRun.logIn("1001", "tok1001", "张三");
        AppRun.home();
        Application app = RuntimeEnvironment.getApplication();
        String order = "{\"order_id\":\"1101\",\"type\":\"4\"}";
        // A post push has an empty type, while the order push uses "4".
        String post = "{\"order_id\":\"901\",\"type\":\"\"}";

        app.sendBroadcast(push(XGPushBaseReceiver.FEEDBACK_NOTIFICATION_SHOWED, ProductDetailActivity.class, 11, "订单待付款", order));
        ShadowLooper.idleMainLooper();
        assertTrue(announced().toString(), announced().contains("HomeActivity.ReceiveInfo"));
        app.sendBroadcast(push(XGPushBaseReceiver.FEEDBACK_NOTIFICATION_SHOWED, TravelCricleDetailActivity.class, 12, "有人评论了你", post));
        ShadowLooper.idleMainLooper();
        assertTrue(announced().toString(), announced().contains("TravelCricleDetailActivity.ReceiveInfo"));

        List<String> stored = new ArrayList<>();
        // Ordering by id returns rows in insertion order. The try-with-resources block closes the
        // cursor.
        try (Cursor c = NotificationService.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT msg_id, title, activity FROM notification ORDER BY id", null)) {
            while (c.moveToNext()) {
                stored.add(c.getLong(0) + " " + c.getString(1) + " " + c.getString(2));
            }
        }
        // There is one row per shown push, holding the message id, the title and the target
        // screen's class name.
        assertEquals(java.util.Arrays.asList("11 订单待付款 " + ORDER_SCREEN, "12 有人评论了你 " + POST_SCREEN), stored);

        ProductDetailActivity orderScreen = Robolectric.buildActivity(ProductDetailActivity.class,
                push(XGPushBaseReceiver.FEEDBACK_NOTIFICATION_CLICKED, ProductDetailActivity.class, 11, "订单待付款", order)).setup().get();
        TextView orderNum = (TextView) orderScreen.findViewById(R.id.orderid);
        TestLooper.idleUntil(() -> orderNum.getText().length() > 0, 10000);
        assertEquals("TT20250501001", orderNum.getText().toString());
        assertEquals("大连滨海路骑行", ((TextView) orderScreen.findViewById(R.id.productname)).getText().toString());

        TravelCricleDetailActivity postScreen = Robolectric.buildActivity(TravelCricleDetailActivity.class,
                push(XGPushBaseReceiver.FEEDBACK_NOTIFICATION_CLICKED, TravelCricleDetailActivity.class, 12, "有人评论了你", post)).setup().get();
        ListView list = (ListView) postScreen.findViewById(R.id.listview);
        // The adapter and the header text arrive separately, so the wait covers both.
        TestLooper.idleUntil(() -> list.getAdapter() != null && content(list).length() > 0, 10000);
        assertTrue(content(list), content(list).contains("星海湾的日落"));
    }

    /** The post text in the detail list's (last) header. */
    private static String content(ListView list) {
        // The detail list has header views, so ListView wraps its adapter in a
        // HeaderViewListAdapter; the cast relies on that.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        // Headers occupy the first positions, so the last one is headersCount - 1, e.g. 2 headers
        // give position 1.
        int last = adapter.getHeadersCount() - 1;
        return ((TextView) adapter.getView(last, null, list).findViewById(R.id.content)).getText().toString();
    }
}
