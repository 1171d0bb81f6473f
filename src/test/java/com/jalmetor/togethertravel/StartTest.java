/*
 * Checks the app's start. The launcher intent opens a three-page guide whose last page leads to
 * home, and home is then tried with the server reachable, with the server out of reach, and with
 * no position fix. The tests share state through AppRun and the static API.SERVICE. Most of them
 * reset the server first, and the one that swaps the service restores it in a finally block.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalmetor.togethertravel.activity.GuideActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.api.TTInterface;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherGuideShowsThreePagesAndTheLastOpensHome() {
        AppRun.resetServer();
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalmetor.togethertravel");
        // setup takes the guide through creation and resume with the launcher intent.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, main).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the third page without animation. After the wait, the loop keeps the last child
        // that has a click listener, and falls back to the first child if none has one.
        pager.setCurrentItem(2, false);
        TestLooper.idleUntil(() -> pager.getChildCount() > 0, 2000);
        View last = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                last = pager.getChildAt(i);
            }
        }
        last.performClick();
        // The click must both start NewHomeActivity and finish the guide.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void homeResolvesTheSeededCityAndShowsItsTabs() {
        NewHomeActivity home = AppRun.home();
        List<String> texts = AppRun.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("大连"));
        // Five fragments, one for each home tab.
        assertEquals(5, home.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void homeWithTheServerOutOfReachTakesTheDefaultCityAndShowsItsTabs() {
        AppRun.resetServer();
        AppRun.placeDevice("大连市");
        TTInterface served = API.SERVICE;
        // Nothing listens on port 1 of this machine, so every call fails as without a network.
        API.SERVICE = new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(TTInterface.class);
        try {
            NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
            // With the device placed and every call failing, home must still reach five tabs
            // within 10000 ms and show 大连.
            TestLooper.idleUntil(() -> home.getSupportFragmentManager().getFragments().size() == 5, 10000);
            assertTrue(AppRun.texts(home.getWindow().getDecorView()).contains("大连"));
        } finally {
            // Restores the shared service even when an assertion fails, so later tests get the
            // original back.
            API.SERVICE = served;
        }
    }

    @Test
    public void homeWithoutAPositionFixStaysUpWithoutTabs() {
        AppRun.resetServer();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // The failed fix is answered from the location client's own thread, then on the main looper.
        TestLooper.idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().equals("AMapLocationClient")), 10000);
        // One more idle runs whatever the finished thread posted to the main looper. After that,
        // the activity must still be open with no tab fragments added.
        ShadowLooper.idleMainLooper();
        assertFalse(home.isFinishing());
        assertTrue(home.getSupportFragmentManager().getFragments().isEmpty());
    }
}
