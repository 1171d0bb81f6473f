/*
 * Feeds a RecyclerView with a list of travel posts, topped by one header row that shows an ad
 * carousel. The constructor inserts an empty placeholder bean at index 0 of the shared post list,
 * so adapter positions and list indices are the same and the first post sits at position 1.
 * getItemViewType picks one of five post layouts from the image count and, for a single image,
 * from its proportion; onBindViewHolder then fills the matching holder and wires taps to the
 * detail, comment, profile, photo-viewer and ad screens. Follow and like taps go to the server
 * through API.SERVICE, and only a successful reply changes the bean and the row's views, while
 * delete taps are handed to the owning TravelCircleFragment by position.
 */
package com.jalmetor.togethertravel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.activity.customdetail.CustomDetailActivity;
import com.jalmetor.togethertravel.activity.freedetail.FreeDetailActivity;
import com.jalmetor.togethertravel.activity.passportdetail.PassportDetailActivity;
import com.jalmetor.togethertravel.activity.passportdetail.WebViewActivity;
import com.jalmetor.togethertravel.activity.promising.HaveMoneyDetailActivity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffDetailActivity;
import com.jalmetor.togethertravel.activity.travelcircle.CommentActivity;
import com.jalmetor.togethertravel.activity.travelcircle.TravelCricleDetailActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.emoji.EmojiParser;
import com.jalmetor.togethertravel.emoji.ParseEmojiMsgUtil;
import com.jalmetor.togethertravel.entity.AdListBean;
import com.jalmetor.togethertravel.entity.CircleLikeBean;
import com.jalmetor.togethertravel.entity.TravelCircleBean;
import com.jalmetor.togethertravel.entity.UserFollowBean;
import com.jalmetor.togethertravel.fragment.TravelCircleFragment;
import com.jalmetor.togethertravel.newactivity.YuebanDetailActivity;
import com.jalmetor.togethertravel.photoview.PhotoViewActivity;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What a row shows on bind is read from the DataBean at its position, so changing a bean and
 * calling a notify method is how a row gets redrawn; the follow and like callbacks also write
 * straight into the holder's views so the change shows without a rebind.
 */
