/*
 * Drives a RecyclerView that shows an ad carousel at position 0 followed by a feed of posts, each
 * laid out by how many images it carries. The constructor inserts an empty placeholder at index 0
 * of the supplied list, so every adapter position is also a list index and getItemCount counts the
 * header. getItemViewType picks one of five post layouts from the image count and, for a single
 * image, from its proportion; onCreateViewHolder inflates the matching layout and onBindViewHolder
 * fills it and wires taps that open other screens. Like taps go through likeOnClick, which calls
 * the like endpoint asynchronously and writes the returned count and state back into the shared
 * list so later binds show them. Deletion is handed to the hosting fragment, and the context must
 * be an Activity because every screen transition casts it to one.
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
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.emoji.EmojiParser;
import com.jalmetor.togethertravel.emoji.ParseEmojiMsgUtil;
import com.jalmetor.togethertravel.entity.AdListBean;
import com.jalmetor.togethertravel.entity.YuebanLikeBean;
import com.jalmetor.togethertravel.entity.YuebanListBean;
import com.jalmetor.togethertravel.newactivity.TrakeActivity;
import com.jalmetor.togethertravel.newactivity.YuebanCommentActivity;
import com.jalmetor.togethertravel.newactivity.YuebanDetailActivity;
import com.jalmetor.togethertravel.newfragment.YueListFragment;
import com.jalmetor.togethertravel.photoview.PhotoViewActivity;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Typed on the plain RecyclerView.ViewHolder base so one adapter can serve the header holder and
 * the five post holders; each bind casts the holder back to the class that matches the type
 * computed for the same position, so the type rules and the holder classes must stay paired.
 */
