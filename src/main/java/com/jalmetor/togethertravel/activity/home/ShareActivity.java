/*
 * Shows a share panel that sends a link to WeChat Moments, WeChat, Sina Weibo or QQ through
 * OnekeyShare. onCreate reads the title, image, type and product id from the launching intent,
 * fetches a share code, and builds the share URL once. About 100 ms later, a background thread
 * makes the panel visible and starts the tiles' entrance animations. A tile click hands the stored
 * title, image and URL to showShare or showShareSina. The close icon, the sharerl background and
 * Back all play exit animations and finish about 280 ms later with result code 666.
 */
package com.jalmetor.togethertravel.activity.home;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.util.Utils;

public class ShareActivity extends AppCompatActivity {

    @Bind(R.id.sharecode)
    TextView sharecode;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.wechatll)
    LinearLayout wechatll;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll4)
    LinearLayout ll4;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.sharerl)
    RelativeLayout sharerl;
    @Bind(R.id.sharetext)
    TextView sharetext;
    @Bind(R.id.rl)
    RelativeLayout rl;

    /**
     * Share code from Utils. When it is non-empty it is shown in sharecode, and when type is empty
     * it becomes the query of the share URL.
     */
    private String code;
    private String text;
    private String picurl;
    private String type;
    private String pid;//分享id
    /**
     * Built once by createUrl in onCreate; every share action reads it, so it has to be set before
     * any click can arrive.
     */
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        ButterKnife.bind(this);
        // Any extra may be null if the caller omitted it; type alone decides which URL form
        // createUrl builds.
        text = getIntent().getStringExtra("title");
        picurl = getIntent().getStringExtra("picurl");
        type = getIntent().getStringExtra("type");
        pid = getIntent().getStringExtra("pid");
        code = Utils.getShareCode(this);
        createUrl();
        // Waits about 100 ms off the UI thread, then hops back, since views may only be touched
        // there. If the sleep is interrupted, the panel stays hidden and no entrance animation
        // runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rl.setVisibility(View.VISIBLE);
                            initView();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    private void createUrl() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing type selects the code
        // link. Otherwise the link carries type and pid: for example, type "2" and pid "15" end in
        // share?type=2&prodict_id=15, and a null pid is appended as the text "null".
        if (TextUtils.isEmpty(type)) {
            url = "http://api.travel-share.example/app_api_v2/index.php/app_share?code=" + code;
        } else {
            url = "http://api.travel-share.example/app_api_v2/index.php/share?type=" + type + "&prodict_id=" + pid;
        }
        Logger.d(url);
    }

    private void initView() {
        // The code label and its caption change only when a code exists; otherwise both keep the
        // state the layout gives them.
        if (!TextUtils.isEmpty(code)) {
            sharetext.setVisibility(View.VISIBLE);
            sharecode.setText(code);
        }
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.show_together_anim);
        Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.show_travel_anim);
        Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.show_setoff_anim);
        // anim1 is one Animation object started on both ll1 and ll4, so those two tiles run on the
        // same instance.
        ll1.startAnimation(anim1);
        wechatll.startAnimation(anim2);
        ll3.startAnimation(anim3);
        ll4.startAnimation(anim1);
    }

    @OnClick({R.id.ll1, R.id.wechatll, R.id.ll3, R.id.ll4, R.id.close, R.id.sharerl})
    public void onClick(View view) {
        switch (view.getId()){
            // The close icon and the sharerl background both dismiss the panel.
            case R.id.close:
                closeTogetherView();
                break;
            case R.id.sharerl:
                closeTogetherView();
                break;
            case R.id.ll1:
                // showContentEdit is false for every tile, so each share runs in silent mode.
                showShare(this, text, WechatMoments.NAME, false,url);
                break;
            case R.id.wechatll:
                showShare(this, text, Wechat.NAME, false,url);
                break;
            case R.id.ll3:
                // Weibo gets the URL appended to the title, because showShareSina also uses that
                // string as the body text; the other platforms get the bare title.
                showShareSina(this, text+url, SinaWeibo.NAME, false,url);
                break;
            case R.id.ll4:
                showShare(this, text, QQ.NAME, false,url);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the activity ends only through the delayed finish in
        // closeTogetherView.
        closeTogetherView();
    }

    private void closeTogetherView() {
        // The delayed finish is scheduled first, and the exit animations then start at once on the
        // UI thread. The tiles therefore animate for about 280 ms before setResult(666) and finish
        // run. An interrupted sleep leaves the activity open.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(280);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setResult(666);
                            finish();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Each tile plays an up animation and, when that ends, a down animation. ll4 loads its own
        // copies of the together animations instead of sharing ll1's objects, so each listener
        // reacts only to its own tile.
        final Animation anim1up = AnimationUtils.loadAnimation(this, R.anim.hide_together_anim_up);
        final Animation anim1down = AnimationUtils.loadAnimation(this, R.anim.hide_together_anim_down);
        final Animation anim2up = AnimationUtils.loadAnimation(this, R.anim.hide_travel_anim_up);
        final Animation anim2down = AnimationUtils.loadAnimation(this, R.anim.hide_travel_anim_down);
        final Animation anim3up = AnimationUtils.loadAnimation(this, R.anim.hide_setoff_anim_up);
        final Animation anim3down = AnimationUtils.loadAnimation(this, R.anim.hide_setoff_anim_down);
        final Animation anim4up = AnimationUtils.loadAnimation(this, R.anim.hide_together_anim_up);
        final Animation anim4down = AnimationUtils.loadAnimation(this, R.anim.hide_together_anim_down);
        ll1.startAnimation(anim1up);
        anim1up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll1.startAnimation(anim1down);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        wechatll.startAnimation(anim2up);
        anim2up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                wechatll.startAnimation(anim2down);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll3.startAnimation(anim3up);
        anim3up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll3.startAnimation(anim3down);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll4.startAnimation(anim4up);
        anim4up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll4.startAnimation(anim4down);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void showShare(Context context, String text, String platformToShare, boolean showContentEdit, String shareurl) {
        OnekeyShare oks = new OnekeyShare();
        // Silent mode is the inverse of showContentEdit, and a null platform leaves none preset.
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 是否使用对话框模式的分享菜单
        oks.setDialogMode();
        // 在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();
        // Sets a title but no body text, unlike showShareSina. The same URL fills the title link,
        // the content link and the site link, and the image comes from the picurl field.
        oks.setTitle(text);
        oks.setTitleUrl(shareurl);
        oks.setImageUrl(picurl);
        oks.setUrl(shareurl);
        oks.setComment("约伴旅行");
        oks.setSite("约伴旅行");
        oks.setSiteUrl(shareurl);
        oks.setVenueName("约伴旅行");
        oks.setVenueDescription("约伴旅行");
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Same configuration as showShare, plus setText, so the platform also receives the title
     * string as its body; for Weibo that string is title plus URL.
     */
    public void showShareSina(Context context, String text, String platformToShare, boolean showContentEdit, String shareurl) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 是否使用对话框模式的分享菜单
        oks.setDialogMode();
        // 在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();
        oks.setTitle(text);
        oks.setTitleUrl(shareurl);
        oks.setText(text);
        oks.setImageUrl(picurl);
        oks.setUrl(shareurl);
        oks.setComment("约伴旅行");
        oks.setSite("约伴旅行");
        oks.setSiteUrl(shareurl);
        oks.setVenueName("约伴旅行");
        oks.setVenueDescription("约伴旅行");
        // 启动分享GUI
        oks.show(context);
    }
}