public class TravelCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. The five post types use 0 to 4 and the header uses 9, so the values only
     * need to stay distinct from one another.
     */
    private static final int NO_IMAGE = 0;
    private static final int ONE_IMAGE_VERTICAL = 1;
    private static final int ONE_IMAGE_HORIZONAL = 2;
    private static final int FOUR_IMAGE = 3;
    private static final int ELSE = 4;
    private static final int TYPE_HEADER = 9;
    /**
     * Used to inflate layouts, start activities, run Glide and load animations. Click handlers
     * cast it to Activity and the ad handler casts it to BaseAppCompatActivity, so it has to be an
     * instance of that class or those taps throw ClassCastException at click time.
     */
    private Context context;
    /**
     * Shared with the caller: the constructor, addList and removeData change this bean's list in
     * place, and likeOnClick and the follow callbacks write back into its DataBean entries. Index
     * 0 holds the placeholder that stands for the header row.
     */
    private TravelCircleBean data;
    /**
     * Source of the header carousel: its entries give the image URLs in order, and a tap on
     * carousel page n reads entry n again to decide where to go.
     */
    private AdListBean adlist;
    /**
     * Pixel height given to each grid image by initImageHeight in the four-image and multi-image
     * layouts; the single-image layouts size themselves from the image proportion instead.
     */
    private int imageHeight;
    /**
     * Switches parts of the UI by plain comparison: 1 shows the more button on every post and
     * hides the ad block, 2 hides the ad block only, and any other value keeps the more button
     * hidden and leaves the ad block as the layout has it.
     */
    private int usertype;
    /**
     * Receives deleteCircle(position) when a post's more button is tapped; the position is the
     * adapter position captured when that row was bound.
     */
    private TravelCircleFragment cfragment;

    /**
     * Like icons, like counts and comment counts of bound rows. Each bind of a post row appends
     * one entry to each list in bind order and the adapter never clears them, so an index into
     * these lists counts binds, not adapter positions; the three getters hand entries out by that
     * index.
     */
    private List<ImageView> likelist = new ArrayList<ImageView>();
    private List<TextView> likenumlist = new ArrayList<TextView>();
    private List<TextView> commentnumlist = new ArrayList<TextView>();

    private String userid;

    /**
     * Expects data.getData() to be a mutable, non-null list, because the placeholder is inserted
     * into it directly; a fixed-size list would throw here. The caller keeps sharing the same
     * bean, so it sees the extra entry at index 0 too.
     */
    public TravelCircleAdapter(TravelCircleFragment cfragment, Context context, TravelCircleBean data, int imageHeight, AdListBean adlist, int usertype) {
        this.context = context;
        this.data = data;
        this.imageHeight = imageHeight;
        this.cfragment = cfragment;
        this.adlist = adlist;
        // 占位项，对应头部轮播
        this.data.getData().add(0, new TravelCircleBean.DataBean());
        userid = Utils.getUserId(context);
        this.usertype = usertype;
    }

    /**
     * Appends the next page after the current posts, so the placeholder stays at index 0 and the
     * new posts get positions after the old ones. notifyDataSetChanged rebinds every visible row,
     * which also rebuilds listeners with current positions. tdata.getData() must not be null,
     * since addAll throws on a null collection.
     */
    public void addList(TravelCircleBean tdata) {
        data.getData().addAll(tdata.getData());
        notifyDataSetChanged();
    }

    /**
     * Returns the i-th like icon appended during binding; an i at or past the list size throws
     * IndexOutOfBoundsException, as do the two getters below.
     */
    public ImageView getLikeImage(int i) {
        return likelist.get(i);
    }

    public TextView getLikeNum(int i) {
        return likenumlist.get(i);
    }

    public TextView getCommentNum(int i) {
        return commentnumlist.get(i);
    }

    /**
     * Indexes the shared list directly, so getItem(0) is the empty placeholder bean and the first
     * post is getItem(1).
     */
    public TravelCircleBean.DataBean getItem(int i) {
        return data.getData().get(i);
    }

    /**
     * Takes an adapter position, which equals the list index because of the placeholder; the post
     * shown at position 3 is removed with removeData(3). The full refresh rebinds the rows after
     * it, so their captured positions shift down by one.
     */
    public void removeData(int index) {
        data.getData().remove(index);
        notifyDataSetChanged();
    }

    /**
     * Examples: no images gives NO_IMAGE; one image with proportion "0.75" gives
     * ONE_IMAGE_VERTICAL, while "1" or "1.6" gives ONE_IMAGE_HORIZONAL; four images give
     * FOUR_IMAGE; two, three, or five and more images give ELSE.
     */
    @Override
    public int getItemViewType(int position) {

        // Position 0 is the placeholder, so its bean is never asked for images.
        if (position == 0) {
            return TYPE_HEADER;
        }

        // getTravel_images must not be null for any post, because size() is called on it for every
        // position above 0.
        int pics = data.getData().get(position).getTravel_images().size();
        if (pics == 0) {
            return NO_IMAGE;
        } else if (pics == 1) {
            //1代表竖向，，2代表横向
            if (Double.parseDouble(data.getData().get(position).getTravel_images().get(0).getImage_proportion()) >= 1) {
                // Taken when the first image's proportion parses to 1 or more, so exactly 1 counts
                // as horizontal. The proportion string has to be numeric: Double.parseDouble
                // throws NumberFormatException on other text and NullPointerException on null, and
                // that would surface while the list lays out.
                return ONE_IMAGE_HORIZONAL;
            } else {
                return ONE_IMAGE_VERTICAL;
            }
        } else if (pics == 4) {
            // Exactly four images get their own layout type; three or five images fall through to
            // ELSE.
            return FOUR_IMAGE;
        } else {
            // Covers every remaining count: 2, 3, and 5 upward.
            return ELSE;
        }
    }

    /**
     * Inflates one layout per view type and wraps it in the matching holder. Inflating with a null
     * parent means the root element's layout_ attributes in the XML are not resolved against the
     * RecyclerView, which then gives the item its default layout params. A viewType outside the
     * six ids leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case NO_IMAGE:
                view = LayoutInflater.from(context).inflate(R.layout.travelcircle_item_noimage, null);
                holder = new NoImageViewHolder(view);
                break;
            case ONE_IMAGE_VERTICAL:
                view = LayoutInflater.from(context).inflate(R.layout.travelcircle_item_one_v, null);
                holder = new OneImageVarticalViewHolder(view);
                break;
            case ONE_IMAGE_HORIZONAL:
                view = LayoutInflater.from(context).inflate(R.layout.travelcircle_item_one_h, null);
                holder = new OneImageHorizontalViewHolder(view);
                break;
            case FOUR_IMAGE:
                view = LayoutInflater.from(context).inflate(R.layout.travelcircle_item_four, null);
                holder = new FourImageViewHolder(view);
                break;
            case ELSE:
                view = LayoutInflater.from(context).inflate(R.layout.travelcircle_item, null);
                holder = new ElseViewHolder(view);
                break;
            case TYPE_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.travel_circle_header, null);
                holder = new HeaderViewHolder(view);
                break;
        }
        return holder;
    }


    /**
     * Binds the header at position 0 and posts everywhere else. Holders are reused across posts of
     * the same type, so each post branch resets visibilities and attaches fresh listeners;
     * anything a branch leaves untouched keeps the value from the last post shown in that holder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        //轮播view
        if (position == 0) {
            // The cast holds because getItemViewType returns TYPE_HEADER for position 0 alone.
            final HeaderViewHolder vh = (HeaderViewHolder) holder;
            List<String> urls = new ArrayList<>();
            // The loop variable named data is an ad entry and hides the adapter's data field
            // inside the loop.
            for (AdListBean.DataBean data : adlist.getData()) {
                urls.add(data.getAd_imgae());
            }
            // With no ads, no pager helper is built and the pager keeps what it had; with ads, a
            // new helper is created and initialised on every bind of the header.
            if (urls.size() > 0) {
                // Passes the pager, the dot container and the URL list to
                // CustomDetailViewPagerUtil, and initVps then sets up the pages; the two integer
                // arguments are passed through as they stand.
                CustomDetailViewPagerUtil viewpagerutil = new CustomDetailViewPagerUtil(context, vh.viewpager, vh.dotsll, 6, 4, urls);
                viewpagerutil.initVps();
                // Inside this callback position is the tapped ad's index as reported by the pager,
                // not the adapter position, and it indexes adlist.getData() directly; data
                // likewise names the ad entry.
                viewpagerutil.setOnAdItemClickListener(new CustomDetailViewPagerUtil.OnAdItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        AdListBean.DataBean data = adlist.getData().get(position);

                        // An ad with a non-empty URL opens the in-app web view with that URL and
                        // the ad title, and its product fields are ignored; only ads without a URL
                        // are routed by product type.
                        if (!TextUtils.isEmpty(data.getAd_url())) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", data.getAd_url());
                            intent.putExtra("title", data.getAd_title());
                            context.startActivity(intent);
                            ((BaseAppCompatActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        } else {
                            // Title, destination and id are read for every type, though the "400",
                            // "500" and "600" targets receive only the id, under the keys "id",
                            // "yuebanid" and "id".
                            String productid = data.getProduct_id();
                            String producttitle = data.getProduct_title();
                            String des = data.getProduct_destination();
                            // Product type codes map to screens: "100" opens CustomDetailActivity,
                            // "200" FreeDetailActivity and "300" PassportDetailActivity, each with
                            // name, destination and productid extras; "400" opens
                            // SetOffDetailActivity, "500" YuebanDetailActivity and "600"
                            // HaveMoneyDetailActivity. Any other code, including an empty one,
                            // does nothing on tap.
                            if (data.getProduct_type().equals("100")) {
                                Intent intent = new Intent(context, CustomDetailActivity.class);
                                intent.putExtra("name", producttitle);
                                intent.putExtra("destination", des);
                                intent.putExtra("productid", productid);
                                context.startActivity(intent);
                                ((BaseAppCompatActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            } else if (data.getProduct_type().equals("200")) {
                                Intent intent = new Intent(context, FreeDetailActivity.class);
                                intent.putExtra("name", producttitle);
                                intent.putExtra("destination", des);
                                intent.putExtra("productid", productid);
                                context.startActivity(intent);
                                ((BaseAppCompatActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            } else if (data.getProduct_type().equals("300")) {
                                Intent intent = new Intent(context, PassportDetailActivity.class);
                                intent.putExtra("name", producttitle);
                                intent.putExtra("destination", des);
                                intent.putExtra("productid", productid);
                                context.startActivity(intent);
                                ((BaseAppCompatActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            } else if (data.getProduct_type().equals("400")) {
                                Intent intent = new Intent(context, SetOffDetailActivity.class);
                                intent.putExtra("id", productid);
                                context.startActivity(intent);
                                ((BaseAppCompatActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            } else if (data.getProduct_type().equals("500")) {
                                Intent intent = new Intent(context, YuebanDetailActivity.class);
                                intent.putExtra("yuebanid", productid);
                                context.startActivity(intent);
                                ((BaseAppCompatActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            } else if (data.getProduct_type().equals("600")) {
                                Intent intent = new Intent(context, HaveMoneyDetailActivity.class);
                                intent.putExtra("id", productid);
                                context.startActivity(intent);
                                ((BaseAppCompatActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        }
                    }
                });
            }
            // Hides the whole ad block for usertype 1 or 2. Nothing here sets it visible again, so
            // for other values it keeps the visibility the layout gives it.
            if (usertype == 1 ||usertype==2) {
                vh.rl_adroot.setVisibility(View.GONE);
            }
        } else {
            // Declared final so the click listeners and network callbacks below can use the bean
            // after binding returns; they update this bean object directly.
            final TravelCircleBean.DataBean tdata = data.getData().get(position);
            // All image URLs of the post in list order, handed to the photo viewer with the tapped
            // index, so the viewer can page through the full list even where the row shows fewer
            // cells.
            ArrayList<String> piclist = new ArrayList<>();
            ArrayList<String> imglist = new ArrayList<>();
            for (TravelCircleBean.DataBean.TravelImagesBean img : tdata.getTravel_images()) {
                piclist.add(img.getImage_url());
            }
            // Re-runs getItemViewType so each branch can cast holder to the class
            // onCreateViewHolder built for the same type; adding a type means changing
            // getItemViewType, onCreateViewHolder and this switch together.
            switch (getItemViewType(position)) {
                case NO_IMAGE:
                    final NoImageViewHolder vh = (NoImageViewHolder) holder;
                    // Made visible first because a recycled holder may have last shown the
                    // viewer's own post, where the follow block is hidden below.
                    vh.followll.setVisibility(View.VISIBLE);
                    // Follow codes set icon and label: "100" shows follow_add with 关注 (follow),
                    // "200" follow_focus with 已关注 (following), "300" follow_each with 互关 (mutual).
                    // Another code leaves the icon and label the holder already had.
                    if (tdata.getIs_follow().equals("100")) {
                        vh.icon.setImageResource(R.drawable.follow_add);
                        vh.addfriend.setText("关注");
                    }
                    if (tdata.getIs_follow().equals("200")) {
                        vh.icon.setImageResource(R.drawable.follow_focus);
                        vh.addfriend.setText("已关注");
                    }
                    if (tdata.getIs_follow().equals("300")) {
                        vh.icon.setImageResource(R.drawable.follow_each);
                        vh.addfriend.setText("互关");
                    }

                    // Hides the follow block when the post's author id equals the logged-in user's
                    // id, so a user is not offered to follow themselves.
                    if (tdata.getTravel_user_id().equals(Utils.getUserId(context))) {
                        vh.followll.setVisibility(View.GONE);
                    }

                    vh.followll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request sends the viewer's id and token plus the author's id and
                            // carries no direction; the reply holds the new follow state, so
                            // whether a tap follows or unfollows is decided by the server and read
                            // back from the reply.
                            API.SERVICE.postMoneyFollow(Utils.getUserId(context), Utils.getUserToken(context), tdata.getTravel_user_id()).enqueue(new Callback<UserFollowBean>() {
                                @Override
                                public void onResponse(Call<UserFollowBean> call, Response<UserFollowBean> response) {
                                    // A non-2xx response, where body() is null, or a refusal
                                    // (result not "1", no data) leaves the label as it was.
                                    if (response.body() == null || !response.body().getResult().equals("1")) {
                                        return;
                                    }
                                    // The new code is written into the bean before the views
                                    // change, so a later rebind of this post shows the same state.
                                    // A code other than the three known ones updates the bean but
                                    // leaves the views alone.
                                    String type = response.body().getData().getIs_follow();
                                    tdata.setIs_follow(type);
                                    if (type.equals("100")) {
                                        vh.icon.setImageResource(R.drawable.follow_add);
                                        vh.addfriend.setText("关注");
                                    } else if (type.equals("200")) {
                                        vh.icon.setImageResource(R.drawable.follow_focus);
                                        vh.addfriend.setText("已关注");
                                    } else if (type.equals("300")) {
                                        vh.icon.setImageResource(R.drawable.follow_each);
                                        vh.addfriend.setText("互关");
                                    }
                                }

                                // Network failures are dropped: no message is shown and the label
                                // and bean stay as they were.
                                @Override
                                public void onFailure(Call<UserFollowBean> call, Throwable t) {
                                }
                            });
                        }
                    });

                    // Reset to the default avatar before loading, so an empty avatar URL shows the
                    // default instead of the picture left from the previous post; Glide's
                    // placeholder covers the time while a URL loads.
                    vh.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getTravel_user_avatar())) {
                        Glide.with(context).load(tdata.getTravel_user_avatar()).placeholder(R.drawable.avatardefault).into(vh.avatar);
                    }

                    // Avatar and name both open the author's home screen with the author id under
                    // "userId", sliding in with the same animation pair as the other forward
                    // navigations.
                    vh.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getTravel_user_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getTravel_user_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });


                    vh.name.setText(tdata.getTravel_user_nickname());
                    vh.date.setText(tdata.getTravel_release_time());
                    // This text is read back further down to choose where the comment button
                    // leads.
                    vh.commentnum.setText(tdata.getTravel_comment_num());
                    vh.likenum.setText(tdata.getTravel_likes_num());
                    // Each bind appends this row's views to the shared lists, so callers of
                    // getLikeImage, getLikeNum and getCommentNum reach them by append order.
                    likelist.add(vh.likeimg);
                    likenumlist.add(vh.likenum);
                    commentnumlist.add(vh.commentnum);

                    // 解析emoji
                    String unicode = EmojiParser.getInstance(context).parseEmoji(tdata.getTravel_content());
                    // The post text first goes through EmojiParser.parseEmoji, and
                    // ParseEmojiMsgUtil.getExpressionString turns that result into the
                    // SpannableString the content view shows.
                    SpannableString spannableString = ParseEmojiMsgUtil.getExpressionString(context, unicode);
                    vh.content.setText(spannableString);

                    // Sex "1" clears the selected state of the icon and its container; every other
                    // value, empty included, sets it.
                    if (tdata.getTravel_user_sex().equals("1")) {
                        vh.sex.setSelected(false);
                        vh.sexll.setSelected(false);
                    } else {
                        vh.sex.setSelected(true);
                        vh.sexll.setSelected(true);
                    }

                    vh.age.setText(tdata.getTravel_user_age());

                    // When the label is empty tag1 is hidden, and it is shown again for rows that
                    // do have a label, since holders are recycled.
                    if (!TextUtils.isEmpty(tdata.getTravel_user_label())) {
                        vh.tag1.setVisibility(View.VISIBLE);
                        vh.tag1.setText(tdata.getTravel_user_label());
                    } else {
                        vh.tag1.setVisibility(View.GONE);
                    }

                    vh.tag1.setText(tdata.getTravel_user_label());
                    // tag2 is hidden on every post, whatever the bean holds.
                    vh.tag2.setVisibility(View.GONE);

                    // An empty or null place shows 保密 (kept private) instead of a blank field.
                    if (TextUtils.isEmpty(tdata.getTravel_release_place())) {
                        vh.location.setText("保密");
                    } else {
                        vh.location.setText(tdata.getTravel_release_place());
                    }

                    // Like code "1" clears and "2" sets the selected state of button, icon and
                    // count together; other codes leave the recycled holder's state. likeOnClick
                    // reads the icon's selected state to choose between liking and unliking, so
                    // this step keeps the icon in line with the bean.
                    if (tdata.getIs_like().equals("1")) {
                        vh.likell.setSelected(false);
                        vh.likeimg.setSelected(false);
                        vh.likenum.setSelected(false);
                    }
                    if (tdata.getIs_like().equals("2")) {
                        vh.likell.setSelected(true);
                        vh.likeimg.setSelected(true);
                        vh.likenum.setSelected(true);
                    }

                    // Passes this holder's views, the bean and the bound position; the position
                    // stays fixed until the row is bound again.
                    vh.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            likeOnClick(vh.likell, vh.likeimg, vh.likenum, tdata, position);
                        }
                    });

                    // Built once per bind and shared by the three listeners below, so tapping the
                    // card, the click area or the text opens the same detail screen. Its extras
                    // are copied now and carry the bean's values as they were at this bind;
                    // "index" is the adapter position, counting the header.
                    final Intent intent = new Intent(context, TravelCricleDetailActivity.class);
                    intent.putExtra("travelid", tdata.getTravel_id());
                    intent.putExtra("name", tdata.getTravel_user_nickname());
                    intent.putExtra("avatar", tdata.getTravel_user_avatar());
                    intent.putExtra("sex", tdata.getTravel_user_sex());
                    intent.putExtra("date", tdata.getTravel_release_time());
                    intent.putExtra("content", tdata.getTravel_content());
                    intent.putExtra("like", tdata.getIs_like());
                    intent.putExtra("index", position);

                    vh.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    // Routing depends on the count shown at bind time: "0" opens CommentActivity
                    // with from "0" and comment true, sliding up from the bottom; any other text,
                    // such as "5", opens the detail screen with comment true and the sideways
                    // animation.
                    if (vh.commentnum.getText().toString().equals("0")) {
                        vh.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, CommentActivity.class);
                                intent.putExtra("from", "0");
                                intent.putExtra("travelid", tdata.getTravel_id());
                                intent.putExtra("name", tdata.getTravel_user_nickname());
                                intent.putExtra("avatar", tdata.getTravel_user_avatar());
                                intent.putExtra("sex", tdata.getTravel_user_sex());
                                intent.putExtra("date", tdata.getTravel_release_time());
                                intent.putExtra("content", tdata.getTravel_content());
                                intent.putExtra("comment", true);
                                intent.putExtra("like", tdata.getIs_like());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    } else {
                        vh.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, TravelCricleDetailActivity.class);
                                intent.putExtra("travelid", tdata.getTravel_id());
                                intent.putExtra("name", tdata.getTravel_user_nickname());
                                intent.putExtra("avatar", tdata.getTravel_user_avatar());
                                intent.putExtra("sex", tdata.getTravel_user_sex());
                                intent.putExtra("date", tdata.getTravel_release_time());
                                intent.putExtra("content", tdata.getTravel_content());
                                intent.putExtra("comment", true);
                                intent.putExtra("like", tdata.getIs_like());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        });
                    }
                    // Only usertype 1 shows the more button; the listener is attached either way
                    // but can only be tapped while the button is visible.
                    if (usertype == 1) {
                        vh.more.setVisibility(View.VISIBLE);
                    } else {
                        vh.more.setVisibility(View.GONE);
                    }
                    vh.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Hands the adapter position to the fragment; with the header at 0 the
                            // first post reports 1, which is also its index in the shared list and
                            // the index removeData takes.
                            cfragment.deleteCircle(position);

                        }
                    });

                    // Realname code "200" shows the vicon badge; anything else hides it, which
                    // also clears a badge left by a recycled holder.
                    if (tdata.getIs_realname().equals("200")) {
                        vh.vicon.setVisibility(View.VISIBLE);
                    } else {
                        vh.vicon.setVisibility(View.GONE);
                    }
                    break;
                case ONE_IMAGE_VERTICAL:
                    // Same card as the no-image case, plus one image whose width follows its
                    // proportion.
                    final OneImageVarticalViewHolder vh1 = (OneImageVarticalViewHolder) holder;
                    // Reset to visible for the same reason as in the no-image branch: the holder
                    // may come from the viewer's own post.
                    vh1.followll.setVisibility(View.VISIBLE);
                    if (tdata.getIs_follow().equals("100")) {
                        vh1.icon.setImageResource(R.drawable.follow_add);
                        vh1.addfriend.setText("关注");
                    }
                    if (tdata.getIs_follow().equals("200")) {
                        vh1.icon.setImageResource(R.drawable.follow_focus);
                        vh1.addfriend.setText("已关注");
                    }
                    if (tdata.getIs_follow().equals("300")) {
                        vh1.icon.setImageResource(R.drawable.follow_each);
                        vh1.addfriend.setText("互关");
                    }
                    // Own posts hide the follow block, compared against the logged-in id read on
                    // every bind.
                    if (tdata.getTravel_user_id().equals(Utils.getUserId(context))) {
                        vh1.followll.setVisibility(View.GONE);
                    }
                    vh1.followll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same server-decided toggle as in the no-image branch; the callback
                            // updates this holder's icon and label and the bean.
                            API.SERVICE.postMoneyFollow(Utils.getUserId(context), Utils.getUserToken(context), tdata.getTravel_user_id()).enqueue(new Callback<UserFollowBean>() {
                                @Override
                                public void onResponse(Call<UserFollowBean> call, Response<UserFollowBean> response) {
                                    if (response.body() == null || !response.body().getResult().equals("1")) {
                                        return;
                                    }
                                    String type = response.body().getData().getIs_follow();
                                    tdata.setIs_follow(type);
                                    if (type.equals("100")) {
                                        vh1.icon.setImageResource(R.drawable.follow_add);
                                        vh1.addfriend.setText("关注");
                                    } else if (type.equals("200")) {
                                        vh1.icon.setImageResource(R.drawable.follow_focus);
                                        vh1.addfriend.setText("已关注");
                                    } else if (type.equals("300")) {
                                        vh1.icon.setImageResource(R.drawable.follow_each);
                                        vh1.addfriend.setText("互关");
                                    }
                                }

                                @Override
                                public void onFailure(Call<UserFollowBean> call, Throwable t) {
                                }
                            });
                        }
                    });

                    // Default avatar first, then Glide, so an empty URL leaves the default rather
                    // than the previous author's picture.
                    vh1.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getTravel_user_avatar())) {
                        Glide.with(context).load(tdata.getTravel_user_avatar()).placeholder(R.drawable.avatardefault).into(vh1.avatar);
                    }

                    vh1.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getTravel_user_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh1.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getTravel_user_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh1.name.setText(tdata.getTravel_user_nickname());
                    vh1.date.setText(tdata.getTravel_release_time());
                    vh1.commentnum.setText(tdata.getTravel_comment_num());
                    vh1.likenum.setText(tdata.getTravel_likes_num());
                    // Appended as in the other branches, one entry per bind.
                    likelist.add(vh1.likeimg);
                    likenumlist.add(vh1.likenum);
                    commentnumlist.add(vh1.commentnum);

                    // Reuses unicode and spannableString declared in the no-image case; Java
                    // scopes a variable declared in a case to the whole switch block, so they are
                    // assigned here, not declared again.
                    unicode = EmojiParser.getInstance(context).parseEmoji(tdata.getTravel_content());
                    spannableString = ParseEmojiMsgUtil.getExpressionString(context, unicode);
                    vh1.content.setText(spannableString);

                    if (tdata.getTravel_user_sex().equals("1")) {
                        vh1.sex.setSelected(false);
                        vh1.sexll.setSelected(false);
                    } else {
                        vh1.sex.setSelected(true);
                        vh1.sexll.setSelected(true);
                    }

                    vh1.age.setText(tdata.getTravel_user_age());

                    if (!TextUtils.isEmpty(tdata.getTravel_user_label())) {
                        vh1.tag1.setVisibility(View.VISIBLE);
                        vh1.tag1.setText(tdata.getTravel_user_label());
                    } else {
                        vh1.tag1.setVisibility(View.GONE);
                    }

                    vh1.tag1.setText(tdata.getTravel_user_label());
                    vh1.tag2.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(tdata.getTravel_release_place())) {
                        vh1.location.setText("保密");
                    } else {
                        vh1.location.setText(tdata.getTravel_release_place());
                    }

                    // Takes the first and only image; getItemViewType sent this post here because
                    // its proportion parsed below 1.
                    String url = tdata.getTravel_images().get(0).getImage_url();
                    // With an empty URL the width and picture stay as the recycled holder had
                    // them.
                    if (!TextUtils.isEmpty(url)) {
                        // The cast requires the image's parent to be a LinearLayout; only the
                        // width is changed, and the height comes from the layout.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vh1.vertical.getLayoutParams();

                        double porprotion = Double.parseDouble(tdata.getTravel_images().get(0).getImage_proportion());
                        // Width is the pixel value Utils.dip2px returns for 230, times the
                        // proportion, truncated to int. If that value is 460 and the proportion is
                        // 0.75, the width becomes 345.
                        int width = (int) (Utils.dip2px(context, 230) * porprotion);

                        lp.width = width;
                        vh1.vertical.setLayoutParams(lp);
                        Glide.with(context).load(url).into(vh1.vertical);
                    }

                    // Same like-state mapping as in the no-image branch.
                    if (tdata.getIs_like().equals("1")) {
                        vh1.likell.setSelected(false);
                        vh1.likeimg.setSelected(false);
                        vh1.likenum.setSelected(false);
                    }
                    if (tdata.getIs_like().equals("2")) {
                        vh1.likell.setSelected(true);
                        vh1.likeimg.setSelected(true);
                        vh1.likenum.setSelected(true);
                    }

                    vh1.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            likeOnClick(vh1.likell, vh1.likeimg, vh1.likenum, tdata, position);
                        }
                    });

                    // Same detail intent as in the no-image branch, built per bind with the bean's
                    // values at this moment.
                    final Intent intent1 = new Intent(context, TravelCricleDetailActivity.class);
                    intent1.putExtra("travelid", tdata.getTravel_id());
                    intent1.putExtra("name", tdata.getTravel_user_nickname());
                    intent1.putExtra("avatar", tdata.getTravel_user_avatar());
                    intent1.putExtra("sex", tdata.getTravel_user_sex());
                    intent1.putExtra("date", tdata.getTravel_release_time());
                    intent1.putExtra("content", tdata.getTravel_content());
                    intent1.putExtra("like", tdata.getIs_like());
                    intent1.putExtra("index", position);

                    vh1.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent1);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh1.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent1);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh1.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent1);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    // Same routing by displayed comment count: "0" goes to CommentActivity from
                    // the bottom, anything else to the detail screen.
                    if (vh1.commentnum.getText().toString().equals("0")) {
                        vh1.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, CommentActivity.class);
                                intent.putExtra("from", "0");
                                intent.putExtra("travelid", tdata.getTravel_id());
                                intent.putExtra("name", tdata.getTravel_user_nickname());
                                intent.putExtra("avatar", tdata.getTravel_user_avatar());
                                intent.putExtra("sex", tdata.getTravel_user_sex());
                                intent.putExtra("date", tdata.getTravel_release_time());
                                intent.putExtra("content", tdata.getTravel_content());
                                intent.putExtra("comment", true);
                                intent.putExtra("like", tdata.getIs_like());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    } else {
                        vh1.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, TravelCricleDetailActivity.class);
                                intent.putExtra("travelid", tdata.getTravel_id());
                                intent.putExtra("name", tdata.getTravel_user_nickname());
                                intent.putExtra("avatar", tdata.getTravel_user_avatar());
                                intent.putExtra("sex", tdata.getTravel_user_sex());
                                intent.putExtra("date", tdata.getTravel_release_time());
                                intent.putExtra("content", tdata.getTravel_content());
                                intent.putExtra("comment", true);
                                intent.putExtra("like", tdata.getIs_like());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        });
                    }
                    // Tapping the single image opens the viewer at index 0 of a one-item list.
                    imgOnClick(vh1.vertical, piclist, 0);
                    // usertype 1 alone shows the delete entry point, as in the other branches.
                    if (usertype == 1) {
                        vh1.more.setVisibility(View.VISIBLE);
                    } else {
                        vh1.more.setVisibility(View.GONE);
                    }
                    vh1.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cfragment.deleteCircle(position);

                        }
                    });

                    // Same realname badge rule as the other branches.
                    if (tdata.getIs_realname().equals("200")) {
                        vh1.vicon.setVisibility(View.VISIBLE);
                    } else {
                        vh1.vicon.setVisibility(View.GONE);
                    }
                    break;
                case ONE_IMAGE_HORIZONAL:
                    // Same card again, but this single image has proportion 1 or more and gets its
                    // height scaled instead of its width.
                    final OneImageHorizontalViewHolder vh2 = (OneImageHorizontalViewHolder) holder;
                    vh2.followll.setVisibility(View.VISIBLE);
                    if (tdata.getIs_follow().equals("100")) {
                        vh2.icon.setImageResource(R.drawable.follow_add);
                        vh2.addfriend.setText("关注");
                    }
                    if (tdata.getIs_follow().equals("200")) {
                        vh2.icon.setImageResource(R.drawable.follow_focus);
                        vh2.addfriend.setText("已关注");
                    }
                    if (tdata.getIs_follow().equals("300")) {
                        vh2.icon.setImageResource(R.drawable.follow_each);
                        vh2.addfriend.setText("互关");
                    }
                    if (tdata.getTravel_user_id().equals(Utils.getUserId(context))) {
                        vh2.followll.setVisibility(View.GONE);
                    }
                    vh2.followll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same follow request and reply handling as the branches above.
                            API.SERVICE.postMoneyFollow(Utils.getUserId(context), Utils.getUserToken(context), tdata.getTravel_user_id()).enqueue(new Callback<UserFollowBean>() {
                                @Override
                                public void onResponse(Call<UserFollowBean> call, Response<UserFollowBean> response) {
                                    if (response.body() == null || !response.body().getResult().equals("1")) {
                                        return;
                                    }
                                    String type = response.body().getData().getIs_follow();
                                    tdata.setIs_follow(type);
                                    if (type.equals("100")) {
                                        vh2.icon.setImageResource(R.drawable.follow_add);
                                        vh2.addfriend.setText("关注");
                                    } else if (type.equals("200")) {
                                        vh2.icon.setImageResource(R.drawable.follow_focus);
                                        vh2.addfriend.setText("已关注");
                                    } else if (type.equals("300")) {
                                        vh2.icon.setImageResource(R.drawable.follow_each);
                                        vh2.addfriend.setText("互关");
                                    }
                                }

                                @Override
                                public void onFailure(Call<UserFollowBean> call, Throwable t) {
                                }
                            });
                        }
                    });

                    vh2.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getTravel_user_avatar())) {
                        Glide.with(context).load(tdata.getTravel_user_avatar()).placeholder(R.drawable.avatardefault).into(vh2.avatar);
                    }

                    vh2.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getTravel_user_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh2.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getTravel_user_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh2.name.setText(tdata.getTravel_user_nickname());
                    vh2.date.setText(tdata.getTravel_release_time());
                    vh2.commentnum.setText(tdata.getTravel_comment_num());
                    // Views appended to the shared lists on each bind, as in the other branches.
                    likelist.add(vh2.likeimg);
                    likenumlist.add(vh2.likenum);
                    commentnumlist.add(vh2.commentnum);

                    // Assigns the switch-scoped variables again; here the like count is set after
                    // the content, which ends in the same state as the other branches' order.
                    unicode = EmojiParser.getInstance(context).parseEmoji(tdata.getTravel_content());
                    spannableString = ParseEmojiMsgUtil.getExpressionString(context, unicode);
                    vh2.content.setText(spannableString);
                    vh2.likenum.setText(tdata.getTravel_likes_num());

                    if (tdata.getTravel_user_sex().equals("1")) {
                        vh2.sex.setSelected(false);
                        vh2.sexll.setSelected(false);
                    } else {
                        vh2.sex.setSelected(true);
                        vh2.sexll.setSelected(true);
                    }

                    vh2.age.setText(tdata.getTravel_user_age());

                    if (!TextUtils.isEmpty(tdata.getTravel_user_label())) {
                        vh2.tag1.setVisibility(View.VISIBLE);
                        vh2.tag1.setText(tdata.getTravel_user_label());
                    } else {
                        vh2.tag1.setVisibility(View.GONE);
                    }

                    vh2.tag1.setText(tdata.getTravel_user_label());
                    vh2.tag2.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(tdata.getTravel_release_place())) {
                        vh2.location.setText("保密");
                    } else {
                        vh2.location.setText(tdata.getTravel_release_place());
                    }

                    // Reuses url declared in the vertical branch, which is in scope for the whole
                    // switch.
                    url = tdata.getTravel_images().get(0).getImage_url();
                    if (!TextUtils.isEmpty(url)) {
                        // Requires a LinearLayout parent, as the cast shows; the width is left to
                        // the layout.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vh2.horizontal.getLayoutParams();

                        double porprotion = Double.parseDouble(tdata.getTravel_images().get(0).getImage_proportion());
                        // Height is the pixel value Utils.dip2px returns for 120, times the
                        // proportion, truncated. If that value is 240 and the proportion is 1.5,
                        // the height is 360; a proportion of exactly 1 gives the base height.
                        int height = (int) (Utils.dip2px(context, 120) * porprotion);

                        lp.height = height;
                        vh2.horizontal.setLayoutParams(lp);
                        Glide.with(context).load(url).into(vh2.horizontal);
                    }

                    // Like codes map to the selected state as in the no-image branch.
                    if (tdata.getIs_like().equals("1")) {
                        vh2.likell.setSelected(false);
                        vh2.likeimg.setSelected(false);
                        vh2.likenum.setSelected(false);
                    }
                    if (tdata.getIs_like().equals("2")) {
                        vh2.likell.setSelected(true);
                        vh2.likeimg.setSelected(true);
                        vh2.likenum.setSelected(true);
                    }

                    vh2.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            likeOnClick(vh2.likell, vh2.likeimg, vh2.likenum, tdata, position);
                        }
                    });

                    // Detail intent shared by card, click area and text, as in the other branches.
                    final Intent intent2 = new Intent(context, TravelCricleDetailActivity.class);
                    intent2.putExtra("travelid", tdata.getTravel_id());
                    intent2.putExtra("name", tdata.getTravel_user_nickname());
                    intent2.putExtra("avatar", tdata.getTravel_user_avatar());
                    intent2.putExtra("sex", tdata.getTravel_user_sex());
                    intent2.putExtra("date", tdata.getTravel_release_time());
                    intent2.putExtra("content", tdata.getTravel_content());
                    intent2.putExtra("like", tdata.getIs_like());
                    intent2.putExtra("index", position);

                    vh2.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent2);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh2.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent2);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh2.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent2);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    // Same comment routing by the displayed count.
                    if (vh2.commentnum.getText().toString().equals("0")) {
                        vh2.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, CommentActivity.class);
                                intent.putExtra("from", "0");
                                intent.putExtra("travelid", tdata.getTravel_id());
                                intent.putExtra("name", tdata.getTravel_user_nickname());
                                intent.putExtra("avatar", tdata.getTravel_user_avatar());
                                intent.putExtra("sex", tdata.getTravel_user_sex());
                                intent.putExtra("date", tdata.getTravel_release_time());
                                intent.putExtra("content", tdata.getTravel_content());
                                intent.putExtra("comment", true);
                                intent.putExtra("like", tdata.getIs_like());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    } else {
                        vh2.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, TravelCricleDetailActivity.class);
                                intent.putExtra("travelid", tdata.getTravel_id());
                                intent.putExtra("name", tdata.getTravel_user_nickname());
                                intent.putExtra("avatar", tdata.getTravel_user_avatar());
                                intent.putExtra("sex", tdata.getTravel_user_sex());
                                intent.putExtra("date", tdata.getTravel_release_time());
                                intent.putExtra("content", tdata.getTravel_content());
                                intent.putExtra("comment", true);
                                intent.putExtra("like", tdata.getIs_like());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        });
                    }

                    // Single image at index 0, as in the vertical case.
                    imgOnClick(vh2.horizontal, piclist, 0);
                    if (usertype == 1) {
                        vh2.more.setVisibility(View.VISIBLE);
                    } else {
                        vh2.more.setVisibility(View.GONE);
                    }
                    vh2.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cfragment.deleteCircle(position);

                        }
                    });
                    // Realname badge, shown for "200" only.
                    if (tdata.getIs_realname().equals("200")) {
                        vh2.vicon.setVisibility(View.VISIBLE);
                    } else {
                        vh2.vicon.setVisibility(View.GONE);
                    }
                    break;
                case FOUR_IMAGE:
                    // Card with exactly four images; indices 0 to 3 exist because getItemViewType
                    // chose this type only for an image list of size 4.
                    final FourImageViewHolder vh3 = (FourImageViewHolder) holder;
                    vh3.followll.setVisibility(View.VISIBLE);

                    if (tdata.getIs_follow().equals("100")) {
                        vh3.icon.setImageResource(R.drawable.follow_add);
                        vh3.addfriend.setText("关注");
                    }
                    if (tdata.getIs_follow().equals("200")) {
                        vh3.icon.setImageResource(R.drawable.follow_focus);
                        vh3.addfriend.setText("已关注");
                    }
                    if (tdata.getIs_follow().equals("300")) {
                        vh3.icon.setImageResource(R.drawable.follow_each);
                        vh3.addfriend.setText("互关");
                    }
                    if (tdata.getTravel_user_id().equals(Utils.getUserId(context))) {
                        vh3.followll.setVisibility(View.GONE);
                    }
                    vh3.followll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same follow request and reply handling as the branches above.
                            API.SERVICE.postMoneyFollow(Utils.getUserId(context), Utils.getUserToken(context), tdata.getTravel_user_id()).enqueue(new Callback<UserFollowBean>() {
                                @Override
                                public void onResponse(Call<UserFollowBean> call, Response<UserFollowBean> response) {
                                    if (response.body() == null || !response.body().getResult().equals("1")) {
                                        return;
                                    }
                                    String type = response.body().getData().getIs_follow();
                                    tdata.setIs_follow(type);
                                    if (type.equals("100")) {
                                        vh3.icon.setImageResource(R.drawable.follow_add);
                                        vh3.addfriend.setText("关注");
                                    } else if (type.equals("200")) {
                                        vh3.icon.setImageResource(R.drawable.follow_focus);
                                        vh3.addfriend.setText("已关注");
                                    } else if (type.equals("300")) {
                                        vh3.icon.setImageResource(R.drawable.follow_each);
                                        vh3.addfriend.setText("互关");
                                    }
                                }

                                @Override
                                public void onFailure(Call<UserFollowBean> call, Throwable t) {
                                }
                            });
                        }
                    });

                    vh3.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getTravel_user_avatar())) {
                        Glide.with(context).load(tdata.getTravel_user_avatar()).placeholder(R.drawable.avatardefault).into(vh3.avatar);
                    }

                    vh3.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getTravel_user_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh3.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getTravel_user_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh3.name.setText(tdata.getTravel_user_nickname());
                    vh3.date.setText(tdata.getTravel_release_time());
                    vh3.commentnum.setText(tdata.getTravel_comment_num());
                    // Appended to the shared lists on each bind.
                    likelist.add(vh3.likeimg);
                    likenumlist.add(vh3.likenum);
                    commentnumlist.add(vh3.commentnum);

                    // Switch-scoped variables assigned again for this post's text.
                    unicode = EmojiParser.getInstance(context).parseEmoji(tdata.getTravel_content());
                    spannableString = ParseEmojiMsgUtil.getExpressionString(context, unicode);
                    vh3.content.setText(spannableString);
                    vh3.likenum.setText(tdata.getTravel_likes_num());

                    if (tdata.getTravel_user_sex().equals("1")) {
                        vh3.sex.setSelected(false);
                        vh3.sexll.setSelected(false);
                    } else {
                        vh3.sex.setSelected(true);
                        vh3.sexll.setSelected(true);
                    }

                    vh3.age.setText(tdata.getTravel_user_age());

                    if (!TextUtils.isEmpty(tdata.getTravel_user_label())) {
                        vh3.tag1.setVisibility(View.VISIBLE);
                        vh3.tag1.setText(tdata.getTravel_user_label());
                    } else {
                        vh3.tag1.setVisibility(View.GONE);
                    }

                    vh3.tag1.setText(tdata.getTravel_user_label());
                    vh3.tag2.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(tdata.getTravel_release_place())) {
                        vh3.location.setText("保密");
                    } else {
                        vh3.location.setText(tdata.getTravel_release_place());
                    }

                    // All four URLs are read up front, in the same order as piclist.
                    String url1 = tdata.getTravel_images().get(0).getImage_url();
                    String url2 = tdata.getTravel_images().get(1).getImage_url();
                    String url3 = tdata.getTravel_images().get(2).getImage_url();
                    String url4 = tdata.getTravel_images().get(3).getImage_url();
                    // Each non-empty URL first gets the shared imageHeight, then is loaded; an
                    // empty URL skips both, so that cell keeps its size and picture from the
                    // recycled holder.
                    if (!TextUtils.isEmpty(url1)) {
                        initImageHeight(vh3.fourimage1);
                        Glide.with(context).load(url1).into(vh3.fourimage1);
                    }
                    if (!TextUtils.isEmpty(url2)) {
                        initImageHeight(vh3.fourimage2);
                        Glide.with(context).load(url2).into(vh3.fourimage2);
                    }
                    if (!TextUtils.isEmpty(url3)) {
                        initImageHeight(vh3.fourimage3);
                        Glide.with(context).load(url3).into(vh3.fourimage3);
                    }
                    if (!TextUtils.isEmpty(url4)) {
                        initImageHeight(vh3.fourimage4);
                        Glide.with(context).load(url4).into(vh3.fourimage4);
                    }

                    if (tdata.getIs_like().equals("1")) {
                        vh3.likell.setSelected(false);
                        vh3.likeimg.setSelected(false);
                        vh3.likenum.setSelected(false);
                    }
                    if (tdata.getIs_like().equals("2")) {
                        vh3.likell.setSelected(true);
                        vh3.likeimg.setSelected(true);
                        vh3.likenum.setSelected(true);
                    }

                    vh3.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            likeOnClick(vh3.likell, vh3.likeimg, vh3.likenum, tdata, position);
                        }
                    });

                    // Detail intent shared by card, click area and text, built per bind.
                    final Intent intent3 = new Intent(context, TravelCricleDetailActivity.class);
                    intent3.putExtra("travelid", tdata.getTravel_id());
                    intent3.putExtra("name", tdata.getTravel_user_nickname());
                    intent3.putExtra("avatar", tdata.getTravel_user_avatar());
                    intent3.putExtra("sex", tdata.getTravel_user_sex());
                    intent3.putExtra("date", tdata.getTravel_release_time());
                    intent3.putExtra("content", tdata.getTravel_content());
                    intent3.putExtra("like", tdata.getIs_like());
                    intent3.putExtra("index", position);

                    vh3.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent3);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh3.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent3);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh3.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent3);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    // Same comment routing by the displayed count.
                    if (vh3.commentnum.getText().toString().equals("0")) {
                        vh3.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, CommentActivity.class);
                                intent.putExtra("from", "0");
                                intent.putExtra("travelid", tdata.getTravel_id());
                                intent.putExtra("name", tdata.getTravel_user_nickname());
                                intent.putExtra("avatar", tdata.getTravel_user_avatar());
                                intent.putExtra("sex", tdata.getTravel_user_sex());
                                intent.putExtra("date", tdata.getTravel_release_time());
                                intent.putExtra("content", tdata.getTravel_content());
                                intent.putExtra("comment", true);
                                intent.putExtra("like", tdata.getIs_like());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    } else {
                        vh3.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, TravelCricleDetailActivity.class);
                                intent.putExtra("travelid", tdata.getTravel_id());
                                intent.putExtra("name", tdata.getTravel_user_nickname());
                                intent.putExtra("avatar", tdata.getTravel_user_avatar());
                                intent.putExtra("sex", tdata.getTravel_user_sex());
                                intent.putExtra("date", tdata.getTravel_release_time());
                                intent.putExtra("content", tdata.getTravel_content());
                                intent.putExtra("comment", true);
                                intent.putExtra("like", tdata.getIs_like());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        });
                    }

                    // Each of the four cells opens the viewer at its own index into piclist, which
                    // holds the same four URLs in the same order, so tapping the third cell starts
                    // the viewer at the third image.
                    imgOnClick(vh3.fourimage1, piclist, 0);
                    imgOnClick(vh3.fourimage2, piclist, 1);
                    imgOnClick(vh3.fourimage3, piclist, 2);
                    imgOnClick(vh3.fourimage4, piclist, 3);
                    // Delete button shown for usertype 1 only.
                    if (usertype == 1) {
                        vh3.more.setVisibility(View.VISIBLE);
                    } else {
                        vh3.more.setVisibility(View.GONE);
                    }
                    vh3.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cfragment.deleteCircle(position);
                        }
                    });
                    if (tdata.getIs_realname().equals("200")) {
                        vh3.vicon.setVisibility(View.VISIBLE);
                    } else {
                        vh3.vicon.setVisibility(View.GONE);
                    }
                    break;
                case ELSE:
                    // Grid card for two, three, or five and more images, using nine image views
                    // grouped under ninell1, ninell2 and ninell3.
                    final ElseViewHolder vh4 = (ElseViewHolder) holder;
                    vh4.followll.setVisibility(View.VISIBLE);
                    if (tdata.getIs_follow().equals("100")) {
                        vh4.icon.setImageResource(R.drawable.follow_add);
                        vh4.addfriend.setText("关注");
                    }
                    if (tdata.getIs_follow().equals("200")) {
                        vh4.icon.setImageResource(R.drawable.follow_focus);
                        vh4.addfriend.setText("已关注");
                    }
                    if (tdata.getIs_follow().equals("300")) {
                        vh4.icon.setImageResource(R.drawable.follow_each);
                        vh4.addfriend.setText("互关");
                    }
                    if (tdata.getTravel_user_id().equals(Utils.getUserId(context))) {
                        vh4.followll.setVisibility(View.GONE);
                    }
                    // Same follow request and reply handling as the branches above.
                    vh4.followll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            API.SERVICE.postMoneyFollow(Utils.getUserId(context), Utils.getUserToken(context), tdata.getTravel_user_id()).enqueue(new Callback<UserFollowBean>() {
                                @Override
                                public void onResponse(Call<UserFollowBean> call, Response<UserFollowBean> response) {
                                    if (response.body() == null || !response.body().getResult().equals("1")) {
                                        return;
                                    }
                                    String type = response.body().getData().getIs_follow();
                                    tdata.setIs_follow(type);
                                    if (type.equals("100")) {
                                        vh4.icon.setImageResource(R.drawable.follow_add);
                                        vh4.addfriend.setText("关注");
                                    } else if (type.equals("200")) {
                                        vh4.icon.setImageResource(R.drawable.follow_focus);
                                        vh4.addfriend.setText("已关注");
                                    } else if (type.equals("300")) {
                                        vh4.icon.setImageResource(R.drawable.follow_each);
                                        vh4.addfriend.setText("互关");
                                    }
                                }

                                @Override
                                public void onFailure(Call<UserFollowBean> call, Throwable t) {
                                }
                            });
                        }
                    });

                    // Clears all nine image views first, because a recycled holder may still show
                    // pictures of a post with more images; setImageResource(0) removes the
                    // drawable, so cells this post does not fill stay blank.
                    vh4.image1.setImageResource(0);
                    vh4.image2.setImageResource(0);
                    vh4.image3.setImageResource(0);
                    vh4.image4.setImageResource(0);
                    vh4.image5.setImageResource(0);
                    vh4.image6.setImageResource(0);
                    vh4.image7.setImageResource(0);
                    vh4.image8.setImageResource(0);
                    vh4.image9.setImageResource(0);

                    // Default avatar before loading, as in the other branches.
                    vh4.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getTravel_user_avatar())) {
                        Glide.with(context).load(tdata.getTravel_user_avatar()).placeholder(R.drawable.avatardefault).into(vh4.avatar);
                    }

                    vh4.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getTravel_user_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh4.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getTravel_user_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh4.name.setText(tdata.getTravel_user_nickname());
                    vh4.date.setText(tdata.getTravel_release_time());
                    vh4.commentnum.setText(tdata.getTravel_comment_num());
                    vh4.likenum.setText(tdata.getTravel_likes_num());
                    // Appended to the shared lists on each bind.
                    likelist.add(vh4.likeimg);
                    likenumlist.add(vh4.likenum);
                    commentnumlist.add(vh4.commentnum);

                    // Switch-scoped variables assigned again for this post's text.
                    unicode = EmojiParser.getInstance(context).parseEmoji(tdata.getTravel_content());
                    spannableString = ParseEmojiMsgUtil.getExpressionString(context, unicode);
                    vh4.content.setText(spannableString);

                    if (tdata.getTravel_user_sex().equals("1")) {
                        vh4.sex.setSelected(false);
                        vh4.sexll.setSelected(false);
                    } else {
                        vh4.sex.setSelected(true);
                        vh4.sexll.setSelected(true);
                    }

                    vh4.age.setText(tdata.getTravel_user_age());

                    if (!TextUtils.isEmpty(tdata.getTravel_user_label())) {
                        vh4.tag1.setVisibility(View.VISIBLE);
                        vh4.tag1.setText(tdata.getTravel_user_label());
                    } else {
                        vh4.tag1.setVisibility(View.GONE);
                    }

                    vh4.tag1.setText(tdata.getTravel_user_label());
                    vh4.tag2.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(tdata.getTravel_release_place())) {
                        vh4.location.setText("保密");
                    } else {
                        vh4.location.setText(tdata.getTravel_release_place());
                    }


                    // Picks the row containers from the image count: up to 3 shows only ninell1, 4
                    // to 6 adds ninell2, 7 or more shows all three.
                    int pics = tdata.getTravel_images().size();
                    if (pics <= 3) {
                        vh4.ninell1.setVisibility(View.VISIBLE);
                        vh4.ninell2.setVisibility(View.GONE);
                        vh4.ninell3.setVisibility(View.GONE);

                        // The pics guards keep each index inside the list; with two images only
                        // image1 and image2 load, and image3 stays cleared from above.
                        if (pics > 0 && !TextUtils.isEmpty(tdata.getTravel_images().get(0).getImage_url())) {
                            initImageHeight(vh4.image1);
                            Glide.with(context).load(tdata.getTravel_images().get(0).getImage_url()).into(vh4.image1);
                        }
                        if (pics > 1 && !TextUtils.isEmpty(tdata.getTravel_images().get(1).getImage_url())) {
                            initImageHeight(vh4.image2);
                            Glide.with(context).load(tdata.getTravel_images().get(1).getImage_url()).into(vh4.image2);
                        }
                        if (pics > 2 && !TextUtils.isEmpty(tdata.getTravel_images().get(2).getImage_url())) {
                            initImageHeight(vh4.image3);
                            Glide.with(context).load(tdata.getTravel_images().get(2).getImage_url()).into(vh4.image3);
                        }
                    }
                    // Example with five images: the first two rows show, images 1 to 5 load, and
                    // image6 stays blank.
                    if (pics > 3 && pics <= 6) {
                        vh4.ninell1.setVisibility(View.VISIBLE);
                        vh4.ninell2.setVisibility(View.VISIBLE);
                        vh4.ninell3.setVisibility(View.GONE);

                        // Indices 0 to 2 need no guard here because this branch runs only with
                        // more than three images.
                        if (!TextUtils.isEmpty(tdata.getTravel_images().get(0).getImage_url())) {
                            initImageHeight(vh4.image1);
                            Glide.with(context).load(tdata.getTravel_images().get(0).getImage_url()).into(vh4.image1);
                        }
                        if (!TextUtils.isEmpty(tdata.getTravel_images().get(1).getImage_url())) {
                            initImageHeight(vh4.image2);
                            Glide.with(context).load(tdata.getTravel_images().get(1).getImage_url()).into(vh4.image2);
                        }
                        if (!TextUtils.isEmpty(tdata.getTravel_images().get(2).getImage_url())) {
                            initImageHeight(vh4.image3);
                            Glide.with(context).load(tdata.getTravel_images().get(2).getImage_url()).into(vh4.image3);
                        }
                        if (pics > 3 && !TextUtils.isEmpty(tdata.getTravel_images().get(3).getImage_url())) {
                            initImageHeight(vh4.image4);
                            Glide.with(context).load(tdata.getTravel_images().get(3).getImage_url()).into(vh4.image4);
                        }
                        if (pics > 4 && !TextUtils.isEmpty(tdata.getTravel_images().get(4).getImage_url())) {
                            initImageHeight(vh4.image5);
                            Glide.with(context).load(tdata.getTravel_images().get(4).getImage_url()).into(vh4.image5);
                        }
                        if (pics > 5 && !TextUtils.isEmpty(tdata.getTravel_images().get(5).getImage_url())) {
                            initImageHeight(vh4.image6);
                            Glide.with(context).load(tdata.getTravel_images().get(5).getImage_url()).into(vh4.image6);
                        }
                    }

                    // With ten or more images only the first nine load; the remaining URLs are
                    // still in piclist for the viewer.
                    if (pics > 6) {
                        vh4.ninell1.setVisibility(View.VISIBLE);
                        vh4.ninell2.setVisibility(View.VISIBLE);
                        vh4.ninell3.setVisibility(View.VISIBLE);

                        // Indices 0 to 5 exist because this branch needs at least seven images.
                        if (!TextUtils.isEmpty(tdata.getTravel_images().get(0).getImage_url())) {
                            initImageHeight(vh4.image1);
                            Glide.with(context).load(tdata.getTravel_images().get(0).getImage_url()).into(vh4.image1);
                        }
                        if (!TextUtils.isEmpty(tdata.getTravel_images().get(1).getImage_url())) {
                            initImageHeight(vh4.image2);
                            Glide.with(context).load(tdata.getTravel_images().get(1).getImage_url()).into(vh4.image2);
                        }
                        if (!TextUtils.isEmpty(tdata.getTravel_images().get(2).getImage_url())) {
                            initImageHeight(vh4.image3);
                            Glide.with(context).load(tdata.getTravel_images().get(2).getImage_url()).into(vh4.image3);
                        }
                        if (!TextUtils.isEmpty(tdata.getTravel_images().get(3).getImage_url())) {
                            initImageHeight(vh4.image4);
                            Glide.with(context).load(tdata.getTravel_images().get(3).getImage_url()).into(vh4.image4);
                        }
                        if (!TextUtils.isEmpty(tdata.getTravel_images().get(4).getImage_url())) {
                            initImageHeight(vh4.image5);
                            Glide.with(context).load(tdata.getTravel_images().get(4).getImage_url()).into(vh4.image5);
                        }
                        if (!TextUtils.isEmpty(tdata.getTravel_images().get(5).getImage_url())) {
                            initImageHeight(vh4.image6);
                            Glide.with(context).load(tdata.getTravel_images().get(5).getImage_url()).into(vh4.image6);
                        }
                        if (pics > 6 && !TextUtils.isEmpty(tdata.getTravel_images().get(6).getImage_url())) {
                            initImageHeight(vh4.image7);
                            Glide.with(context).load(tdata.getTravel_images().get(6).getImage_url()).into(vh4.image7);
                        }
                        if (pics > 7 && !TextUtils.isEmpty(tdata.getTravel_images().get(7).getImage_url())) {
                            initImageHeight(vh4.image8);
                            Glide.with(context).load(tdata.getTravel_images().get(7).getImage_url()).into(vh4.image8);
                        }
                        if (pics > 8 && !TextUtils.isEmpty(tdata.getTravel_images().get(8).getImage_url())) {
                            initImageHeight(vh4.image9);
                            Glide.with(context).load(tdata.getTravel_images().get(8).getImage_url()).into(vh4.image9);
                        }
                    }

                    // Like codes map to the selected state as in the no-image branch.
                    if (tdata.getIs_like().equals("1")) {
                        vh4.likell.setSelected(false);
                        vh4.likeimg.setSelected(false);
                        vh4.likenum.setSelected(false);
                    }
                    if (tdata.getIs_like().equals("2")) {
                        vh4.likell.setSelected(true);
                        vh4.likeimg.setSelected(true);
                        vh4.likenum.setSelected(true);
                    }

                    // Like tap passes this holder's views, the bean and the bound position.
                    vh4.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            likeOnClick(vh4.likell, vh4.likeimg, vh4.likenum, tdata, position);
                        }
                    });

                    // Detail intent shared by card, click area and text, built per bind.
                    final Intent intent4 = new Intent(context, TravelCricleDetailActivity.class);
                    intent4.putExtra("travelid", tdata.getTravel_id());
                    intent4.putExtra("name", tdata.getTravel_user_nickname());
                    intent4.putExtra("avatar", tdata.getTravel_user_avatar());
                    intent4.putExtra("sex", tdata.getTravel_user_sex());
                    intent4.putExtra("date", tdata.getTravel_release_time());
                    intent4.putExtra("content", tdata.getTravel_content());
                    intent4.putExtra("like", tdata.getIs_like());
                    intent4.putExtra("index", position);

                    vh4.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent4);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh4.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent4);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh4.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent4);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    // Same comment routing by the displayed count.
                    if (vh4.commentnum.getText().toString().equals("0")) {
                        vh4.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, CommentActivity.class);
                                intent.putExtra("from", "0");
                                intent.putExtra("travelid", tdata.getTravel_id());
                                intent.putExtra("name", tdata.getTravel_user_nickname());
                                intent.putExtra("avatar", tdata.getTravel_user_avatar());
                                intent.putExtra("sex", tdata.getTravel_user_sex());
                                intent.putExtra("date", tdata.getTravel_release_time());
                                intent.putExtra("content", tdata.getTravel_content());
                                intent.putExtra("comment", true);
                                intent.putExtra("like", tdata.getIs_like());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    } else {
                        vh4.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, TravelCricleDetailActivity.class);
                                intent.putExtra("travelid", tdata.getTravel_id());
                                intent.putExtra("name", tdata.getTravel_user_nickname());
                                intent.putExtra("avatar", tdata.getTravel_user_avatar());
                                intent.putExtra("sex", tdata.getTravel_user_sex());
                                intent.putExtra("date", tdata.getTravel_release_time());
                                intent.putExtra("content", tdata.getTravel_content());
                                intent.putExtra("comment", true);
                                intent.putExtra("like", tdata.getIs_like());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        });
                    }

                    // Listeners go on all nine cells with fixed indices 0 to 8 whatever the number
                    // of cells shown, so each visible cell opens the viewer at its own image.
                    imgOnClick(vh4.image1, piclist, 0);
                    imgOnClick(vh4.image2, piclist, 1);
                    imgOnClick(vh4.image3, piclist, 2);
                    imgOnClick(vh4.image4, piclist, 3);
                    imgOnClick(vh4.image5, piclist, 4);
                    imgOnClick(vh4.image6, piclist, 5);
                    imgOnClick(vh4.image7, piclist, 6);
                    imgOnClick(vh4.image8, piclist, 7);
                    imgOnClick(vh4.image9, piclist, 8);

                    // Delete button shown for usertype 1 only.
                    if (usertype == 1) {
                        vh4.more.setVisibility(View.VISIBLE);
                    } else {
                        vh4.more.setVisibility(View.GONE);
                    }
                    vh4.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cfragment.deleteCircle(position);

                        }
                    });
                    // Realname badge, shown for "200" only.
                    if (tdata.getIs_realname().equals("200")) {
                        vh4.vicon.setVisibility(View.VISIBLE);
                    } else {
                        vh4.vicon.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Counts the header placeholder, so a feed with n posts reports n + 1 rows.
     */
    @Override
    public int getItemCount() {
        return data.getData().size();
    }

    /**
     * 将图片的高度设为imageHeight
     */
    private void initImageHeight(ImageView img) {
        // The cast requires each grid image to sit directly in a LinearLayout; another parent type
        // throws ClassCastException. Only the height changes, and setting the params again makes
        // the view lay out anew.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img.getLayoutParams();
        lp.height = imageHeight;
        img.setLayoutParams(lp);
    }

    /**
     * Sends a like or an unlike depending on the icon's selected state, not on the bean, and
     * changes nothing locally until the server answers with result "1". Liking plays three
     * animations and selects icon and count; unliking plays two and clears them; both show the
     * returned count and store it and the new like code in the bean at the given position.
     */
    private void likeOnClick(final LinearLayout likell, final ImageView image, final TextView num, TravelCircleBean.DataBean tdata, final int position) {
        // An unselected icon means not yet liked, so the request carries "1"; a selected one sends
        // "2" in the else branch.
        if (!image.isSelected()) {
            API.SERVICE.postCircleLike(Utils.getUserId(context), Utils.getUserToken(context), tdata.getTravel_id(), "1").enqueue(new Callback<CircleLikeBean>() {
                @Override
                public void onResponse(Call<CircleLikeBean> call, Response<CircleLikeBean> response) {
                    // A missing body is ignored without a message; a body with any result other
                    // than "1" shows the server's msg as a short toast.
                    if (response.body() != null) {
                        if (response.body().getResult().equals("1")) {
                            // Three animations run in sequence on the like button: each end
                            // listener starts the next, so like_first, like_second and like_third
                            // play back to back.
                            final Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.like_first);
                            final Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.like_second);
                            final Animation anim3 = AnimationUtils.loadAnimation(context, R.anim.like_third);
                            likell.startAnimation(anim1);

                            // The listener is attached right after startAnimation but in the same
                            // main-thread pass, before the animation's first frame, so its end
                            // callback still fires.
                            anim1.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Starting anim2 on the same view replaces the finished anim1.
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
                                    // The third animation has no listener, so the chain ends when
                                    // it finishes.
                                    likell.startAnimation(anim3);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });

                            // Icon and count switch to the selected state at once, while the
                            // animation is still playing.
                            image.setSelected(true);
                            num.setSelected(true);
                            num.setText(response.body().getData().getLike_num());
                            // Writes the returned count and like code "2" back to the bean at the
                            // bound position, so a later rebind shows the liked state; a reply
                            // count of "8" becomes both the text and the bean's likes number.
                            data.getData().get(position).setTravel_likes_num(response.body().getData().getLike_num());
                            data.getData().get(position).setIs_like("2");

                        } else {
                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CircleLikeBean> call, Throwable t) {

                }
            });
        } else {
            // Unlike request with "2"; handled like the like branch apart from the animations and
            // the state it stores.
            API.SERVICE.postCircleLike(Utils.getUserId(context), Utils.getUserToken(context), tdata.getTravel_id(), "2").enqueue(new Callback<CircleLikeBean>() {
                @Override
                public void onResponse(Call<CircleLikeBean> call, Response<CircleLikeBean> response) {
                    if (response.body() != null) {
                        if (response.body().getResult().equals("1")) {
                            // Two-step animation: the end of dislike_first starts dislike_second.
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

                            // Clears icon and count selection, shows the returned count and stores
                            // like code "1", the code binding maps to unselected.
                            image.setSelected(false);
                            num.setSelected(false);
                            num.setText(response.body().getData().getLike_num());
                            data.getData().get(position).setTravel_likes_num(response.body().getData().getLike_num());
                            data.getData().get(position).setIs_like("1");
                        } else {
                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // As in the like branch, failures leave views and bean unchanged.
                @Override
                public void onFailure(Call<CircleLikeBean> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Holds the views of a card without images, looked up once when the holder is created. Each id
     * must exist in the layout, because findViewById returns null for a missing id and the binding
     * code calls methods on most of these fields.
     */
    class NoImageViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView name;
        TextView date;
        TextView content;
        LinearLayout likell;
        ImageView likeimg;
        TextView likenum;
        LinearLayout commentll;
        ImageView commentimg;
        TextView commentnum;
        RelativeLayout clickll;
        ImageView sex;
        LinearLayout sexll;
        ImageView more;
        View view;
        TextView age;
        TextView tag1;
        TextView tag2;
        TextView location;
        ImageView vicon;
        ImageView icon;
        TextView addfriend;
        LinearLayout followll;

        public NoImageViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            date = (TextView) itemView.findViewById(R.id.date);
            content = (TextView) itemView.findViewById(R.id.content);
            likell = (LinearLayout) itemView.findViewById(R.id.likell);
            likeimg = (ImageView) itemView.findViewById(R.id.likeimg);
            likenum = (TextView) itemView.findViewById(R.id.likenum);
            commentll = (LinearLayout) itemView.findViewById(R.id.commentll);
            commentimg = (ImageView) itemView.findViewById(R.id.commentimg);
            commentnum = (TextView) itemView.findViewById(R.id.commentnum);
            clickll = (RelativeLayout) itemView.findViewById(R.id.clickll);
            sex = (ImageView) itemView.findViewById(R.id.sex);
            sexll = (LinearLayout) itemView.findViewById(R.id.sex_ll);
            more = (ImageView) itemView.findViewById(R.id.more);
            // Typed as View, since binding only sets its click listener.
            view = itemView.findViewById(R.id.view);
            age = (TextView) itemView.findViewById(R.id.age);
            tag1 = (TextView) itemView.findViewById(R.id.tag1_text);
            tag2 = (TextView) itemView.findViewById(R.id.tag2_text);
            location = (TextView) itemView.findViewById(R.id.location);
            vicon = (ImageView) itemView.findViewById(R.id.vicon);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            addfriend = (TextView) itemView.findViewById(R.id.add_friend);
            followll = (LinearLayout) itemView.findViewById(R.id.follow_ll);
        }
    }

    /**
     * Same fields as the no-image holder plus vertical, the single image sized by width.
     */
    class OneImageVarticalViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView name;
        TextView date;
        TextView content;
        LinearLayout likell;
        ImageView likeimg;
        TextView likenum;
        LinearLayout commentll;
        ImageView commentimg;
        TextView commentnum;
        ImageView vertical;
        RelativeLayout clickll;
        ImageView sex;
        LinearLayout sexll;
        ImageView more;
        View view;
        TextView age;
        TextView tag1;
        TextView tag2;
        TextView location;
        ImageView vicon;
        ImageView icon;
        TextView addfriend;
        LinearLayout followll;

        public OneImageVarticalViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            date = (TextView) itemView.findViewById(R.id.date);
            content = (TextView) itemView.findViewById(R.id.content);
            likell = (LinearLayout) itemView.findViewById(R.id.likell);
            likeimg = (ImageView) itemView.findViewById(R.id.likeimg);
            likenum = (TextView) itemView.findViewById(R.id.likenum);
            commentll = (LinearLayout) itemView.findViewById(R.id.commentll);
            commentimg = (ImageView) itemView.findViewById(R.id.commentimg);
            commentnum = (TextView) itemView.findViewById(R.id.commentnum);
            vertical = (ImageView) itemView.findViewById(R.id.vertical);
            clickll = (RelativeLayout) itemView.findViewById(R.id.clickll);
            sex = (ImageView) itemView.findViewById(R.id.sex);
            sexll = (LinearLayout) itemView.findViewById(R.id.sex_ll);
            more = (ImageView) itemView.findViewById(R.id.more);
            view = itemView.findViewById(R.id.view);
            age = (TextView) itemView.findViewById(R.id.age);
            tag1 = (TextView) itemView.findViewById(R.id.tag1_text);
            tag2 = (TextView) itemView.findViewById(R.id.tag2_text);
            location = (TextView) itemView.findViewById(R.id.location);
            vicon = (ImageView) itemView.findViewById(R.id.vicon);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            addfriend = (TextView) itemView.findViewById(R.id.add_friend);
            followll = (LinearLayout) itemView.findViewById(R.id.follow_ll);
        }
    }

    /**
     * Same fields plus horizontal, the single image sized by height.
     */
    class OneImageHorizontalViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView name;
        TextView date;
        TextView content;
        LinearLayout likell;
        ImageView likeimg;
        TextView likenum;
        LinearLayout commentll;
        ImageView commentimg;
        TextView commentnum;
        ImageView horizontal;
        RelativeLayout clickll;
        ImageView sex;
        LinearLayout sexll;
        ImageView more;
        View view;
        TextView age;
        TextView tag1;
        TextView tag2;
        TextView location;
        ImageView vicon;
        ImageView icon;
        TextView addfriend;
        LinearLayout followll;

        public OneImageHorizontalViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            date = (TextView) itemView.findViewById(R.id.date);
            content = (TextView) itemView.findViewById(R.id.content);
            likell = (LinearLayout) itemView.findViewById(R.id.likell);
            likeimg = (ImageView) itemView.findViewById(R.id.likeimg);
            likenum = (TextView) itemView.findViewById(R.id.likenum);
            commentll = (LinearLayout) itemView.findViewById(R.id.commentll);
            commentimg = (ImageView) itemView.findViewById(R.id.commentimg);
            commentnum = (TextView) itemView.findViewById(R.id.commentnum);
            horizontal = (ImageView) itemView.findViewById(R.id.horizontal);
            clickll = (RelativeLayout) itemView.findViewById(R.id.clickll);
            sex = (ImageView) itemView.findViewById(R.id.sex);
            sexll = (LinearLayout) itemView.findViewById(R.id.sex_ll);
            more = (ImageView) itemView.findViewById(R.id.more);
            view = itemView.findViewById(R.id.view);
            age = (TextView) itemView.findViewById(R.id.age);
            tag1 = (TextView) itemView.findViewById(R.id.tag1_text);
            tag2 = (TextView) itemView.findViewById(R.id.tag2_text);
            location = (TextView) itemView.findViewById(R.id.location);
            vicon = (ImageView) itemView.findViewById(R.id.vicon);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            addfriend = (TextView) itemView.findViewById(R.id.add_friend);
            followll = (LinearLayout) itemView.findViewById(R.id.follow_ll);
        }
    }

    /**
     * Same fields plus the four grid images fourimage1 to fourimage4.
     */
    class FourImageViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView name;
        TextView date;
        TextView content;
        LinearLayout likell;
        ImageView likeimg;
        TextView likenum;
        LinearLayout commentll;
        ImageView commentimg;
        TextView commentnum;
        ImageView fourimage1;
        ImageView fourimage2;
        ImageView fourimage3;
        ImageView fourimage4;
        RelativeLayout clickll;
        ImageView sex;
        LinearLayout sexll;
        ImageView more;
        View view;
        TextView age;
        TextView tag1;
        TextView tag2;
        TextView location;
        ImageView vicon;
        ImageView icon;
        TextView addfriend;
        LinearLayout followll;

        public FourImageViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            date = (TextView) itemView.findViewById(R.id.date);
            content = (TextView) itemView.findViewById(R.id.content);
            likell = (LinearLayout) itemView.findViewById(R.id.likell);
            likeimg = (ImageView) itemView.findViewById(R.id.likeimg);
            likenum = (TextView) itemView.findViewById(R.id.likenum);
            commentll = (LinearLayout) itemView.findViewById(R.id.commentll);
            commentimg = (ImageView) itemView.findViewById(R.id.commentimg);
            commentnum = (TextView) itemView.findViewById(R.id.commentnum);
            fourimage1 = (ImageView) itemView.findViewById(R.id.fourimage1);
            fourimage2 = (ImageView) itemView.findViewById(R.id.fourimage2);
            fourimage3 = (ImageView) itemView.findViewById(R.id.fourimage3);
            fourimage4 = (ImageView) itemView.findViewById(R.id.fourimage4);
            clickll = (RelativeLayout) itemView.findViewById(R.id.clickll);
            sex = (ImageView) itemView.findViewById(R.id.sex);
            sexll = (LinearLayout) itemView.findViewById(R.id.sex_ll);
            more = (ImageView) itemView.findViewById(R.id.more);
            view = itemView.findViewById(R.id.view);
            age = (TextView) itemView.findViewById(R.id.age);
            tag1 = (TextView) itemView.findViewById(R.id.tag1_text);
            tag2 = (TextView) itemView.findViewById(R.id.tag2_text);
            location = (TextView) itemView.findViewById(R.id.location);
            vicon = (ImageView) itemView.findViewById(R.id.vicon);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            addfriend = (TextView) itemView.findViewById(R.id.add_friend);
            followll = (LinearLayout) itemView.findViewById(R.id.follow_ll);
        }
    }


    /**
     * Same fields plus three row containers and nine grid images; binding shows rows and fills
     * images according to the post's image count.
     */
    class ElseViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView name;
        TextView date;
        TextView content;
        LinearLayout likell;
        ImageView likeimg;
        TextView likenum;
        LinearLayout commentll;
        ImageView commentimg;
        TextView commentnum;
        LinearLayout ninell1;
        LinearLayout ninell2;
        LinearLayout ninell3;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        ImageView image5;
        ImageView image6;
        ImageView image7;
        ImageView image8;
        ImageView image9;
        RelativeLayout clickll;
        ImageView sex;
        LinearLayout sexll;
        ImageView more;
        View view;
        TextView age;
        TextView tag1;
        TextView tag2;
        TextView location;
        ImageView vicon;
        ImageView icon;
        TextView addfriend;
        LinearLayout followll;

        public ElseViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            date = (TextView) itemView.findViewById(R.id.date);
            content = (TextView) itemView.findViewById(R.id.content);
            likell = (LinearLayout) itemView.findViewById(R.id.likell);
            likeimg = (ImageView) itemView.findViewById(R.id.likeimg);
            likenum = (TextView) itemView.findViewById(R.id.likenum);
            commentll = (LinearLayout) itemView.findViewById(R.id.commentll);
            commentimg = (ImageView) itemView.findViewById(R.id.commentimg);
            commentnum = (TextView) itemView.findViewById(R.id.commentnum);
            ninell1 = (LinearLayout) itemView.findViewById(R.id.ninell1);
            ninell2 = (LinearLayout) itemView.findViewById(R.id.ninell2);
            ninell3 = (LinearLayout) itemView.findViewById(R.id.ninell3);
            image1 = (ImageView) itemView.findViewById(R.id.image1);
            image2 = (ImageView) itemView.findViewById(R.id.image2);
            image3 = (ImageView) itemView.findViewById(R.id.image3);
            image4 = (ImageView) itemView.findViewById(R.id.image4);
            image5 = (ImageView) itemView.findViewById(R.id.image5);
            image6 = (ImageView) itemView.findViewById(R.id.image6);
            image7 = (ImageView) itemView.findViewById(R.id.image7);
            image8 = (ImageView) itemView.findViewById(R.id.image8);
            image9 = (ImageView) itemView.findViewById(R.id.image9);
            clickll = (RelativeLayout) itemView.findViewById(R.id.clickll);
            sex = (ImageView) itemView.findViewById(R.id.sex);
            sexll = (LinearLayout) itemView.findViewById(R.id.sex_ll);
            more = (ImageView) itemView.findViewById(R.id.more);
            view = itemView.findViewById(R.id.view);
            age = (TextView) itemView.findViewById(R.id.age);
            tag1 = (TextView) itemView.findViewById(R.id.tag1_text);
            tag2 = (TextView) itemView.findViewById(R.id.tag2_text);
            location = (TextView) itemView.findViewById(R.id.location);
            vicon = (ImageView) itemView.findViewById(R.id.vicon);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            addfriend = (TextView) itemView.findViewById(R.id.add_friend);
            followll = (LinearLayout) itemView.findViewById(R.id.follow_ll);
        }
    }

    /**
     * Holder for the ad header: the pager, the container passed to the pager helper alongside it,
     * and rl_adroot, the block hidden for usertype 1 and 2.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ViewPager viewpager;
        LinearLayout dotsll;
        RelativeLayout rl_adroot;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            viewpager = (ViewPager) itemView.findViewById(R.id.viewpager);
            dotsll = (LinearLayout) itemView.findViewById(R.id.ly_dots);
            rl_adroot = (RelativeLayout) itemView.findViewById(R.id.rl_adroot);
        }
    }

    /**
     * Sets, replacing any earlier one, the tap listener that opens PhotoViewActivity with the
     * whole URL list under "piclist" and the start index under "current". The list is captured, so
     * each bind's new list travels with that bind's listener.
     */
    private void imgOnClick(ImageView imageview, final ArrayList<String> piclist, final int current) {

        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PhotoViewActivity.class);
                intent.putExtra("piclist", piclist);
                intent.putExtra("current", current);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
    }


}
