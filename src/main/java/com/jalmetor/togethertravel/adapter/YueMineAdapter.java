/*
 * Feeds a RecyclerView list of posts, with row 0 reserved for an ad header and every other row
 * laid out by how many images its post carries. The constructor inserts an empty placeholder at
 * index 0 of the post list, so adapter positions and list indexes line up and the header is
 * counted as a row. getItemViewType picks one of six layouts, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it. The bind also wires taps to other screens, to
 * the owning fragment's deleteYueban, and to likeOnClick, which posts to the API and then updates
 * both the row's views and the stored bean. Each non-header bind also appends that row's like and
 * comment views to three lists that callers read by index.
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
import com.jalmetor.togethertravel.activity.travelcircle.PresonalHomeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.emoji.EmojiParser;
import com.jalmetor.togethertravel.emoji.ParseEmojiMsgUtil;
import com.jalmetor.togethertravel.entity.AdListBean;
import com.jalmetor.togethertravel.entity.YuebanLikeBean;
import com.jalmetor.togethertravel.entity.YuebanListBean;
import com.jalmetor.togethertravel.newactivity.TrakeActivity;
import com.jalmetor.togethertravel.newactivity.YuebanCommentActivity;
import com.jalmetor.togethertravel.newactivity.YuebanDetailActivity;
import com.jalmetor.togethertravel.newfragment.YueFoucsListFragment;
import com.jalmetor.togethertravel.photoview.PhotoViewActivity;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YueMineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //头部广告栏
    private static final int TYPE_HEADER=9;
    /**
     * View-type codes returned by getItemViewType; together with TYPE_HEADER (9) these five values
     * 0 to 4 are all distinct, and each one maps to exactly one case in onCreateViewHolder and in
     * onBindViewHolder, so a new layout needs a new code plus a case in both switches.
     */
    private static final int NO_IMAGE=0;
    private static final int ONE_IMAGE_VERTICAL=1;
    private static final int ONE_IMAGE_HORIZONAL=2;
    private static final int FOUR_IMAGE=3;
    private static final int ELSE=4;
    private Context context;
    /**
     * Held by reference, not copied: the constructor, addList, removeData and likeOnClick all
     * change its list in place, so the caller sees the header placeholder at index 0 and every
     * like update made here.
     */
    private YuebanListBean data;

    /**
     * Pixel height that initImageHeight gives each thumbnail in the four-image and grid layouts;
     * the two single-image layouts ignore it and size their image from the post's proportion
     * instead.
     */
    private int imageHeight;
    /**
     * These three lists grow on every bind of a non-header row, in the order binds happen, and
     * nothing here clears them. The getters below read them by that order, so an index counts
     * binds rather than adapter positions, and a row that is recycled and bound again adds a
     * second entry.
     */
    private List<ImageView> likelist = new ArrayList<>();
    private List<TextView> likenumlist = new ArrayList<>();
    private List<TextView> commentnumlist = new ArrayList<>();

    /**
     * Read only when row 0 binds, where each entry contributes its image URL to the pager; it must
     * be non-null by then, because the for-each loop dereferences it.
     */
    private List<AdListBean.DataBean> adlist;//广告栏资源

    /**
     * Receives deleteYueban(position) when a row's more button is tapped; the adapter itself
     * removes nothing in that path.
     */
    private YueFoucsListFragment cfragment;
    private String userid;
    /**
     * Only the value 1 makes the more button visible on each row; 0, the default, or any other
     * value hides it.
     */
    private int usertype=0;//判断是否是自己,是自己就能删除自己的帖子
    /**
     * Stores its arguments and inserts a new empty DataBean at index 0 of data's list, which is
     * the entry row 0 stands for, so a list of 10 posts yields 11 rows. The list from getData() is
     * changed in place and must accept insertion; handing the same bean to a second adapter would
     * insert a second placeholder ahead of the first.
     */
    public YueMineAdapter(YueFoucsListFragment cfragment, Context context, YuebanListBean data, int imageHeight, List<AdListBean.DataBean> adlist,int usertype) {
        this.context = context;
        this.data = data;
        this.imageHeight=imageHeight;
        this.cfragment = cfragment;
        this.adlist=adlist;
        this.data.getData().add(0,new YuebanListBean.DataBean());
        this.userid= Utils.getUserId(context);
        this.usertype=usertype;
    }

    /**
     * Appends every post of tdata after the existing ones, leaving the placeholder at index 0,
     * then redraws the whole list. No placeholder is added to tdata, so a page of 5 posts grows
     * getItemCount by exactly 5.
     */
    public void addList(YuebanListBean tdata) {
        this.data.getData().addAll(tdata.getData());
        this.notifyDataSetChanged();
    }

    /**
     * Returns the like icon recorded by the index-th non-header bind; an index at or past the
     * number of binds so far throws IndexOutOfBoundsException.
     */
    public ImageView getLikeImage(int index) {
        return likelist.get(index);
    }

    /**
     * Returns the like-count text recorded at the same bind order as getLikeImage, so equal
     * indexes refer to the same row's views.
     */
    public TextView getLikeNum(int index) {
        return likenumlist.get(index);
    }

    /**
     * Returns the comment-count text recorded at that same bind order; like the other two getters
     * it throws when index is out of range.
     */
    public TextView getCommentNum(int index) {
        return commentnumlist.get(index);
    }

    /**
     * The index follows adapter position: 0 returns the blank header placeholder and 1 the first
     * real post.
     */
    public YuebanListBean.DataBean getItem(int index) {
        return data.getData().get(index);
    }


    /**
     * Removes the entry at a data index, which equals its adapter position because of the
     * placeholder. notifyDataSetChanged makes every visible row bind again, which is what
     * refreshes the positions their click listeners captured. Passing 0 would remove the
     * placeholder, and the first post would then occupy the header row.
     */
    public void removeData(int index){
        data.getData().remove(index);
        notifyDataSetChanged();

    }
    /**
     * 根据图片个数,返回不同类型的item
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Row 0 gets the header type without reading its placeholder. Other rows are sorted by
        // image count: 0 gives NO_IMAGE, exactly 4 gives FOUR_IMAGE, 1 is split by the first
        // image's proportion, and 2, 3, or 5 and more give ELSE.
        if (position==0){//如果是第一个 就用广告栏
            return TYPE_HEADER;
        }else{
            // getYueban_images() must return a non-null list for every post past index 0; its size
            // alone decides the layout.
            int pics=data.getData().get(position).getYueban_images().size();
            if (pics==0){
                return NO_IMAGE;
            }else if (pics==1){
                // The proportion arrives as a string and must parse as a number or parseDouble
                // throws. At 1 or more the single image counts as horizontal: "1.5" and "1" both
                // give ONE_IMAGE_HORIZONAL, while "0.75" gives ONE_IMAGE_VERTICAL.
                double proportion=Double.parseDouble(data.getData().get(position).getYueban_images().get(0).getImage_proportion());
                if (proportion>=1){
                    return ONE_IMAGE_HORIZONAL;
                }else{
                    return ONE_IMAGE_VERTICAL;
                }
            }else if (pics==4){
                return FOUR_IMAGE;
            }else{
                return ELSE;
            }
        }

    }

    /**
     * Inflates one layout per view type and wraps it in the holder whose fields match that
     * layout's view ids. viewType comes from getItemViewType, so it is one of the six codes; any
     * other value would leave holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        View view;
        switch (viewType){
            case NO_IMAGE:
                view = LayoutInflater.from(context).inflate(R.layout.travelcircle_item_noimage_y,null);
                holder = new NoImageViewHolder(view);
                break;
            case ONE_IMAGE_VERTICAL:
                view=LayoutInflater.from(context).inflate(R.layout.travelcircle_item_one_v_y,null);
                holder=new OneImageVarticalViewHolder(view);
                break;
            case ONE_IMAGE_HORIZONAL:
                view=LayoutInflater.from(context).inflate(R.layout.travelcircle_item_one_h_y,null);
                holder=new OneImageHorizontalViewHolder(view);
                break;
            case FOUR_IMAGE:
                view=LayoutInflater.from(context).inflate(R.layout.travelcircle_item_four_y,null);
                holder=new FourImageViewHolder(view);
                break;
            case ELSE:
                view=LayoutInflater.from(context).inflate(R.layout.travelcircle_item_y,null);
                holder=new ElseViewHolder(view);
                break;

            case TYPE_HEADER:
                view=LayoutInflater.from(context).inflate(R.layout.travel_circle_header,null);
                holder=new HeaderViewHolder(view);
                break;
        }
        return holder;
    }


    /**
     * Binds row 0 as the ad header and every other row from its post. The post's type is
     * recomputed with getItemViewType, so the cast in each case matches the holder that
     * onCreateViewHolder made for the same position. Every case runs the same sequence for its own
     * holder: author, text, tags, like state, navigation listeners, the owner-only more button,
     * flags, price and trip; the cases differ only in how images are sized and loaded.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position==0){//头部
            HeaderViewHolder vh= (HeaderViewHolder) holder;
            // One URL per ad, in list order; an empty adlist gives an empty list for the pager.
            List<String> urls=new ArrayList<>();
            for (AdListBean.DataBean data:adlist){
                urls.add(data.getAd_imgae());
            }
            // A new pager helper is built on every header bind and given the pager, the dots
            // container, the numbers 6 and 4 and the URLs; initVps then fills the pager.
            CustomDetailViewPagerUtil viewpagerutil=new CustomDetailViewPagerUtil(context,vh.viewpager,vh.dotsll,6,4,urls);
            viewpagerutil.initVps();
            // rl_adroot is set GONE after the pager is filled, whatever adlist holds.
            vh.rl_adroot.setVisibility(View.GONE);
        }else{
            // The post for this position; final so the anonymous listeners below can read it,
            // which ties each listener to the post bound here.
            final YuebanListBean.DataBean tdata=this.data.getData().get(position);

            // Every image URL of the post, in order; this is the list the photo viewer receives,
            // so tapping any thumbnail opens the full set starting at that thumbnail.
            final ArrayList<String> piclist=new ArrayList<>();
            final ArrayList<String> idlist=new ArrayList<>();
            for (YuebanListBean.DataBean.YuebanImagesBean img:tdata.getYueban_images()){
                piclist.add(img.getImage_url());
            }

            switch (getItemViewType(position)){

                case NO_IMAGE://没有图片
                    final NoImageViewHolder vh= (NoImageViewHolder) holder;
                    // The default avatar is set first so a recycled holder does not show another
                    // author's picture while Glide loads, or at all when this post has no avatar
                    // URL.
                    vh.avatar.setImageResource(R.drawable.avatardefault);
                    // The profile listeners on the avatar and the name are attached only when the
                    // post has an avatar URL; both pass the author's id under the "id" extra.
                    if (!TextUtils.isEmpty(tdata.getPeople_image())){
                        Glide.with(context).load(tdata.getPeople_image()).into(vh.avatar);
                        vh.avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the author's profile page with a side-slide transition.
                                Intent intent=new Intent(context, PresonalHomeActivity.class);
                                intent.putExtra("id",tdata.getPeople_id());
                                // The cast to Activity requires the adapter's context to be an
                                // Activity; with any other context the cast throws right after
                                // startActivity has been called.
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                        vh.name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, PresonalHomeActivity.class);
                                intent.putExtra("id",tdata.getPeople_id());
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                    }
                    // Nickname, release time and release place are shown as the server sent them,
                    // with no formatting here.
                    vh.name.setText(tdata.getPeople_nickname());
                    vh.date.setText(tdata.getYueban_releaseTime());
                    // The comment count is written before the comment listener is chosen further
                    // down, because that choice reads this text back.
                    vh.commentnum.setText(tdata.getYueban_countComment());
                    vh.likenum.setText(tdata.getYueban_countLike());
                    // These adds make the row's views reachable through getLikeImage, getLikeNum
                    // and getCommentNum at the next bind-order index.
                    likelist.add(vh.likeimg);
                    likenumlist.add(vh.likenum);
                    commentnumlist.add(vh.commentnum);
                    // The introduction passes through two steps: EmojiParser turns it into a
                    // string, and ParseEmojiMsgUtil turns that string into a SpannableString that
                    // content displays.
                    String unicode= EmojiParser.getInstance(context).parseEmoji(tdata.getYueban_introduction());
                    SpannableString spannableString = ParseEmojiMsgUtil.getExpressionString(context, unicode);
                    vh.content.setText(spannableString);
                    // Only the exact string "1" clears the selected state of the sex icon and its
                    // container; any other value, empty included, selects both, and a null value
                    // throws on equals.
                    if(tdata.getPeople_sex().equals("1")){//男
                        vh.sex.setSelected(false);
                        vh.sexll.setSelected(false);
                    }else{
                        vh.sex.setSelected(true);
                        vh.sexll.setSelected(true);
                    }
                    // Age is shown as text exactly as stored on the post.
                    vh.age.setText(tdata.getPeople_age());
                    // Each tag is shown only when its text is non-empty and set GONE otherwise, so
                    // a recycled row does not keep an earlier post's tag.
                    if(!TextUtils.isEmpty(tdata.getPeople_label())){
                        vh.tag1.setText(tdata.getPeople_label());
                        vh.tag1.setVisibility(View.VISIBLE);
                    }else{
                        vh.tag1.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(tdata.getYueban_label())){
                        vh.tag2.setText(tdata.getYueban_label());
                        vh.tag2.setVisibility(View.VISIBLE);
                    }else{
                        vh.tag2.setVisibility(View.GONE);
                    }
                    vh.location.setText(tdata.getYueban_releaseReplaceName());
                    // Like state is mirrored in the selected flag of the container, icon and
                    // count: "200" selects all three, "100" clears them, and any other value
                    // leaves them as the holder last had them. likeOnClick later reads the icon's
                    // flag to choose between liking and unliking.
                    if (tdata.getYueban_isLike().equals("100")){
                        vh.likell.setSelected(false);
                        vh.likeimg.setSelected(false);
                        vh.likenum.setSelected(false);
                    }
                    if (tdata.getYueban_isLike().equals("200")){
                        vh.likell.setSelected(true);
                        vh.likeimg.setSelected(true);
                        vh.likenum.setSelected(true);
                    }
                    // Hands the row's views, the post and this position to likeOnClick; nothing
                    // changes on screen until the server answers.
                    vh.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            likeOnClick(vh.likell,vh.likeimg,vh.likenum,tdata,position);
                        }
                    });


                    // One detail intent, carrying the post id and this position, is built once and
                    // shared by the three listeners below, so the row's view, the click area and
                    // the text all open the same detail screen.
                    final Intent intent=new Intent(context, YuebanDetailActivity.class);
                    intent.putExtra("yuebanid",tdata.getYueban_id());
                    intent.putExtra("index",position);
                    vh.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    vh.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    vh.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    // The choice reads the count text set above: exactly "0" opens the comment
                    // screen sliding in from the bottom with "from" set to "0", while any other
                    // text, such as "3", opens the detail screen with "comment" set to true and
                    // the side transition.
                    if (vh.commentnum.getText().toString().equals("0")){
                        vh.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, YuebanCommentActivity.class);
                                intent.putExtra("from","0");
                                intent.putExtra("yuebanid",tdata.getYueban_id());
                                intent.putExtra("index",position);
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    }else{
                        vh.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(context, YuebanDetailActivity.class);
                                intent.putExtra("yuebanid",tdata.getYueban_id());
                                intent.putExtra("index",position);
                                intent.putExtra("comment",true);
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                    }
                    // Only owner mode, usertype 1, shows the more button; the listener below is
                    // attached either way, but a GONE view receives no taps.
                    if (usertype==1){
                        vh.more.setVisibility(View.VISIBLE);
                    }else{
                        vh.more.setVisibility(View.GONE);
                    }
                    vh.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion is passed to the fragment with the position captured at
                            // this bind.
                            cfragment.deleteYueban(position);
                        }
                    });
                    // The hot flag uses "100" for off: that exact value hides the tag and any
                    // other value shows it.
                    if (tdata.getYueban_isHot().equals("100")){
                        vh.hottag.setVisibility(View.GONE);
                    }else{
                        vh.hottag.setVisibility(View.VISIBLE);
                    }
                    // The recommend flag follows the same rule: "100" hides its tag, anything else
                    // shows it.
                    if(tdata.getYueban_isRecommend().equals("100")){
                        vh.recommendtag.setVisibility(View.GONE);
                    }else{
                        vh.recommendtag.setVisibility(View.VISIBLE);
                    }
                    // A null or empty price hides money; any other text is shown unchanged.
                    if (!TextUtils.isEmpty(tdata.getYueban_crowdfundingPrice())){
                        vh.money.setText(tdata.getYueban_crowdfundingPrice());
                        vh.money.setVisibility(View.VISIBLE);
                    }else{
                        vh.money.setVisibility(View.GONE);
                    }
                    // Origin and destination are joined with " - ", so "A" and "B" show as "A -
                    // B"; a null part is printed by string concatenation as "null".
                    vh.trip.setText(tdata.getYueban_origin()+" - "+tdata.getYueban_destination());
                    // The outing time fills the line under the trip.
                    vh.tripintro.setText(tdata.getYueban_outTime());
                    // The track screen gets the post id and the avatar URL and opens with the
                    // default transition, since no overridePendingTransition follows this
                    // startActivity.
                    vh.trakell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context,TrakeActivity.class);
                            intent.putExtra("yuebanid",tdata.getYueban_id());
                            intent.putExtra("avatar",tdata.getPeople_image());
                            context.startActivity(intent);
                        }
                    });
                    break;

                // Same steps as the no-image case, plus one image whose height follows its
                // proportion.
                case ONE_IMAGE_HORIZONAL://图片水平
                    // The holder is final so the like listener can pass its views to likeOnClick.
                    final OneImageHorizontalViewHolder vh2= (OneImageHorizontalViewHolder) holder;
                    vh2.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getPeople_image())){
                        Glide.with(context).load(tdata.getPeople_image()).into(vh2.avatar);
                        vh2.avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(context, PresonalHomeActivity.class);
                                intent.putExtra("id",tdata.getPeople_id());
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                        vh2.name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, PresonalHomeActivity.class);
                                intent.putExtra("id",tdata.getPeople_id());
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                    }
                    vh2.name.setText(tdata.getPeople_nickname());
                    vh2.date.setText(tdata.getYueban_releaseTime());
                    vh2.commentnum.setText(tdata.getYueban_countComment());
                    // Registered in the same bind-order lists as every other row type, so indexes
                    // do not separate row types.
                    likelist.add(vh2.likeimg);
                    likenumlist.add(vh2.likenum);
                    commentnumlist.add(vh2.commentnum);
                    String unicode2=EmojiParser.getInstance(context).parseEmoji(tdata.getYueban_introduction());
                    SpannableString spannableString2 = ParseEmojiMsgUtil.getExpressionString(context, unicode2);
                    vh2.content.setText(spannableString2);
                    // The like count is set after the content here; both are separate views, so
                    // the order has no effect.
                    vh2.likenum.setText(tdata.getYueban_countLike());
                    if(tdata.getPeople_sex().equals("1")){//男
                        vh2.sex.setSelected(false);
                        vh2.sexll.setSelected(false);
                    }else{
                        vh2.sex.setSelected(true);
                        vh2.sexll.setSelected(true);
                    }
                    vh2.age.setText(tdata.getPeople_age());
                    if(!TextUtils.isEmpty(tdata.getPeople_label())){
                        vh2.tag1.setText(tdata.getPeople_label());
                        vh2.tag1.setVisibility(View.VISIBLE);
                    }else{
                        vh2.tag1.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(tdata.getYueban_label())){
                        vh2.tag2.setText(tdata.getYueban_label());
                        vh2.tag2.setVisibility(View.VISIBLE);
                    }else{
                        vh2.tag2.setVisibility(View.GONE);
                    }
                    vh2.location.setText(tdata.getYueban_releaseReplaceName());
                    // Index 0 is present because this type is chosen only for exactly one image.
                    String url=tdata.getYueban_images().get(0).getImage_url();
                    if (!TextUtils.isEmpty(url)){
                        // The cast requires the image's parent to be a LinearLayout; the height is
                        // then replaced and the params reassigned, which makes the view lay out
                        // again.
                        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) vh2.horizontal.getLayoutParams();
                        // The proportion is parsed a second time from the same string
                        // getItemViewType already read, so it is at least 1 here.
                        double porprotion=Double.parseDouble(tdata.getYueban_images().get(0).getImage_proportion());
                        // Height is the proportion times the value Utils.dip2px returns for 120;
                        // if that is 360, a proportion of 1.5 gives 540 pixels and 1.0 gives 360,
                        // and the cast to int drops any fraction.
                        int height=(int)(porprotion*Utils.dip2px(context,120));
                        lp.height=height;
                        vh2.horizontal.setLayoutParams(lp);
                        // Glide loads into the view after its size is set, so the picture is drawn
                        // at the new height.
                        Glide.with(context).load(url).into(vh2.horizontal);
                    }
                    if (tdata.getYueban_isLike().equals("100")){
                        vh2.likell.setSelected(false);
                        vh2.likeimg.setSelected(false);
                        vh2.likenum.setSelected(false);
                    }
                    if (tdata.getYueban_isLike().equals("200")){
                        vh2.likell.setSelected(true);
                        vh2.likeimg.setSelected(true);
                        vh2.likenum.setSelected(true);
                    }
                    vh2.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            likeOnClick(vh2.likell,vh2.likeimg,vh2.likenum,tdata,position);
                        }
                    });

                    // Shared detail intent for the row's view, click area and text, built the same
                    // way as in the no-image case.
                    final Intent intent2=new Intent(context, YuebanDetailActivity.class);
                    intent2.putExtra("yuebanid",tdata.getYueban_id());
                    intent2.putExtra("index",position);
                    vh2.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent2);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    vh2.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent2);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    vh2.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent2);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    // Zero comments again leads to the comment screen; the other branch builds its
                    // own detail intent with the "comment" flag rather than reusing intent2.
                    if (vh2.commentnum.getText().toString().equals("0")){
                        vh2.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, YuebanCommentActivity.class);
                                intent.putExtra("from","0");
                                intent.putExtra("yuebanid",tdata.getYueban_id());
                                intent.putExtra("index",position);
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    }else{
                        vh2.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 =new Intent(context, YuebanDetailActivity.class);
                                intent2.putExtra("yuebanid",tdata.getYueban_id());
                                intent2.putExtra("index",position);
                                intent2.putExtra("comment",true);
                                context.startActivity(intent2);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);

                            }
                        });
                    }
                    // Tapping the single image opens the photo viewer at index 0 of piclist.
                    imgOnClick(vh2.horizontal,piclist,0);
                    if (usertype==1){
                        vh2.more.setVisibility(View.VISIBLE);
                    }else{
                        vh2.more.setVisibility(View.GONE);
                    }
                    // Same owner-only delete path as the other row types.
                    vh2.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cfragment.deleteYueban(position);
                        }
                    });
                    if (tdata.getYueban_isHot().equals("100")){
                        vh2.hottag.setVisibility(View.GONE);
                    }else{
                        vh2.hottag.setVisibility(View.VISIBLE);
                    }
                    if(tdata.getYueban_isRecommend().equals("100")){
                        vh2.recommendtag.setVisibility(View.GONE);
                    }else{
                        vh2.recommendtag.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(tdata.getYueban_crowdfundingPrice())){
                        vh2.money.setText(tdata.getYueban_crowdfundingPrice());
                        vh2.money.setVisibility(View.VISIBLE);
                    }else{
                        vh2.money.setVisibility(View.GONE);
                    }
                    vh2.trip.setText(tdata.getYueban_origin()+" - "+tdata.getYueban_destination());
                    vh2.tripintro.setText(tdata.getYueban_outTime());
                    // Opens the track screen with the post id and the author's avatar URL.
                    vh2.trakell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context,TrakeActivity.class);
                            intent.putExtra("yuebanid",tdata.getYueban_id());
                            intent.putExtra("avatar",tdata.getPeople_image());
                            context.startActivity(intent);
                        }
                    });
                    break;
                // Mirrors the horizontal case, but the single image's width is set instead of its
                // height.
                case ONE_IMAGE_VERTICAL://图片垂直
                    // The holder must be the vertical type; getItemViewType and onCreateViewHolder
                    // agree on this because both use the same code.
                    final OneImageVarticalViewHolder vh3= (OneImageVarticalViewHolder) holder;
                    vh3.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getPeople_image())){
                        Glide.with(context).load(tdata.getPeople_image()).into(vh3.avatar);
                        vh3.avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(context, PresonalHomeActivity.class);
                                intent.putExtra("id",tdata.getPeople_id());
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                        vh3.name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, PresonalHomeActivity.class);
                                intent.putExtra("id",tdata.getPeople_id());
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                    }
                    vh3.name.setText(tdata.getPeople_nickname());
                    vh3.date.setText(tdata.getYueban_releaseTime());
                    vh3.commentnum.setText(tdata.getYueban_countComment());
                    vh3.likenum.setText(tdata.getYueban_countLike());
                    likelist.add(vh3.likeimg);
                    likenumlist.add(vh3.likenum);
                    commentnumlist.add(vh3.commentnum);
                    String unicode3= EmojiParser.getInstance(context).parseEmoji(tdata.getYueban_introduction());
                    SpannableString spannableString3 = ParseEmojiMsgUtil.getExpressionString(context, unicode3);
                    vh3.content.setText(spannableString3);
                    if(tdata.getPeople_sex().equals("1")){//男
                        vh3.sex.setSelected(false);
                        vh3.sexll.setSelected(false);
                    }else{
                        vh3.sex.setSelected(true);
                        vh3.sexll.setSelected(true);
                    }
                    vh3.age.setText(tdata.getPeople_age());
                    if(!TextUtils.isEmpty(tdata.getPeople_label())){
                        vh3.tag1.setText(tdata.getPeople_label());
                        vh3.tag1.setVisibility(View.VISIBLE);
                    }else{
                        vh3.tag1.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(tdata.getYueban_label())){
                        vh3.tag2.setText(tdata.getYueban_label());
                        vh3.tag2.setVisibility(View.VISIBLE);
                    }else{
                        vh3.tag2.setVisibility(View.GONE);
                    }
                    vh3.location.setText(tdata.getYueban_releaseReplaceName());
                    // Index 0 exists because this type is only used for a single image whose
                    // proportion is below 1.
                    String verticalUrl=tdata.getYueban_images().get(0).getImage_url();
                    if (!TextUtils.isEmpty(verticalUrl)){
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vh3.vertical.getLayoutParams();
                        double porprotion = Double.parseDouble(tdata.getYueban_images().get(0).getImage_proportion());
                        // Width is the proportion times the value Utils.dip2px returns for 230;
                        // with a return of 690, a proportion of 0.5 gives 345 pixels and 0.75
                        // gives 517, the int cast dropping the half.
                        int width = (int) (porprotion * Utils.dip2px(context, 230));
                        lp.width = width;
                        vh3.vertical.setLayoutParams(lp);
                        Glide.with(context).load(verticalUrl).into(vh3.vertical);
                    }
                    // Like flags are mirrored from isLike exactly as in the other row types.
                    if (tdata.getYueban_isLike().equals("100")){
                        vh3.likell.setSelected(false);
                        vh3.likeimg.setSelected(false);
                        vh3.likenum.setSelected(false);
                    }
                    if (tdata.getYueban_isLike().equals("200")){
                        vh3.likell.setSelected(true);
                        vh3.likeimg.setSelected(true);
                        vh3.likenum.setSelected(true);
                    }
                    vh3.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            likeOnClick(vh3.likell,vh3.likeimg,vh3.likenum,tdata,position);
                        }
                    });

                    // Shared detail intent, built once for the three tap targets below.
                    final Intent intent3=new Intent(context, YuebanDetailActivity.class);
                    intent3.putExtra("yuebanid",tdata.getYueban_id());
                    intent3.putExtra("index",position);
                    vh3.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent3);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    vh3.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent3);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    vh3.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent3);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });

                    // Reads back the comment count written earlier in this case to choose which
                    // screen opens.
                    if (vh3.commentnum.getText().toString().equals("0")){
                        vh3.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, YuebanCommentActivity.class);
                                intent.putExtra("from","0");
                                intent.putExtra("yuebanid",tdata.getYueban_id());
                                intent.putExtra("index",position);
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    }else{
                        vh3.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent3 =new Intent(context, YuebanDetailActivity.class);
                                intent3.putExtra("yuebanid",tdata.getYueban_id());
                                intent3.putExtra("index",position);
                                intent3.putExtra("comment",true);
                                context.startActivity(intent3);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                    }
                    // Tapping the image opens the viewer with the single URL at index 0.
                    imgOnClick(vh3.vertical,piclist,0);
                    if (usertype==1){
                        vh3.more.setVisibility(View.VISIBLE);
                    }else{
                        vh3.more.setVisibility(View.GONE);
                    }
                    // Delete request for this position, visible only in owner mode.
                    vh3.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cfragment.deleteYueban(position);
                        }
                    });
                    if (tdata.getYueban_isHot().equals("100")){
                        vh3.hottag.setVisibility(View.GONE);
                    }else{
                        vh3.hottag.setVisibility(View.VISIBLE);
                    }
                    if(tdata.getYueban_isRecommend().equals("100")){
                        vh3.recommendtag.setVisibility(View.GONE);
                    }else{
                        vh3.recommendtag.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(tdata.getYueban_crowdfundingPrice())){
                        vh3.money.setText(tdata.getYueban_crowdfundingPrice());
                        vh3.money.setVisibility(View.VISIBLE);
                    }else{
                        vh3.money.setVisibility(View.GONE);
                    }
                    vh3.trip.setText(tdata.getYueban_origin()+" - "+tdata.getYueban_destination());
                    // Outing time shown under the joined origin and destination.
                    vh3.tripintro.setText(tdata.getYueban_outTime());
                    vh3.trakell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context,TrakeActivity.class);
                            intent.putExtra("yuebanid",tdata.getYueban_id());
                            intent.putExtra("avatar",tdata.getPeople_image());
                            context.startActivity(intent);
                        }
                    });
                    break;
                case FOUR_IMAGE://4张图片


                    // Four-image row: the same author and text steps, then four thumbnails of the
                    // fixed height.
                    final FourImageViewHolder vh4= (FourImageViewHolder) holder;
                    vh4.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getPeople_image())){
                        Glide.with(context).load(tdata.getPeople_image()).into(vh4.avatar);
                        vh4.avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(context, PresonalHomeActivity.class);
                                intent.putExtra("id",tdata.getPeople_id());
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                        vh4.name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, PresonalHomeActivity.class);
                                intent.putExtra("id",tdata.getPeople_id());
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                    }
                    vh4.name.setText(tdata.getPeople_nickname());
                    vh4.date.setText(tdata.getYueban_releaseTime());
                    vh4.commentnum.setText(tdata.getYueban_countComment());
                    likelist.add(vh4.likeimg);
                    likenumlist.add(vh4.likenum);
                    // Comment count view joins the shared list at this bind's index, next to its
                    // like views.
                    commentnumlist.add(vh4.commentnum);
                    String unicode4=EmojiParser.getInstance(context).parseEmoji(tdata.getYueban_introduction());
                    SpannableString spannableString4 = ParseEmojiMsgUtil.getExpressionString(context, unicode4);
                    vh4.content.setText(spannableString4);
                    vh4.likenum.setText(tdata.getYueban_countLike());
                    if(tdata.getPeople_sex().equals("1")){//男
                        vh4.sex.setSelected(false);
                        vh4.sexll.setSelected(false);
                    }else{
                        vh4.sex.setSelected(true);
                        vh4.sexll.setSelected(true);
                    }
                    vh4.age.setText(tdata.getPeople_age());
                    if(!TextUtils.isEmpty(tdata.getPeople_label())){
                        vh4.tag1.setText(tdata.getPeople_label());
                        vh4.tag1.setVisibility(View.VISIBLE);
                    }else{
                        vh4.tag1.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(tdata.getYueban_label())){
                        vh4.tag2.setText(tdata.getYueban_label());
                        vh4.tag2.setVisibility(View.VISIBLE);
                    }else{
                        vh4.tag2.setVisibility(View.GONE);
                    }
                    vh4.location.setText(tdata.getYueban_releaseReplaceName());
                    // Indexes 0 to 3 are read without a bounds check, which holds because this
                    // type is chosen only for exactly four images.
                    String url1=tdata.getYueban_images().get(0).getImage_url();
                    String url2=tdata.getYueban_images().get(1).getImage_url();
                    String url3=tdata.getYueban_images().get(2).getImage_url();
                    String url4=tdata.getYueban_images().get(3).getImage_url();
                    // Each cell is resized to imageHeight before loading; an empty URL skips both
                    // steps, so that cell keeps whatever the holder last showed.
                    if (!TextUtils.isEmpty(url1)){
                        initImageHeight(vh4.fourimage1);
                        Glide.with(context).load(url1).into(vh4.fourimage1);
                    }
                    if (!TextUtils.isEmpty(url2)){
                        initImageHeight(vh4.fourimage2);
                        Glide.with(context).load(url2).into(vh4.fourimage2);
                    }
                    if (!TextUtils.isEmpty(url3)){
                        initImageHeight(vh4.fourimage3);
                        Glide.with(context).load(url3).into(vh4.fourimage3);
                    }
                    if (!TextUtils.isEmpty(url4)){
                        initImageHeight(vh4.fourimage4);
                        Glide.with(context).load(url4).into(vh4.fourimage4);
                    }
                    if (tdata.getYueban_isLike().equals("100")){
                        vh4.likell.setSelected(false);
                        vh4.likeimg.setSelected(false);
                        vh4.likenum.setSelected(false);
                    }
                    if (tdata.getYueban_isLike().equals("200")){
                        vh4.likell.setSelected(true);
                        vh4.likeimg.setSelected(true);
                        vh4.likenum.setSelected(true);
                    }
                    // Like taps go through likeOnClick with this holder's container, icon and
                    // count.
                    vh4.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            likeOnClick(vh4.likell,vh4.likeimg,vh4.likenum,tdata,position);
                        }
                    });

                    // Shared detail intent for the row's view, click area and text.
                    final Intent intent4=new Intent(context, YuebanDetailActivity.class);
                    intent4.putExtra("yuebanid",tdata.getYueban_id());
                    intent4.putExtra("index",position);
                    vh4.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent4);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    vh4.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent4);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    vh4.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent4);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    // Zero comments opens the comment screen from the bottom; otherwise the detail
                    // screen opens scrolled for comments via the "comment" extra.
                    if (vh4.commentnum.getText().toString().equals("0")){
                        vh4.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, YuebanCommentActivity.class);
                                intent.putExtra("from","0");
                                intent.putExtra("yuebanid",tdata.getYueban_id());
                                intent.putExtra("index",position);
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    }else{
                        vh4.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent4 =new Intent(context, YuebanDetailActivity.class);
                                intent4.putExtra("yuebanid",tdata.getYueban_id());
                                intent4.putExtra("index",position);
                                intent4.putExtra("comment",true);
                                context.startActivity(intent4);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                    }
                    // Each thumbnail opens the viewer at its own index, so the third one starts at
                    // index 2 of the shared piclist.
                    imgOnClick(vh4.fourimage1,piclist,0);
                    imgOnClick(vh4.fourimage2,piclist,1);
                    imgOnClick(vh4.fourimage3,piclist,2);
                    imgOnClick(vh4.fourimage4,piclist,3);
                    if (usertype==1){
                        vh4.more.setVisibility(View.VISIBLE);
                    }else{
                        vh4.more.setVisibility(View.GONE);
                    }
                    // Delete tap passes this bind's position to the fragment.
                    vh4.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cfragment.deleteYueban(position);
                        }
                    });
                    // Hot and recommend tags use "100" as their hidden value here as well.
                    if (tdata.getYueban_isHot().equals("100")){
                        vh4.hottag.setVisibility(View.GONE);
                    }else{
                        vh4.hottag.setVisibility(View.VISIBLE);
                    }
                    if(tdata.getYueban_isRecommend().equals("100")){
                        vh4.recommendtag.setVisibility(View.GONE);
                    }else{
                        vh4.recommendtag.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(tdata.getYueban_crowdfundingPrice())){
                        vh4.money.setText(tdata.getYueban_crowdfundingPrice());
                        vh4.money.setVisibility(View.VISIBLE);
                    }else{
                        vh4.money.setVisibility(View.GONE);
                    }
                    vh4.trip.setText(tdata.getYueban_origin()+" - "+tdata.getYueban_destination());
                    vh4.tripintro.setText(tdata.getYueban_outTime());
                    // Track screen launch with the post id and avatar URL.
                    vh4.trakell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context,TrakeActivity.class);
                            intent.putExtra("yuebanid",tdata.getYueban_id());
                            intent.putExtra("avatar",tdata.getPeople_image());
                            context.startActivity(intent);
                        }
                    });
                    break;
                case ELSE://其他图片数量(2、3张或多于4张)
                    // Grid row for 2, 3, or 5 and more images, laid out over three rows of three
                    // cells.
                    final ElseViewHolder vh5= (ElseViewHolder) holder;
                    // All nine cells are cleared first, because the number of images differs from
                    // post to post and a recycled holder would otherwise keep pictures beyond this
                    // post's count.
                    vh5.image1.setImageResource(0);
                    vh5.image2.setImageResource(0);
                    vh5.image3.setImageResource(0);
                    vh5.image4.setImageResource(0);
                    vh5.image5.setImageResource(0);
                    vh5.image6.setImageResource(0);
                    vh5.image7.setImageResource(0);
                    vh5.image8.setImageResource(0);
                    vh5.image9.setImageResource(0);
                    // Avatar reset to the default before any load, as in the other cases.
                    vh5.avatar.setImageResource(R.drawable.avatardefault);
                    if (!TextUtils.isEmpty(tdata.getPeople_image())){
                        Glide.with(context).load(tdata.getPeople_image()).into(vh5.avatar);
                        vh5.avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(context, PresonalHomeActivity.class);
                                intent.putExtra("id",tdata.getPeople_id());
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                        vh5.name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, PresonalHomeActivity.class);
                                intent.putExtra("id",tdata.getPeople_id());
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                    }
                    vh5.name.setText(tdata.getPeople_nickname());
                    vh5.date.setText(tdata.getYueban_releaseTime());
                    vh5.commentnum.setText(tdata.getYueban_countComment());
                    vh5.likenum.setText(tdata.getYueban_countLike());
                    // Bind-order registration of this row's like and comment views.
                    likelist.add(vh5.likeimg);
                    likenumlist.add(vh5.likenum);
                    commentnumlist.add(vh5.commentnum);
                    // Same two-step emoji handling of the introduction as the other row types.
                    String unicode5=EmojiParser.getInstance(context).parseEmoji(tdata.getYueban_introduction());
                    SpannableString spannableString5 = ParseEmojiMsgUtil.getExpressionString(context, unicode5);
                    vh5.content.setText(spannableString5);
                    if(tdata.getPeople_sex().equals("1")){//男
                        vh5.sex.setSelected(false);
                        vh5.sexll.setSelected(false);
                    }else{
                        vh5.sex.setSelected(true);
                        vh5.sexll.setSelected(true);
                    }
                    vh5.age.setText(tdata.getPeople_age());
                    if(!TextUtils.isEmpty(tdata.getPeople_label())){
                        vh5.tag1.setText(tdata.getPeople_label());
                        vh5.tag1.setVisibility(View.VISIBLE);
                    }else{
                        vh5.tag1.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(tdata.getYueban_label())){
                        vh5.tag2.setText(tdata.getYueban_label());
                        vh5.tag2.setVisibility(View.VISIBLE);
                    }else{
                        vh5.tag2.setVisibility(View.GONE);
                    }
                    vh5.location.setText(tdata.getYueban_releaseReplaceName());
                    // The count decides how many rows show: up to 3 shows row one, 4 to 6 adds row
                    // two, 7 or more shows all three. For example 5 images fill image1 to image5
                    // and leave image6 blank from the clear above; 12 images fill all nine cells
                    // and the rest are reached only through the photo viewer.
                    int pics=tdata.getYueban_images().size();
                    // Only counts of 2 and 3 reach this branch in practice, since 0, 1 and 4 have
                    // their own types, but each slot still checks the count.
                    if (pics<=3){
                        vh5.ninell1.setVisibility(View.VISIBLE);
                        vh5.ninell2.setVisibility(View.GONE);
                        vh5.ninell3.setVisibility(View.GONE);
                        // Each slot checks pics before its index is read, so 2 images load only
                        // image1 and image2 and leave image3 cleared.
                        if (pics>0){
                            if (!TextUtils.isEmpty(tdata.getYueban_images().get(0).getImage_url())){
                                initImageHeight(vh5.image1);
                                Glide.with(context).load(tdata.getYueban_images().get(0).getImage_url()).into(vh5.image1);
                            }
                        }
                        if (pics>1){
                            if (!TextUtils.isEmpty(tdata.getYueban_images().get(1).getImage_url())){
                                initImageHeight(vh5.image2);
                                Glide.with(context).load(tdata.getYueban_images().get(1).getImage_url()).into(vh5.image2);
                            }
                        }
                        if (pics>2){
                            if (!TextUtils.isEmpty(tdata.getYueban_images().get(2).getImage_url())){
                                initImageHeight(vh5.image3);
                                Glide.with(context).load(tdata.getYueban_images().get(2).getImage_url()).into(vh5.image3);
                            }
                        }
                    }
                    // With at least 4 images the first three indexes exist, so they are read
                    // without a count check; slots five and six check pics before reading.
                    if (pics>3 && pics<=6){
                        vh5.ninell1.setVisibility(View.VISIBLE);
                        vh5.ninell2.setVisibility(View.VISIBLE);
                        vh5.ninell3.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(0).getImage_url())){
                            initImageHeight(vh5.image1);
                            Glide.with(context).load(tdata.getYueban_images().get(0).getImage_url()).into(vh5.image1);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(1).getImage_url())){
                            initImageHeight(vh5.image2);
                            Glide.with(context).load(tdata.getYueban_images().get(1).getImage_url()).into(vh5.image2);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(2).getImage_url())){
                            initImageHeight(vh5.image3);
                            Glide.with(context).load(tdata.getYueban_images().get(2).getImage_url()).into(vh5.image3);
                        }
                        if (pics>3){
                            if (!TextUtils.isEmpty(tdata.getYueban_images().get(3).getImage_url())){
                                initImageHeight(vh5.image4);
                                Glide.with(context).load(tdata.getYueban_images().get(3).getImage_url()).into(vh5.image4);
                            }
                        }
                        if (pics>4){
                            if (!TextUtils.isEmpty(tdata.getYueban_images().get(4).getImage_url())){
                                initImageHeight(vh5.image5);
                                Glide.with(context).load(tdata.getYueban_images().get(4).getImage_url()).into(vh5.image5);
                            }
                        }
                        if (pics>5){
                            if (!TextUtils.isEmpty(tdata.getYueban_images().get(5).getImage_url())){
                                initImageHeight(vh5.image6);
                                Glide.with(context).load(tdata.getYueban_images().get(5).getImage_url()).into(vh5.image6);
                            }
                        }
                    }
                    // From 7 images on, indexes 0 to 6 all exist and the first six are read
                    // directly; slots eight and nine check the count before reading indexes 7 and
                    // 8.
                    if (pics>6){
                        vh5.ninell1.setVisibility(View.VISIBLE);
                        vh5.ninell2.setVisibility(View.VISIBLE);
                        vh5.ninell3.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(0).getImage_url())){
                            initImageHeight(vh5.image1);
                            Glide.with(context).load(tdata.getYueban_images().get(0).getImage_url()).into(vh5.image1);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(1).getImage_url())){
                            initImageHeight(vh5.image2);
                            Glide.with(context).load(tdata.getYueban_images().get(1).getImage_url()).into(vh5.image2);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(2).getImage_url())){
                            initImageHeight(vh5.image3);
                            Glide.with(context).load(tdata.getYueban_images().get(2).getImage_url()).into(vh5.image3);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(3).getImage_url())){
                            initImageHeight(vh5.image4);
                            Glide.with(context).load(tdata.getYueban_images().get(3).getImage_url()).into(vh5.image4);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(4).getImage_url())){
                            initImageHeight(vh5.image5);
                            Glide.with(context).load(tdata.getYueban_images().get(4).getImage_url()).into(vh5.image5);
                        }
                        if (!TextUtils.isEmpty(tdata.getYueban_images().get(5).getImage_url())){
                            initImageHeight(vh5.image6);
                            Glide.with(context).load(tdata.getYueban_images().get(5).getImage_url()).into(vh5.image6);
                        }
                        if (pics>6){
                            if (!TextUtils.isEmpty(tdata.getYueban_images().get(6).getImage_url())){
                                initImageHeight(vh5.image7);
                                Glide.with(context).load(tdata.getYueban_images().get(6).getImage_url()).into(vh5.image7);
                            }
                        }
                        if (pics>7){
                            if (!TextUtils.isEmpty(tdata.getYueban_images().get(7).getImage_url())){
                                initImageHeight(vh5.image8);
                                Glide.with(context).load(tdata.getYueban_images().get(7).getImage_url()).into(vh5.image8);
                            }
                        }
                        if (pics>8){
                            if (!TextUtils.isEmpty(tdata.getYueban_images().get(8).getImage_url())){
                                initImageHeight(vh5.image9);
                                Glide.with(context).load(tdata.getYueban_images().get(8).getImage_url()).into(vh5.image9);
                            }
                        }
                    }
                    // Like state for the grid row, mirrored from isLike into the three selected
                    // flags.
                    if (tdata.getYueban_isLike().equals("100")){
                        vh5.likell.setSelected(false);
                        vh5.likeimg.setSelected(false);
                        vh5.likenum.setSelected(false);
                    }
                    if (tdata.getYueban_isLike().equals("200")){
                        vh5.likell.setSelected(true);
                        vh5.likeimg.setSelected(true);
                        vh5.likenum.setSelected(true);
                    }
                    // Like tap handed to likeOnClick with this bind's position.
                    vh5.likell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            likeOnClick(vh5.likell,vh5.likeimg,vh5.likenum,tdata,position);
                        }
                    });

                    // Shared detail intent for the grid row's three tap targets.
                    final Intent intent5=new Intent(context, YuebanDetailActivity.class);
                    intent5.putExtra("yuebanid",tdata.getYueban_id());
                    intent5.putExtra("index",position);
                    vh5.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(intent5);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    vh5.clickll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent5);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    vh5.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(intent5);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    });
                    // Comment entry choice from the displayed count, as in every other row type.
                    if (vh5.commentnum.getText().toString().equals("0")){
                        vh5.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, YuebanCommentActivity.class);
                                intent.putExtra("from","0");
                                intent.putExtra("yuebanid",tdata.getYueban_id());
                                intent.putExtra("index",position);
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                            }
                        });
                    }else{
                        vh5.commentll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent5 =new Intent(context, YuebanDetailActivity.class);
                                intent5.putExtra("yuebanid",tdata.getYueban_id());
                                intent5.putExtra("index",position);
                                intent5.putExtra("comment",true);
                                context.startActivity(intent5);
                                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                    }
                    // All nine cells get a viewer listener at their own index, whether or not that
                    // cell's row is visible or holds an image.
                    imgOnClick(vh5.image1,piclist,0);
                    imgOnClick(vh5.image2,piclist,1);
                    imgOnClick(vh5.image3,piclist,2);
                    imgOnClick(vh5.image4,piclist,3);
                    imgOnClick(vh5.image5,piclist,4);
                    imgOnClick(vh5.image6,piclist,5);
                    imgOnClick(vh5.image7,piclist,6);
                    imgOnClick(vh5.image8,piclist,7);
                    imgOnClick(vh5.image9,piclist,8);
                    // Owner mode check for the grid row's more button.
                    if (usertype==1){
                        vh5.more.setVisibility(View.VISIBLE);
                    }else{
                        vh5.more.setVisibility(View.GONE);
                    }
                    vh5.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cfragment.deleteYueban(position);
                        }
                    });
                    // "100" hides the hot tag; any other value shows it.
                    if (tdata.getYueban_isHot().equals("100")){
                        vh5.hottag.setVisibility(View.GONE);
                    }else{
                        vh5.hottag.setVisibility(View.VISIBLE);
                    }
                    if(tdata.getYueban_isRecommend().equals("100")){
                        vh5.recommendtag.setVisibility(View.GONE);
                    }else{
                        vh5.recommendtag.setVisibility(View.VISIBLE);
                    }
                    // Price shown only when present.
                    if (!TextUtils.isEmpty(tdata.getYueban_crowdfundingPrice())){
                        vh5.money.setText(tdata.getYueban_crowdfundingPrice());
                        vh5.money.setVisibility(View.VISIBLE);
                    }else{
                        vh5.money.setVisibility(View.GONE);
                    }
                    vh5.trip.setText(tdata.getYueban_origin()+" - "+tdata.getYueban_destination());
                    vh5.tripintro.setText(tdata.getYueban_outTime());
                    // Track screen launch, again without a custom transition.
                    vh5.trakell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context,TrakeActivity.class);
                            intent.putExtra("yuebanid",tdata.getYueban_id());
                            intent.putExtra("avatar",tdata.getPeople_image());
                            context.startActivity(intent);
                        }
                    });
                    break;
            }
        }


    }

    /**
     * Counts the placeholder as well, so it is one more than the number of posts and the header
     * always occupies row 0.
     */
    @Override
    public int getItemCount() {
        return data.getData().size();
    }
    /**
     * Replaces only the height with imageHeight and reassigns the params so the view lays out
     * again; the cast requires the image's parent to be a LinearLayout.
     */
    private void initImageHeight(ImageView img){
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) img.getLayoutParams();
        lp.height=imageHeight;
        img.setLayoutParams(lp);
    }
    /**
     * Chooses the action from the icon's selected flag, which the bind set from isLike, and sends
     * postYuebanLike with the user id, token and post id; both branches use the same call and
     * arguments. Views and the stored bean change only when the response body's result is "1";
     * another result shows the body's message as a toast, and a null body or a failed call changes
     * nothing.
     */
    private void likeOnClick(final LinearLayout likell, final ImageView iamge, final TextView num, final YuebanListBean.DataBean tdata, final int position){
        if (!iamge.isSelected()){//没有点赞,表示要点赞
            // enqueue runs the request in the background; Retrofit on Android delivers the
            // callback on the main thread, which is what lets it touch the row's views.
            API.SERVICE.postYuebanLike(Utils.getUserId(context),Utils.getUserToken(context),tdata.getYueban_id())
                    .enqueue(new Callback<YuebanLikeBean>() {
                        @Override
                        public void onResponse(Call<YuebanLikeBean> call, Response<YuebanLikeBean> response) {
                            // A missing body, for example from a non-success HTTP status, is
                            // dropped without a message.
                            if (response.body()!=null){
                                if (response.body().getResult().equals("1")){
                                    // Three animations run on the like container one after
                                    // another: each listener starts the next when the previous one
                                    // ends, giving like_first, then like_second, then like_third.
                                    Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.like_first);//心的动画
                                    final Animation anim2=AnimationUtils.loadAnimation(context,R.anim.like_second);//圈的扩散动画
                                    final Animation anim3=AnimationUtils.loadAnimation(context,R.anim.like_third);//四个点的动画
                                    // anim1 is started before its listener is set; the listener is
                                    // still attached in this same call, before anim1 can finish,
                                    // so the chain starts correctly.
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
                                    anim2.setAnimationListener(new Animation.AnimationListener(){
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
                                    // Icon and count are selected at once while the animation
                                    // plays; the container's own flag is left as the bind set it.
                                    iamge.setSelected(true);
                                    num.setSelected(true);
                                    // The count shown comes from the response, not from adding one
                                    // locally.
                                    num.setText(response.body().getData().getYueban_countLike());
                                    // The stored post at this position receives the same count and
                                    // isLike "200", so a later bind of this position draws the
                                    // liked state.
                                    data.getData().get(position).setYueban_countLike(response.body().getData().getYueban_countLike());
                                    data.getData().get(position).setYueban_isLike("200");
                                }else{
                                    // Any result other than "1" leaves the row untouched and shows
                                    // the server's message.
                                    Toast.makeText(context,response.body().getMsg(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        // A network failure is ignored: no toast, and the row keeps its current
                        // state.
                        @Override
                        public void onFailure(Call<YuebanLikeBean> call, Throwable t) {

                        }
                    });
        }else{//已经点赞,表示取消点赞
            // Same endpoint and arguments as the like branch; only the handling of a successful
            // response differs.
            API.SERVICE.postYuebanLike(Utils.getUserId(context),Utils.getUserToken(context),tdata.getYueban_id())
                    .enqueue(new Callback<YuebanLikeBean>() {
                        @Override
                        public void onResponse(Call<YuebanLikeBean> call, Response<YuebanLikeBean> response) {
                            if (response.body()!=null){
                                if (response.body().getResult().equals("1")){
                                    // A two-step chain this time: dislike_first, and when it ends,
                                    // dislike_second.
                                    Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.dislike_first);//心的动画
                                    final Animation anim2=AnimationUtils.loadAnimation(context,R.anim.dislike_second);//圈的扩散动画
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
                                    // Icon and count are deselected right away, while the
                                    // animation runs.
                                    iamge.setSelected(false);
                                    num.setSelected(false);
                                    num.setText(response.body().getData().getYueban_countLike());
                                    // Stored count and isLike "100" keep the bean in step with the
                                    // row for the next bind.
                                    data.getData().get(position).setYueban_countLike(response.body().getData().getYueban_countLike());
                                    data.getData().get(position).setYueban_isLike("100");
                                }else{
                                    // Failure message from the server, shown the same way as in
                                    // the like branch.
                                    Toast.makeText(context,response.body().getMsg(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        // Failed unlike calls are dropped silently too.
                        @Override
                        public void onFailure(Call<YuebanLikeBean> call, Throwable t) {

                        }
                    });
        }
    }
    /**
     * Sets the image's click listener, replacing any earlier one, so that a tap opens the photo
     * viewer with the full URL list under "piclist" and the tapped index under "current". The list
     * is the one built for the bind that attached the listener.
     */
    private void imgOnClick(ImageView imageview,final ArrayList<String> piclist,final int current){
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, PhotoViewActivity.class);
                // An ArrayList of strings goes through the Serializable overload of putExtra.
                intent.putExtra("piclist",piclist);
                intent.putExtra("current",current);
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
            }
        });
    }
    /**
     * Looks up once every view the no-image bind uses, so binding does no findViewById calls; an
     * id missing from the layout leaves its field null and the bind throws when it reaches that
     * field.
     */
    class NoImageViewHolder extends RecyclerView.ViewHolder{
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
        /**
         * clickll and view are both tap targets that open the post's detail screen.
         */
        LinearLayout clickll;
        ImageView sex;
        /**
         * more is shown only in owner mode and requests deletion through the fragment.
         */
        ImageView more;
        View view;
        TextView age;
        TextView tag1;
        TextView tag2;
        TextView location;
        TextView money;
        /**
         * hottag and recommendtag are hidden when their flag is "100".
         */
        ImageView hottag;
        ImageView recommendtag;
        TextView trip,tripintro;
        LinearLayout trakell;
        /**
         * sexll changes its selected state together with sex.
         */
        LinearLayout sexll;
        public NoImageViewHolder(View itemView) {
            super(itemView);
            avatar=itemView.findViewById(R.id.avatar);
            name=itemView.findViewById(R.id.name);
            date=itemView.findViewById(R.id.date);
            content=itemView.findViewById(R.id.content);
            likell=itemView.findViewById(R.id.likell);
            likeimg=itemView.findViewById(R.id.likeimg);
            likenum=itemView.findViewById(R.id.likenum);
            commentll=itemView.findViewById(R.id.commentll);
            commentimg=itemView.findViewById(R.id.commentimg);
            commentnum=itemView.findViewById(R.id.commentnum);
            clickll=itemView.findViewById(R.id.clickll);
            sex=itemView.findViewById(R.id.sex);
            more=itemView.findViewById(R.id.more);
            view=itemView.findViewById(R.id.view);
            age=itemView.findViewById(R.id.age);
            tag1=itemView.findViewById(R.id.tag1_text);
            tag2=itemView.findViewById(R.id.tag2_text);
            location=itemView.findViewById(R.id.location);
            money=itemView.findViewById(R.id.money);
            hottag=itemView.findViewById(R.id.hot_tag);
            recommendtag=itemView.findViewById(R.id.recomment_tag);
            trip=itemView.findViewById(R.id.trip);
            tripintro=itemView.findViewById(R.id.trip_intro);
            trakell=itemView.findViewById(R.id.trake_ll);
            sexll=itemView.findViewById(R.id.sex_ll);
        }
    }

    /**
     * Same views as the no-image holder plus vertical, the single image whose width the bind sets;
     * its parent must be a LinearLayout for that cast to work.
     */
    class OneImageVarticalViewHolder extends RecyclerView.ViewHolder{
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
        /**
         * The only image view in this layout; its width follows the image proportion.
         */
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
        TextView trip,tripintro;
        LinearLayout trakell;
        LinearLayout sexll;
        public OneImageVarticalViewHolder(View itemView) {
            super(itemView);
            avatar=itemView.findViewById(R.id.avatar);
            name=itemView.findViewById(R.id.name);
            date=itemView.findViewById(R.id.date);
            content=itemView.findViewById(R.id.content);
            likell=itemView.findViewById(R.id.likell);
            likeimg=itemView.findViewById(R.id.likeimg);
            likenum=itemView.findViewById(R.id.likenum);
            commentll=itemView.findViewById(R.id.commentll);
            commentimg=itemView.findViewById(R.id.commentimg);
            commentnum=itemView.findViewById(R.id.commentnum);
            vertical=itemView.findViewById(R.id.vertical);
            clickll=itemView.findViewById(R.id.clickll);
            sex=itemView.findViewById(R.id.sex);
            more=itemView.findViewById(R.id.more);
            view=itemView.findViewById(R.id.view);
            age=itemView.findViewById(R.id.age);
            tag1=itemView.findViewById(R.id.tag1_text);
            tag2=itemView.findViewById(R.id.tag2_text);
            location=itemView.findViewById(R.id.location);
            money=itemView.findViewById(R.id.money);
            hottag=itemView.findViewById(R.id.hot_tag);
            recommendtag=itemView.findViewById(R.id.recomment_tag);
            trip=itemView.findViewById(R.id.trip);
            tripintro=itemView.findViewById(R.id.trip_intro);
            trakell=itemView.findViewById(R.id.trake_ll);
            sexll=itemView.findViewById(R.id.sex_ll);
        }
    }

    /**
     * Same views as the no-image holder plus horizontal, the single image whose height the bind
     * sets.
     */
    class OneImageHorizontalViewHolder extends RecyclerView.ViewHolder{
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
        /**
         * Sized by height in the bind; its parent must be a LinearLayout.
         */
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
        TextView trip,tripintro;
        LinearLayout trakell;
        LinearLayout sexll;
        public OneImageHorizontalViewHolder(View itemView) {
            super(itemView);
            avatar=itemView.findViewById(R.id.avatar);
            name=itemView.findViewById(R.id.name);
            date=itemView.findViewById(R.id.date);
            content=itemView.findViewById(R.id.content);
            likell=itemView.findViewById(R.id.likell);
            likeimg=itemView.findViewById(R.id.likeimg);
            likenum=itemView.findViewById(R.id.likenum);
            commentll=itemView.findViewById(R.id.commentll);
            commentimg=itemView.findViewById(R.id.commentimg);
            commentnum=itemView.findViewById(R.id.commentnum);
            horizontal=itemView.findViewById(R.id.horizontal);
            clickll=itemView.findViewById(R.id.clickll);
            sex=itemView.findViewById(R.id.sex);
            more=itemView.findViewById(R.id.more);
            view=itemView.findViewById(R.id.view);
            age=itemView.findViewById(R.id.age);
            tag1=itemView.findViewById(R.id.tag1_text);
            tag2=itemView.findViewById(R.id.tag2_text);
            location=itemView.findViewById(R.id.location);
            money=itemView.findViewById(R.id.money);
            hottag=itemView.findViewById(R.id.hot_tag);
            recommendtag=itemView.findViewById(R.id.recomment_tag);
            trip=itemView.findViewById(R.id.trip);
            tripintro=itemView.findViewById(R.id.trip_intro);
            trakell=itemView.findViewById(R.id.trake_ll);
            sexll=itemView.findViewById(R.id.sex_ll);
        }
    }

    /**
     * Same views as the no-image holder plus four thumbnails, each given imageHeight by
     * initImageHeight before its image loads.
     */
    class FourImageViewHolder extends RecyclerView.ViewHolder{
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
        /**
         * Filled from image indexes 0 to 3 in this order, matching the viewer index each one
         * opens.
         */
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
        TextView trip,tripintro;
        LinearLayout trakell;
        LinearLayout sexll;
        public FourImageViewHolder(View itemView) {
            super(itemView);
            avatar=itemView.findViewById(R.id.avatar);
            name=itemView.findViewById(R.id.name);
            date=itemView.findViewById(R.id.date);
            content=itemView.findViewById(R.id.content);
            likell=itemView.findViewById(R.id.likell);
            likeimg=itemView.findViewById(R.id.likeimg);
            likenum=itemView.findViewById(R.id.likenum);
            commentll=itemView.findViewById(R.id.commentll);
            commentimg=itemView.findViewById(R.id.commentimg);
            commentnum=itemView.findViewById(R.id.commentnum);
            fourimage1=itemView.findViewById(R.id.fourimage1);
            fourimage2=itemView.findViewById(R.id.fourimage2);
            fourimage3=itemView.findViewById(R.id.fourimage3);
            fourimage4=itemView.findViewById(R.id.fourimage4);
            clickll=itemView.findViewById(R.id.clickll);
            sex=itemView.findViewById(R.id.sex);
            more=itemView.findViewById(R.id.more);
            view=itemView.findViewById(R.id.view);
            age=itemView.findViewById(R.id.age);
            tag1=itemView.findViewById(R.id.tag1_text);
            tag2=itemView.findViewById(R.id.tag2_text);
            location=itemView.findViewById(R.id.location);
            money=itemView.findViewById(R.id.money);
            hottag=itemView.findViewById(R.id.hot_tag);
            recommendtag=itemView.findViewById(R.id.recomment_tag);
            trip=itemView.findViewById(R.id.trip);
            tripintro=itemView.findViewById(R.id.trip_intro);
            trakell=itemView.findViewById(R.id.trake_ll);
            sexll=itemView.findViewById(R.id.sex_ll);
        }
    }

    /**
     * Grid holder for 2, 3, or 5 and more images: three row containers and nine cells, shown and
     * filled by image count.
     */
    class ElseViewHolder extends RecyclerView.ViewHolder{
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
        /**
         * Row containers: ninell1 is visible for every count, ninell2 from 4 images on, ninell3
         * from 7 images on.
         */
        LinearLayout ninell1,ninell2,ninell3;
        /**
         * Cells image1 to image9 take image indexes 0 to 8 in order; each is cleared at the start
         * of every bind.
         */
        ImageView image1,image2,image3,image4,image5,image6,image7,image8,image9;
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
        TextView trip,tripintro;
        LinearLayout trakell;
        LinearLayout sexll;
        public ElseViewHolder(View itemView) {
            super(itemView);
            avatar=itemView.findViewById(R.id.avatar);
            name=itemView.findViewById(R.id.name);
            date=itemView.findViewById(R.id.date);
            content=itemView.findViewById(R.id.content);
            likell=itemView.findViewById(R.id.likell);
            likeimg=itemView.findViewById(R.id.likeimg);
            likenum=itemView.findViewById(R.id.likenum);
            commentll=itemView.findViewById(R.id.commentll);
            commentimg=itemView.findViewById(R.id.commentimg);
            commentnum=itemView.findViewById(R.id.commentnum);
            ninell1=itemView.findViewById(R.id.ninell1);
            ninell2=itemView.findViewById(R.id.ninell2);
            ninell3=itemView.findViewById(R.id.ninell3);
            image1=itemView.findViewById(R.id.image1);
            image2=itemView.findViewById(R.id.image2);
            image3=itemView.findViewById(R.id.image3);
            image4=itemView.findViewById(R.id.image4);
            image5=itemView.findViewById(R.id.image5);
            image6=itemView.findViewById(R.id.image6);
            image7=itemView.findViewById(R.id.image7);
            image8=itemView.findViewById(R.id.image8);
            image9=itemView.findViewById(R.id.image9);
            clickll=itemView.findViewById(R.id.clickll);
            sex=itemView.findViewById(R.id.sex);
            more=itemView.findViewById(R.id.more);
            view=itemView.findViewById(R.id.view);
            age=itemView.findViewById(R.id.age);
            tag1=itemView.findViewById(R.id.tag1_text);
            tag2=itemView.findViewById(R.id.tag2_text);
            location=itemView.findViewById(R.id.location);
            money=itemView.findViewById(R.id.money);
            hottag=itemView.findViewById(R.id.hot_tag);
            recommendtag=itemView.findViewById(R.id.recomment_tag);
            trip=itemView.findViewById(R.id.trip);
            tripintro=itemView.findViewById(R.id.trip_intro);
            trakell=itemView.findViewById(R.id.trake_ll);
            sexll=itemView.findViewById(R.id.sex_ll);
        }
    }

    /**
     * Header row holder; the pager and dots container are handed to the pager helper, and
     * rl_adroot is hidden after every header bind.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder{
        ViewPager viewpager;
        LinearLayout dotsll;
        RelativeLayout rl_adroot;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            viewpager=itemView.findViewById(R.id.viewpager);
            // The dots container is looked up under the id ly_dots.
            dotsll=itemView.findViewById(R.id.ly_dots);
            rl_adroot=itemView.findViewById(R.id.rl_adroot);


        }
    }

}
