package com.jalmetor.togethertravel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.server.TestServer;
import com.jalmetor.togethertravel.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/** What job tests share: the stub server, the device's place, the home screen, a logged-in user. */
public final class AppRun {

    private AppRun() {
    }

    /**
     * Starts the stub server (before API is loaded) and puts its store back to the seed. Each test
     * has a new Application, but EventBus's default instance is a static that would still deliver
     * to the screens of earlier tests: start with an empty one, as a new process does.
     */
    public static void resetServer() {
        TestServer.reset();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives the device a position whose geocoded city is the given one (e.g. "大连市"). */
    public static void placeDevice(String city) {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(38.91);
        fix.setLongitude(121.61);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        address.setAddressLine(0, city + "中山路1号");
        address.setLatitude(38.91);
        address.setLongitude(121.61);
        shadowOf(AMapLocationClient.geocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    /** Logs the user in the way the app stores a log-in (BindPhone.thridLogin's Utils.save* calls). */
    public static void logIn(String userId, String token, String name) {
        Context app = RuntimeEnvironment.getApplication();
        Utils.saveUserId(app, userId);
        Utils.saveUserToken(app, token);
        Utils.saveUserName(app, name);
    }

    /** Starts the home screen in Dalian and waits until the location lookup has made its tabs. */
    public static NewHomeActivity home() {
        resetServer();
        placeDevice("大连市");
        ActivityController<NewHomeActivity> controller = Robolectric.buildActivity(NewHomeActivity.class).setup();
        final NewHomeActivity home = controller.get();
        TestLooper.idleUntil(() -> !home.getSupportFragmentManager().getFragments().isEmpty(), 10000);
        return home;
    }

    /** Idles the main looper until no call to the stub server runs and the replies are handled. */
    public static void awaitReplies() {
        // OkHttp names its thread after the call's URL while the call runs and posts the reply.
        TestLooper.idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("OkHttp http")), 10000);
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first shown text view under the view with this text, or null. */
    public static View find(View view, String text) {
        return find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** The first shown view under the view (or the view itself) that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
