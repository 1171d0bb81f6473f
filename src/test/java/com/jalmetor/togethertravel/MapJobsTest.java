/*
 * This end-to-end Robolectric test walks the map flow against the test server. A guest tap on the
 * map icon leads to log-in, while a logged-in tap opens the map with its companion gallery and
 * check-in markers. From there a marker tap shows a check-in card, a gallery item opens a
 * companion detail, and a new check-in is posted and broadcast. Finally the check-in's share card
 * is drawn to a picture file and handed to the share SDK. The helpers tell check-in markers apart
 * by a negated id, deliver marker clicks by reflection, and idle the main looper after each action
 * so posted work has run before assertions.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.jalmetor.togethertravel.activity.map.CardShareActivity;
import com.jalmetor.togethertravel.activity.map.MyMapActivity;
import com.jalmetor.togethertravel.activity.map.ReleaseCardActivity;
import com.jalmetor.togethertravel.activity.map.ShareCardActivity;
import com.jalmetor.togethertravel.activity.mine.LoginActivity;
import com.jalmetor.togethertravel.entity.MapMarkerObject;
import com.jalmetor.togethertravel.entity.ReleaserCardBean;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.newactivity.YuebanDetailActivity;
import com.jalmetor.togethertravel.server.Store;
import com.jalmetor.togethertravel.server.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/** Companions and check-ins near me on the map, open one, check in, render the share card and share it. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    /** The check-in markers on the map (their object's position is minus the check-in id). */
    private static Marker checkIn(MapView map, String clockId) {
        // Only markers currently on screen are searched. A check-in matches when its
        // MapMarkerObject position equals the negated id, e.g. "951" matches position -951.
        for (Marker m : map.getMap().getMapScreenMarkers()) {
            if (m.getObject() instanceof MapMarkerObject
                    && ((MapMarkerObject) m.getObject()).getPosition() == -Integer.parseInt(clockId)) {
                return m;
            }
        }
        // Null means the marker is not on the map yet, which idleUntil keeps polling on.
        return null;
    }

    /**
     * Taps the marker: hands it to the map's marker-click listener, as the map does for a tap on it
     * (the served map2d keeps that listener in its delegate; a synthetic touch is not reliably hit-tested here).
     */
    private static void tap(MapView map, Marker marker) {
        try {
            // Each non-null object field of AMap is treated as a possible delegate, and the first
            // field of the listener's type found on any delegate is invoked.
            for (java.lang.reflect.Field f : AMap.class.getDeclaredFields()) {
                f.setAccessible(true);
                Object delegate = f.get(map.getMap());
                // Primitive fields hold no listener, so they are skipped along with unset ones.
                if (delegate == null || f.getType().isPrimitive()) {
                    continue;
                }
                for (java.lang.reflect.Field g : delegate.getClass().getDeclaredFields()) {
                    if (g.getType() == AMap.OnMarkerClickListener.class) {
                        g.setAccessible(true);
                        ((AMap.OnMarkerClickListener) g.get(delegate)).onMarkerClick(marker);
                        // Idling runs whatever the listener posted, such as showing the card
                        // dialog, before the caller inspects it.
                        ShadowLooper.idleMainLooper();
                        return;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        // Reached when no delegate has a field of the listener type.
        throw new AssertionError("no marker-click listener on the map");
    }

    private static void click(View v) {
        v.performClick();
        // Listeners often post their work to the main looper, so idling makes the click's effects
        // visible to the next assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void checkInOnTheMapAndShareTheCard() {
        NewHomeActivity home = AppRun.home();
        click(home.findViewById(R.id.map_icon_img));
        // No one is logged in yet, so the map icon routes to the log-in screen instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        AppRun.logIn("1001", "tok1001", "张三");
        click(home.findViewById(R.id.map_icon_img));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyMapActivity.class.getName(), next.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views and loaders
        // exist.
        MyMapActivity mapScreen = Robolectric.buildActivity(MyMapActivity.class, next).setup().get();
        MapView map = (MapView) mapScreen.findViewById(R.id.map);
        Gallery companions = (Gallery) mapScreen.findViewById(R.id.gallery);
        // The gallery and markers arrive from the server asynchronously, so this waits for both
        // before counting.
        TestLooper.idleUntil(() -> companions.getAdapter() != null && checkIn(map, "951") != null, 10000);
        assertEquals(2, companions.getAdapter().getCount());
        List<String> shown = AppRun.texts(companions);
        assertTrue(shown.toString(), shown.contains("大连-曼谷") && shown.contains("大连-东京"));

        tap(map, checkIn(map, "951"));
        Dialog card = ShadowDialog.getLatestDialog();
        List<String> cardTexts = AppRun.texts(card.getWindow().getDecorView());
        assertTrue(cardTexts.toString(), cardTexts.contains("到此一游") && cardTexts.contains("李四"));
        // Waits until the server's read counter for the first stored check-in reaches 3 before the
        // card is closed.
        TestLooper.idleUntil(() -> TestServer.store().clocks.get(0).reads == 3, 10000);
        card.findViewById(R.id.close).performClick();

        // Position 0 is the first companion post, whose id 601 must reach the detail screen as
        // "yuebanid".
        companions.performItemClick(companions.getChildAt(0), 0, 0);
        Intent detail = shadowOf(mapScreen).getNextStartedActivity();
        assertEquals(YuebanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("601", detail.getStringExtra("yuebanid"));

        click(mapScreen.findViewById(R.id.btn_daka));
        Intent release = shadowOf(mapScreen).getNextStartedActivity();
        assertEquals(ReleaseCardActivity.class.getName(), release.getComponent().getClassName());
        ReleaseCardActivity post = Robolectric.buildActivity(ReleaseCardActivity.class, release).setup().get();
        // Sending with empty content only shows a toast; nothing is posted.
        click(post.findViewById(R.id.send));
        assertEquals("请输入打卡内容", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.content)).setText("滨海路看日出");
        click(post.findViewById(R.id.send));
        // The screen finishes once the server has accepted the post.
        TestLooper.idleUntil(post::isFinishing, 10000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The newest check-in is the last one in the store's list.
        Store.Clock mine = TestServer.store().clocks.get(TestServer.store().clocks.size() - 1);
        assertEquals("1001", mine.user_id);
        assertEquals("滨海路看日出", mine.introduce);
        assertEquals("38.91", mine.lat);
        Intent announced = null;
        // The last broadcast with the card action wins, so the check below uses the most recent
        // announcement.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.sianti.togrter.map.card".equals(i.getAction())) {
                announced = i;
            }
        }
        // The broadcast carries the new check-in as a serializable extra whose clock id must equal
        // the id the server assigned.
        assertEquals(mine.id, ((ReleaserCardBean.DataBean) announced.getSerializableExtra("msg")).getClock_id());

        Intent shareCard = shadowOf(post).getNextStartedActivity();
        assertEquals(ShareCardActivity.class.getName(), shareCard.getComponent().getClassName());
        ShareCardActivity cardScreen = Robolectric.buildActivity(ShareCardActivity.class, shareCard).setup().get();
        TextView name = (TextView) cardScreen.findViewById(R.id.tv_name);
        // The name is filled in asynchronously.
        TestLooper.idleUntil(() -> name.getText().length() > 0, 10000);
        assertEquals("张三", name.getText().toString());
        assertEquals("滨海路看日出", ((TextView) cardScreen.findViewById(R.id.tv_content)).getText().toString());
        click(cardScreen.findViewById(R.id.send));
        // The card is drawn and written on a worker thread, which then starts CardShareActivity(picurl).
        File picture = new File(Environment.getExternalStorageDirectory(), "share_img.png");
        View blur = cardScreen.findViewById(R.id.blurView);
        // Both conditions are required: the worker starts the next screen, and the blur view must
        // also be visible.
        TestLooper.idleUntil(() -> shadowOf(cardScreen).peekNextStartedActivity() != null
                && blur.getVisibility() == View.VISIBLE, 10000);
        Intent toShare = shadowOf(cardScreen).getNextStartedActivity();
        assertEquals(CardShareActivity.class.getName(), toShare.getComponent().getClassName());
        assertEquals(picture.getPath(), toShare.getStringExtra("picurl"));
        assertTrue(picture.length() > 0);
        CardShareActivity share = Robolectric.buildActivity(CardShareActivity.class, toShare).setup().get();
        // Clearing first makes the single recorded request the one from the WeChat button.
        ShareSDK.getShareRequests().clear();
        click(share.findViewById(R.id.wechatll));
        assertEquals(1, ShareSDK.getShareRequests().size());
        assertEquals(Wechat.NAME, ShareSDK.getShareRequests().get(0).platform);
        // The shared image path is the same file the card was written to.
        assertEquals(picture.getPath(), ShareSDK.getShareRequests().get(0).content.get("imagePath"));
    }
}
