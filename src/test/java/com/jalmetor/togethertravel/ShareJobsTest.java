/*
 * This Robolectric test shares from three places: a custom product, a companion post and the mine
 * tab's invitation row. Each time the share screen is opened and one platform button is pressed.
 * openShare clicks a button, checks that ShareActivity was started and waits for its panel to
 * show. shareBy presses a platform button and returns the single new request the share SDK
 * recorded, whose platform and content fields carry what was shared. Logging in through the real
 * log-in screen comes first so the invitation link can use the user's code.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalmetor.togethertravel.activity.customdetail.CustomDetailActivity;
import com.jalmetor.togethertravel.activity.home.ShareActivity;
import com.jalmetor.togethertravel.activity.mine.LoginActivity;
import com.jalmetor.togethertravel.fragment.NewMineFragment;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.newactivity.YuebanDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** Share a product, a companion post and an invitation from their screens. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    /** Clicks the view (then lets ButterKnife's debouncing listener take the next click) and starts the share screen it opens. */
    private static ShareActivity openShare(Activity from, View button) {
        // Idling lets the click's posted work start the share screen before the started intent is
        // read.
        button.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        View panel = share.findViewById(R.id.rl);
        // The share panel becomes visible asynchronously after the screen starts.
        TestLooper.idleUntil(() -> panel.getVisibility() == View.VISIBLE, 10000);
        return share;
    }

    private static ShareSDK.ShareRequest shareBy(ShareActivity share, int button) {
        // Counting beforehand ignores earlier requests and requires exactly one new request from
        // this click.
        int before = ShareSDK.getShareRequests().size();
        share.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        List<ShareSDK.ShareRequest> all = ShareSDK.getShareRequests();
        assertEquals(before + 1, all.size());
        return all.get(all.size() - 1);
    }

    @Test
    public void shareAProductAPostAndAnInvitation() {
        NewHomeActivity home = AppRun.home();
        // Log in from the mine tab's gate: the log-in reply carries the user's invitation code.
        home.findViewById(R.id.tab5).performClick();
        ShadowLooper.idleMainLooper();
        // A guest's tap on the mine tab starts the log-in screen, which is built from that intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login).performClick();
        TestLooper.idleUntil(login::isFinishing, 10000);
        // Drops any requests recorded before this test's shares.
        ShareSDK.getShareRequests().clear();

        Intent product = new Intent(home, CustomDetailActivity.class);
        product.putExtra("productid", "201");
        product.putExtra("name", "日本关西定制七日游");
        product.putExtra("destination", "日本");
        CustomDetailActivity custom = Robolectric.buildActivity(CustomDetailActivity.class, product).setup().get();
        TextView num = (TextView) custom.findViewById(R.id.num);
        // Waits for the product details to load before opening the share screen.
        TestLooper.idleUntil(() -> num.getText().length() > 0, 10000);
        ShareActivity share = openShare(custom, custom.findViewById(R.id.share));
        ShareSDK.ShareRequest toWechat = shareBy(share, R.id.wechatll);
        assertEquals(Wechat.NAME, toWechat.platform);
        assertEquals("日本关西定制七日游", toWechat.content.get("title"));
        // The link is built from share type 1 and product id 201.
        assertEquals("http://api.travel-share.example/app_api_v2/index.php/share?type=1&prodict_id=201",
                toWechat.content.get("url"));
        share.findViewById(R.id.close).performClick();
        TestLooper.idleUntil(share::isFinishing, 10000);
        // Closing the share screen finishes it with result code 666.
        assertEquals(666, shadowOf(share).getResultCode());

        Intent post = new Intent(home, YuebanDetailActivity.class);
        post.putExtra("yuebanid", "601");
        YuebanDetailActivity yueban = Robolectric.buildActivity(YuebanDetailActivity.class, post).setup().get();
        ListView list = (ListView) yueban.findViewById(R.id.listview);
        // Waits until the first row's trip text is filled, meaning the post has loaded.
        TestLooper.idleUntil(() -> list.getAdapter() != null && ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.trip)).getText().length() > 0, 10000);
        share = openShare(yueban, yueban.findViewById(R.id.share));
        ShareSDK.ShareRequest toWeibo = shareBy(share, R.id.ll3);
        assertEquals(SinaWeibo.NAME, toWeibo.platform);
        // Weibo receives the title and link in one text, with share type 5 and post id 601.
        assertEquals("约伴旅行http://api.travel-share.example/app_api_v2/index.php/share?type=5&prodict_id=601",
                toWeibo.content.get("text"));

        home.findViewById(R.id.tab5).performClick();
        ShadowLooper.idleMainLooper();
        View mine = null;
        // There is no break, so if there are several mine fragments the last one is used.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                mine = f.getView();
            }
        }
        share = openShare(home, mine.findViewById(R.id.inviterl));
        ShareSDK.ShareRequest invitation = shareBy(share, R.id.ll1);
        assertEquals(WechatMoments.NAME, invitation.platform);
        assertEquals("张三邀请您加入约伴旅行", invitation.content.get("title"));
        // 张三's code, as the server's seed gives it.
        assertEquals("http://api.travel-share.example/app_api_v2/index.php/app_share?code=ZS8K2Q",
                invitation.content.get("url"));
        TextView code = (TextView) share.findViewById(R.id.sharecode);
        // The code view is filled asynchronously, so this waits for the same code the link
        // carries.
        TestLooper.idleUntil(() -> code.getText().toString().equals("ZS8K2Q"), 10000);
    }
}
