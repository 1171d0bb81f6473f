/*
 * Robolectric tests that drive the account screens end to end against TestServer: each test opens
 * NewHomeActivity through AppRun, clicks and types into views, and builds each next screen from
 * the Intent the previous one started. Server replies come later than the click, so steps wait
 * with TestLooper.idleUntil for a toast, a finished screen or a view's text. Results are checked
 * both in the app's stored user through Utils and in TestServer.store(), whose captchas map
 * supplies the codes sent to phones. The started-activity log is cleared on every read, so helpers
 * must be called in the order the screens open.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalmetor.togethertravel.activity.mine.BindPhone;
import com.jalmetor.togethertravel.activity.mine.ChangePasswordActivity;
import com.jalmetor.togethertravel.activity.mine.ForgetPasswordActivity;
import com.jalmetor.togethertravel.activity.mine.LoginActivity;
import com.jalmetor.togethertravel.activity.mine.MineInfoActivity;
import com.jalmetor.togethertravel.activity.mine.SettingActivity;
import com.jalmetor.togethertravel.activity.promising.PassName_Activity;
import com.jalmetor.togethertravel.activity.promising.TrueName_Activity;
import com.jalmetor.togethertravel.fragment.NewMineFragment;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.newactivity.RegisterSecondActivity;
import com.jalmetor.togethertravel.newactivity.RegisterThirdActivity;
import com.jalmetor.togethertravel.newfragment.HomeFragmentV4;
import com.jalmetor.togethertravel.server.Store;
import com.jalmetor.togethertravel.server.TestServer;
import com.jalmetor.togethertravel.util.Utils;
import com.yuyh.library.imgsel.ImgSelActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** The account jobs: log in, third-party log-in, register, passwords, settings, profile, real name. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Limit given to every TestLooper.idleUntil wait in this class.
     */
    private static final long WAIT = 10000;

    /**
     * Runs after each test so the Wechat and QQ accounts a test sets are reset to null before the
     * next one starts.
     */
    @After
    public void signOutOfTheSharePlatforms() {
        Platform.setSignInAccount(Wechat.NAME, null, null, null);
        Platform.setSignInAccount(QQ.NAME, null, null, null);
    }

    @Test
    public void logInWithPhoneAndPasswordThenTheMineTabShowsTheUser() {
        NewHomeActivity home = AppRun.home();
        LoginActivity login = loginFromMineTab(home);

        // A 10-digit phone is rejected on the click itself, so the toast is read at once without
        // waiting.
        type(login, R.id.phone, "1380000000");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.phone, "13800000001");
        type(login, R.id.password, "654321");
        click(login, R.id.login);
        // The wrong password is refused by the server, so the test waits for that toast and checks
        // no user id was stored.
        toastBecomes("手机号或密码错误");
        assertEquals("", Utils.getUserId(login));

        type(login, R.id.password, "123456");
        click(login, R.id.login);
        // Login finishing is the sign the successful reply was handled; only then are the toast
        // and stored id 1001 checked.
        TestLooper.idleUntil(login::isFinishing, WAIT);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", Utils.getUserId(login));

        click(home, R.id.tab5);
        View mine = mineTab(home).getView();
        // The labels come from a later profile request, so their text is waited for before the
        // name is checked.
        TestLooper.idleUntil(() -> AppRun.texts(mine).contains("摄影,美食"), WAIT);
        assertTrue(AppRun.texts(mine).contains("张三"));
    }

    @Test
    public void thirdPartyLogInBindsAPhoneOrSkipsIt() {
        // The ids are not in the store yet, so each button's login leads to BindPhone for a new
        // account.
        Platform.setSignInAccount(Wechat.NAME, "wx-new-1", "微信旅人", "");
        Platform.setSignInAccount(QQ.NAME, "qq-new-1", "QQ旅人", "");
        NewHomeActivity home = AppRun.home();
        LoginActivity login = loginFromMineTab(home);

        click(login, R.id.wechat);
        // The Intent is kept to be answered as a result later, so BindPhone is built from it here
        // instead of through opened.
        Intent bindIntent = started(login);
        BindPhone bind = Robolectric.buildActivity(BindPhone.class, bindIntent).setup().get();
        // skip is visible because BindPhone came from a third-party login; from settings it is
        // hidden, as the password test checks.
        assertTrue(bind.findViewById(R.id.skip).isShown());
        click(bind, R.id.sendcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.phone, "13900000021");
        click(bind, R.id.sendcode);
        toastBecomes("验证码已发送，请注意查收");
        // The code the server generated for this phone is read straight from the store's captchas
        // map.
        type(bind, R.id.checkcode, TestServer.store().captchas.get("13900000021"));
        type(bind, R.id.oldpassword, "abcdef");
        click(bind, R.id.save);
        TestLooper.idleUntil(bind::isFinishing, WAIT);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Store.User wechatUser = TestServer.store().userByTel("13900000021");
        assertEquals("微信旅人", wechatUser.nickname);
        assertEquals(wechatUser.user_id, Utils.getUserId(bind));
        assertEquals(wechatUser.share_code, Utils.getShareCode(bind));
        // Robolectric does not carry one built activity's result to another, so BindPhone's result
        // 800 is handed to login by hand; login then finishes.
        shadowOf(login).receiveResult(bindIntent, 800, null);
        assertTrue(login.isFinishing());
        // The new account has no labels yet, so home asks for the rest of the profile.
        assertEquals(RegisterSecondActivity.class.getName(), started(home).getComponent().getClassName());

        // Clearing the stored user makes the mine tab lead to login again for the QQ path.
        Utils.clearUser(home);
        LoginActivity again = loginFromMineTab(home);
        click(again, R.id.qq);
        BindPhone skip = opened(again, BindPhone.class);
        // Skipping creates the account without a phone: user_tel stays empty and third_info holds
        // the QQ id.
        click(skip, R.id.skip);
        TestLooper.idleUntil(skip::isFinishing, WAIT);
        assertEquals("QQ旅人", Utils.getUserName(skip));
        Store.User qqUser = TestServer.store().user(Utils.getUserId(skip));
        assertEquals("qq-new-1", qqUser.third_info);
        assertEquals("", qqUser.user_tel);
        assertEquals(qqUser.share_code, Utils.getShareCode(skip));
    }

    @Test
    public void registerThenCompleteTheProfile() throws IOException {
        NewHomeActivity home = AppRun.home();
        LoginActivity login = loginFromMineTab(home);
        click(login, R.id.toregister);
        // toregister swaps the login form for the register form, whose fields have their own ids.
        assertTrue(login.findViewById(R.id.register).isShown());
        type(login, R.id.regphone, "1390000");
        click(login, R.id.sendcode);
        // Like login, register rejects a short phone before any request, so the toast is read at
        // once.
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.regphone, "13900000011");
        click(login, R.id.sendcode);
        toastBecomes("验证码已发送，请注意查收");
        type(login, R.id.regcode, TestServer.store().captchas.get("13900000011"));
        type(login, R.id.regpassword, "secret1");
        click(login, R.id.register);
        TestLooper.idleUntil(login::isFinishing, WAIT);
        // Registering finishes login and starts the first profile step.
        RegisterSecondActivity second = opened(login, RegisterSecondActivity.class);

        click(second, R.id.submit);
        // An empty nickname is refused before the sex or avatar is looked at.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(second, R.id.nickname_et, "小美");
        click(second, R.id.sex);
        // The sex picker is a single-choice list; row 1 plus "确定" shows "女", which the store keeps
        // as sex "2".
        Dialog sexPicker = ShadowDialog.getLatestDialog();
        ListView options = findFirst(sexPicker.getWindow().getDecorView(), ListView.class);
        options.setItemChecked(1, true);
        clickText(sexPicker.getWindow().getDecorView(), "确定");
        assertEquals("女", ((TextView) second.findViewById(R.id.sex)).getText().toString());
        click(second, R.id.birthday);
        // Accepting the date picker's default is enough; only a non-empty birthday is checked.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(((EditText) second.findViewById(R.id.birthday)).getText().toString().isEmpty());
        click(second, R.id.avatar);
        pick(second, picture("avatar.png"));
        // The avatar is uploaded at once; its stored URL containing "/upload/" shows the server
        // accepted it.
        TestLooper.idleUntil(() -> Utils.getAvatar(second).contains("/upload/"), WAIT);
        click(second, R.id.submit);
        RegisterThirdActivity third = opened(second, RegisterThirdActivity.class);

        click(third, R.id.submit);
        assertEquals("请填写标签", ShadowToast.getTextOfLatestToast());
        GridView labels = (GridView) third.findViewById(R.id.gridview);
        // performItemClick(null, 1, 1) selects grid position 1, expected to be saved as the label
        // "美女教师".
        labels.performItemClick(null, 1, 1);
        click(third, R.id.submit);
        // Saving the last step finishes it and the second step too, so both screens close.
        TestLooper.idleUntil(third::isFinishing, WAIT);
        assertEquals("用户信息保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(second.isFinishing());
        Store.User user = TestServer.store().userByTel("13900000011");
        assertEquals(user.user_id, Utils.getUserId(third));
        assertEquals("小美", user.nickname);
        assertEquals("2", user.sex);
        assertEquals("美女教师", user.label);
        assertEquals(Utils.getAvatar(third), user.avatar);
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() {
        NewHomeActivity home = AppRun.home();
        LoginActivity login = loginFromMineTab(home);
        click(login, R.id.forget);
        ForgetPasswordActivity forget = opened(login, ForgetPasswordActivity.class);

        type(forget, R.id.phone, "13800000002");
        click(forget, R.id.sendcode);
        toastBecomes("验证码已发送，请注意查收");
        type(forget, R.id.password, "newpass");
        click(forget, R.id.save);
        // With a phone and password but no code, save stops at the code check.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.checkcode, TestServer.store().captchas.get("13800000002"));
        click(forget, R.id.save);
        TestLooper.idleUntil(forget::isFinishing, WAIT);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // The login screen is still open under the reset screen, so the new password is tried
        // right there.
        type(login, R.id.phone, "13800000002");
        type(login, R.id.password, "newpass");
        click(login, R.id.login);
        TestLooper.idleUntil(login::isFinishing, WAIT);
        assertEquals("1002", Utils.getUserId(login));
    }

    @Test
    public void changeThePasswordOrBindAPhoneFirst() {
        // AppRun.logIn stores a signed-in user before home opens, so the mine tab shows the
        // profile instead of the login gate.
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        Intent settingIntent = settingsFromMineTab(home);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settingIntent).setup().get();
        click(setting, R.id.changepwd);
        ChangePasswordActivity change = opened(setting, ChangePasswordActivity.class);
        click(change, R.id.sendcode);
        // Sending a code without a phone is refused at once.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(change, R.id.phone, "13800000001");
        click(change, R.id.sendcode);
        toastBecomes("验证码已发送，请注意查收");
        type(change, R.id.checkcode, TestServer.store().captchas.get("13800000001"));
        type(change, R.id.oldpassword, "123456");
        type(change, R.id.newpassword, "654321");
        click(change, R.id.save);
        TestLooper.idleUntil(change::isFinishing, WAIT);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The store keeps the MD5 of the password, so the new one is compared through
        // Utils.getMD5.
        assertEquals(Utils.getMD5("654321"), TestServer.store().user("1001").password);

        // User 1003 has no phone, so changepwd opens BindPhone with a toast and without the skip
        // button.
        AppRun.logIn("1003", "tok1003", "王五");
        // A fresh SettingActivity from the same Intent picks up the newly stored user.
        SettingActivity noPhone = Robolectric.buildActivity(SettingActivity.class, settingIntent).setup().get();
        click(noPhone, R.id.changepwd);
        BindPhone bind = opened(noPhone, BindPhone.class);
        assertEquals("手机号未绑定，请先绑定手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.findViewById(R.id.skip).isShown());
        type(bind, R.id.phone, "13900000031");
        click(bind, R.id.sendcode);
        toastBecomes("验证码已发送，请注意查收");
        type(bind, R.id.checkcode, TestServer.store().captchas.get("13900000031"));
        type(bind, R.id.oldpassword, "abcdef");
        click(bind, R.id.save);
        TestLooper.idleUntil(bind::isFinishing, WAIT);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000031", TestServer.store().user("1003").user_tel);
    }

    @Test
    public void muteNotificationsThenLogOut() {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        Intent settingIntent = settingsFromMineTab(home);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settingIntent).setup().get();

        CheckBox mute = (CheckBox) setting.findViewById(R.id.mute);
        // Checking mute stores the flag that Utils.getNotifyStataus reads back as true.
        mute.performClick();
        assertTrue(mute.isChecked());
        assertTrue(Utils.getNotifyStataus(setting));
        Intent message = new Intent("com.jalmetor.message");
        // A receiver must exist for the message action, or the silent vibrator below would prove
        // nothing.
        assertFalse(shadowOf(home.getApplication()).getReceiversForIntent(message).isEmpty());
        home.sendBroadcast(message);
        // Lets the receiver run before the vibrator is checked.
        ShadowLooper.idleMainLooper();
        Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());

        click(setting, R.id.logout);
        // Logging out waits for the server, then finishes with result 999 after clearing the local
        // id and the server-side token.
        TestLooper.idleUntil(setting::isFinishing, WAIT);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(999, shadowOf(setting).getResultCode());
        assertEquals("", Utils.getUserId(setting));
        assertEquals("", TestServer.store().user("1001").user_token);
        // Home gets the 999 result by hand; it then switches to HomeFragmentV4 and hides the mine
        // tab.
        shadowOf(home).receiveResult(settingIntent, 999, null);
        TestLooper.idleUntil(() -> fragment(home, HomeFragmentV4.class).isVisible(), WAIT);
        assertFalse(mineTab(home).isVisible());
        // With no user stored, tapping the mine tab starts LoginActivity again.
        click(home, R.id.tab5);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editMyProfileAndAvatar() throws IOException {
        AppRun.logIn("1001", "tok1001", "张三");
        NewHomeActivity home = AppRun.home();
        click(home, R.id.tab5);
        tap(mineTab(home).getView().findViewById(R.id.inforl));
        MineInfoActivity info = opened(home, MineInfoActivity.class);
        EditText name = (EditText) info.findViewById(R.id.name);
        // The profile is loaded from the server, so the name field is waited for before editing.
        TestLooper.idleUntil(() -> name.getText().toString().equals("张三"), WAIT);

        click(info, R.id.avatarll);
        pick(info, picture("me.png"));
        // The avatar is saved on its own as soon as it is picked; the store and local copy must
        // hold the same URL.
        toastBecomes("修改成功");
        String avatar = TestServer.store().user("1001").avatar;
        assertTrue(avatar, avatar.contains("/upload/"));
        assertEquals(avatar, Utils.getAvatar(info));

        type(info, R.id.email, "zhangsan-at-example");
        click(info, R.id.confirm);
        // A malformed email is refused locally, before the other fields are sent.
        assertEquals("请填写正确格式的邮箱", ShadowToast.getTextOfLatestToast());
        type(info, R.id.email, "zs@example.com");
        type(info, R.id.name, "张三丰");
        type(info, R.id.job, "摄影师");
        click(info, R.id.confirm);
        TestLooper.idleUntil(info::isFinishing, WAIT);
        Store.User user = TestServer.store().user("1001");
        assertEquals("张三丰", user.nickname);
        assertEquals("zs@example.com", user.email);
        assertEquals("摄影师", user.profession);
        assertTrue(AppRun.texts(mineTab(home).getView()).contains("张三丰"));
    }

    @Test
    public void realNameVerificationIsSubmittedAndItsReviewShownOnReturn() throws IOException {
        AppRun.logIn("1002", "tok1002", "李四");
        NewHomeActivity home = AppRun.home();
        click(home, R.id.tab5);
        View mine = mineTab(home).getView();
        tap(mine.findViewById(R.id.m_truename));
        TrueName_Activity form = opened(home, TrueName_Activity.class);
        // The status text is hidden for a user who has not applied yet; waiting for that means the
        // status request came back.
        TestLooper.idleUntil(() -> !form.findViewById(R.id.tv_text).isShown(), WAIT);

        click(form, R.id.save);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etname, "李四");
        type(form, R.id.etnum, "110101199308120022");
        click(form, R.id.img_one);
        pick(form, picture("front.png"));
        // Each upload shows a dialog; the first wait also needs a dialog to exist, since none may
        // have been shown yet.
        TestLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(), WAIT);
        click(form, R.id.img_two);
        pick(form, picture("back.png"));
        TestLooper.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), WAIT);
        click(form, R.id.save);
        TestLooper.idleUntil(form::isFinishing, WAIT);
        assertEquals("提交申请成功，请耐心等待", ShadowToast.getTextOfLatestToast());
        Store.User user = TestServer.store().user("1002");
        // After submitting, the store holds realname "100" and both card images uploaded.
        assertEquals("100", user.realname);
        assertTrue(user.card_image1.contains("/upload/") && user.card_image2.contains("/upload/"));

        tap(mine.findViewById(R.id.m_truename));
        TrueName_Activity review = opened(home, TrueName_Activity.class);
        TextView status = (TextView) review.findViewById(R.id.tv_text);
        EditText shownName = (EditText) review.findViewById(R.id.etname);
        TestLooper.idleUntil(() -> shownName.getText().toString().equals("李四"), WAIT);
        // With realname "100" the form reopens filled in, shows the pending status and hides save.
        assertEquals("资料已提交，审核中", status.getText().toString());
        assertFalse(review.findViewById(R.id.save).isShown());

        // Setting realname to "200" in the store makes the next open finish the form and start
        // PassName_Activity with the name.
        user.realname = "200";
        tap(mine.findViewById(R.id.m_truename));
        TrueName_Activity passed = opened(home, TrueName_Activity.class);
        TestLooper.idleUntil(passed::isFinishing, WAIT);
        PassName_Activity result = opened(passed, PassName_Activity.class);
        assertTrue(AppRun.texts(result.getWindow().getDecorView()).contains("姓名：李四"));
    }

    // --- the steps the jobs share ---

    /** Taps the mine tab while logged out and opens the login screen that its gate starts. */
    private static LoginActivity loginFromMineTab(NewHomeActivity home) {
        // With no user stored the tab's gate starts LoginActivity instead of showing the profile.
        click(home, R.id.tab5);
        return opened(home, LoginActivity.class);
    }

    /** Taps the mine tab and its settings button; returns the Intent it starts for request 999. */
    private static Intent settingsFromMineTab(NewHomeActivity home) {
        click(home, R.id.tab5);
        tap(mineTab(home).getView().findViewById(R.id.setting));
        Intent intent = started(home);
        // Only the component is checked; the Intent is returned unstarted so the test decides how
        // to build the screen.
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the screen to start the given activity, then starts it with that Intent. */
    private static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // Asserting the class first makes a wrong screen fail here rather than in a later
        // findViewById.
        Intent intent = started(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until an activity is started and returns its Intent, the latest (the log is app-wide). */
    private static Intent started(Activity from) {
        // Starts happen after server replies, so this waits until one is logged before reading it.
        TestLooper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, WAIT);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Clearing the log keeps the next call from returning this same start again.
        shadowOf(from).clearNextStartedActivities();
        return intent;
    }

    /** Answers the image picker the screen started with the picked file, as the picker returns it. */
    private static void pick(Activity screen, String path) {
        // The screen must already have started ImgSelActivity; the answer goes to that exact
        // Intent.
        Intent picker = started(screen);
        assertEquals(ImgSelActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        // The picker's answer is a list of paths in the "result" extra, here holding one path.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
    }

    /** A small picture in the device's pictures folder. */
    private static String picture(String name) throws IOException {
        // mkdirs makes the folder exist on the test file system before the file is written.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 PNG gives the upload a real, decodable image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static NewMineFragment mineTab(NewHomeActivity home) {
        return fragment(home, NewMineFragment.class);
    }

    /**
     * Returns the first fragment of the requested class among the home activity's fragments, or
     * fails the test if none is attached.
     */
    private static <T extends Fragment> T fragment(NewHomeActivity home, Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Sets the text directly, without key events, so no input filter or key listener runs.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        // Fails with a NullPointerException if the id is not in the screen's layout.
        tap(screen.findViewById(id));
    }

    /**
     * Clicks the view, then lets the main looper run: ButterKnife's click handlers ignore a second
     * click until the frame that follows the first has run, as on a device.
     */
    private static void tap(View view) {
        // performClick returns false when the view has no click listener, so a tap on an inert
        // view fails here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void clickText(View root, String text) {
        // Takes the first button whose text matches exactly, searching the whole tree from root.
        for (Button b : findAll(root, Button.class)) {
            if (b.getText().toString().equals(text)) {
                tap(b);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static void toastBecomes(String text) {
        // Waits because the toast may come from a server reply; a toast already shown with the
        // same text passes at once.
        TestLooper.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT);
    }

    private static <T extends View> T findFirst(View root, Class<T> cls) {
        ArrayList<T> all = findAll(root, cls);
        // An empty result fails here instead of as an index error.
        assertFalse(all.isEmpty());
        return all.get(0);
    }

    /**
     * Depth-first, root before children, so findFirst returns the outermost match seen first in
     * child order.
     */
    private static <T extends View> ArrayList<T> findAll(View root, Class<T> cls) {
        ArrayList<T> out = new ArrayList<>();
        if (cls.isInstance(root)) {
            out.add(cls.cast(root));
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(findAll(group.getChildAt(i), cls));
            }
        }
        return out;
    }
}
