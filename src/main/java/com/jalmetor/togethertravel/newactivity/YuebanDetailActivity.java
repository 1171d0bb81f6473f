/*
 * Shows one post, loaded by the id in the launching intent, with its poster, image pager, trip
 * text, member rows, related posts and comment list. It also lets the user follow, join, like,
 * comment, reply, delete and share. onCreate reads the intent extras, and initView puts an
 * inflated header above the ListView's comment rows. initData then starts the detail, comment and
 * member requests without waiting on each other. The detail callback stores senderid, builds the
 * comment popup and wires the header buttons. The list tap and the popup handlers share
 * currentindex, adapter and pop.
 */
package com.jalmetor.togethertravel.newactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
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

import com.github.mmin18.widget.RealtimeBlurView;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.activity.ease.ChatActivity;
import com.jalmetor.togethertravel.activity.home.ShareActivity;
import com.jalmetor.togethertravel.adapter.YueMemberRecyclerAdapter;
import com.jalmetor.togethertravel.adapter.YueRecyclerviewAdapter;
import com.jalmetor.togethertravel.adapter.YuebanCommentListAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.emoji.EmojiParser;
import com.jalmetor.togethertravel.emoji.ParseEmojiMsgUtil;
import com.jalmetor.togethertravel.entity.DeleteCommentBean;
import com.jalmetor.togethertravel.entity.JoinYuebanBean;
import com.jalmetor.togethertravel.entity.MessageData;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.YuebanCommentListBean;
import com.jalmetor.togethertravel.entity.YuebanDetailBean;
import com.jalmetor.togethertravel.entity.YuebanFollowBean;
import com.jalmetor.togethertravel.entity.YuebanLikeBean;
import com.jalmetor.togethertravel.entity.YuebanListBean;
import com.jalmetor.togethertravel.entity.YuebanMembersBean;
import com.jalmetor.togethertravel.photoview.PhotoViewActivity;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YuebanDetailActivity extends BaseAppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.like)
    ImageView like;
    @Bind(R.id.likenum)
    TextView likenum;
    @Bind(R.id.favll)
    LinearLayout favll;
    @Bind(R.id.comment)
    ImageView comment;
    @Bind(R.id.commentnum)
    TextView commentnum;
    @Bind(R.id.trakenum)
    TextView trakenum;
    @Bind(R.id.join)
    Button join;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.blurView)
    RealtimeBlurView blurView;

    /**
     * yuebanid comes from the intent and keys every request in this class. destinationId and
     * destinationType are filled only by the detail response, and initYueban reads them right
     * after.
     */
    private String yuebanid, destinationId, destinationType;
    /**
     * Comes from the "comment" extra. While it is true, every successful comment load scrolls the
     * first comment near the top, including the reload after the comment screen returns.
     */
    private boolean isComment=false;
    /**
     * The header fields from here to vicon are not ButterKnife bindings. initView fills them from
     * the inflated header layout, so they stay null until it runs.
     */
    CircleImageView avatar;
    TextView age;
    TextView name;
    ImageView sex;
    LinearLayout sexLl;
    TextView money;
    ImageView hotTag;
    ImageView recommentTag;
    TextView tag1Text;
    TextView tag2Text;
    Button follow;
    ViewPager viewpager;
    LinearLayout lyDots;
    RelativeLayout rlAdroot;
    TextView trip;
    TextView date;
    TextView tripIntro;
    TextView content;
    TextView location;
    TextView reward;
    RecyclerView yuebanrecyclerview;
    RecyclerView peoplerecyclerview;
    RecyclerView reviewrecyclerview;
    RecyclerView likerecyclerview;
    ImageView peoplemore;
    ImageView reviewmore;
    ImageView likemore;
    TextView reviewnum;
    /**
     * Visible only when the detail's Is_realname equals "200"; any other value hides it.
     */
    ImageView vicon;

    /**
     * The popup and its views are built in initPop only after the detail response. A comment tap
     * before that finds pop still null and is ignored.
     */
    private PopupWindow pop = null;
    /**
     * The popup's inflated content. It is created once per detail response, in initPop.
     */
    private View popview = null;
    /**
     * The ListView's parent, used as the anchor when the popup is shown at the bottom of the
     * screen.
     */
    private View parentView;
    /**
     * The popup's inner layout. The slide-in animation runs on it and every dismiss path clears
     * it.
     */
    private LinearLayout ll_popup;
    /**
     * The reply entry inside the popup. The list tap hides it when the tapped comment belongs to
     * the current user.
     */
    TextView review;

    /**
     * Replaced on every successful comment load. The review and delete handlers read rows from it
     * through currentindex, so they always see the latest list.
     */
    private YuebanCommentListAdapter adapter;
    /**
     * The poster's id from the detail response. initPop compares it with the current user to
     * decide whether the delete entry is visible.
     */
    private String senderid;
    /**
     * index is the post's position from the intent, or -1 when absent, and is forwarded in like
     * events and to the comment screen. currentindex is the tapped comment's adapter index, which
     * is the list position minus one because of the header row.
     */
    private int index, currentindex;
    /**
     * All four stay null until the detail response fills them. The share and crowdfunding screens
     * read them when they are tapped.
     */
    private String sharepic, shareid, avatarurl, namestr;

    private boolean isShowMore=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yueban_detail);
        // Binding has to come first, because initView adds its header to the bound listview.
        ButterKnife.bind(this);
        yuebanid = getIntent().getStringExtra("yuebanid");
        index = getIntent().getIntExtra("index", -1);
        isComment=getIntent().getBooleanExtra("comment",false);
        isShowMore=getIntent().getBooleanExtra("showmore",false);
        // initView has to run before initData, because the network callbacks write into the header
        // views it looks up.
        initView();
        initData();
    }

    private void initView() {
        // The header is inflated without a parent, and it joins the list only through
        // addHeaderView below.
        View view= LayoutInflater.from(this).inflate(R.layout.yuebandetail_header,null);
        avatar= (CircleImageView) view.findViewById(R.id.avatar);
        name= (TextView) view.findViewById(R.id.name);
        sex= (ImageView) view.findViewById(R.id.sex);
        age= (TextView) view.findViewById(R.id.age);
        sexLl= (LinearLayout) view.findViewById(R.id.sex_ll);
        money= (TextView) view.findViewById(R.id.money);
        hotTag= (ImageView) view.findViewById(R.id.hot_tag);
        recommentTag= (ImageView) view.findViewById(R.id.recomment_tag);
        tag1Text= (TextView) view.findViewById(R.id.tag1_text);
        tag2Text= (TextView) view.findViewById(R.id.tag2_text);
        follow= (Button) view.findViewById(R.id.follow);
        viewpager= (ViewPager) view.findViewById(R.id.viewpager);
        lyDots= (LinearLayout) view.findViewById(R.id.ly_dots);
        rlAdroot= (RelativeLayout) view.findViewById(R.id.rl_adroot);
        trip= (TextView) view.findViewById(R.id.trip);
        date= (TextView) view.findViewById(R.id.date);
        tripIntro= (TextView) view.findViewById(R.id.trip_intro);
        content= (TextView) view.findViewById(R.id.content);
        location= (TextView) view.findViewById(R.id.location);
        reward= (TextView) view.findViewById(R.id.reward);
        peoplemore= (ImageView) view.findViewById(R.id.peoplemore);
        reviewmore= (ImageView) view.findViewById(R.id.reviewmore);
        likemore= (ImageView) view.findViewById(R.id.likemore);
        reviewnum= (TextView) view.findViewById(R.id.reviewnum);
        vicon= (ImageView) view.findViewById(R.id.vicon);
        yuebanrecyclerview= (RecyclerView) view.findViewById(R.id.yuebanrecyclerview);
        peoplerecyclerview= (RecyclerView) view.findViewById(R.id.peoplerecyclerview);
        reviewrecyclerview= (RecyclerView) view.findViewById(R.id.reviewcyclerview);
        likerecyclerview= (RecyclerView) view.findViewById(R.id.likecyclerview);
        // The header takes list position 0 and is added before initComment sets the adapter. This
        // is why the item click handler ignores position 0 and subtracts one, and why the comment
        // scroll targets position 1.
        listview.addHeaderView(view);
    }

    private void initData() {
        // The three requests run at the same time, and their callbacks can arrive in any order.
        // Each callback fills its own views, and comment taps are ignored until the detail
        // callback has built the popup.
        initYuebanDetail();
        initComment();
        initTrake();
    }

    private void initYuebanDetail() {
        Logger.d(yuebanid + "   " + Utils.getUserId(this));
        API.SERVICE.getYuebanDetail(yuebanid, Utils.getUserId(this), Utils.getUserToken(this))
                .enqueue(new Callback<YuebanDetailBean>() {
                    @Override
                    public void onResponse(Call<YuebanDetailBean> call, Response<YuebanDetailBean> response) {
                        // A response without a body is dropped silently. A body whose result is
                        // not "1" shows the server's message instead of filling the header.
                        if (response.body() != null) {
                            if (response.body().getResult().equals("1")) {
                                final YuebanDetailBean.DataBean data = response.body().getData();
                                senderid = data.getPeople_id();
                                // initPop reads senderid, which is assigned just above, to choose
                                // whether the delete entry shows, so it must come after that
                                // assignment.
                                initPop();

                                if (data.getIs_realname().equals("200")) {
                                    vicon.setVisibility(View.VISIBLE);
                                } else {
                                    vicon.setVisibility(View.GONE);
                                }
                                shareid = yuebanid;
                                // An empty image list leaves sharepic null.
                                sharepic = data.getYueban_images().isEmpty() ? null : data.getYueban_images().get(0);
                                avatarurl = data.getPeople_image();
                                loadImage(data.getPeople_image(), avatar);
                                // Opens the poster's home page for People_id, with the same slide
                                // transition used by the other screens here.
                                avatar.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //查看用户详情
                                        Intent intent = new Intent(YuebanDetailActivity.this, PersonHomeActivity.class);
                                        intent.putExtra("userId", data.getPeople_id());
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                    }
                                });

                                name.setText(data.getPeople_nickname());

                                setSex(data.getPeople_sex(), sex, sexLl);

                                age.setText(data.getPeople_age());

                                money.setText(data.getYueban_crowdfundingPrice());

                                setHotRecommendTag(data.getYueban_isRecommend(), hotTag);

                                recommentTag.setVisibility(View.GONE);

                                setTag(data.getPeople_label(), tag1Text);
                                setTag(data.getYueban_label(), tag2Text);
                                namestr=data.getPeople_nickname();

                                // The pager utility gets the full image list. When a page is
                                // tapped it reports that page's position as flag. Tapping the
                                // third page gives flag 2, so the photo viewer opens on the full
                                // list at "current" 2.
                                final CustomDetailViewPagerUtil viewpagerutil = new CustomDetailViewPagerUtil(YuebanDetailActivity.this, viewpager, lyDots, 6, 4, data.getYueban_images());
                                viewpagerutil.initVps();
                                viewpagerutil.setOnAdItemClickListener(new CustomDetailViewPagerUtil.OnAdItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, int flag) {
                                        Intent intent = new Intent(YuebanDetailActivity.this, PhotoViewActivity.class);
                                        intent.putExtra("piclist", data.getYueban_images());
                                        intent.putExtra("current", flag);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                    }
                                });

                                // The origin and destination are joined with a hyphen, so origin A
                                // and destination B display as "A-B".
                                trip.setText(data.getYueban_origin() + "-" + data.getYueban_destination());

                                tripIntro.setText(data.getYueban_outTime());

                                date.setText(data.getYueban_releaseTime());

                                // The introduction goes through EmojiParser first, and
                                // ParseEmojiMsgUtil then turns that result into a SpannableString
                                // for display.
                                String unicode = EmojiParser.getInstance(YuebanDetailActivity.this).parseEmoji(data.getYueban_introduction());
                                SpannableString spannableString = ParseEmojiMsgUtil.getExpressionString(YuebanDetailActivity.this, unicode);
                                content.setText(spannableString);

                                location.setText(data.getYueban_releaseReplace().getName());

                                // Opens the crowdfunding list with the cached avatar and nickname
                                // only when Yueban_crowdfunding has entries. A null or empty list
                                // shows a toast instead.
                                reward.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (data.getYueban_crowdfunding()==null||data.getYueban_crowdfunding().size()==0){
                                            showToast("该约伴没有众筹信息哦");
                                        }else {
                                            Intent intent = new Intent(YuebanDetailActivity.this, TrakeListActivity.class);
                                            intent.putExtra("yuebanid",yuebanid);
                                            intent.putExtra("avatar",avatarurl);
                                            intent.putExtra("name",namestr);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                        }

                                    }
                                });

                                // The same comment count fills this label and commentnum in the
                                // bottom bar. onActivityResult later overwrites both with the
                                // count returned by the comment screen.
                                reviewnum.setText(data.getYueban_countComment());

                                //相关约伴
                                destinationId = data.getYueban_destinationId();
                                destinationType = data.getYueban_destinationId_type();
                                // likeOnClick later branches on the like view's selected state, so
                                // the state set up from Yueban_isLike decides which branch the
                                // first tap takes.
                                setLike(data.getYueban_isLike(), like, likenum);
                                likenum.setText(data.getYueban_countLike());
                                commentnum.setText(data.getYueban_countComment());
                                // The bottom bar count shows the crowdfunding price, the same
                                // value that is written to money.
                                trakenum.setText(data.getYueban_crowdfundingPrice());
                                // The initial label comes from Yueban_isCollect. Only "200" gives
                                // the first label, and every other value gives the second.
                                if (data.getYueban_isCollect().equals("200")) {
                                    follow.setText("取消关注");
                                } else {
                                    follow.setText("关注约游");
                                }
                                // Hides the follow button when the poster is the current user, so
                                // a user cannot follow their own post.
                                if (data.getPeople_id().equals(Utils.getUserId(YuebanDetailActivity.this))) {
                                    follow.setVisibility(View.GONE);
                                } else {
                                    follow.setVisibility(View.VISIBLE);
                                }

                                follow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Every tap sends the same request. The label is then set
                                        // from Yueban_status in the reply rather than flipped
                                        // locally, so it follows whatever state the server
                                        // reports.
                                        API.SERVICE.postYuebanFollow(Utils.getUserId(YuebanDetailActivity.this), Utils.getUserToken(YuebanDetailActivity.this), yuebanid)
                                                .enqueue(new Callback<YuebanFollowBean>() {
                                                    @Override
                                                    public void onResponse(Call<YuebanFollowBean> call, Response<YuebanFollowBean> response) {
                                                        if(response.body()!=null) {
                                                            if (response.body().getResult().equals("1")) {
                                                                if (response.body().getData().getYueban_status().equals("200")) {
                                                                    follow.setText("取消关注");
                                                                }else {
                                                                    follow.setText("关注约游");
                                                                }
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<YuebanFollowBean> call, Throwable t) {
                                                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                                    }
                                                });
                                    }
                                });

                                // Joining sends the request first and moves to the chat only on
                                // result "1". A failed request or a body without result "1" leaves
                                // the screen unchanged with no message.
                                join.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Logger.d(data.getHuanxin_id());
                                        API.SERVICE.postJoinYueban(Utils.getUserId(YuebanDetailActivity.this), Utils.getUserToken(YuebanDetailActivity.this), yuebanid)
                                                .enqueue(new Callback<JoinYuebanBean>() {
                                                    @Override
                                                    public void onResponse(Call<JoinYuebanBean> call, Response<JoinYuebanBean> response) {
                                                        if(response.body()!=null) {
                                                            if (response.body().getResult().equals("1")) {
                                                                // The chat is opened as chatType 2, keyed by the
                                                                // post's Huanxin_id and titled with Huanxin_name
                                                                // from the detail data.
                                                                Intent intent = new Intent(YuebanDetailActivity.this, ChatActivity.class);
                                                                intent.putExtra("userId", data.getHuanxin_id());
                                                                intent.putExtra("chatType", 2);
                                                                intent.putExtra("nickname", data.getHuanxin_name());
                                                                // Reloads the member row that initReview fills
                                                                // before leaving for the chat.
                                                                initReview();
                                                                startActivity(intent);
                                                                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<JoinYuebanBean> call, Throwable t) {

                                                    }
                                                });
                                    }
                                });

                                // Related posts are filtered by destinationId and destinationType,
                                // which are only known from this response, so the request starts
                                // here rather than in initData.
                                initYueban();

                            } else {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<YuebanDetailBean> call, Throwable t) {
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                    }
                });
    }

    private void initYueban() {
        // Only destinationId and destinationType come from this post, and every other argument is
        // a fixed literal. The results fill the horizontal row of related posts.
        API.SERVICE.getYuebanList("", Utils.getUserId(this), Utils.getUserToken(this),
                "", "10", "1", "", "", destinationId, destinationType, "", "", "", "")
                .enqueue(new Callback<YuebanListBean>() {
                    @Override
                    public void onResponse(Call<YuebanListBean> call, Response<YuebanListBean> response) {
                        if(response.body()!=null) {
                            if (response.body().getResult().equals("1")) {
                                // The layout manager and adapter are rebuilt on each success. The
                                // local adapter variable shadows the comment adapter field, so the
                                // comment list is unaffected.
                                LinearLayoutManager manager = new LinearLayoutManager(YuebanDetailActivity.this);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                yuebanrecyclerview.setLayoutManager(manager);
                                YueRecyclerviewAdapter adapter=new YueRecyclerviewAdapter(YuebanDetailActivity.this,response.body().getData());
                                yuebanrecyclerview.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<YuebanListBean> call, Throwable t) {
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                    }
                });
    }

    private void initLike() {
        // Loads the members of type "200" into likerecyclerview and calls initReview on success.
        // initTrake's success reaches it, and so does every successful like or unlike.
        API.SERVICE.getYuebanMember(Utils.getUserId(this), Utils.getUserToken(this), "200", "10", "1", yuebanid)
                .enqueue(new Callback<YuebanMembersBean>() {
                    @Override
                    public void onResponse(Call<YuebanMembersBean> call, Response<YuebanMembersBean> response) {
                        if(response.body()!=null) {
                            if (response.body().getResult().equals("1")) {
                                LinearLayoutManager manager=new LinearLayoutManager(YuebanDetailActivity.this);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                likerecyclerview.setLayoutManager(manager);
                                YueMemberRecyclerAdapter adapter=new YueMemberRecyclerAdapter(YuebanDetailActivity.this,response.body().getData().getMember_list());
                                likerecyclerview.setAdapter(adapter);
                                initReview();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<YuebanMembersBean> call, Throwable t) {

                    }
                });

        // The more arrow is wired whether or not the request succeeds. It opens the member list
        // with the same type "200" that this row loads.
        likemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(YuebanDetailActivity.this,YuebanMemberActivity.class);
                intent.putExtra("yuebanid",yuebanid);
                intent.putExtra("type","200");
                startActivity(intent);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
    }

    private void initTrake() {
        // First link of the member chain. Type "300" fills reviewrecyclerview, then initLike runs,
        // then initReview. A failure or a result other than "1" stops the chain there, with no
        // message.
        API.SERVICE.getYuebanMember(Utils.getUserId(this), Utils.getUserToken(this), "300", "10", "1", yuebanid)
                .enqueue(new Callback<YuebanMembersBean>() {
                    @Override
                    public void onResponse(Call<YuebanMembersBean> call, Response<YuebanMembersBean> response) {
                        if(response.body()!=null) {
                            if (response.body().getResult().equals("1")) {
                                LinearLayoutManager manager=new LinearLayoutManager(YuebanDetailActivity.this);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                reviewrecyclerview.setLayoutManager(manager);
                                YueMemberRecyclerAdapter adapter=new YueMemberRecyclerAdapter(YuebanDetailActivity.this,response.body().getData().getMember_list());
                                reviewrecyclerview.setAdapter(adapter);
                                initLike();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<YuebanMembersBean> call, Throwable t) {

                    }
                });

        // Opens the full member list for type "300", the same type this row loads.
        reviewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(YuebanDetailActivity.this,YuebanMemberActivity.class);
                intent.putExtra("yuebanid",yuebanid);
                intent.putExtra("type","300");
                startActivity(intent);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
    }

    private void initReview() {
        // Last link of the member chain: type "100" fills peoplerecyclerview and nothing further
        // is started. A successful join also calls it.
        API.SERVICE.getYuebanMember(Utils.getUserId(this), Utils.getUserToken(this), "100", "10", "1", yuebanid)
                .enqueue(new Callback<YuebanMembersBean>() {
                    @Override
                    public void onResponse(Call<YuebanMembersBean> call, Response<YuebanMembersBean> response) {
                        if(response.body()!=null) {
                            if (response.body().getResult().equals("1")) {
                                LinearLayoutManager manager=new LinearLayoutManager(YuebanDetailActivity.this);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                peoplerecyclerview.setLayoutManager(manager);
                                YueMemberRecyclerAdapter adapter=new YueMemberRecyclerAdapter(YuebanDetailActivity.this,response.body().getData().getMember_list());
                                peoplerecyclerview.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<YuebanMembersBean> call, Throwable t) {

                    }
                });

        // Opens the full member list for type "100", matching the row above.
        peoplemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(YuebanDetailActivity.this,YuebanMemberActivity.class);
                intent.putExtra("yuebanid",yuebanid);
                intent.putExtra("type","100");
                startActivity(intent);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
    }

    private void initComment() {
        // Called once from initData and again whenever the comment screen returns a count. Each
        // success builds a new adapter and registers the item listener again.
        API.SERVICE.getYuebanCommentList(yuebanid)
                .enqueue(new Callback<YuebanCommentListBean>() {
                    @Override
                    public void onResponse(Call<YuebanCommentListBean> call, Response<YuebanCommentListBean> response) {
                        if (response.body() != null) {
                            // Result "3" calls showDialog instead of filling the list. Any other
                            // result except "1" shows the server message.
                            if (response.body().getResult().equals("3")) {
                                showDialog();
                            } else if (response.body().getResult().equals("1")) {
                                adapter = new YuebanCommentListAdapter(YuebanDetailActivity.this, response.body().getData());
                                listview.setAdapter(adapter);
                                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Logger.d(senderid + "  " + Utils.getUserId(YuebanDetailActivity.this));
                                        // position 0 is the header view; taps before initPop are ignored
                                        if (position < 1 || pop == null) {
                                            return;
                                        }
                                        // currentindex is a field rather than a local because the
                                        // popup's review and delete handlers run later and read
                                        // the same row. For example, a tap on list position 3
                                        // selects adapter item 2.
                                        currentindex = position - 1;
                                        YuebanCommentListBean.DataBean data = adapter.getItem(currentindex);
                                        // Hides the reply entry when the tapped comment was
                                        // written by the current user.
                                        if (data.getComment_user_id().equals(Utils.getUserId(YuebanDetailActivity.this))) {
                                            review.setVisibility(View.GONE);
                                        } else {
                                            review.setVisibility(View.VISIBLE);
                                        }
                                        // The content animation starts before the popup appears,
                                        // and every dismiss path clears it.
                                        ll_popup.startAnimation(AnimationUtils.loadAnimation(YuebanDetailActivity.this, R.anim.activity_translate_in));
                                        pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                                    }
                                });

                                // The first comment sits at list position 1, after the header, and
                                // is placed 40 dp, converted by Utils.dip2px, below the top of the
                                // list.
                                if (isComment){
                                    int top=Utils.dip2px(YuebanDetailActivity.this,40);
                                    listview.setSelectionFromTop(1,top);
                                }

                            } else {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<YuebanCommentListBean> call, Throwable t) {
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                    }
                });
    }

    private void initPop() {
        // Runs on every successful detail response, so a second response would build a new popup
        // and replace the old one.
        parentView = (View) listview.getParent();
        pop = new PopupWindow(this);
        popview = getLayoutInflater().inflate(R.layout.travelcircledetail_popupwindow, null);
        ll_popup = (LinearLayout) popview.findViewById(R.id.ll);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving the popup a background drawable and making it focusable and outside-touchable
        // lets a tap outside it or the back key dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(popview);

        RelativeLayout parent = (RelativeLayout) popview.findViewById(R.id.parent);
        review = (TextView) popview.findViewById(R.id.review);
        TextView delete = (TextView) popview.findViewById(R.id.delete);
        TextView cancel = (TextView) popview.findViewById(R.id.cancel);


        // Opens the comment screen addressed to the commenter at currentindex, under request code
        // 100. onActivityResult checks only the result code, so this shares the path used by the
        // bottom bar's comment button.
        review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YuebanCommentListBean.DataBean data = adapter.getItem(currentindex);
                Intent intent = new Intent(YuebanDetailActivity.this, YuebanCommentActivity.class);
                intent.putExtra("yuebanid", yuebanid);
                intent.putExtra("touserid", data.getComment_user_id());
                intent.putExtra("tousername", data.getComment_user_nickname());
                intent.putExtra("index", index);
                startActivityForResult(intent, 100);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // Deletes the comment at currentindex and, on result "1", removes that row and closes the
        // popup. adapter.remove uses currentindex as it stands when the reply arrives.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks dismiss the loading view, whether the request succeeds or fails.
                showLoading();
                YuebanCommentListBean.DataBean data = adapter.getItem(currentindex);
                API.SERVICE.postDeleteComment(Utils.getUserId(YuebanDetailActivity.this), Utils.getUserToken(YuebanDetailActivity.this), data.getComment_id())
                        .enqueue(new Callback<DeleteCommentBean>() {
                            @Override
                            public void onResponse(Call<DeleteCommentBean> call, Response<DeleteCommentBean> response) {
                                dismissLoading();
                                if (response.body() != null) {
                                    if (response.body().getResult().equals("1")) {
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
                                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                Logger.d(t.getMessage());
                            }
                        });
            }
        });


        // A tap on the popup's root layout, outside its inner panel, closes the popup the same way
        // the cancel entry does.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // Delete visibility depends on whether the current user is the post's sender, not on who
        // wrote the tapped comment.
        if (!Utils.getUserId(this).equals(senderid)) {
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The ViewBinder routes clicks for these six ids here, and each case is chosen by view id.
     */
    @OnClick({R.id.back, R.id.more, R.id.trakell,R.id.share, R.id.favll, R.id.comment})
    public void onClick(View view) {
        switch (view.getId()) {
            // The more button is bound but does nothing.
            case R.id.more:
                break;
            // Opens the crowdfunding screen with the avatar and nickname cached from the detail
            // response. Before that response arrives, both extras are null.
            case R.id.trakell:
                Intent i=new Intent(this,TrakeActivity.class);
                i.putExtra("yuebanid",yuebanid);
                i.putExtra("avatar",avatarurl);
                i.putExtra("name",namestr);
                startActivity(i);
                break;
            // The whole favll layout is the tap target, and the like icon's selected state inside
            // it chooses between like and unlike.
            case R.id.favll:
                likeOnClick(favll, like, this);
                break;
            // Opens the comment screen without a reply target. On return, onActivityResult
            // refreshes the counts and the list.
            case R.id.comment:
                Intent intent = new Intent(this, YuebanCommentActivity.class);
                intent.putExtra("yuebanid", yuebanid);
                intent.putExtra("index", index);
                startActivityForResult(intent, 100);
                break;
            case R.id.back:
                onBackPressed();
                break;
            // The blur overlay is shown while the share screen is open, and only a result code of
            // 666 hides it again.
            case R.id.share:
                Intent intent2=new Intent(this, ShareActivity.class);
                intent2.putExtra("title","约伴旅行");
                intent2.putExtra("picurl",sharepic);
                intent2.putExtra("type","5");
                intent2.putExtra("pid",shareid);
                startActivityForResult(intent2,666);
                blurView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Both branches send the same like request to the server. The branch is chosen only by the
     * icon's selected state, and on result "1" it sets the opposite state. Each success posts a
     * MessageData event with index and the new count, updates likenum, plays the animation and
     * reloads the likers row.
     */
    private void likeOnClick(final LinearLayout likell, final ImageView image, final Context context) {
        if (!image.isSelected()) {
            API.SERVICE.postYuebanLike(Utils.getUserId(context), Utils.getUserToken(context), yuebanid)
                    .enqueue(new Callback<YuebanLikeBean>() {
                        @Override
                        public void onResponse(Call<YuebanLikeBean> call, Response<YuebanLikeBean> response) {
                            if (response.body() != null) {
                                if (response.body().getResult().equals("3")) {
                                    showDialog();
                                } else if (response.body().getResult().equals("1")) {
                                    // The event carries index so other screens can update this
                                    // post's entry. Integer.parseInt needs Yueban_countLike to be
                                    // a plain decimal string, for example "12" becomes 12.
                                    EventBus.getDefault().post(new MessageData(MessageEvent.YLIKE, index, Integer.parseInt(response.body().getData().getYueban_countLike())));
                                    likenum.setText(response.body().getData().getYueban_countLike());
                                    likenum.setSelected(true);
                                    // Three animation stages play one after another: anim1's end
                                    // starts anim2, and anim2's end starts anim3.
                                    final Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.like_first);
                                    final Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.like_second);
                                    final Animation anim3 = AnimationUtils.loadAnimation(context, R.anim.like_third);
                                    likell.startAnimation(anim1);
                                    // The listeners are attached just after anim1 starts. This
                                    // still works because the end callback fires only after the
                                    // animation has run.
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
                                    // The icon becomes selected only after a successful reply, so
                                    // a failed request keeps the old state and the next tap takes
                                    // the same branch.
                                    image.setSelected(true);
                                    initLike();
                                } else {
                                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<YuebanLikeBean> call, Throwable t) {
                            dismissLoading();
                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                            Logger.d(t.getMessage());
                        }
                    });
        } else {
            // The unlike branch mirrors the like branch. It posts YDISLIKE, clears the selected
            // state and plays two animation stages instead of three.
            API.SERVICE.postYuebanLike(Utils.getUserId(context), Utils.getUserToken(context), yuebanid)
                    .enqueue(new Callback<YuebanLikeBean>() {
                        @Override
                        public void onResponse(Call<YuebanLikeBean> call, Response<YuebanLikeBean> response) {
                            if (response.body() != null) {
                                if (response.body().getResult().equals("3")) {
                                    showDialog();
                                } else if (response.body().getResult().equals("1")) {
                                    EventBus.getDefault().post(new MessageData(MessageEvent.YDISLIKE, index, Integer.parseInt(response.body().getData().getYueban_countLike())));
                                    likenum.setText(response.body().getData().getYueban_countLike());
                                    likenum.setSelected(false);
                                    final Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.dislike_first);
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
                                    initLike();
                                } else {
                                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<YuebanLikeBean> call, Throwable t) {
                            dismissLoading();
                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                            Logger.d(t.getMessage());
                        }
                    });
        }
    }

    /**
     * Both checks look only at resultCode, so any screen that returns 200 or 666 triggers them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of 200 must carry a "count" extra. That count is written to both comment count
        // labels before the list reloads.
        if (resultCode == 200) {
            String count = data.getStringExtra("count");
            reviewnum.setText(count);
            commentnum.setText(count);
            initComment();
        }

        // 666 is the code that closes the blur overlay shown when the share screen opens.
        if(resultCode==666){
            blurView.setVisibility(View.GONE);
        }
    }

}
