/*
 * Shows one post's detail screen. A header inflated into the ListView holds the author, an image
 * pager, the text and a horizontal row of likers, and the comment rows follow below it. onResume
 * calls initData, which fires three independent Retrofit calls: one fills the header, one fills
 * the liker row and one fills the comment list. The post id comes from a push click's custom
 * content when there is one, otherwise from the "id" extra read in onCreate. The callbacks share
 * workId, imgList, senderid, adapter and currentindex: the comment popup from initPop acts on the
 * adapter item at currentindex. Results from the comment and share screens come back through
 * onActivityResult, which refreshes the counts or hides the blur overlay.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import com.alibaba.fastjson.JSON;
import com.github.mmin18.widget.RealtimeBlurView;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.activity.home.ShareActivity;
import com.jalmetor.togethertravel.adapter.MoneyCommentListAdapter;
import com.jalmetor.togethertravel.adapter.MoneyMemberRecyclerAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.DeleteCommentBean;
import com.jalmetor.togethertravel.entity.MoneyCommentList;
import com.jalmetor.togethertravel.entity.MoneyDetailBean;
import com.jalmetor.togethertravel.entity.MoneyLikeBean;
import com.jalmetor.togethertravel.entity.MoneyLikeListBean;
import com.jalmetor.togethertravel.entity.PushInfoBean;
import com.jalmetor.togethertravel.entity.UserFollowBean;
import com.jalmetor.togethertravel.photoview.PhotoViewActivity;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HaveMoneyDetailActivity extends BaseActivity {
    @Bind(R.id.back) ImageView back;
    @Bind(R.id.text) TextView text;
    @Bind(R.id.share) ImageView share;
    @Bind(R.id.title) RelativeLayout title;
    @Bind(R.id.listview) ListView listview;
    @Bind(R.id.like) ImageView like;
    @Bind(R.id.likenum) TextView likenum;
    @Bind(R.id.favll) LinearLayout favll;
    @Bind(R.id.commentnum) TextView commentnum;
    @Bind(R.id.comment) LinearLayout comment;
    @Bind(R.id.blurView) RealtimeBlurView blurView;
    @Bind(R.id.ptr_frame) PtrClassicFrameLayout ptrFrame;
    @Bind(R.id.activity_have_money_detail) RelativeLayout activityHaveMoneyDetail;


    /**
     * These header views live in the inflated header rather than the activity layout, so initView
     * finds them by hand instead of binding them.
     */
    CircleImageView avatar;
    TextView name;
    TextView looks;
    Button follow;
    ViewPager viewpager;
    LinearLayout lyDots;
    RelativeLayout rlAdroot;
    TextView tripIntro;
    TextView content;
    RecyclerView likecyclerview;
    ImageView likemore;
    TextView reviewnum;
    ImageView vicon;
    /**
     * The "" default is replaced in onCreate by the intent extra, which is null when the extra is
     * absent.
     */
    String workId = "";
    /**
     * Each detail response appends to this list, and onResume clears it before reloading, so a
     * 3-image post stays at 3 entries instead of growing to 6. Its first entry becomes the share
     * picture.
     */
    ArrayList<String> imgList = new ArrayList<>();//服务器给的图片集合。
    private String senderid;
    private LinearLayout ll_popup;
    private View parentView;
    private PopupWindow pop = null;
    private View popview = null;
    private MoneyCommentListAdapter adapter;
    /**
     * Adapter index of the comment row last tapped, which is its list position minus one for the
     * header. The popup's review and delete actions read it.
     */
    private int currentindex;
    /**
     * The post text, passed as the share title; it stays null until the detail response arrives.
     */
    String contents;
    private boolean isShowMore = false;
    private boolean isComment = false;//是点击评论过来的吗？
    private String destinationType;
    private String destinationId;
    private int index;
    String data_travelid;

    /**
     * Only builds the screen here; loading waits for onResume, which always follows onCreate, so
     * workId is already set when initData runs.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_money_detail);
        ButterKnife.bind(this);
        workId = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        // Inflated with no parent, then attached as a list header at the end of initView.
        View view = LayoutInflater.from(this).inflate(R.layout.havemoneydetail_header,null);
        avatar = (CircleImageView) view.findViewById(R.id.avatar);
        name = (TextView) view.findViewById(R.id.name);
        looks = (TextView) view.findViewById(R.id.looks);
        follow = (Button) view.findViewById(R.id.follow);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        lyDots = (LinearLayout) view.findViewById(R.id.ly_dots);
        rlAdroot = (RelativeLayout) view.findViewById(R.id.rl_adroot);
        tripIntro = (TextView) view.findViewById(R.id.trip_intro);
        content = (TextView) view.findViewById(R.id.content);
        likemore = (ImageView) view.findViewById(R.id.likemore);
        reviewnum = (TextView) view.findViewById(R.id.reviewnum);
        vicon = (ImageView) view.findViewById(R.id.vicon);
        setRefreshHeader(ptrFrame);
        likecyclerview = (RecyclerView) view.findViewById(R.id.likecyclerview);
        // Adding the header makes it list position 0, so comment rows start at position 1; the
        // item click handler depends on this offset.
        listview.addHeaderView(view);
    }

    /**
     * The three requests go out at once without waiting for each other, and each response fills
     * only its own views, so they may finish in any order. A pull-to-refresh reloads only the
     * comments.
     */
    private void initData() {
        initYuebanDetail();
        initLike();
        initComment();
        ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                initComment();
            }
        });

    }

    @OnClick({ R.id.back, R.id.share, R.id.favll, R.id.comment })
    public void onClick(View view) {
        // Handles the four ids that the binder routes here.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.share: //分享
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("title", contents);
                // A share started before the detail response arrives passes a null picture and a
                // null title.
                intent.putExtra("picurl", imgList.isEmpty() ? null : imgList.get(0));
                intent.putExtra("type", "6");
                intent.putExtra("pid", workId);
                // Request code 666 together with the visible blur dims this screen behind the
                // share screen. onActivityResult hides the blur only when that screen returns
                // result code 666.
                startActivityForResult(intent, 666);
                blurView.setVisibility(View.VISIBLE);
                break;
            case R.id.favll://点赞/取消点赞
                likeOnClick(favll, like, this);
                break;
            case R.id.comment://去评论
                Intent intent2 = new Intent(this, MoneyCommentActivity.class);
                intent2.putExtra("yuebanid", workId);
                // A new comment uses request code 100, the same code as a reply from the popup.
                startActivityForResult(intent2, 100);
                break;
        }
    }

    /**
     * Fetches the post detail for workId. A result of "3" calls showDialog, "1" fills the header,
     * and any other result toasts the server message. A null body changes nothing.
     */
    private void initYuebanDetail() {
        Logger.d(workId + " " +
                Utils.getUserId(this));
        API.SERVICE.postMoneyDetail(workId, Utils.getUserId(this), Utils.getUserToken(this))
                .enqueue(new Callback<MoneyDetailBean>() {
                    @Override
                    public void onResponse(Call<MoneyDetailBean> call,
                            Response<MoneyDetailBean> response) {
                        if (response.body() != null) {
                            Logger.d(JSON.toJSON(response.body().getData()));
                            if (response.body().getResult().equals("3")) {
                                showDialog();
                            } else if (response.body().getResult().equals("1")) {
                                final MoneyDetailBean.DataBean data = response.body().getData();
                                String avatarurl = data.getUser_image();
                                // Only the exact string "200" shows vicon; any other value hides
                                // it.
                                if (data.getUser_is_realname().equals("200")) {
                                    vicon.setVisibility(View.VISIBLE);
                                } else {
                                    vicon.setVisibility(View.GONE);
                                }
                                loadImage(avatarurl, avatar);
                                // senderid has to be set before initPop runs, because initPop
                                // compares it with the current user to decide whether to hide
                                // delete. If the popup was already built lazily by an earlier
                                // comment tap, it was built with a null senderid, and building it
                                // again here replaces it.
                                senderid = data.getUser_id();
                                initPop();
                                avatar.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View view) {
                                        Intent intent = new Intent(HaveMoneyDetailActivity.this,
                                                PersonHomeActivity.class);
                                        intent.putExtra("userId",data.getUser_id());
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.out_from_left,
                                                R.anim.in_from_right);
                                    }
                                });
                                name.setText(data.getUser_nickname());
                                tripIntro.setText(data.getWork_releaseTime());
                                contents = data.getWork_content();
                                content.setText(data.getWork_content());
                                looks.setText("浏览数" + data.getWork_readNum());
                                // Appends rather than replaces, so this relies on onResume having
                                // cleared imgList beforehand.
                                for (int i = 0; i < data.getWork_images().size(); i++) {
                                    imgList.add(
                                            data.getWork_images().get(i).getImage_url());
                                }
                                // The pager and, on a tap, the photo viewer both get imgList
                                // itself, together with the tapped index.
                                CustomDetailViewPagerUtil viewpagerutil =
                                        new CustomDetailViewPagerUtil(
                                                HaveMoneyDetailActivity.this, viewpager, lyDots, 6,
                                                4, imgList);
                                viewpagerutil.initVps();
                                viewpagerutil.setOnAdItemClickListener(
                                        new CustomDetailViewPagerUtil.OnAdItemClickListener() {
                                            @Override public void onItemClick(View convertView,
                                                    int index) {
                                                Intent intent =
                                                        new Intent(HaveMoneyDetailActivity.this,
                                                                PhotoViewActivity.class);
                                                // An ArrayList is Serializable, so the whole list
                                                // travels as a single extra.
                                                intent.putExtra("piclist", imgList);
                                                intent.putExtra("current", index);
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.out_from_left,
                                                        R.anim.in_from_right);
                                            }
                                        });
                                // equals is called on the current user id, so a null senderid
                                // compares as not equal and the follow button stays visible.
                                if (Utils.getUserId(HaveMoneyDetailActivity.this)
                                        .equals(senderid)) {
                                    follow.setVisibility(View.GONE);
                                } else {
                                    follow.setVisibility(View.VISIBLE);
                                }
                                Logger.d("是不是自己："+Utils.getUserId(HaveMoneyDetailActivity.this).equals(senderid));
                                // The label comes from the flag in the detail data; only "200"
                                // gives the cancel-follow text.
                                if (data.getUser_is_follow().equals("200")) {
                                    follow.setText("取消关注");
                                } else {
                                    follow.setText("关注");
                                }
                                follow.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        // Each tap sends the same request. The label is then set
                                        // from is_follow in the response rather than flipped
                                        // locally, so it shows the server's state; a failure
                                        // leaves it unchanged.
                                        API.SERVICE.postMoneyFollow(
                                                Utils.getUserId(HaveMoneyDetailActivity.this),
                                                Utils.getUserToken(HaveMoneyDetailActivity.this), data.getUser_id())
                                                .enqueue(new Callback<UserFollowBean>() {
                                                    @Override
                                                    public void onResponse(Call<UserFollowBean> call,
                                                            Response<UserFollowBean> response) {
                                                        if (response.body() != null){
                                                            if (response.body().getResult().equals("1")){
                                                                if (response.body().getData().getIs_follow().equals("200")){
                                                                    follow.setText("取消关注");
                                                                }else {
                                                                    follow.setText("关注");
                                                                }
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<UserFollowBean> call,
                                                            Throwable t) {
                                                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                                    }
                                                });
                                    }
                                });
                                // reviewnum and commentnum both show the comment count, and
                                // onActivityResult updates them together.
                                reviewnum.setText(data.getCount_comment());
                                // setLike sets like's selected flag, which likeOnClick later reads
                                // to choose between liking and unliking.
                                setLike(data.getIs_like(), like, likenum);
                                likenum.setText(data.getCount_like());
                                commentnum.setText(data.getCount_comment());
                            } else {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override public void onFailure(Call<MoneyDetailBean> call, Throwable t) {
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                    }
                });
    }

    /**
     * Fetches the comment list and builds a new adapter on every success instead of updating the
     * old one. Pull-to-refresh, returns from the comment screen and each onResume all rebuild the
     * list this way.
     */
    private void initComment() {
        Logger.d(workId+" 10000 1");
        API.SERVICE.getMoneyCommentList(workId, "10000", "1")
                .enqueue(new Callback<MoneyCommentList>() {
                    @Override public void onResponse(Call<MoneyCommentList> call,
                            Response<MoneyCommentList> response) {
                        // A null body leaves the list unchanged and does not reach the
                        // refreshComplete below.
                        if (response.body() != null) {
                            if (response.body().getResult().equals("3")) {
                                showDialog();
                            } else {
                                if (response.body().getResult().equals("1")) {
                                    adapter = new MoneyCommentListAdapter(HaveMoneyDetailActivity.this,
                                            response.body().getData());
                                    listview.setAdapter(adapter);
                                    // The listener is set again on each load, which replaces the
                                    // previous one.
                                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Minus one for the header view at position 0. Tapping
                                            // the header itself gives -1 and opens nothing.
                                            if (position < 1) {
                                                return;
                                            }
                                            currentindex = position - 1;
                                            // A comment tapped before the detail response arrives
                                            // builds the popup here while senderid is still null,
                                            // so delete is hidden in it.
                                            if (pop == null) {
                                                initPop();
                                            }
                                            // The slide-in animation is on the inner layout, not
                                            // on the popup window.
                                            ll_popup.startAnimation(AnimationUtils.loadAnimation(HaveMoneyDetailActivity.this, R.anim.activity_translate_in));
                                            // The popup slides up from the bottom edge of the
                                            // list's parent.
                                            pop.showAtLocation(parentView,Gravity.BOTTOM, 0, 0);
                                        }
                                    });
                                    // isComment keeps its false initial value unless it is
                                    // changed; when true, the list scrolls so that position 1, the
                                    // first comment, sits a 40 dip offset below the top.
                                    if (isComment) {
                                        int dip2px = Utils.dip2px(HaveMoneyDetailActivity.this, 40);
                                        listview.setSelectionFromTop(1, dip2px);
                                    }
                                } else {
                                    showToast(response.body().getMsg());
                                }
                                // Ends the pull-to-refresh indicator once either the new list or
                                // the server message is shown.
                                ptrFrame.refreshComplete();
                            }
                        }
                    }

                    @Override public void onFailure(Call<MoneyCommentList> call, Throwable t) {
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        // On failure the indicator is ended too, so a pull does not spin forever.
                        ptrFrame.refreshComplete();
                    }
                });
    }

    /**
     * 加载图片
     */
    public void loadImage(String url, ImageView imageview) {
        // TextUtils.isEmpty treats both null and "" as empty; in that case the view keeps its
        // current image.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this).load(url).into(imageview);
        }
    }

    public void setLike(String likestate, ImageView image, TextView text) {
        // Only "200" selects both views, and any other value clears both. Selecting the image is
        // what likeOnClick later reads.
        if (likestate.equals("200")) {
            image.setSelected(true);
            text.setSelected(true);
        } else {
            image.setSelected(false);
            text.setSelected(false);
        }
    }

    private void initPop() {
        // The list's parent is the anchor view when the popup is shown at the bottom.
        parentView = (View) listview.getParent();
        pop = new PopupWindow(this);
        popview = getLayoutInflater().inflate(R.layout.travelcircledetail_popupwindow, null);
        ll_popup = (LinearLayout) popview.findViewById(R.id.ll);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable, set together with focusable and outside-touchable, lets taps
        // outside the popup and the back key dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(popview);
        RelativeLayout parent = (RelativeLayout) popview.findViewById(R.id.parent);
        TextView review = (TextView) popview.findViewById(R.id.review);
        TextView delete = (TextView) popview.findViewById(R.id.delete);
        TextView cancel = (TextView) popview.findViewById(R.id.cancel);
        review.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Reads the item at currentindex when the option is tapped, so it acts on the row
                // that opened the popup. touserid and tousername turn the new comment into a reply
                // to that comment's author.
                MoneyCommentList.DataBean item = adapter.getItem(currentindex);
                Intent intent = new Intent(HaveMoneyDetailActivity.this,
                        MoneyCommentActivity.class);
                intent.putExtra("yuebanid", workId);
                intent.putExtra("touserid", item.getComment_user_id());
                intent.putExtra("tousername", item.getComment_user_nickname());
                startActivityForResult(intent, 100);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The loading indicator covers the delete request and is dismissed in both
                // callbacks.
                showLoading();
                MoneyCommentList.DataBean item = adapter.getItem(currentindex);
                API.SERVICE.postDeleteComment(Utils.getUserId(HaveMoneyDetailActivity.this),
                        Utils.getUserToken(HaveMoneyDetailActivity.this), item.getComment_id())
                        .enqueue(new Callback<DeleteCommentBean>() {
                            @Override public void onResponse(Call<DeleteCommentBean> call,
                                    Response<DeleteCommentBean> response) {
                                dismissLoading();
                                if (response.body() != null) {
                                    if (response.body().getResult().equals("1")) {
                                        showToast("删除成功");
                                        // On success the row is removed from the adapter locally
                                        // rather than by reloading the list. Any result other than
                                        // "1" only dismisses the loading indicator and leaves the
                                        // popup open.
                                        adapter.remove(currentindex);
                                        pop.dismiss();
                                        ll_popup.clearAnimation();
                                    }
                                }
                            }

                            @Override public void onFailure(Call<DeleteCommentBean> call,
                                    Throwable t) {
                                dismissLoading();
                                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                Logger.d(t.getMessage());
                            }
                        });
            }
        });
        // Tapping the popup's backdrop or cancel both dismiss it and clear the slide-in animation
        // so that the next show starts from the beginning.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Delete is hidden unless the current user is the post's sender; otherwise it keeps the
        // visibility set in the layout.
        if (!Utils.getUserId(HaveMoneyDetailActivity.this).equals(senderid)) {
            delete.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞或者取消点赞的动画效果及视图变化
     */

    private void likeOnClick(final LinearLayout favll, final ImageView like, final Context Mcontext) {
        // like's selected flag picks the branch. Unselected plays the three-step like animation
        // and selects it; selected plays the two-step dislike animation and clears it. Both
        // branches send the same postMoneyLike request, and the shown count always comes from
        // work_countLike in the response.
        if (!like.isSelected()) {
            API.SERVICE.postMoneyLike(Utils.getUserId(Mcontext),
                    Utils.getUserToken(Mcontext), workId)
                    .enqueue(new Callback<MoneyLikeBean>() {
                        @Override
                        public void onResponse(Call<MoneyLikeBean> call,
                                Response<MoneyLikeBean> response) {
                            if (response.body() != null) {
                                if (response.body().getResult().equals("3")) {
                                    showDialog();
                                } else if (response.body().getResult().equals("1")) {
                                    // The count is taken from the server rather than incremented
                                    // locally, so it also counts likes made by others in the
                                    // meantime.
                                    likenum.setText(response.body().getData().getWork_countLike());
                                    Animation anim_first = AnimationUtils
                                            .loadAnimation(Mcontext,
                                                    R.anim.like_first);
                                    final Animation anim_second = AnimationUtils
                                            .loadAnimation(Mcontext,
                                                    R.anim.like_second);
                                    final Animation anim_third = AnimationUtils
                                            .loadAnimation(Mcontext,
                                                    R.anim.like_third);
                                    // Each animation's end listener starts the next one on favll,
                                    // chaining first, then second, then third.
                                    favll.startAnimation(anim_first);
                                    anim_first
                                            .setAnimationListener(new Animation.AnimationListener() {

                                                @Override
                                                public void onAnimationStart(Animation animation) {

                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation animation) {

                                                }

                                                @Override
                                                public void onAnimationEnd(Animation animation) {
                                                    favll.startAnimation(anim_second);
                                                }
                                            });
                                    anim_second
                                            .setAnimationListener(new Animation.AnimationListener() {

                                                @Override
                                                public void onAnimationStart(Animation animation) {

                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation animation) {

                                                }

                                                @Override
                                                public void onAnimationEnd(Animation animation) {
                                                    favll.startAnimation(anim_third);
                                                }
                                            });
                                    // The selected flag changes only after a "1" result, so a
                                    // failed request leaves the next tap on the same branch.
                                    // initLike then reloads the liker row to show the change.
                                    like.setSelected(true);
                                    initLike();
                                } else {
                                    Toast.makeText(Mcontext, response.body().getMsg(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MoneyLikeBean> call,
                                Throwable t) {
                            dismissLoading();
                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                            Logger.d(t.getMessage());
                        }
                    });
        } else {
            // Same request as the like branch; here the response's count is expected to drop.
            API.SERVICE.postMoneyLike(Utils.getUserId(Mcontext),
                    Utils.getUserToken(Mcontext), workId)
                    .enqueue(new Callback<MoneyLikeBean>() {
                        @Override
                        public void onResponse(final Call<MoneyLikeBean> call,
                                Response<MoneyLikeBean> response) {
                            if (response.body() != null) {
                                if (response.body().getResult().equals("3")) {
                                    showDialog();
                                } else if (response.body().getResult().equals("1")) {
                                    likenum.setText(response.body().getData().getWork_countLike());
                                    final Animation anim_first = AnimationUtils
                                            .loadAnimation(Mcontext,
                                                    R.anim.dislike_first);
                                    final Animation anim_second = AnimationUtils
                                            .loadAnimation(Mcontext,
                                                    R.anim.dislike_second);
                                    // Only two steps here: the first animation's end starts the
                                    // second, and nothing follows it.
                                    favll.startAnimation(anim_first);
                                    anim_first
                                            .setAnimationListener(new Animation.AnimationListener() {

                                                @Override
                                                public void onAnimationStart(
                                                        Animation animation) {

                                                }

                                                @Override
                                                public void onAnimationRepeat(
                                                        Animation animation) {

                                                }

                                                @Override
                                                public void onAnimationEnd(
                                                        Animation animation) {
                                                    favll.startAnimation(anim_second);

                                                }
                                            });
                                    // Clearing the flag makes the next tap take the like branch
                                    // again.
                                    like.setSelected(false);
                                    initLike();
                                } else {
                                    Toast.makeText(Mcontext, response.body().getMsg(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MoneyLikeBean> call,
                                Throwable t) {
                            dismissLoading();
                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                            Logger.d(t.getMessage());
                        }
                    });
        }
    }

    /**
     * Reloads the liker row with a fresh horizontal layout manager and adapter on each success. A
     * failure leaves the current row as it is.
     */
    private void initLike() {
        API.SERVICE.getMoneyLikeList(Utils.getUserId(this),Utils.getUserToken(this),workId,"6","1").enqueue(new Callback<MoneyLikeListBean>() {
            @Override public void onResponse(Call<MoneyLikeListBean> call,
                    Response<MoneyLikeListBean> response) {
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        LinearLayoutManager manager = new LinearLayoutManager(HaveMoneyDetailActivity.this,LinearLayoutManager.HORIZONTAL,false);
                        likecyclerview.setLayoutManager(manager);
                        MoneyMemberRecyclerAdapter adapter = new MoneyMemberRecyclerAdapter(HaveMoneyDetailActivity.this,response.body().getData().getMember_list());
                        likecyclerview.setAdapter(adapter);
                    }
                }
            }

            @Override public void onFailure(Call<MoneyLikeListBean> call, Throwable t) {
            }
        });
        // Set again on every call, which replaces the earlier listener; it opens the full member
        // list for the same workId.
        likemore.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Intent intent = new Intent(HaveMoneyDetailActivity.this,MoneyMemberActivity.class);
                intent.putExtra("yuebanid",workId);
                startActivity(intent);
                overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
            }
        });
    }
    /**
     * Branches on the result code, not the request code, so any screen that returns 200 or 666
     * triggers these steps.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode==200){
            // The "count" string replaces both comment counters as given, and then the list
            // reloads to show the new comment.
            String stringExtra = data.getStringExtra("count");
            reviewnum.setText(stringExtra);
            commentnum.setText(stringExtra);
            initComment();
        }
        if (resultCode==666){
            blurView.setVisibility(View.GONE);
        }
    }
    @Override protected void onResume() {
        super.onResume();
        // The push manager returns a click result when this start came from tapping a
        // notification; otherwise it returns null and the else branch reloads the current workId.
        XGPushClickedResult xgPushClickedResult = XGPushManager.onActivityStarted(this);//跳转点击事件。
        if (xgPushClickedResult!=null){
            String custom_content = xgPushClickedResult.getCustomContent();
            // Empty or null custom content leaves workId unchanged and skips reloading.
            if ((custom_content == null) || (custom_content.length() == 0)) {
            } else {
                // The push payload's order_id replaces workId. imgList is cleared before initData
                // so that the new post's images do not follow the old ones.
                PushInfoBean data = JSON.parseObject(custom_content,PushInfoBean.class);
                workId = data.getOrder_id();
                imgList.clear();
                Logger.d(workId);
                initData();
                // Sends a broadcast whose action string is this class's full name.
                Intent intent = new Intent();
                intent.setAction("com.jalmetor.togethertravel.activity.promising.HaveMoneyDetailActivity");
                sendBroadcast(intent);
            }
        }else {
            // Every ordinary resume reloads all three sections, including after returning from the
            // photo viewer or the share screen.
            imgList.clear();
            initData();
        }
    }
}