public class YueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Post layout codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder. A new layout needs a code here, a case when inflating and a case when
     * binding, or the three methods fall out of step.
     */
    private static final int NO_IMAGE = 0;
    private static final int ONE_IMAGE_VERTICAL = 1;
    private static final int ONE_IMAGE_HORIZONAL = 2;
    private static final int FOUR_IMAGE = 3;
    private static final int ELSE = 4;

    /**
     * Kept apart from the post codes 0 to 4 so the header can never be taken for a post layout;
     * its value only has to differ from those five.
     */
    private static final int TYPE_HEADER = 9;

    private Context context;
    /**
     * Holds the list object the caller passed in, not a copy made here; the constructor inserts
     * into it, addList and removeData change it, and likeOnClick writes into its entries, so every
     * change is seen by anyone else holding the same bean.
     */
    private YuebanListBean data;
    private YueListFragment cfragment;
    /**
     * Pixel height that initImageHeight applies to each slot in the four-image and multi-image
     * grids. The single-image layouts ignore it and size themselves from the image proportion
     * instead.
     */
    private int imageHeight;
    /**
     * Source of the carousel pictures and of the target opened when an ad is tapped; it is read
     * again on every bind of the header, so replacing its contents takes effect on the next header
     * bind.
     */
    private AdListBean adlist;
    private String userid;
    /**
     * Filled during binding with one entry per post bind and read back by index through
     * getLikeImage, getLikeNum and getCommentNum. The header bind adds nothing, and a rebound
     * holder is added again, so the index follows the order of binds.
     */
    private List<ImageView> likelist = new ArrayList<>();
    private List<TextView> likenumlist = new ArrayList<>();
    private List<TextView> commentnumlist = new ArrayList<>();
    /**
     * Read in two places: 1 shows each post's more button and hides the ad area, 2 only hides the
     * ad area. The default 0, or any other value, keeps the more button hidden and leaves the ad
     * area as the layout inflates it.
     */
    private int usertype = 0;

    /**
     * Inserting the empty bean is what turns position 0 into the header and shifts each post to
     * the list index equal to its adapter position; it must happen exactly once per list, so the
     * same bean must not be handed to a second adapter instance.
     */
    public YueAdapter(YueListFragment cfragment, Context context, YuebanListBean data, int imageHeight,AdListBean adlist,int usertype) {
        this.context = context;
        this.data = data;
        this.imageHeight = imageHeight;
        this.cfragment = cfragment;
        this.adlist = adlist;
        // placeholder entry occupying position 0 for the ad header
        this.data.getData().add(0,new YuebanListBean.DataBean());
        // Read once here from Utils; likeOnClick fetches the id again from Utils at tap time
        // instead of using this stored value.
        userid = Utils.getUserId(context);
        this.usertype = usertype;
    }

    /**
     * Appends the next page after the posts already held, so the placeholder stays at index 0 and
     * earlier positions do not move. notifyDataSetChanged then rebinds every row; a page with no
     * entries still triggers that full refresh.
     */
    public void addList(YuebanListBean tdata) {
        data.getData().addAll(tdata.getData());
        notifyDataSetChanged();
    }

    /**
     * Returns the view stored at that index of the list filled during binding; the index counts
     * post binds in order rather than adapter positions, and an index past the end throws
     * IndexOutOfBoundsException.
     */
    public ImageView getLikeImage(int index) {
        return likelist.get(index);
    }

    /**
     * Same indexing as getLikeImage, over the like count views registered in the same bind step.
     */
    public TextView getLikeNum(int index) {
        return likenumlist.get(index);
    }

    /**
     * Same indexing again, over the comment count views; all three lists grow together, one entry
     * each per post bind.
     */
    public TextView getCommentNum(int index) {
        return commentnumlist.get(index);
    }

    /**
     * Takes an adapter position, so 0 returns the empty placeholder bean rather than a post; post
     * n of the loaded list is at index n + 1.
     */
    public YuebanListBean.DataBean getItem(int index) {
        return data.getData().get(index);
    }

    /**
     * Removes by adapter position, the same value each row hands to cfragment.deleteYueban from
     * its more button. A full notifyDataSetChanged follows, which rebinds every row so the
     * positions captured by click listeners are refreshed after the shift.
     */
    public void removeData(int index) {
        data.getData().remove(index);
        notifyDataSetChanged();
    }


    /**
     * Chooses the layout from the entry's image list: no images gives NO_IMAGE, one image picks a
     * single-image layout by proportion, exactly four gives the two-by-two grid, and every other
     * count uses the nine-slot grid. Position 0 short-circuits to the header without touching its
     * empty bean.
     */
    @Override
    public int getItemViewType(int position) {

        int type = 0;

        if(position==0){
            type = TYPE_HEADER;
        } else {
            // Every entry past the header must carry a non-null image list, since its size alone
            // picks the layout.
            int pics = data.getData().get(position).getYueban_images().size();
            if (pics == 0) {
                type = NO_IMAGE;
            } else if (pics == 1) {
                // The proportion string is parsed as a double and compared with 1: "1.5" and "1"
                // give ONE_IMAGE_HORIZONAL, "0.75" gives ONE_IMAGE_VERTICAL. A string that is not
                // a number throws NumberFormatException while the list is laying out.
                if (Double.parseDouble(data.getData().get(position).getYueban_images().get(0).getImage_proportion()) >= 1) {
                    type = ONE_IMAGE_HORIZONAL;
                } else {
                    type = ONE_IMAGE_VERTICAL;
                }
            } else if (pics == 4) {
                type = FOUR_IMAGE;
            } else {
                // Reached for 2, 3 and 5 or more images; the grid then decides at bind time how
                // many of its three rows to show.
                type = ELSE;
            }
        }
        return type;
    }

    /**
     * Inflates the layout for the type code and wraps it in the matching holder, which looks its
     * child views up once so later binds only set data on them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case TYPE_HEADER:
                // Inflated without a parent, so the root's layout_width and layout_height from the
                // XML are not applied and the RecyclerView's layout manager supplies the row's
                // layout parameters instead; the same applies to every post layout below.
                View headerview = LayoutInflater.from(context).inflate(R.layout.travel_circle_header,null);
                holder = new HeaderViewHolder(headerview);
                break;
            case NO_IMAGE:
                View noimageview = LayoutInflater.from(context).inflate(R.layout.travelcircle_item_noimage_y,null);
                holder = new NoImageViewHolder(noimageview);
                break;
            case ONE_IMAGE_HORIZONAL:
                View onehorizonalview = LayoutInflater.from(context).inflate(R.layout.travelcircle_item_one_h_y,null);
                holder = new OneImageHorizontalViewHolder(onehorizonalview);
                break;
            case ONE_IMAGE_VERTICAL:
                View onevarticalview = LayoutInflater.from(context).inflate(R.layout.travelcircle_item_one_v_y,null);
                holder = new OneImageVarticalViewHolder(onevarticalview);
                break;
            case FOUR_IMAGE:
                View fourimageview = LayoutInflater.from(context).inflate(R.layout.travelcircle_item_four_y,null);
                holder = new FourImageViewHolder(fourimageview);
                break;
            case ELSE:
                View elseview = LayoutInflater.from(context).inflate(R.layout.travelcircle_item_y,null);
                holder = new ElseViewHolder(elseview);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is always the carousel. It is rebuilt from adlist on every bind of the
        // header, creating a new CustomDetailViewPagerUtil each time rather than reusing one.
        if(position==0){
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            List<String> urls = new ArrayList<>();

            // Only each ad's image address reaches the pager; the tap handler below maps the page
            // index back to the ad at the same index in adlist, which holds because urls is built
            // in adlist order with one url per ad.
            for (AdListBean.DataBean data: adlist.getData()){
                urls.add(data.getAd_imgae());
            }

            // With an empty ad list the pager is not set up at all and no tap listener is
            // attached.
            if(urls.size()>0){
                // Receives the pager, the dot container and the url list; the two integer
                // arguments are passed through as given to the helper.
                CustomDetailViewPagerUtil viewpagerutil = new CustomDetailViewPagerUtil(context,vh.viewpager,vh.dotsll,6,4,urls);
                viewpagerutil.initVps();
                viewpagerutil.setOnAdItemClickListener(new CustomDetailViewPagerUtil.OnAdItemClickListener() {
                    @Override
                    public void onItemClick(View v, int index) {
                        // Looks the ad up by the page index reported by the helper, reading adlist
                        // at tap time, so it reflects the list's contents when the tap happens.
                        AdListBean.DataBean data = adlist.getData().get(index);
                        // An ad with a non-empty url opens it in the web view together with its
                        // title; only ads without a url fall through to routing by product type.
                        if(!TextUtils.isEmpty(data.getAd_url())){
                            Intent intent =new Intent(context, WebViewActivity.class);
                            intent.putExtra("url",data.getAd_url());
                            intent.putExtra("title",data.getAd_title());
                            context.startActivity(intent);
                            ((BaseAppCompatActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }else{
                            String productid = data.getProduct_id();
                            String producttitle = data.getProduct_title();
                            String des = data.getProduct_destination();
                            // Product types "100", "200" and "300" open three detail screens that
                            // each take name, destination and productid extras; "400" to "600"
                            // open screens that take only the id, under differing extra keys. Any
                            // other type opens nothing, and getProduct_type must not be null here.
                            if(data.getProduct_type().equals("100")){
                                Intent intent = new Intent(context, CustomDetailActivity.class);
                                intent.putExtra("name",producttitle);
                                intent.putExtra("destination",des);
                                intent.putExtra("productid",productid);
                                context.startActivity(intent);
                                ((BaseAppCompatActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }else if(data.getProduct_type().equals("200")){
                                Intent intent = new Intent(context, FreeDetailActivity.class);
                                intent.putExtra("name",producttitle);
                                intent.putExtra("destination",des);
                                intent.putExtra("productid",productid);
                                context.startActivity(intent);
                                ((BaseAppCompatActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }else if(data.getProduct_type().equals("300")){
                                Intent intent = new Intent(context, PassportDetailActivity.class);
                                intent.putExtra("name",producttitle);
                                intent.putExtra("destination",des);
                                intent.putExtra("productid",productid);
                                context.startActivity(intent);
                                ((BaseAppCompatActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }else if(data.getProduct_type().equals("400")){
                                // This screen reads the product id under the "id" key rather than
                                // "productid".
                                Intent intent = new Intent(context, SetOffDetailActivity.class);
                                intent.putExtra("id",productid);
                                context.startActivity(intent);
                                ((BaseAppCompatActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }else if(data.getProduct_type().equals("500")){
                                // Opens the same post detail screen a feed row opens, using the
                                // product id as the yuebanid extra.
                                Intent intent = new Intent(context, YuebanDetailActivity.class);
                                intent.putExtra("yuebanid",productid);
                                context.startActivity(intent);
                                ((BaseAppCompatActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }else if(data.getProduct_type().equals("600")){
                                // Like "400", this screen takes the id under the "id" key.
                                Intent intent = new Intent(context, HaveMoneyDetailActivity.class);
                                intent.putExtra("id",productid);
                                context.startActivity(intent);
                                ((BaseAppCompatActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        }
                    }
                });
            }

            // Hides the whole ad area for usertype 1 and 2, after the pager has already been
            // configured above when ads exist.
            if(usertype==1||usertype==2){
                vh.rl_adroot.setVisibility(View.GONE);
            }

        } else {

            // The entry for this row. It is final so the listeners created below can capture it,
            // and they capture position the same way, so each tap acts on the entry and position
            // as they were at bind time.
            final YuebanListBean.DataBean tdata = data.getData().get(position);

            // Urls in list order for every image the post has, including any beyond the ninth; it
            // is handed whole to the photo viewer so a tap on a slot opens at that picture.
            final ArrayList<String> piclist = new ArrayList<>();
            List<ImageView> imglist = new ArrayList<>();
            for (YuebanListBean.DataBean.YuebanImagesBean img : tdata.getYueban_images()) {
                piclist.add(img.getImage_url());
            }

            // Recomputes the type from the position instead of reading it from the holder, so the
            // entry's image count and proportion must not have changed since the holder was
            // created, or the cast in the matching case fails.
            switch (getItemViewType(position)) {
                case NO_IMAGE:
                    final NoImageViewHolder vh = (NoImageViewHolder) holder;
                    // Reset to the default first so a recycled row never keeps the previous
                    // author's avatar when this entry has no image; Glide replaces it when there
                    // is one, showing the default while loading.
                    vh.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getPeople_image())) {
                        Glide.with(context).load(tdata.getPeople_image()).placeholder(R.drawable.avatardefault).into(vh.avatar);
                    }
                    // The avatar and the nickname both open the author's profile with the same
                    // userId extra and the same slide transition.
                    vh.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getPeople_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getPeople_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    // Counts and times are shown exactly as the server sends them, without
                    // formatting.
                    vh.name.setText(tdata.getPeople_nickname());
                    vh.date.setText(tdata.getYueban_releaseTime());
                    vh.commentnum.setText(tdata.getYueban_countComment());
                    vh.likenum.setText(tdata.getYueban_countLike());
                    // Registered once per bind, after the counters are filled; the same holder is
                    // added again each time it is rebound.
                    likelist.add(vh.likeimg);
                    likenumlist.add(vh.likenum);
                    commentnumlist.add(vh.commentnum);
                    // Two steps: EmojiParser converts the raw introduction, and ParseEmojiMsgUtil
                    // builds the SpannableString that is displayed. getYueban_introduction feeds
                    // straight into the parser with no empty check.
                    String unicode = EmojiParser.getInstance(context).parseEmoji(tdata.getYueban_introduction());
                    SpannableString spannableString = ParseEmojiMsgUtil.getExpressionString(context, unicode);
                    vh.content.setText(spannableString);
                    // Only the exact string "1" leaves the icon and its container unselected;
                    // every other value, including an empty string, selects both. getPeople_sex
                    // must not be null or the equals call throws.
                    if(tdata.getPeople_sex().equals("1")){
                        vh.sex.setSelected(false);
                        vh.sexll.setSelected(false);
                    } else {
                        vh.sex.setSelected(true);
                        vh.sexll.setSelected(true);
                    }
                    vh.age.setText(tdata.getPeople_age());
                    // Each optional tag is hidden entirely when its text is empty and shown
                    // otherwise, so every bind sets visibility explicitly and a recycled row
                    // cannot keep another post's label.
                    if(!TextUtils.isEmpty(tdata.getPeople_label())){
                        vh.tag1.setText(tdata.getPeople_label());
                        vh.tag1.setVisibility(View.VISIBLE);
                    } else {
                        vh.tag1.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(tdata.getYueban_label())){
                        vh.tag2.setText(tdata.getYueban_label());
                        vh.tag2.setVisibility(View.VISIBLE);
                    } else {
                        vh.tag2.setVisibility(View.GONE);
                    }
                    // An empty release place shows a fixed placeholder text instead of leaving the
                    // field blank.
                    if(TextUtils.isEmpty(tdata.getYueban_releaseReplaceName())){
                        vh.location.setText("保密");
                    } else {
                        vh.location.setText(tdata.getYueban_releaseReplaceName());
                    }
                    // "100" clears the selection and "200" sets it on the container, icon and
                    // count together; these two checks are independent, and a value that matches
                    // neither changes nothing.
                    if (tdata.getYueban_isLike().equals("100")) {
                        vh.likell.setSelected(false);
                        vh.likeimg.setSelected(false);
                        vh.likenum.setSelected(false);
                    }
                    if (tdata.getYueban_isLike().equals("200")) {
                        vh.likell.setSelected(true);
                        vh.likeimg.setSelected(true);
                        vh.likenum.setSelected(true);
                    }

                    // Passes this holder's own views and the bound position so the response can
                    // update both what is on screen and the stored entry.
                    vh.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            likeOnClick(vh.likell,vh.likeimg,vh.likenum,tdata,position);
                        }
                    });

                    // Built once per bind and shared by three listeners: the row view, the click
                    // area and the text all open the post detail with the post id and its adapter
                    // position.
                    final Intent intent2 = new Intent(context, YuebanDetailActivity.class);
                    intent2.putExtra("yuebanid", tdata.getYueban_id());
                    intent2.putExtra("index", position);
                    vh.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent2);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent2);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent2);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    // Decided from the comment count text just set: "0" opens the comment screen
                    // sliding up from the bottom with from set to "0"; any other text opens the
                    // post detail with comment set to true and the usual slide.
                    if(vh.commentnum.getText().toString().equals("0")){
                        vh.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, YuebanCommentActivity.class);
                                intent.putExtra("from","0");
                                intent.putExtra("yuebanid", tdata.getYueban_id());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    } else {
                        vh.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, YuebanDetailActivity.class);
                                intent.putExtra("yuebanid", tdata.getYueban_id());
                                intent.putExtra("index", position);
                                intent.putExtra("comment", true);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        });
                    }

                    // The button is visible only for usertype 1, but its listener is attached in
                    // every case; a tap asks the fragment to delete the post at this adapter
                    // position.
                    if(usertype==1){
                        vh.more.setVisibility(View.VISIBLE);
                    } else {
                        vh.more.setVisibility(View.GONE);
                    }
                    vh.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cfragment.deleteYueban(position);
                        }
                    });

                    // "100" hides the hot badge and any other value shows it; the recommend badge
                    // below follows the same rule with its own flag.
                    if (tdata.getYueban_isHot().equals("100")) {
                        vh.hottag.setVisibility(View.GONE);
                    } else {
                        vh.hottag.setVisibility(View.VISIBLE);
                    }

                    if (tdata.getYueban_isRecommend().equals("100")) {
                        vh.recommendtag.setVisibility(View.GONE);
                    } else {
                        vh.recommendtag.setVisibility(View.VISIBLE);
                    }

                    // The crowdfunding price is shown only when non-empty and hidden otherwise,
                    // with its text left untouched when hidden.
                    if(!TextUtils.isEmpty(tdata.getYueban_crowdfundingPrice())){
                        vh.money.setText(tdata.getYueban_crowdfundingPrice());
                        vh.money.setVisibility(View.VISIBLE);
                    } else {
                        vh.money.setVisibility(View.GONE);
                    }
                    // Joins the two places with a spaced dash: origin "A" and destination "B"
                    // display as "A - B".
                    vh.trip.setText(tdata.getYueban_origin()+" - "+tdata.getYueban_destination());
                    vh.tripintro.setText(tdata.getYueban_outTime());
                    // Opens the track screen with the post id, author avatar and nickname; unlike
                    // the other taps in this row it applies no custom transition.
                    vh.trakell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TrakeActivity.class);
                            intent.putExtra("yuebanid",tdata.getYueban_id());
                            intent.putExtra("avatar",tdata.getPeople_image());
                            intent.putExtra("name",tdata.getPeople_nickname());
                            context.startActivity(intent);
                        }
                    });

                    // Only "200" shows the verification icon; any other value hides it.
                    if (tdata.getIs_realname().equals("200")) {
                        vh.vicon.setVisibility(View.VISIBLE);
                    } else {
                        vh.vicon.setVisibility(View.GONE);
                    }
                    break;
                // Single tall image: the same fields as the text-only row plus one image whose
                // width comes from its proportion.
                case ONE_IMAGE_VERTICAL:
                    final OneImageVarticalViewHolder vh2 = (OneImageVarticalViewHolder) holder;
                    vh2.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getPeople_image())) {
                        Glide.with(context).load(tdata.getPeople_image()).placeholder(R.drawable.avatardefault).into(vh2.avatar);
                    }
                    // Profile navigation is wired here exactly as in the text-only row.
                    vh2.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getPeople_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh2.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getPeople_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh2.name.setText(tdata.getPeople_nickname());
                    vh2.date.setText(tdata.getYueban_releaseTime());
                    vh2.commentnum.setText(tdata.getYueban_countComment());
                    vh2.likenum.setText(tdata.getYueban_countLike());
                    likelist.add(vh2.likeimg);
                    likenumlist.add(vh2.likenum);
                    commentnumlist.add(vh2.commentnum);
                    String unicode2 = EmojiParser.getInstance(context).parseEmoji(tdata.getYueban_introduction());
                    SpannableString spannableString2 = ParseEmojiMsgUtil.getExpressionString(context, unicode2);
                    vh2.content.setText(spannableString2);
                    if(tdata.getPeople_sex().equals("1")){
                        vh2.sex.setSelected(false);
                        vh2.sexll.setSelected(false);
                    } else {
                        vh2.sex.setSelected(true);
                        vh2.sexll.setSelected(true);
                    }
                    vh2.age.setText(tdata.getPeople_age());
                    if(!TextUtils.isEmpty(tdata.getPeople_label())){
                        vh2.tag1.setText(tdata.getPeople_label());
                        vh2.tag1.setVisibility(View.VISIBLE);
                    } else {
                        vh2.tag1.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(tdata.getYueban_label())){
                        vh2.tag2.setText(tdata.getYueban_label());
                        vh2.tag2.setVisibility(View.VISIBLE);
                    } else {
                        vh2.tag2.setVisibility(View.GONE);
                    }
                    if(TextUtils.isEmpty(tdata.getYueban_releaseReplaceName())){
                        vh2.location.setText("保密");
                    } else {
                        vh2.location.setText(tdata.getYueban_releaseReplaceName());
                    }

                    // This layout is chosen only for a list of exactly one image, so index 0
                    // exists; an empty url skips both the sizing and the loading.
                    String url = tdata.getYueban_images().get(0).getImage_url();
                    if (!TextUtils.isEmpty(url)) {
                        // The image must sit in a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vh2.vertical.getLayoutParams();
                        double porprotion = Double.parseDouble(tdata.getYueban_images().get(0).getImage_proportion());
                        // Width scales a 230 dp base by the proportion: if dip2px(context, 230)
                        // gives 690 px and the proportion is "0.75", the width is (int)(690 *
                        // 0.75) = 517 px. The height stays as the layout defines it.
                        int width = (int) (Utils.dip2px(context, 230) * porprotion);
                        lp.width = width;
                        vh2.vertical.setLayoutParams(lp);
                        Glide.with(context).load(url).into(vh2.vertical);
                    }
                    // Same like-state rules as the text-only row.
                    if (tdata.getYueban_isLike().equals("100")) {
                        vh2.likell.setSelected(false);
                        vh2.likeimg.setSelected(false);
                        vh2.likenum.setSelected(false);
                    }
                    if (tdata.getYueban_isLike().equals("200")) {
                        vh2.likell.setSelected(true);
                        vh2.likeimg.setSelected(true);
                        vh2.likenum.setSelected(true);
                    }

                    vh2.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            likeOnClick(vh2.likell,vh2.likeimg,vh2.likenum,tdata,position);
                        }
                    });

                    // One detail intent per bind, shared by the row, click area and text listeners
                    // below.
                    final Intent intent3 = new Intent(context, YuebanDetailActivity.class);
                    intent3.putExtra("yuebanid", tdata.getYueban_id());
                    intent3.putExtra("index", position);
                    vh2.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent3);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh2.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent3);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh2.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent3);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    // Comment routing follows the same "0" rule as the text-only row.
                    if(vh2.commentnum.getText().toString().equals("0")){
                        vh2.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, YuebanCommentActivity.class);
                                intent.putExtra("from","0");
                                intent.putExtra("yuebanid", tdata.getYueban_id());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    } else {
                        vh2.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, YuebanDetailActivity.class);
                                intent.putExtra("yuebanid", tdata.getYueban_id());
                                intent.putExtra("index", position);
                                intent.putExtra("comment", true);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        });
                    }

                    // Tapping the single image opens the photo viewer at picture 0 of piclist.
                    imgOnClick(vh2.vertical, piclist, 0);

                    // Same usertype rule for the more button as the other layouts.
                    if(usertype==1){
                        vh2.more.setVisibility(View.VISIBLE);
                    } else {
                        vh2.more.setVisibility(View.GONE);
                    }
                    vh2.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cfragment.deleteYueban(position);
                        }
                    });

                    if (tdata.getYueban_isHot().equals("100")) {
                        vh2.hottag.setVisibility(View.GONE);
                    } else {
                        vh2.hottag.setVisibility(View.VISIBLE);
                    }

                    if (tdata.getYueban_isRecommend().equals("100")) {
                        vh2.recommendtag.setVisibility(View.GONE);
                    } else {
                        vh2.recommendtag.setVisibility(View.VISIBLE);
                    }

                    if(!TextUtils.isEmpty(tdata.getYueban_crowdfundingPrice())){
                        vh2.money.setText(tdata.getYueban_crowdfundingPrice());
                        vh2.money.setVisibility(View.VISIBLE);
                    } else {
                        vh2.money.setVisibility(View.GONE);
                    }
                    // Trip line built the same way as in the text-only row.
                    vh2.trip.setText(tdata.getYueban_origin()+" - "+tdata.getYueban_destination());
                    vh2.tripintro.setText(tdata.getYueban_outTime());
                    vh2.trakell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TrakeActivity.class);
                            intent.putExtra("yuebanid",tdata.getYueban_id());
                            intent.putExtra("avatar",tdata.getPeople_image());
                            intent.putExtra("name",tdata.getPeople_nickname());
                            context.startActivity(intent);
                        }
                    });

                    if (tdata.getIs_realname().equals("200")) {
                        vh2.vicon.setVisibility(View.VISIBLE);
                    } else {
                        vh2.vicon.setVisibility(View.GONE);
                    }

                    break;
                // Single wide image, chosen when the proportion is 1 or more; its height, not its
                // width, is scaled.
                case ONE_IMAGE_HORIZONAL:
                    final OneImageHorizontalViewHolder vh3 = (OneImageHorizontalViewHolder) holder;
                    vh3.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getPeople_image())) {
                        Glide.with(context).load(tdata.getPeople_image()).placeholder(R.drawable.avatardefault).into(vh3.avatar);
                    }
                    vh3.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getPeople_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh3.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getPeople_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    // Unlike the other layouts, the like count text is set after the views are
                    // registered below; only view references are stored, so the order does not
                    // change what is shown.
                    vh3.name.setText(tdata.getPeople_nickname());
                    vh3.date.setText(tdata.getYueban_releaseTime());
                    vh3.commentnum.setText(tdata.getYueban_countComment());
                    likelist.add(vh3.likeimg);
                    likenumlist.add(vh3.likenum);
                    commentnumlist.add(vh3.commentnum);
                    String unicode3 = EmojiParser.getInstance(context).parseEmoji(tdata.getYueban_introduction());
                    SpannableString spannableString3 = ParseEmojiMsgUtil.getExpressionString(context, unicode3);
                    vh3.content.setText(spannableString3);
                    vh3.likenum.setText(tdata.getYueban_countLike());
                    if(tdata.getPeople_sex().equals("1")){
                        vh3.sex.setSelected(false);
                        vh3.sexll.setSelected(false);
                    } else {
                        vh3.sex.setSelected(true);
                        vh3.sexll.setSelected(true);
                    }
                    vh3.age.setText(tdata.getPeople_age());
                    if(!TextUtils.isEmpty(tdata.getPeople_label())){
                        vh3.tag1.setText(tdata.getPeople_label());
                        vh3.tag1.setVisibility(View.VISIBLE);
                    } else {
                        vh3.tag1.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(tdata.getYueban_label())){
                        vh3.tag2.setText(tdata.getYueban_label());
                        vh3.tag2.setVisibility(View.VISIBLE);
                    } else {
                        vh3.tag2.setVisibility(View.GONE);
                    }
                    if(TextUtils.isEmpty(tdata.getYueban_releaseReplaceName())){
                        vh3.location.setText("保密");
                    } else {
                        vh3.location.setText(tdata.getYueban_releaseReplaceName());
                    }

                    // Index 0 exists because this layout requires exactly one image; an empty url
                    // skips sizing and loading.
                    String url3 = tdata.getYueban_images().get(0).getImage_url();
                    if (!TextUtils.isEmpty(url3)) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vh3.horizontal.getLayoutParams();
                        double porprotion = Double.parseDouble(tdata.getYueban_images().get(0).getImage_proportion());
                        // Height scales a 120 dp base by the proportion: if dip2px(context, 120)
                        // gives 360 px and the proportion is "1.5", the height is (int)(360 * 1.5)
                        // = 540 px. The width stays as the layout defines it, and the cast above
                        // again needs a LinearLayout parent.
                        int height = (int) (Utils.dip2px(context, 120) * porprotion);
                        lp.height = height;
                        vh3.horizontal.setLayoutParams(lp);
                        Glide.with(context).load(url3).into(vh3.horizontal);
                    }
                    if (tdata.getYueban_isLike().equals("100")) {
                        vh3.likell.setSelected(false);
                        vh3.likeimg.setSelected(false);
                        vh3.likenum.setSelected(false);
                    }
                    if (tdata.getYueban_isLike().equals("200")) {
                        vh3.likell.setSelected(true);
                        vh3.likeimg.setSelected(true);
                        vh3.likenum.setSelected(true);
                    }

                    // Like taps hand this holder's views to likeOnClick as in the other layouts.
                    vh3.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            likeOnClick(vh3.likell,vh3.likeimg,vh3.likenum,tdata,position);
                        }
                    });

                    final Intent intent4 = new Intent(context, YuebanDetailActivity.class);
                    intent4.putExtra("yuebanid", tdata.getYueban_id());
                    intent4.putExtra("index", position);
                    vh3.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent4);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh3.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent4);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh3.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent4);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    // Comment routing follows the same "0" rule.
                    if(vh3.commentnum.getText().toString().equals("0")){
                        vh3.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, YuebanCommentActivity.class);
                                intent.putExtra("from","0");
                                intent.putExtra("yuebanid", tdata.getYueban_id());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    } else {
                        vh3.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, YuebanDetailActivity.class);
                                intent.putExtra("yuebanid", tdata.getYueban_id());
                                intent.putExtra("index", position);
                                intent.putExtra("comment", true);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        });
                    }

                    // Same viewer launch as the tall image, at picture 0.
                    imgOnClick(vh3.horizontal, piclist, 0);

                    if(usertype==1){
                        vh3.more.setVisibility(View.VISIBLE);
                    } else {
                        vh3.more.setVisibility(View.GONE);
                    }
                    vh3.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cfragment.deleteYueban(position);
                        }
                    });

                    // Badge rules as in the text-only row.
                    if (tdata.getYueban_isHot().equals("100")) {
                        vh3.hottag.setVisibility(View.GONE);
                    } else {
                        vh3.hottag.setVisibility(View.VISIBLE);
                    }

                    if (tdata.getYueban_isRecommend().equals("100")) {
                        vh3.recommendtag.setVisibility(View.GONE);
                    } else {
                        vh3.recommendtag.setVisibility(View.VISIBLE);
                    }

                    if(!TextUtils.isEmpty(tdata.getYueban_crowdfundingPrice())){
                        vh3.money.setText(tdata.getYueban_crowdfundingPrice());
                        vh3.money.setVisibility(View.VISIBLE);
                    } else {
                        vh3.money.setVisibility(View.GONE);
                    }
                    vh3.trip.setText(tdata.getYueban_origin()+" - "+tdata.getYueban_destination());
                    vh3.tripintro.setText(tdata.getYueban_outTime());
                    // Track screen opened with the same three extras and no transition override.
                    vh3.trakell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TrakeActivity.class);
                            intent.putExtra("yuebanid",tdata.getYueban_id());
                            intent.putExtra("avatar",tdata.getPeople_image());
                            intent.putExtra("name",tdata.getPeople_nickname());
                            context.startActivity(intent);
                        }
                    });

                    if (tdata.getIs_realname().equals("200")) {
                        vh3.vicon.setVisibility(View.VISIBLE);
                    } else {
                        vh3.vicon.setVisibility(View.GONE);
                    }

                    break;
                // Two-by-two grid of four images at the fixed imageHeight.
                case FOUR_IMAGE:

                    final FourImageViewHolder vh4 = (FourImageViewHolder) holder;
                    vh4.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getPeople_image())) {
                        Glide.with(context).load(tdata.getPeople_image()).placeholder(R.drawable.avatardefault).into(vh4.avatar);
                    }
                    vh4.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getPeople_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh4.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getPeople_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh4.name.setText(tdata.getPeople_nickname());
                    vh4.date.setText(tdata.getYueban_releaseTime());
                    vh4.commentnum.setText(tdata.getYueban_countComment());
                    likelist.add(vh4.likeimg);
                    likenumlist.add(vh4.likenum);
                    commentnumlist.add(vh4.commentnum);
                    String unicode4 = EmojiParser.getInstance(context).parseEmoji(tdata.getYueban_introduction());
                    SpannableString spannableString4 = ParseEmojiMsgUtil.getExpressionString(context, unicode4);
                    vh4.content.setText(spannableString4);
                    vh4.likenum.setText(tdata.getYueban_countLike());
                    if(tdata.getPeople_sex().equals("1")){
                        vh4.sex.setSelected(false);
                        vh4.sexll.setSelected(false);
                    } else {
                        vh4.sex.setSelected(true);
                        vh4.sexll.setSelected(true);
                    }
                    vh4.age.setText(tdata.getPeople_age());
                    if(!TextUtils.isEmpty(tdata.getPeople_label())){
                        vh4.tag1.setText(tdata.getPeople_label());
                        vh4.tag1.setVisibility(View.VISIBLE);
                    } else {
                        vh4.tag1.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(tdata.getYueban_label())){
                        vh4.tag2.setText(tdata.getYueban_label());
                        vh4.tag2.setVisibility(View.VISIBLE);
                    } else {
                        vh4.tag2.setVisibility(View.GONE);
                    }
                    if(TextUtils.isEmpty(tdata.getYueban_releaseReplaceName())){
                        vh4.location.setText("保密");
                    } else {
                        vh4.location.setText(tdata.getYueban_releaseReplaceName());
                    }

                    // getItemViewType sends only lists of exactly four images here, so indexes 0
                    // to 3 all exist.
                    String url41 = tdata.getYueban_images().get(0).getImage_url();
                    String url42 = tdata.getYueban_images().get(1).getImage_url();
                    String url43 = tdata.getYueban_images().get(2).getImage_url();
                    String url44 = tdata.getYueban_images().get(3).getImage_url();

                    // Each slot gets the fixed height and then its picture; an empty url skips
                    // both for that slot and leaves its view as it was.
                    if (!TextUtils.isEmpty(url41)) {
                        initImageHeight(vh4.fourimage1);
                        Glide.with(context).load(url41).into(vh4.fourimage1);
                    }
                    if (!TextUtils.isEmpty(url42)) {
                        initImageHeight(vh4.fourimage2);
                        Glide.with(context).load(url42).into(vh4.fourimage2);
                    }
                    if (!TextUtils.isEmpty(url43)) {
                        initImageHeight(vh4.fourimage3);
                        Glide.with(context).load(url43).into(vh4.fourimage3);
                    }
                    if (!TextUtils.isEmpty(url44)) {
                        initImageHeight(vh4.fourimage4);
                        Glide.with(context).load(url44).into(vh4.fourimage4);
                    }

                    if (tdata.getYueban_isLike().equals("100")) {
                        vh4.likell.setSelected(false);
                        vh4.likeimg.setSelected(false);
                        vh4.likenum.setSelected(false);
                    }
                    if (tdata.getYueban_isLike().equals("200")) {
                        vh4.likell.setSelected(true);
                        vh4.likeimg.setSelected(true);
                        vh4.likenum.setSelected(true);
                    }

                    // The like request and animation run through the shared likeOnClick with this
                    // grid holder's views.
                    vh4.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            likeOnClick(vh4.likell,vh4.likeimg,vh4.likenum,tdata,position);
                        }
                    });

                    // Shared detail intent for this row, carrying the post id and adapter
                    // position.
                    final Intent intent5 = new Intent(context, YuebanDetailActivity.class);
                    intent5.putExtra("yuebanid", tdata.getYueban_id());
                    intent5.putExtra("index", position);
                    vh4.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent5);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh4.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent5);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh4.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent5);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    // Comment routing follows the same "0" rule.
                    if(vh4.commentnum.getText().toString().equals("0")){
                        vh4.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, YuebanCommentActivity.class);
                                intent.putExtra("from","0");
                                intent.putExtra("yuebanid", tdata.getYueban_id());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    } else {
                        vh4.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, YuebanDetailActivity.class);
                                intent.putExtra("yuebanid", tdata.getYueban_id());
                                intent.putExtra("index", position);
                                intent.putExtra("comment", true);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        });
                    }

                    // Each slot opens the viewer at its own index, matching the order the urls
                    // were loaded: the first slot picture 0 through the fourth picture 3.
                    imgOnClick(vh4.fourimage1, piclist, 0);
                    imgOnClick(vh4.fourimage2, piclist, 1);
                    imgOnClick(vh4.fourimage3, piclist, 2);
                    imgOnClick(vh4.fourimage4, piclist, 3);

                    // More button visibility follows usertype as elsewhere.
                    if(usertype==1){
                        vh4.more.setVisibility(View.VISIBLE);
                    } else {
                        vh4.more.setVisibility(View.GONE);
                    }
                    vh4.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cfragment.deleteYueban(position);
                        }
                    });

                    if (tdata.getYueban_isHot().equals("100")) {
                        vh4.hottag.setVisibility(View.GONE);
                    } else {
                        vh4.hottag.setVisibility(View.VISIBLE);
                    }

                    if (tdata.getYueban_isRecommend().equals("100")) {
                        vh4.recommendtag.setVisibility(View.GONE);
                    } else {
                        vh4.recommendtag.setVisibility(View.VISIBLE);
                    }

                    if(!TextUtils.isEmpty(tdata.getYueban_crowdfundingPrice())){
                        vh4.money.setText(tdata.getYueban_crowdfundingPrice());
                        vh4.money.setVisibility(View.VISIBLE);
                    } else {
                        vh4.money.setVisibility(View.GONE);
                    }
                    vh4.trip.setText(tdata.getYueban_origin()+" - "+tdata.getYueban_destination());
                    vh4.tripintro.setText(tdata.getYueban_outTime());
                    // Track screen launch, same extras as the other layouts.
                    vh4.trakell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TrakeActivity.class);
                            intent.putExtra("yuebanid",tdata.getYueban_id());
                            intent.putExtra("avatar",tdata.getPeople_image());
                            intent.putExtra("name",tdata.getPeople_nickname());
                            context.startActivity(intent);
                        }
                    });

                    if (tdata.getIs_realname().equals("200")) {
                        vh4.vicon.setVisibility(View.VISIBLE);
                    } else {
                        vh4.vicon.setVisibility(View.GONE);
                    }

                    break;
                // Nine-slot grid in three row containers, used for 2, 3 and 5 or more images; the
                // count decides how many rows appear.
                case ELSE:
                    final ElseViewHolder vh5 = (ElseViewHolder) holder;
                    // Every slot is cleared first, because a recycled holder may have shown a post
                    // with more pictures; only slots with an image are filled again below.
                    vh5.image1.setImageResource(0);
                    vh5.image2.setImageResource(0);
                    vh5.image3.setImageResource(0);
                    vh5.image4.setImageResource(0);
                    vh5.image5.setImageResource(0);
                    vh5.image6.setImageResource(0);
                    vh5.image7.setImageResource(0);
                    vh5.image8.setImageResource(0);
                    vh5.image9.setImageResource(0);
                    // Avatar reset and load as in the other layouts.
                    vh5.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getPeople_image())) {
                        Glide.with(context).load(tdata.getPeople_image()).placeholder(R.drawable.avatardefault).into(vh5.avatar);
                    }
                    vh5.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getPeople_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh5.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("userId", tdata.getPeople_id());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh5.name.setText(tdata.getPeople_nickname());
                    vh5.date.setText(tdata.getYueban_releaseTime());
                    vh5.commentnum.setText(tdata.getYueban_countComment());
                    vh5.likenum.setText(tdata.getYueban_countLike());
                    likelist.add(vh5.likeimg);
                    likenumlist.add(vh5.likenum);
                    commentnumlist.add(vh5.commentnum);
                    String unicode5 = EmojiParser.getInstance(context).parseEmoji(tdata.getYueban_introduction());
                    SpannableString spannableString5 = ParseEmojiMsgUtil.getExpressionString(context, unicode5);
                    vh5.content.setText(spannableString5);
                    if(tdata.getPeople_sex().equals("1")){
                        vh5.sex.setSelected(false);
                        vh5.sexll.setSelected(false);
                    } else {
                        vh5.sex.setSelected(true);
                        vh5.sexll.setSelected(true);
                    }
                    vh5.age.setText(tdata.getPeople_age());
                    if(!TextUtils.isEmpty(tdata.getPeople_label())){
                        vh5.tag1.setText(tdata.getPeople_label());
                        vh5.tag1.setVisibility(View.VISIBLE);
                    } else {
                        vh5.tag1.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(tdata.getYueban_label())){
                        vh5.tag2.setText(tdata.getYueban_label());
                        vh5.tag2.setVisibility(View.VISIBLE);
                    } else {
                        vh5.tag2.setVisibility(View.GONE);
                    }
                    if(TextUtils.isEmpty(tdata.getYueban_releaseReplaceName())){
                        vh5.location.setText("保密");
                    } else {
                        vh5.location.setText(tdata.getYueban_releaseReplaceName());
                    }

                    // Rows follow the count: up to 3 shows the first row, 4 to 6 the first two,
                    // more than 6 all three. With 5 images two rows show and the first five slots
                    // are filled, so the sixth stays cleared.
                    int pics = tdata.getYueban_images().size();
                    if (pics <= 3) {
                        vh5.ninell1.setVisibility(View.VISIBLE);
                        vh5.ninell2.setVisibility(View.GONE);
                        vh5.ninell3.setVisibility(View.GONE);
                        // Each slot is filled only when the list reaches its index; with 2 images
                        // the first two slots are filled and the third stays cleared.
                        if (pics > 0 && !TextUtils.isEmpty(tdata.getYueban_images().get(0).getImage_url())) {
                            initImageHeight(vh5.image1);
                            Glide.with(context).load(tdata.getYueban_images().get(0).getImage_url()).into(vh5.image1);
                        }
                        if (pics > 1 && !TextUtils.isEmpty(tdata.getYueban_images().get(1).getImage_url())) {
                            initImageHeight(vh5.image2);
                            Glide.with(context).load(tdata.getYueban_images().get(1).getImage_url()).into(vh5.image2);
                        }
                        if (pics > 2 && !TextUtils.isEmpty(tdata.getYueban_images().get(2).getImage_url())) {
                            initImageHeight(vh5.image3);
                            Glide.with(context).load(tdata.getYueban_images().get(2).getImage_url()).into(vh5.image3);
                        }
                    }
                    // Two rows; indexes 0 to 2 are read without count checks because this branch
                    // needs at least four images.
                    if (pics > 3 && pics <= 6) {
                        vh5.ninell1.setVisibility(View.VISIBLE);
                        vh5.ninell2.setVisibility(View.VISIBLE);
                        vh5.ninell3.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(0).getImage_url())) {
                            initImageHeight(vh5.image1);
                            Glide.with(context).load(tdata.getYueban_images().get(0).getImage_url()).into(vh5.image1);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(1).getImage_url())) {
                            initImageHeight(vh5.image2);
                            Glide.with(context).load(tdata.getYueban_images().get(1).getImage_url()).into(vh5.image2);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(2).getImage_url())) {
                            initImageHeight(vh5.image3);
                            Glide.with(context).load(tdata.getYueban_images().get(2).getImage_url()).into(vh5.image3);
                        }
                        // The pics > 3 check always holds inside this branch; the checks on
                        // indexes 4 and 5 are the ones that matter for 4 or 5 images.
                        if (pics > 3 && !TextUtils.isEmpty(tdata.getYueban_images().get(3).getImage_url())) {
                            initImageHeight(vh5.image4);
                            Glide.with(context).load(tdata.getYueban_images().get(3).getImage_url()).into(vh5.image4);
                        }
                        if (pics > 4 && !TextUtils.isEmpty(tdata.getYueban_images().get(4).getImage_url())) {
                            initImageHeight(vh5.image5);
                            Glide.with(context).load(tdata.getYueban_images().get(4).getImage_url()).into(vh5.image5);
                        }
                        if (pics > 5 && !TextUtils.isEmpty(tdata.getYueban_images().get(5).getImage_url())) {
                            initImageHeight(vh5.image6);
                            Glide.with(context).load(tdata.getYueban_images().get(5).getImage_url()).into(vh5.image6);
                        }
                    }
                    // All three rows; indexes 0 to 5 are read without count checks because more
                    // than six images are present, while the last three slots are checked.
                    if (pics > 6) {
                        vh5.ninell1.setVisibility(View.VISIBLE);
                        vh5.ninell2.setVisibility(View.VISIBLE);
                        vh5.ninell3.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(0).getImage_url())) {
                            initImageHeight(vh5.image1);
                            Glide.with(context).load(tdata.getYueban_images().get(0).getImage_url()).into(vh5.image1);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(1).getImage_url())) {
                            initImageHeight(vh5.image2);
                            Glide.with(context).load(tdata.getYueban_images().get(1).getImage_url()).into(vh5.image2);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(2).getImage_url())) {
                            initImageHeight(vh5.image3);
                            Glide.with(context).load(tdata.getYueban_images().get(2).getImage_url()).into(vh5.image3);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(3).getImage_url())) {
                            initImageHeight(vh5.image4);
                            Glide.with(context).load(tdata.getYueban_images().get(3).getImage_url()).into(vh5.image4);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(4).getImage_url())) {
                            initImageHeight(vh5.image5);
                            Glide.with(context).load(tdata.getYueban_images().get(4).getImage_url()).into(vh5.image5);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(5).getImage_url())) {
                            initImageHeight(vh5.image6);
                            Glide.with(context).load(tdata.getYueban_images().get(5).getImage_url()).into(vh5.image6);
                        }
                        if (pics > 6 && !TextUtils.isEmpty(tdata.getYueban_images().get(6).getImage_url())) {
                            initImageHeight(vh5.image7);
                            Glide.with(context).load(tdata.getYueban_images().get(6).getImage_url()).into(vh5.image7);
                        }
                        if (pics > 7 && !TextUtils.isEmpty(tdata.getYueban_images().get(7).getImage_url())) {
                            initImageHeight(vh5.image8);
                            Glide.with(context).load(tdata.getYueban_images().get(7).getImage_url()).into(vh5.image8);
                        }
                        // Only the first nine images appear in the grid: with twelve images,
                        // indexes 9 to 11 are never loaded here, though they stay in piclist and
                        // can be reached by swiping in the viewer.
                        if (pics > 8 && !TextUtils.isEmpty(tdata.getYueban_images().get(8).getImage_url())) {
                            initImageHeight(vh5.image9);
                            Glide.with(context).load(tdata.getYueban_images().get(8).getImage_url()).into(vh5.image9);
                        }
                    }

                    // Like state set from the entry's flag as in the other layouts.
                    if (tdata.getYueban_isLike().equals("100")) {
                        vh5.likell.setSelected(false);
                        vh5.likeimg.setSelected(false);
                        vh5.likenum.setSelected(false);
                    }
                    if (tdata.getYueban_isLike().equals("200")) {
                        vh5.likell.setSelected(true);
                        vh5.likeimg.setSelected(true);
                        vh5.likenum.setSelected(true);
                    }

                    vh5.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            likeOnClick(vh5.likell,vh5.likeimg,vh5.likenum,tdata,position);
                        }
                    });

                    // Shared detail intent, as in the other layouts.
                    final Intent intent6 = new Intent(context, YuebanDetailActivity.class);
                    intent6.putExtra("yuebanid", tdata.getYueban_id());
                    intent6.putExtra("index", position);
                    vh5.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent6);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });
                    vh5.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent6);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    vh5.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent6);
                            ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                        }
                    });

                    // Comment routing follows the same "0" rule.
                    if(vh5.commentnum.getText().toString().equals("0")){
                        vh5.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, YuebanCommentActivity.class);
                                intent.putExtra("from","0");
                                intent.putExtra("yuebanid", tdata.getYueban_id());
                                intent.putExtra("index", position);
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    } else {
                        vh5.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, YuebanDetailActivity.class);
                                intent.putExtra("yuebanid", tdata.getYueban_id());
                                intent.putExtra("index", position);
                                intent.putExtra("comment", true);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        });
                    }

                    // Listeners go on all nine slots whatever the count, each opening the viewer
                    // at its own index: the first slot picture 0 through the ninth picture 8.
                    imgOnClick(vh5.image1, piclist, 0);
                    imgOnClick(vh5.image2, piclist, 1);
                    imgOnClick(vh5.image3, piclist, 2);
                    imgOnClick(vh5.image4, piclist, 3);
                    imgOnClick(vh5.image5, piclist, 4);
                    imgOnClick(vh5.image6, piclist, 5);
                    imgOnClick(vh5.image7, piclist, 6);
                    imgOnClick(vh5.image8, piclist, 7);
                    imgOnClick(vh5.image9, piclist, 8);

                    // More button visibility follows usertype as elsewhere.
                    if(usertype==1){
                        vh5.more.setVisibility(View.VISIBLE);
                    } else {
                        vh5.more.setVisibility(View.GONE);
                    }
                    vh5.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cfragment.deleteYueban(position);
                        }
                    });

                    if (tdata.getYueban_isHot().equals("100")) {
                        vh5.hottag.setVisibility(View.GONE);
                    } else {
                        vh5.hottag.setVisibility(View.VISIBLE);
                    }

                    if (tdata.getYueban_isRecommend().equals("100")) {
                        vh5.recommendtag.setVisibility(View.GONE);
                    } else {
                        vh5.recommendtag.setVisibility(View.VISIBLE);
                    }

                    // Crowdfunding price shown only when non-empty, as in the other layouts.
                    if(!TextUtils.isEmpty(tdata.getYueban_crowdfundingPrice())){
                        vh5.money.setText(tdata.getYueban_crowdfundingPrice());
                        vh5.money.setVisibility(View.VISIBLE);
                    } else {
                        vh5.money.setVisibility(View.GONE);
                    }
                    vh5.trip.setText(tdata.getYueban_origin()+" - "+tdata.getYueban_destination());
                    vh5.tripintro.setText(tdata.getYueban_outTime());
                    vh5.trakell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TrakeActivity.class);
                            intent.putExtra("yuebanid",tdata.getYueban_id());
                            intent.putExtra("avatar",tdata.getPeople_image());
                            intent.putExtra("name",tdata.getPeople_nickname());
                            context.startActivity(intent);
                        }
                    });

                    // Verification icon rule as in the other layouts.
                    if (tdata.getIs_realname().equals("200")) {
                        vh5.vicon.setVisibility(View.VISIBLE);
                    } else {
                        vh5.vicon.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    }

    /**
     * Includes the header placeholder, so a list holding N posts reports N + 1 rows.
     */
    @Override
    public int getItemCount() {
        return data.getData().size();
    }

    /**
     * Caches the views of the text-only row. The other post holders repeat these same fields and
     * ids and add only their image views.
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
        LinearLayout clickll;
        ImageView sex;
        ImageView more;
        View view;
        TextView age;
        TextView tag1;
        TextView tag2;
        TextView location;
        TextView money;
        ImageView hottag;
        ImageView recommendtag;
        TextView trip;
        TextView tripintro;
        LinearLayout trakell;
        LinearLayout sexll;
        ImageView vicon;

        /**
         * Looks each view up once by id; an id missing from the inflated layout leaves that field
         * null until binding touches it.
         */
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
            clickll = (LinearLayout) itemView.findViewById(R.id.clickll);
            sex = (ImageView) itemView.findViewById(R.id.sex);
            more = (ImageView) itemView.findViewById(R.id.more);
            view = (View) itemView.findViewById(R.id.view);
            age = (TextView) itemView.findViewById(R.id.age);
            tag1 = (TextView) itemView.findViewById(R.id.tag1_text);
            tag2 = (TextView) itemView.findViewById(R.id.tag2_text);
            location = (TextView) itemView.findViewById(R.id.location);
            money = (TextView) itemView.findViewById(R.id.money);
            hottag = (ImageView) itemView.findViewById(R.id.hot_tag);
            recommendtag = (ImageView) itemView.findViewById(R.id.recomment_tag);
            trip = (TextView) itemView.findViewById(R.id.trip);
            tripintro = (TextView) itemView.findViewById(R.id.trip_intro);
            trakell = (LinearLayout) itemView.findViewById(R.id.trake_ll);
            sexll = (LinearLayout) itemView.findViewById(R.id.sex_ll);
            vicon = (ImageView) itemView.findViewById(R.id.vicon);
        }
    }

    /**
     * Adds the single tall image view, vertical, to the common fields.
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
        LinearLayout clickll;
        ImageView sex;
        ImageView more;
        View view;
        TextView age;
        TextView tag1;
        TextView tag2;
        TextView location;
        TextView money;
        ImageView hottag;
        ImageView recommendtag;
        TextView trip;
        TextView tripintro;
        LinearLayout trakell;
        LinearLayout sexll;
        ImageView vicon;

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
            clickll = (LinearLayout) itemView.findViewById(R.id.clickll);
            sex = (ImageView) itemView.findViewById(R.id.sex);
            more = (ImageView) itemView.findViewById(R.id.more);
            view = (View) itemView.findViewById(R.id.view);
            age = (TextView) itemView.findViewById(R.id.age);
            tag1 = (TextView) itemView.findViewById(R.id.tag1_text);
            tag2 = (TextView) itemView.findViewById(R.id.tag2_text);
            location = (TextView) itemView.findViewById(R.id.location);
            money = (TextView) itemView.findViewById(R.id.money);
            hottag = (ImageView) itemView.findViewById(R.id.hot_tag);
            recommendtag = (ImageView) itemView.findViewById(R.id.recomment_tag);
            trip = (TextView) itemView.findViewById(R.id.trip);
            tripintro = (TextView) itemView.findViewById(R.id.trip_intro);
            trakell = (LinearLayout) itemView.findViewById(R.id.trake_ll);
            sexll = (LinearLayout) itemView.findViewById(R.id.sex_ll);
            vicon = (ImageView) itemView.findViewById(R.id.vicon);
        }
    }

    /**
     * Adds the single wide image view, horizontal, to the common fields.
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
        LinearLayout clickll;
        ImageView sex;
        ImageView more;
        View view;
        TextView age;
        TextView tag1;
        TextView tag2;
        TextView location;
        TextView money;
        ImageView hottag;
        ImageView recommendtag;
        TextView trip;
        TextView tripintro;
        LinearLayout trakell;
        LinearLayout sexll;
        ImageView vicon;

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
            clickll = (LinearLayout) itemView.findViewById(R.id.clickll);
            sex = (ImageView) itemView.findViewById(R.id.sex);
            more = (ImageView) itemView.findViewById(R.id.more);
            view = (View) itemView.findViewById(R.id.view);
            age = (TextView) itemView.findViewById(R.id.age);
            tag1 = (TextView) itemView.findViewById(R.id.tag1_text);
            tag2 = (TextView) itemView.findViewById(R.id.tag2_text);
            location = (TextView) itemView.findViewById(R.id.location);
            money = (TextView) itemView.findViewById(R.id.money);
            hottag = (ImageView) itemView.findViewById(R.id.hot_tag);
            recommendtag = (ImageView) itemView.findViewById(R.id.recomment_tag);
            trip = (TextView) itemView.findViewById(R.id.trip);
            tripintro = (TextView) itemView.findViewById(R.id.trip_intro);
            trakell = (LinearLayout) itemView.findViewById(R.id.trake_ll);
            sexll = (LinearLayout) itemView.findViewById(R.id.sex_ll);
            vicon = (ImageView) itemView.findViewById(R.id.vicon);
        }
    }

    /**
     * Adds four image slots, fourimage1 to fourimage4, bound to image indexes 0 to 3.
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
        LinearLayout clickll;
        ImageView sex;
        ImageView more;
        View view;
        TextView age;
        TextView tag1;
        TextView tag2;
        TextView location;
        TextView money;
        ImageView hottag;
        ImageView recommendtag;
        TextView trip;
        TextView tripintro;
        LinearLayout trakell;
        LinearLayout sexll;
        ImageView vicon;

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
            clickll = (LinearLayout) itemView.findViewById(R.id.clickll);
            sex = (ImageView) itemView.findViewById(R.id.sex);
            more = (ImageView) itemView.findViewById(R.id.more);
            view = (View) itemView.findViewById(R.id.view);
            age = (TextView) itemView.findViewById(R.id.age);
            tag1 = (TextView) itemView.findViewById(R.id.tag1_text);
            tag2 = (TextView) itemView.findViewById(R.id.tag2_text);
            location = (TextView) itemView.findViewById(R.id.location);
            money = (TextView) itemView.findViewById(R.id.money);
            hottag = (ImageView) itemView.findViewById(R.id.hot_tag);
            recommendtag = (ImageView) itemView.findViewById(R.id.recomment_tag);
            trip = (TextView) itemView.findViewById(R.id.trip);
            tripintro = (TextView) itemView.findViewById(R.id.trip_intro);
            trakell = (LinearLayout) itemView.findViewById(R.id.trake_ll);
            sexll = (LinearLayout) itemView.findViewById(R.id.sex_ll);
            vicon = (ImageView) itemView.findViewById(R.id.vicon);
        }
    }

    /**
     * Adds three row containers and nine image slots; rows are shown or hidden and slots filled by
     * image count during binding.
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
        LinearLayout clickll;
        ImageView sex;
        ImageView more;
        View view;
        TextView age;
        TextView tag1;
        TextView tag2;
        TextView location;
        TextView money;
        ImageView hottag;
        ImageView recommendtag;
        TextView trip;
        TextView tripintro;
        LinearLayout trakell;
        LinearLayout sexll;
        ImageView vicon;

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
            // The row containers whose visibility onBindViewHolder sets from the image count.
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
            clickll = (LinearLayout) itemView.findViewById(R.id.clickll);
            sex = (ImageView) itemView.findViewById(R.id.sex);
            more = (ImageView) itemView.findViewById(R.id.more);
            view = (View) itemView.findViewById(R.id.view);
            age = (TextView) itemView.findViewById(R.id.age);
            tag1 = (TextView) itemView.findViewById(R.id.tag1_text);
            tag2 = (TextView) itemView.findViewById(R.id.tag2_text);
            location = (TextView) itemView.findViewById(R.id.location);
            money = (TextView) itemView.findViewById(R.id.money);
            hottag = (ImageView) itemView.findViewById(R.id.hot_tag);
            recommendtag = (ImageView) itemView.findViewById(R.id.recomment_tag);
            trip = (TextView) itemView.findViewById(R.id.trip);
            tripintro = (TextView) itemView.findViewById(R.id.trip_intro);
            trakell = (LinearLayout) itemView.findViewById(R.id.trake_ll);
            sexll = (LinearLayout) itemView.findViewById(R.id.sex_ll);
            vicon = (ImageView) itemView.findViewById(R.id.vicon);
        }
    }

    /**
     * Holds the carousel pager, its dot container and the root view that usertype 1 and 2 hide.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder{
        ViewPager viewpager;
        LinearLayout dotsll;
        RelativeLayout rl_adroot;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            viewpager = (ViewPager)itemView.findViewById(R.id.viewpager);
            dotsll = (LinearLayout)itemView.findViewById(R.id.ly_dots);
            rl_adroot = (RelativeLayout)itemView.findViewById(R.id.rl_adroot);
        }
    }

    /**
     * Sets the image's height to imageHeight and leaves its width alone; the view must sit in a
     * LinearLayout, since its params are cast to LinearLayout.LayoutParams.
     */
    private void initImageHeight(ImageView img) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img.getLayoutParams();
        lp.height = imageHeight;
        img.setLayoutParams(lp);
    }

    /**
     * Sends the like request for one post and, when the server reports success, animates the
     * button, updates the icon and count from the response and stores the new count and flag into
     * the entry at position, so a later bind shows the same state.
     */
    private void likeOnClick(final LinearLayout likell,final ImageView image,final TextView num,final YuebanListBean.DataBean tdata,final int position){
        // The icon's selection state, set during binding from the entry's flag, decides which
        // outcome is applied when the answer arrives.
        if (image.isSelected() == false) {
            // Credentials are read from Utils at tap time. Retrofit runs the call in the
            // background and, on Android, delivers the callback on the main thread, so the views
            // are updated directly inside it.
            API.SERVICE.postYuebanLike(Utils.getUserId(context), Utils.getUserToken(context), tdata.getYueban_id()).
                    enqueue(new Callback<YuebanLikeBean>() {
                        @Override
                        public void onResponse(Call<YuebanLikeBean> call, Response<YuebanLikeBean> response) {
                            // A response with no parsed body, such as an HTTP error, is ignored
                            // without any message.
                            if (response.body() != null) {
                                // Result "1" counts as success; any other result shows the
                                // server's message in a short toast and changes nothing else.
                                if (response.body().getResult().equals("1")) {
                                    // Three animations play in order: the end of the first starts
                                    // the second and the end of the second starts the third.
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

                                    // The count shown comes from the server response, not from
                                    // adding one to the old text.
                                    image.setSelected(true);
                                    num.setSelected(true);
                                    num.setText(response.body().getData().getYueban_countLike());
                                    // Writing back into the shared list keeps the stored entry in
                                    // step with the screen, so a rebind after scrolling shows the
                                    // new count and the "200" flag.
                                    data.getData().get(position).setYueban_countLike(response.body().getData().getYueban_countLike());
                                    data.getData().get(position).setYueban_isLike("200");
                                } else {
                                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        // A network failure changes nothing and shows nothing; the icon keeps its
                        // state, so the next tap takes the same branch again.
                        @Override
                        public void onFailure(Call<YuebanLikeBean> call, Throwable t) {
                        }
                    });
        } else {
            // Same endpoint and arguments as the like branch; which way the state moves depends
            // only on the selection read before the call.
            API.SERVICE.postYuebanLike(Utils.getUserId(context), Utils.getUserToken(context), tdata.getYueban_id()).
                    enqueue(new Callback<YuebanLikeBean>() {
                        @Override
                        public void onResponse(Call<YuebanLikeBean> call, Response<YuebanLikeBean> response) {
                            if (response.body() != null) {
                                if (response.body().getResult().equals("1")) {
                                    // Two animations here instead of three; the end of the first
                                    // starts the second.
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

                                    // Clears the icon and count and stores "100" with the returned
                                    // count, the flag binding reads as unselected.
                                    image.setSelected(false);
                                    num.setSelected(false);
                                    num.setText(response.body().getData().getYueban_countLike());
                                    data.getData().get(position).setYueban_countLike(response.body().getData().getYueban_countLike());
                                    data.getData().get(position).setYueban_isLike("100");
                                } else {
                                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<YuebanLikeBean> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * Opens the photo viewer with the whole picture list and the tapped slot's index as the
     * starting picture.
     */
    private void imgOnClick(ImageView imageview, ArrayList<String> piclist, int current) {
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PhotoViewActivity.class);
                // An ArrayList of strings resolves to the Serializable overload of putExtra.
                intent.putExtra("piclist", piclist);
                intent.putExtra("current", current);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
    }

}
