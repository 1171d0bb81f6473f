/*
 * Shows a share panel for a card image whose path arrives in the "picurl" extra, and lets the user
 * post it to WeChat Moments, WeChat, Sina Weibo or QQ through ShareSDK's OnekeyShare. onCreate
 * waits 100 ms on a background thread, then on the UI thread makes rl visible and starts the
 * entrance animations of the four share buttons. Closing through the close icon, the sharerl area
 * or the back key plays paired exit animations and, 280 ms later, finishes with result code 666.
 * Both share methods build a silent, dialog-mode OnekeyShare whose image is picurl, and the Weibo
 * variant also adds a fixed text.
 */
package com.jalmetor.togethertravel.activity.map;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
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

public class CardShareActivity extends AppCompatActivity {


    @Bind(R.id.sharetext)
    TextView sharetext;
    @Bind(R.id.sharecode)
    TextView sharecode;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.wechatll)
    LinearLayout wechatll;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll4)
    LinearLayout ll4;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.sharerl)
    RelativeLayout sharerl;
    /**
     * Read once in onCreate and passed to setImagePath by both share methods; null when the
     * starting intent lacks the extra, since getStringExtra returns null then.
     */
    private String picurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_share);
        // Must follow setContentView because binding finds views in the layout just set; initView
        // and closeTogetherView rely on every bound field being non-null.
        ButterKnife.bind(this);
        picurl = getIntent().getStringExtra("picurl");
        // The wait runs off the UI thread so onCreate returns at once. The view changes are then
        // posted back with runOnUiThread because views may only be touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d("111111111111111111111111111111111111111");
                            // Showing rl and starting the animations in the same UI-thread step
                            // means the panel first appears with its buttons already animating.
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

    /**
     * The same anim1 object is started on both ll1 and ll4, so those two play show_together_anim
     * in step, while wechatll and ll3 get their own animations.
     */
    private void initView() {
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.show_together_anim);//浮现动画
        Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.show_travel_anim);
        Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.show_setoff_anim);
        ll1.startAnimation(anim1);//开始动画
        wechatll.startAnimation(anim2);
        ll3.startAnimation(anim3);
        ll4.startAnimation(anim1);
    }

    @OnClick({R.id.close, R.id.wechatll, R.id.ll3, R.id.ll4,R.id.ll1,R.id.sharerl})
    public void onClick(View v) {
        // Each share target passes showContentEdit false, which makes the share method call
        // setSilent(true). close and sharerl lead to the same close sequence.
        switch (v.getId()) {
            case R.id.ll1:
                //分享到朋友圈
                showShare(this,WechatMoments.NAME,false);
                break;
            case R.id.wechatll:
                //分享到微信
                showShare(this,Wechat.NAME,false);
                break;
            case R.id.close:
                closeTogetherView();
                break;
            case R.id.sharerl:
                closeTogetherView();
                break;
            case R.id.ll3:
                //分享到新浪微博
                showShareSina(this,SinaWeibo.NAME,false);
                break;
            case R.id.ll4:
                //分享到QQ
                showShare(this,QQ.NAME,false);
                break;
        }

    }

    /**
     * Replaces the default immediate finish with the animated close, so back behaves like the
     * close icon.
     */
    @Override
    public void onBackPressed() {
       closeTogetherView();
    }


    /**
     * Starts two things that run side by side: a thread that sleeps 280 ms and then sets result
     * 666 and finishes on the UI thread, and the exit animations below. The finish time comes only
     * from the sleep, so changing animation durations does not move the moment finish is called.
     */
    private void closeTogetherView(){
        //启动一个线程去关闭窗口
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(280);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An activity that started this one for a result receives 666 as the
                            // result code.
                            setResult(666);
                            finish();
                        }

                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        Animation anim1up = AnimationUtils.loadAnimation(this, R.anim.hide_together_anim_up);
        Animation anim1down = AnimationUtils.loadAnimation(this, R.anim.hide_together_anim_down);
        Animation anim2up = AnimationUtils.loadAnimation(this, R.anim.hide_travel_anim_up);
        Animation anim2down = AnimationUtils.loadAnimation(this, R.anim.hide_travel_anim_down);
        Animation anim3up = AnimationUtils.loadAnimation(this, R.anim.hide_setoff_anim_up);
        Animation anim3down = AnimationUtils.loadAnimation(this, R.anim.hide_setoff_anim_down);
        // ll4 loads its own copies of the together animations rather than reusing anim1up and
        // anim1down, so its chain does not share Animation objects with ll1.
        Animation anim4up = AnimationUtils.loadAnimation(this, R.anim.hide_together_anim_up);
        Animation anim4down = AnimationUtils.loadAnimation(this, R.anim.hide_together_anim_down);
        ll1.startAnimation(anim1up);
        // When the up animation ends, the same button continues with its down animation; the other
        // three buttons repeat this pattern with their own pair.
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


    /**
     * Builds and opens a share for one platform, with picurl as the only content. A null
     * platformToShare leaves the platform unset, and the other fields get empty strings.
     * showContentEdit is inverted into setSilent, so false turns silent mode on.
     */
    public void showShare(Context context, String platformToShare, boolean showContentEdit) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        // 在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();
        oks.setTitle("");
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("");
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl("");
        // picurl goes in as a local image path through setImagePath, not as the network imageUrl.
        oks.setImagePath(picurl);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("");
        oks.setVenueName("");
        // 位置描述信息，仅在Foursquare分享时被使用
        oks.setVenueDescription("");
        // 启动分享
        oks.show(context);
    }

    /**
     * Same steps as showShare plus a fixed setText line; in this class it is called only from the
     * Weibo button.
     */
    public void showShareSina(Context context, String platformToShare, boolean showContentEdit) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        //在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();
        oks.setTitle("");
        //titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("");
        // The only text with content in either share method; showShare sends no text.
        oks.setText("约伴—潮人精英必备旅行交友平台");
        //imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl("");
        oks.setImagePath(picurl);
        //url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("");

        //comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("");
        //site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("");
        //siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("");
        oks.setVenueName("");
        //位置描述信息，仅在Foursquare分享时被使用
        oks.setVenueDescription("");
        //启动分享
        oks.show(context);
    }

}
