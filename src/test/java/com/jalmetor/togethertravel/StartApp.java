/*
 * Launches the app's launcher intent into GuideActivity, turns its pager to the last page and
 * clicks it, then builds NewHomeActivity from the intent the guide started. Between steps,
 * TestLooper.idleUntil keeps idling the paused main looper until a condition holds: first the five
 * home fragments, then the four adapters of tab 1, then a fixed wait for pictures.
 */
package com.jalmetor.togethertravel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalmetor.togethertravel.activity.GuideActivity;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (README "Start"): runs the app from its launcher through the guide to the home
 * screen against stubs/server, saves target/start.png and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun.resetServer();
        AppRun.placeDevice("大连市");
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalmetor.togethertravel");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, main).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // Passing false skips the scroll animation, so the last page is selected at once. Its
        // views may not be attached yet, which the wait below covers.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        TestLooper.idleUntil(() -> pager.getChildCount() > 0, 2000);
        // The children's order need not match page order, because ViewPager also keeps
        // neighbouring pages as children. So every child that has a click listener is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        // Robolectric only records startActivity and does not launch anything, so the home screen
        // is built by hand from the recorded intent.
        Intent next = shadowOf(guide).getNextStartedActivity();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, next).setup().get();
        // If five fragments never attach within 10 s, idleUntil fails the test.
        TestLooper.idleUntil(() -> home.getSupportFragmentManager().getFragments().size() == 5, 10000);
        // Tab 1's banners, hot people, companion posts and destinations have arrived.
        View tab1 = home.getSupportFragmentManager().getFragments().get(0).getView();
        TestLooper.idleUntil(() -> ((ViewPager) tab1.findViewById(R.id.viewpager)).getAdapter() != null
                && ((RecyclerView) tab1.findViewById(R.id.hot_recyclerview)).getAdapter() != null
                && ((RecyclerView) tab1.findViewById(R.id.togetherrecyclerview)).getAdapter() != null
                && ((AdapterView<?>) tab1.findViewById(R.id.gridview)).getAdapter() != null, 10000);

        // The pictures arrive on the image loaders' threads; then their fade-ins run to the end.
        long end = System.currentTimeMillis() + 3000;
        // The condition stays false for 3 s of wall time, so the looper is idled repeatedly while
        // the loader threads post their results. The 5000 ms limit exceeds that 3 s, so this wait
        // never fails.
        TestLooper.idleUntil(() -> System.currentTimeMillis() > end, 5000);
        // Time on the paused looper does not follow the wall clock. Advancing its clock by one
        // second runs the delayed animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View decor = home.getWindow().getDecorView();
        // createBitmap throws if the decor view was never laid out to a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen texts: " + AppRun.texts(decor));
    }
}
