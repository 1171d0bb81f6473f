/*
 * Shows one travel-circle post with its images, author, likes and comments, and lets the user like
 * it, follow the author, comment, reply and delete comments. onResume takes the post id either
 * from a push-notification payload or, on the first resume only, from the launching intent;
 * initView then adds the list header and initData fetches the post. The network callback fills the
 * header and builds the comment popup, the like-avatar row and the comment adapter. So data,
 * adapter, pop and review stay null until a response with result "1". Likes update the local like
 * list first, then call the server and post an EventBus message with the new count; new comments
 * arrive through onActivityResult.
 */
package com.jalmetor.togethertravel.activity.travelcircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belvetec.interestingtitlebar.CustomTitleBar;
import cn.belvetec.interestingtitlebar.utils.ViewUtils;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.adapter.TravelCricleDetailAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.emoji.EmojiParser;
import com.jalmetor.togethertravel.emoji.ParseEmojiMsgUtil;
import com.jalmetor.togethertravel.entity.CircleLikeBean;
import com.jalmetor.togethertravel.entity.DeleteCommentBean;
import com.jalmetor.togethertravel.entity.MessageData;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.PushInfoBean;
import com.jalmetor.togethertravel.entity.TravelCricleDetailBean;
import com.jalmetor.togethertravel.entity.TravelReleaseCommentBean;
import com.jalmetor.togethertravel.entity.UserFollowBean;
import com.jalmetor.togethertravel.photoview.PhotoViewActivity;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelCricleDetailActivity extends BaseActivity{

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.like)
    ImageView like;
    @Bind(R.id.comment)
    ImageView comment;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.title)
    CustomTitleBar title;

    private View parentView;//pop的父view
    private LinearLayout ll_popup;

    /**
     * Read from the intent extra (-1 when absent). It is only forwarded to CommentActivity and put
     * into the LIKE/DISLIKE EventBus messages; it is never used to index this screen's own data.
     */
    private int index;

    private String data_travelid;
    /**
     * When true, the list scrolls after loading so the first comment row sits 90dp below the top.
     */
    private boolean isComment=false;
    @Bind(R.id.listview)
    ListView listview;

    /**
     * Author id of the post, set in initData just before initPop, which compares it with the
     * current user to decide whether delete is shown.
     */
    private String senderid;

    private String data_name;
    private String data_content;
    private String data_date;
    private String data_like;  //判断是否点赞
    private String data_avatar;//头像
    private String data_sex;

    private TravelCricleDetailAdapter adapter;
    //获取数据
    private TravelCricleDetailBean data;

    private TextView review;

    private PopupWindow pop=null;
    private View popview=null;
    /**
     * Adapter index of the tapped comment, that is, the list position minus one for the header
     * row. Both reply and delete act on this index.
     */
    private int currentindex;
    /**
     * Starts empty so an adapter can be built even when the response has no comment list;
     * otherwise it is replaced by the server's list.
     */
    private List<TravelCricleDetailBean.DataBean.CommentListBean> commentlist=new ArrayList<>();

    /**
     * Cap on the like avatars shown in the header row, computed by calculateAvatarNum before each
     * initLikeAvatar call made from initData.
     */
    private int avatarnum;
    private CustomDetailViewPagerUtil viewPagerUtil;
    /**
     * These header views are found in initView from the inflated header, not by ButterKnife, so
     * they are null until initView has run.
     */
    ViewPager viewpager;
    LinearLayout lyDots;
    RelativeLayout rlAdroot;
    CircleImageView avatar;
    TextView name;
    ImageView sex;
    TextView date;
    TextView content;
    LinearLayout likell;
    ImageView likemore;
    @Bind(R.id.favll)
    LinearLayout favll;

    ImageView vicon;
    ImageView icon;
    TextView addfriend;
    LinearLayout followll;

    private boolean isFirst=true;//是否首次加载
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travelcricledetail_activity);
        // Only binds views here. Loading is left to onResume, which decides whether the post id
        // comes from a push click or from the intent.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityStarted returns the push click that opened this activity, or null. When a
        // payload is present it replaces the intent extras and triggers a load on that resume; a
        // push result with empty custom content loads nothing.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            String content = click.getCustomContent();
            if (content != null && content.length() != 0) {
                // The custom content is parsed as JSON and its order_id becomes the post id; after
                // the load starts, a broadcast with the ReceiveInfo action is sent.
                PushInfoBean pushInfoBean = JSON.parseObject(content, PushInfoBean.class);
                data_travelid=pushInfoBean.getOrder_id();
                initView();
                initData();
                Intent intent = new Intent();
                intent.setAction("TravelCricleDetailActivity.ReceiveInfo");
                sendBroadcast(intent);
                isFirst=false;
            }
        } else {
            // Without a push, the intent is read only on the first resume. Coming back from
            // CommentActivity or the photo viewer therefore does not reload the post or add a
            // second header.
            if(isFirst)
            {
                data_travelid=getIntent().getStringExtra("travelid");
                isComment=getIntent().getBooleanExtra("comment", false);
                // An absent index extra gives -1, which is passed on unchanged in later intents
                // and events.
                index=getIntent().getIntExtra("index",-1);
                initView();
                initData();
                isFirst=false;
            }

        }
    }

    private void initView()
    {
        // Inflated with listview as parent for its layout params but not attached (false), because
        // addHeaderView attaches it. The header becomes list position 0, which is why item clicks
        // subtract one.
        View view = LayoutInflater.from(this).inflate(R.layout.travelcricledetail_header, listview, false);
        viewpager= (ViewPager) view.findViewById(R.id.viewpager);
        lyDots= (LinearLayout) view.findViewById(R.id.ly_dots);
        rlAdroot= (RelativeLayout) view.findViewById(R.id.rl_adroot);
        avatar= (CircleImageView) view.findViewById(R.id.avatar);
        name= (TextView) view.findViewById(R.id.name);
        sex= (ImageView) view.findViewById(R.id.sex);
        date= (TextView) view.findViewById(R.id.date);
        content= (TextView) view.findViewById(R.id.content);
        likell= (LinearLayout) view.findViewById(R.id.likell);
        likemore= (ImageView) view.findViewById(R.id.likemore);

        vicon= (ImageView) view.findViewById(R.id.vicon);

        icon= (ImageView) view.findViewById(R.id.icon);
        addfriend= (TextView) view.findViewById(R.id.add_friend);
        followll= (LinearLayout) view.findViewById(R.id.follow_ll);

        listview.addHeaderView(view);

        ViewUtils.init(this);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        // The title bar's transparency follows the scroll; the initial onScroll(0) puts it in its
        // top-of-list state before any scrolling happens.
        title.setTransparentEnabled(true, 100, 300);
        title.onScroll(0);

        // The floating text starts invisible and is faded in by the scroll listener below.
        text.setAlpha(0.0f);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Maps getScrollY to the text's alpha: 0 at or above the top, linear up to 300px,
                // and 1 beyond. For example, a scroll of 150 gives 150/300 = 0.5.
                title.onScroll(absListView, i, 0);//分别传递listview和合适的顶部移动位置
                if (getScrollY() <= 0) {
                    text.setAlpha(0F);
                }
                if (getScrollY() > 0 && getScrollY() <= 300) {
                    double y = getScrollY();
                    double a = y / 300;
                    text.setAlpha((float) a);
                }
                if (getScrollY() > 300) {
                    text.setAlpha(1F);
                }
            }
        });
    }
    private void initPop()
    {
        // The popup is shown at the bottom of the list's parent. initData creates a new popup on
        // each successful load, after senderid is known.
        parentView= (View) listview.getParent();
        pop=new PopupWindow(this);
        popview=getLayoutInflater().inflate(R.layout.travelcircledetail_popupwindow, null);
        ll_popup= (LinearLayout) popview.findViewById(R.id.ll);
        pop.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set along with focusable and outside-touchable so that a touch
        // outside the popup can dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(popview);

        RelativeLayout parent= (RelativeLayout) popview.findViewById(R.id.parent);
        review= (TextView) popview.findViewById(R.id.review);
        TextView  delete= (TextView) popview.findViewById(R.id.delete);
        TextView cancel= (TextView) popview.findViewById(R.id.cancel);

        review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                // The reply targets the commenter at currentindex. Request code 100 returns
                // through onActivityResult, which inserts the new comment when resultCode is 200.
                TravelCricleDetailBean.DataBean.CommentListBean bean = adapter.getItem(currentindex);
                Intent i1=new Intent(TravelCricleDetailActivity.this,CommentActivity.class);
                i1.putExtra("travelid",data_travelid);
                i1.putExtra("touserid",bean.getComment_user_id());
                i1.putExtra("tousername",bean.getComment_user_name());
                i1.putExtra("index",index);
                TravelCricleDetailActivity.this.startActivityForResult(i1, 100);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){

                // Deletes the comment at currentindex on the server. The local row is removed and
                // the popup closed only when the result is "1"; otherwise the popup stays open and
                // the list is unchanged.
                showLoading();
                TravelCricleDetailBean.DataBean.CommentListBean bean = adapter.getItem(currentindex);
                API.SERVICE.postDeleteComment(Utils.getUserId(TravelCricleDetailActivity.this),Utils.getUserToken(TravelCricleDetailActivity.this),bean.getComment_id()).enqueue(new Callback<DeleteCommentBean>() {
                    @Override
                    public void onResponse(Call<DeleteCommentBean> call, Response<DeleteCommentBean> response) {
                        dismissLoading();
                        if (response.body()!=null)
                        {
                            if(response.body().getResult().equals("1"))
                            {
                                showToast("删除成功");
                                adapter.remove(currentindex);
                                pop.dismiss();
                                ll_popup.clearAnimation();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteCommentBean> call, Throwable t) {
                        dismissLoading();
                        // Network failures only hide the loading indicator and show a toast; the
                        // popup stays open.
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        Logger.d(t.getMessage());
                    }
                });
            }
        });

        // The popup's outer parent area acts like cancel: tapping it closes the menu and clears
        // the slide-in animation.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // Delete is offered only when the current user wrote the post. It is hidden here once per
        // popup, and item clicks only toggle the reply option, never delete.
        if(!Utils.getUserId(this).equals(senderid))
        {
            delete.setVisibility(View.GONE);
        }
    }
    /**
     * Estimates how far the header has scrolled. When the header row (position 0) is first
     * visible, its negated top offset is the distance; for example, a top of -120 gives 120. Once
     * the header has left the screen, or no child exists yet, it returns 300, which the scroll
     * listener treats as fully scrolled.
     */
    public int getScrollY() {
        int y=0;
        View c = listview.getChildAt(0);
        if (c!=null&&listview.getFirstVisiblePosition() == 0) {
            int top = c.getTop();
            y = -top;
        }else
        {
            y=300;
        }

        return y;
    }

    private void initData()
    {
        Logger.d(Utils.getUserId(this)+" "+data_travelid);
        // Fetches the post with the user's id and token. Filling the header, creating the popup,
        // building the like row and setting the adapter all happen inside this callback.
        API.SERVICE.getTravelCircleDetail(Utils.getUserId(TravelCricleDetailActivity.this),Utils.getUserToken(TravelCricleDetailActivity.this),data_travelid).enqueue(new Callback<TravelCricleDetailBean>() {
            @Override
            public void onResponse(Call<TravelCricleDetailBean> call, Response<TravelCricleDetailBean> response) {

                    if(response.body()!=null)
                    {
                        // Result "3" opens showDialog. Only result "1" fills the screen; any other
                        // result or a null body leaves it as it was.
                        if(response.body().getResult().equals("3"))
                        {
                            showDialog();
                        }else if(response.body().getResult().equals("1"))
                        {
                            data=response.body();

                            // is_follow "100", "200" and "300" select the follow_add, follow_focus
                            // and follow_each icons with their labels. Any other value leaves the
                            // header's default.
                            if(data.getData().getIs_follow().equals("100"))
                            {
                                icon.setImageResource(R.drawable.follow_add);
                                addfriend.setText("关注");
                            }
                            if(data.getData().getIs_follow().equals("200"))
                            {
                                icon.setImageResource(R.drawable.follow_focus);
                                addfriend.setText("已关注");
                            }
                            if(data.getData().getIs_follow().equals("300"))
                            {
                                icon.setImageResource(R.drawable.follow_each);
                                addfriend.setText("互关");
                            }

                            // The follow row is hidden when is_follow equals the current user id,
                            // or when the post's author is the current user.
                            if(data.getData().getIs_follow().equals(Utils.getUserId(TravelCricleDetailActivity.this)))
                            {
                                followll.setVisibility(View.GONE);
                            }
                            if(data.getData().getTravel_user_id().equals(Utils.getUserId(TravelCricleDetailActivity.this)))
                            {
                                followll.setVisibility(View.GONE);
                            }

                            followll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Toggles following the author on the server. The is_follow in
                                    // the response drives the same icon and label mapping as
                                    // above. A null body, a non-"1" result or a failure leaves the
                                    // row unchanged.
                                    API.SERVICE.postMoneyFollow(Utils.getUserId(TravelCricleDetailActivity.this),Utils.getUserToken(TravelCricleDetailActivity.this),data.getData().getTravel_user_id()).enqueue(new Callback<UserFollowBean>() {
                                        @Override
                                        public void onResponse(Call<UserFollowBean> call, Response<UserFollowBean> response) {
                                            if(response.body()==null||!response.body().getResult().equals("1"))
                                            {
                                                return;
                                            }
                                            String type=response.body().getData().getIs_follow();
                                            if(type.equals("100"))
                                            {
                                               icon.setImageResource(R.drawable.follow_add);
                                                addfriend.setText("关注");
                                            } else if(type.equals("200"))
                                            {
                                                icon.setImageResource(R.drawable.follow_focus);
                                                addfriend.setText("已关注");
                                            }else if (type.equals("300"))
                                            {
                                                icon.setImageResource(R.drawable.follow_each);
                                                addfriend.setText("互关");
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<UserFollowBean> call, Throwable t) {

                                        }
                                    });


                                }
                            });

                            data_avatar=data.getData().getTravel_info().getTravel_user_avatar();
                            data_date=data.getData().getTravel_info().getTravel_release_time();
                            data_content=data.getData().getTravel_info().getTravel_content();
                            data_sex=data.getData().getTravel_info().getTravel_user_sex();
                            data_name=data.getData().getTravel_info().getTravel_user_nickname();
                            data_like=data.getData().getIs_like();

                            // The raw content is run through the emoji parser, then turned into a
                            // SpannableString that renders the parsed emoji codes.
                            String unicode = EmojiParser.getInstance(TravelCricleDetailActivity.this).parseEmoji(data_content);
                            //  使用工具类解析unicode编码的表情
                            final SpannableString sp =   ParseEmojiMsgUtil.getExpressionString(TravelCricleDetailActivity.this, unicode);
                            content.setText(sp);
                            date.setText(data_date);

                            // is_realname "200" shows the verified badge; any other value hides
                            // it.
                            if(data.getData().getTravel_info().getIs_realname().equals("200"))
                            {
                                vicon.setVisibility(View.VISIBLE);
                            }else   vicon.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(data_avatar)) {
                                Picasso.with(TravelCricleDetailActivity.this).load(data_avatar).into(avatar);
                            }
                            name.setText(data_name);

                            // Sex "1" uses the nan drawable; every other value, including empty,
                            // uses nv.
                            if(data_sex.equals("1"))
                            {
                                sex.setImageResource(R.drawable.nan);
                            }else sex.setImageResource(R.drawable.nv);

                            content.setText(data_content);
                            senderid=data.getData().getTravel_user_id();

                            // initPop must run after senderid is assigned, since it compares
                            // senderid with the current user to hide delete.
                            initPop();
                            data_like=data.getData().getIs_like();
                            // is_like "1" leaves the like button unselected and "2" selects it.
                            // That selection is the like state that onClick and likeOnClick read
                            // later.
                            if(data_like.equals("1")){
                                like.setSelected(false);
                            }
                            if(data_like.equals("2"))
                            {
                                like.setSelected(true);
                            }

                            //需要初始化图片轮播器
                            if(data.getData().getTravel_images()!=null )
                            {
                                // The pager is built only for a non-empty image list. The same
                                // urls fill two lists: one for the pager, and an ArrayList that
                                // the photo viewer receives as an extra.
                                if(data.getData().getTravel_images().size()>0)
                                {
                                    final List<String> urls=new ArrayList<String>();
                                    final ArrayList<String> arrayurls=new ArrayList<>();
                                    for(TravelCricleDetailBean.DataBean.TravelImagesBean pic:data.getData().getTravel_images())
                                    {
                                        urls.add(pic.getImage_url());
                                        arrayurls.add(pic.getImage_url());
                                    }

                                    initAds(urls,arrayurls);

                                }
                            }

                            // avatarnum is computed before initLikeAvatar, which uses it to cap
                            // how many avatars are added.
                            avatarnum=calculateAvatarNum();
                            initLikeAvatar();
                            likemore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent i1=new Intent(TravelCricleDetailActivity.this,CricleLikeListActivity.class);
                                    // The full like list goes to the list screen, not just the
                                    // avatars shown in the row.
                                    i1.putExtra("list", (Serializable) data.getData().getLike_list());
                                    startActivity(i1);
                                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);

                                }
                            });
                            if(data.getData().getComment_list()!=null)
                            {

                                commentlist=data.getData().getComment_list();
                                // A new adapter is built on every successful load, so any earlier
                                // local additions or removals are replaced by the server's list.
                                adapter =new TravelCricleDetailAdapter(TravelCricleDetailActivity.this,commentlist);

                            }else
                            { adapter =new TravelCricleDetailAdapter(TravelCricleDetailActivity.this,commentlist);
                            }
                            listview.setAdapter(adapter);

                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Position 0 is the header, so subtracting one gives the
                                    // adapter index; for example, the first comment at position 1
                                    // gives currentindex 0.
                                    currentindex=position-1;
                                    //点击的是列表头部
                                    if(currentindex<0)
                                    {
                                        return;
                                    }

                                    // The reply option is hidden for the user's own comments. The
                                    // popup then slides in from the bottom of parentView.
                                    if(adapter.getItem(currentindex).getComment_user_id().equals(Utils.getUserId(TravelCricleDetailActivity.this)))
                                    {
                                        review.setVisibility(View.GONE);
                                    }else
                                    {
                                        review.setVisibility(View.VISIBLE);
                                    }

                                    ll_popup.startAnimation(AnimationUtils.loadAnimation(TravelCricleDetailActivity.this,R.anim.activity_translate_in));
                                    pop.showAtLocation(parentView,Gravity.BOTTOM,0,0);
                                }
                            });

                            if(isComment)
                            {
                                // Converts 90dp to pixels and places list position 1, the first
                                // comment row, that far below the list's top.
                                int arrow = Utils.dip2px(TravelCricleDetailActivity.this, 90);
                                listview.setSelectionFromTop(1, arrow);
                            }

                        }

                    }

            }

            @Override
            public void onFailure(Call<TravelCricleDetailBean> call, Throwable t) {
                // Hides any loading indicator and shows the error message mapped by RetroUtil; the
                // screen keeps whatever it showed before.
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    private void initAds(List<String> urls,final ArrayList<String> arrayurls)
    {

        // The URLs go to the pager utility along with the two numbers, which are passed through
        // unchanged.
        viewPagerUtil = new CustomDetailViewPagerUtil(TravelCricleDetailActivity.this, viewpager, lyDots, 6, 4, urls);
        viewPagerUtil.initVps();

        viewPagerUtil.setOnAdItemClickListener(new CustomDetailViewPagerUtil.OnAdItemClickListener() {
            @Override
            public void onItemClick(View v, int flag) {
                //启动图片查看页面
                Intent imageIntent = new Intent(TravelCricleDetailActivity.this, PhotoViewActivity.class);
                imageIntent.putExtra("piclist",arrayurls);
                // flag from the pager's click callback is forwarded as the viewer's "current"
                // extra, alongside the full URL list.
                imageIntent.putExtra("current",flag);
                startActivity(imageIntent);
                TravelCricleDetailActivity.this.overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
    }

    /**
     * 显示点赞头像列表
     */
    private void initLikeAvatar() {
        // Rebuilds the row from scratch on each call so that additions to or removals from
        // like_list show at once. The bound i<=avatarnum adds up to avatarnum+1 avatars; for
        // example, avatarnum 5 shows at most six.
        likell.removeAllViews();
        for(int i=0;i<data.getData().getLike_list().size()&&i<=avatarnum;i++)
        {

            TravelCricleDetailBean.DataBean.LikeListBean pdata= (TravelCricleDetailBean.DataBean.LikeListBean) data.getData().getLike_list().get(i);
            View gridview = LayoutInflater.from(TravelCricleDetailActivity.this).inflate(R.layout.round_avatar, null);
            ImageView partnerAvatar = (ImageView) gridview.findViewById(R.id.avatar);
            ImageView vicon= (ImageView) gridview.findViewById(R.id.vicon);

            // The bean is stored as the avatar's tag; the click listener attached below does
            // nothing.
            partnerAvatar.setTag(pdata);
            partnerAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            if (!TextUtils.isEmpty(pdata.getLike_user_avatar())) {
                Picasso.with(TravelCricleDetailActivity.this).load(pdata.getLike_user_avatar()).into(partnerAvatar);
            }

            // Same badge rule as the header: is_realname "200" shows vicon, anything else hides
            // it.
            if(pdata.getIs_realname().equals("200"))
            {
                vicon.setVisibility(View.VISIBLE);
            }else  vicon.setVisibility(View.GONE);

            likell.addView(gridview);

        }
    }

    private int calculateAvatarNum() {
        // Counts how many 45dp avatars fit in the screen width after 30dp of margin, then
        // subtracts two. For example, with a 1080px width, 135px avatars and 90px margin,
        // (1080-90)/135 = 7, so it returns 5. A result of 0 still shows one avatar, and a negative
        // result shows none.
        int avatarWidth = Utils.dip2px(this, 45);
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int margin=Utils.dip2px(this,30);
        int lineCount = (width-margin) / avatarWidth;
        return lineCount - 2;
    }
    @OnClick({R.id.back, R.id.like, R.id.comment})
    public void onClick(View view) {
        // Dispatches the three bound click ids. The like case edits the local list first, then
        // lets likeOnClick send the request that matches the same selected state.
        switch (view.getId()) {
            case R.id.like://点赞
                if(data==null)
                {
                    break;
                }
                if(!like.isSelected())//点赞
                {
                    // A new entry for the current user is built from stored profile values and
                    // placed first in like_list. Its is_realname is "100", so its badge stays
                    // hidden.
                    TravelCricleDetailBean.DataBean.LikeListBean user=new TravelCricleDetailBean.DataBean.LikeListBean();
                    user.setLike_user_avatar(Utils.getAvatar(this));
                    user.setLike_user_id(Utils.getUserId(this));
                    user.setLike_user_name(Utils.getUserName(this));
                    user.setLike_user_sex(Utils.getUserSex(this));
                    user.setIs_fried("1");
                    user.setIs_realname("100");

                    data.getData().getLike_list().add(0,user);
                    initLikeAvatar();
                }else//取消赞
                {
                    String userid=Utils.getUserId(this);
                    // Scans the whole like list for entries whose like_user_id matches the current
                    // user, removing each match and rebuilding the row.
                    for(int i=0;i<data.getData().getLike_list().size();i++)
                    {
                        if(userid.equals(((TravelCricleDetailBean.DataBean.LikeListBean) data.getData().getLike_list().get(i)).getLike_user_id()))
                        {
                            data.getData().getLike_list().remove(i);
                            initLikeAvatar();
                        }
                    }

                }
                // favll is passed as the view to animate; inside likeOnClick that parameter
                // shadows the avatar-row field of the same name.
                likeOnClick(favll,like,this);
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.comment:
                // Opens CommentActivity with the post id and index but without touserid, unlike
                // the reply path. Request code 100 comes back through onActivityResult.
                Intent i1=new Intent(this,CommentActivity.class);
                i1.putExtra("travelid",data_travelid);
                i1.putExtra("index",index);
                startActivityForResult(i1, 100);
                overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);

                break;
        }
    }

    private void likeOnClick(final LinearLayout likell,final ImageView image, final Context context)
    {
        // An unselected button sends action "1" and a selected one sends "2". On result "1" it
        // posts LIKE or DISLIKE with index and the server's like_num, parsed by Integer.parseInt,
        // plays the animations and flips the selection. Result "3" opens showDialog; other results
        // toast the server's msg.
        if (!image.isSelected()) {
            API.SERVICE.postCircleLike(Utils.getUserId(context),Utils.getUserToken(context),data_travelid,"1").enqueue(new Callback<CircleLikeBean>() {
                @Override
                public void onResponse(Call<CircleLikeBean> call, Response<CircleLikeBean> response) {
                    if (response.body() != null) {
                        if(response.body().getResult().equals("3"))
                        {
                            showDialog();
                        }else if(response.body().getResult().equals("1"))
                        {
                            EventBus.getDefault().post(new MessageData(MessageEvent.LIKE,index,Integer.parseInt(response.body().getData().getLike_num())));

                            // The three animations run in sequence: each listener starts the next
                            // one when the previous ends. anim3 has no listener, so the chain
                            // stops there.
                            Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.like_first);
                            final Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.like_second);
                            final Animation anim3 = AnimationUtils.loadAnimation(context, R.anim.like_third);
                            likell.startAnimation(anim1);

                            anim1.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    likell.startAnimation(anim2);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            anim2.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    likell.startAnimation(anim3);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            // The selection is flipped only after the server confirms, so the next
                            // click sends the opposite action.
                            image.setSelected(true);

                        }else
                        {
                            Toast.makeText(context,response.body().getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<CircleLikeBean> call, Throwable t) {
                    dismissLoading();
                    showToast(RetroUtil.getErrorMsg(t.getMessage()));
                    Logger.d(t.getMessage());
                }
            });

        } else {
            API.SERVICE.postCircleLike(Utils.getUserId(context),Utils.getUserToken(context),data_travelid,"2").enqueue(new Callback<CircleLikeBean>() {
                @Override
                public void onResponse(Call<CircleLikeBean> call, Response<CircleLikeBean> response) {
                    if (response.body() != null) {
                        if(response.body().getResult().equals("3"))
                        {
                            showDialog();
                        }else if(response.body().getResult().equals("1"))
                        {
                            // The unlike path mirrors the like path with DISLIKE and a two-step
                            // animation chain, then clears the selection.
                            EventBus.getDefault().post(new MessageData(MessageEvent.DISLIKE,index,Integer.parseInt(response.body().getData().getLike_num())));
                            Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.dislike_first);
                            final Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.dislike_second);
                            likell.startAnimation(anim1);
                            anim1.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    likell.startAnimation(anim2);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            image.setSelected(false);
                        }else
                        {
                            Toast.makeText(context,response.body().getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<CircleLikeBean> call, Throwable t) {
                    dismissLoading();
                    showToast(RetroUtil.getErrorMsg(t.getMessage()));
                    Logger.d(t.getMessage());
                }
            });
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 111 reloads the whole post, which also rebuilds the adapter and the popup.
        if(requestCode==111)
        {
            //回来需要刷新数据
             initData();
        }

        // Result code 200 carries the new comment as the Serializable "newdata" extra. It is
        // copied into a list bean, with comment_id turned into a string and the current user's
        // stored avatar, then inserted at the top of the adapter.
        if(resultCode==200)
        {
            TravelCricleDetailBean.DataBean.CommentListBean ndata = new TravelCricleDetailBean.DataBean.CommentListBean();
            TravelReleaseCommentBean.DataBean.CommentInfoBean data1= (TravelReleaseCommentBean.DataBean.CommentInfoBean) data.getSerializableExtra("newdata");

            ndata.setComment_content(data1.getComment_content());
            ndata.setComment_id(""+data1.getComment_id());
            ndata.setComment_status(data1.getComment_status());
            ndata.setComment_time(data1.getComment_time());
            ndata.setComment_user_avatar(Utils.getAvatar(this));
            ndata.setComment_user_id(data1.getComment_user_id());
            ndata.setComment_user_name(data1.getComment_user_name());

            adapter.addItem(0, ndata);
        }
    }
}
