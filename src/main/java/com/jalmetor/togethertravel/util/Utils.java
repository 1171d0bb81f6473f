/*
 * Keeps the logged-in user's data in one private SharedPreferences file through a getter and a
 * saver per key. It also holds stand-alone helpers: dip-to-pixel conversion, phone and email
 * checks, MD5 hex hashing, soft keyboard control, opening the login screen and a seconds
 * timestamp. Every string saver goes through save, which writes with commit, so the value is on
 * disk when the call returns. clearUser removes the user keys in a single edit.
 */
package com.jalmetor.togethertravel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.mine.LoginActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * Login state and small helpers. Everything the app keeps about the user lives in one
 * SharedPreferences file; string getters answer "" when nothing is stored.
 */
public class Utils {
    private static final String PREFS = "togethertravel";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE: only this app can read the file.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    private static void save(Context context, String key, String value) {
        // commit blocks until the write finishes, so a caller on the main thread waits for the
        // disk.
        prefs(context).edit().putString(key, value).commit();
    }

    public static String getUserId(Context context) { return get(context, "user_id", ""); }
    public static void saveUserId(Context context, String value) { save(context, "user_id", value); }

    public static String getUserToken(Context context) { return get(context, "user_token", ""); }
    public static void saveUserToken(Context context, String value) { save(context, "user_token", value); }

    public static void saveEaseId(Context context, String value) { save(context, "easemob_id", value); }
    public static void saveEasePassword(Context context, String value) { save(context, "easemob_password", value); }

    public static String getUserName(Context context) { return get(context, "user_name", ""); }
    public static void saveUserName(Context context, String value) { save(context, "user_name", value); }

    public static String getAvatar(Context context) { return get(context, "user_avatar", ""); }
    public static void saveAvatar(Context context, String value) { save(context, "user_avatar", value); }

    public static String getUserSex(Context context) { return get(context, "user_sex", ""); }
    public static void saveUserSex(Context context, String value) { save(context, "user_sex", value); }

    /** "1" is an ordinary user without privileges. */
    public static String getUserType(Context context) { return get(context, "user_type", "1"); }
    public static void saveUserType(Context context, String value) { save(context, "user_type", value); }

    public static String getShareCode(Context context) { return get(context, "share_code", ""); }
    public static void saveShareCode(Context context, String value) { save(context, "share_code", value); }

    /** True when the user has muted notifications. */
    public static boolean getNotifyStataus(Context context) {
        return prefs(context).getBoolean("notify_mute", false);
    }
    public static void saveNotifyStataus(Context context, boolean mute) {
        prefs(context).edit().putBoolean("notify_mute", mute).commit();
    }

    /** Forgets the logged-in user (log-out); the mute setting and the crash log stay. */
    public static void clearUser(Context context) {
        // The keys here must match the savers above; a saver key missing from this list would
        // survive log-out.
        prefs(context).edit().remove("user_id").remove("user_token").remove("easemob_id")
                .remove("easemob_password").remove("user_name").remove("user_avatar")
                .remove("user_sex").remove("user_type").remove("share_code").commit();
    }

    public static String getCrashLog(Context context) { return get(context, "crash_log", ""); }
    public static void saveCrashLog(Context context, String value) { save(context, "crash_log", value); }

    public static String getVersionName(Context context) {
        try {
            // versionName comes from the installed package; if the package name is not found, the
            // result is "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5+0.5=5.0, so
        // 5 px, where plain truncation would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isPhone(String phone) {
        // Exactly 11 digits starting with 1: "12345678901" passes, while "+8612345678901" and a
        // 10-digit "1234567890" fail; null fails.
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    public static String getMD5(String text) {
        try {
            // Hashes the UTF-8 bytes; null text throws a NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and %02x gives two lowercase hex digits per byte, so the
                // result is 32 characters; e.g. byte -1 becomes "ff" and 10 becomes "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java platforms are required to provide MD5 and UTF-8; wrapping the checked
            // exceptions keeps the method free of a throws clause.
            throw new IllegalStateException(e);
        }
    }

    public static void hideInput(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showInput(Activity activity, EditText editText) {
        // Focus comes first because showSoftInput acts on the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Opens the login screen, as BaseActivity.checkLogin does. */
    public static void showLogin(Activity activity) {
        Intent i = new Intent(activity, LoginActivity.class);
        // Request code 111 comes back to this activity's onActivityResult.
        activity.startActivityForResult(i, 111);
        activity.overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
    }

    /** Seconds since the epoch, as the WeChat pay request wants it. */
    public static String getTimeStamp() {
        // Integer division drops the milliseconds: 1234567 ms gives "1234".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
