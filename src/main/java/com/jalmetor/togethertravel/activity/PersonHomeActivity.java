/*
 * Shows a user's profile page, either for the user id passed in the intent or for the signed-in
 * user. onCreate resolves that id and then starts two independent requests. The profile request
 * fills the text and image views, the verification icon and the follow state, then checks the
 * friend state. The travel circle request fills a single-row horizontal GridView of thumbnails. In
 * every callback, result "3" opens showDialog and "1" means success. Taps on bound views go
 * through onClick, which either toggles following or opens another screen with userId. userId is
 * shared by all requests and navigation, so it must be set before initData and initImages run.
 */
package com.jalmetor.togethertravel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.promising.MyHaveMoney_Activity;
import com.jalmetor.togethertravel.activity.travelcircle.PresonalHomeActivity;
import com.jalmetor.togethertravel.activity.travelcircle.TravelCricleDetailActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ApplyFriendBean;
import com.jalmetor.togethertravel.entity.Guanzhubean;
import com.jalmetor.togethertravel.entity.IsFriendBean;
import com.jalmetor.togethertravel.entity.TravelCircleBean;
import com.jalmetor.togethertravel.entity.UserInfoBean;
import com.jalmetor.togethertravel.newactivity.FansListActivity;
import com.jalmetor.togethertravel.newactivity.TaYuebanActivity;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.ta.utdid2.android.utils.StringUtils;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人主页
 */

public class PersonHomeActivity extends BaseAppCompatActivity {
    /**
     * The bound fields are package-private because the binder assigns them directly. They are null
     * before ButterKnife.bind and after unbind.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.avatar)
    CircleImageView avatar;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.sex)
    ImageView sex;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.job)
    TextView job;
    @Bind(R.id.offen_place)
    TextView offen_place;
    @Bind(R.id.lable)
    TextView lable;
    @Bind(R.id.tsay)
    TextView tsay;
    @Bind(R.id.hobby)
    TextView hobby;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.add_friend)
    TextView add_friend;
    @Bind(R.id.yy_layout)
    RelativeLayout yy_layout;
    @Bind(R.id.hei_havemoney)
    RelativeLayout hei_havemoney;
    @Bind(R.id.top_bg)
    ImageView top_bg;
    @Bind(R.id.travelrl)
    RelativeLayout travelrl;
    @Bind(R.id.sexll)
    LinearLayout sexll;
    @Bind(R.id.picll)
    HorizontalScrollView picll;
    @Bind(R.id.vicon)
    ImageView vicon;
    @Bind(R.id.imgzan)
    ImageView imgzan;
    @Bind(R.id.deswanto)
    TextView deswanto;
    @Bind(R.id.desgone)
    TextView desgone;
    @Bind(R.id.follownum)
    TextView follownum;
    @Bind(R.id.fansnum)
    TextView fansnum;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;
    private ImgSelConfig config;
    /**
     * Image loader handed to the ImgSelConfig builder; Glide loads the given path into the given
     * ImageView.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };
    private Context context;
    private String picurl;
    /**
     * Holds the most recent travel circle list from initImages; initAds receives the same list.
     */
    private List<TravelCircleBean.DataBean> data;//travelcircle集合字段
    private String userId;//用户ID
    /**
     * Starts as "1" and is replaced by the server's value in initData.
     */
    private String sexvalue = "1";//默认是男

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_home);
        // Binding must happen before initData, because initData touches add_friend and the other
        // bound views.
        ButterKnife.bind(this);
        initView();
        // context is assigned before initData because the follow callbacks in onClick use it.
        context = this;
        Logger.d(getIntent().getStringExtra("userId") + "  " + Utils.getUserId(this));
        // When the intent carries no usable userId extra, the signed-in user's own id is used, so
        // the page shows the viewer's own profile.
        userId = StringUtils.isEmpty(getIntent().getStringExtra("userId")) ? Utils.getUserId(this) : getIntent().getStringExtra("userId");
        // Both requests are queued one after the other. Their responses may arrive in either
        // order, and neither one depends on the other.
        initData();
        initImages();
    }

    /**
     * Configures the image selector: a single image (maxNum 1) from the gallery or camera, a
     * square crop, white text and a black title bar.
     */
    private void initView() {
        config = new ImgSelConfig.Builder(loader)
                .multiSelect(true)
                .btnBgColor(Color.parseColor("#00000000"))
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#000000"))
                .backResId(R.drawable.back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#000000"))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(true)
                .maxNum(1)
                .build();
    }

    private void initData() {
        // The button is put into its selected state straight away. Whether it is visible is only
        // decided after the profile and friend responses arrive.
        add_friend.setSelected(true);
        Logger.d(Utils.getUserId(context) + " " + userId);
        // The caller is identified by their own id and token; the third argument is the profile
        // owner whose data is requested.
        API.SERVICE.getPersonInfo(Utils.getUserId(this), Utils.getUserToken(this), userId).enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                if (response.body() != null) {
                    // Result "3" shows the dialog and "1" fills the page. Any other result, or a
                    // null body, leaves the views unchanged without a message.
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        user = response.body().getData();
                        // is_follow must be updated before isfollow(), because isfollow reads this
                        // field to pick the state of imgzan.
                        is_follow = response.body().getData().getIs_follow();
                        Logger.d(is_follow);
                        isfollow();
                        follownum.setText(user.getFollow_num());
                        fansnum.setText(user.getIs_follow_num());
                        // The verification icon is shown only when the value is exactly "200";
                        // every other value hides it.
                        if (user.getUser_is_realname().equals("200")) {
                            vicon.setVisibility(View.VISIBLE);
                        } else {
                            vicon.setVisibility(View.GONE);
                        }
                        // The same image URL feeds both the blurred-style top background and the
                        // avatar. Only the avatar gets a placeholder, and with no URL both keep
                        // their layout defaults.
                        if (!TextUtils.isEmpty(user.getUser_imgae())) {
                            Picasso.with(PersonHomeActivity.this)
                                    .load(user.getUser_imgae())
                                    .into(top_bg);
                            Picasso.with(PersonHomeActivity.this)
                                    .load(user.getUser_imgae())
                                    .placeholder(R.drawable.avatardefault)
                                    .into(avatar);
                        }
                        nickname.setText(user.getUser_nickname());
                        offen_place.setText(user.getUser_place());
                        job.setText(user.getUser_profession());
                        hobby.setText(user.getUser_interest());
                        tsay.setText(user.getUser_declaration());
                        age.setText(user.getUser_age());
                        sexvalue = user.getUser_sex();
                        // "1" clears the selected state and "2" sets it on both the icon and its
                        // container. Any other value leaves the state the views already had.
                        if ("1".equals(sexvalue)) {
                            sex.setSelected(false);
                            sexll.setSelected(false);
                        }
                        if ("2".equals(sexvalue)) {
                            sex.setSelected(true);
                            sexll.setSelected(true);
                        }
                        // With no label set, sex "1" shows 高富帅 and every other value, including
                        // "2" or a missing one, shows 白富美.
                        if (TextUtils.isEmpty(user.getUser_label())) {
                            //没有设置标签时按性别显示默认标签
                            if ("1".equals(user.getUser_sex())) {
                                lable.setText("高富帅");
                            } else {
                                lable.setText("白富美");
                            }
                        } else {
                            lable.setText(user.getUser_label());
                        }
                        deswanto.setText(user.getDes_id());
                        desgone.setText(user.getIs_des_id());
                        //判断是不是自己 就是自己不要显示
                        if (userId.equals(Utils.getUserId(PersonHomeActivity.this))) {
                            add_friend.setVisibility(View.GONE);
                        } else {
                            //判断是否是好友
                            API.SERVICE.postIsFriend(Utils.getUserId(PersonHomeActivity.this), Utils.getUserToken(PersonHomeActivity.this), userId).enqueue(new Callback<IsFriendBean>() {
                                @Override
                                public void onResponse(Call<IsFriendBean> call, Response<IsFriendBean> response) {
                                    if (response.body() != null) {
                                        if (response.body().getResult().equals("3")) {
                                            showDialog();
                                        } else if (response.body().getResult().equals("1")) {
                                            // A friend status of "2" hides the add button; any
                                            // other value shows it.
                                            if (response.body().getData().getIs_fried().equals("2")) {
                                                add_friend.setVisibility(View.GONE);
                                            } else {
                                                add_friend.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<IsFriendBean> call, Throwable t) {

                                }
                            });

                            // The listener is attached without waiting for the friend check, so a
                            // tap before that response arrives still sends a request.
                            add_friend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each path of the callback below calls dismissLoading, which
                                    // pairs it with this showLoading.
                                    showLoading();
                                    API.SERVICE.postApplyFriend(Utils.getUserId(PersonHomeActivity.this), Utils.getUserToken(PersonHomeActivity.this), userId).enqueue(new Callback<ApplyFriendBean>() {
                                        @Override
                                        public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                                            dismissLoading();
                                            if (response.body() != null) {
                                                if (response.body().getResult().equals("3")) {
                                                    showDialog();
                                                } else if (response.body().getResult().equals("1")) {
                                                    Toast.makeText(PersonHomeActivity.this, "好友申请已发送", Toast.LENGTH_SHORT).show();
                                                    // After a successful application the button is
                                                    // disabled, so this screen cannot send the same
                                                    // request again. Error results leave the button
                                                    // enabled.
                                                    add_friend.setEnabled(false);
                                                } else {
                                                    Toast.makeText(PersonHomeActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                                            dismissLoading();
                                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                            Logger.d(t.getMessage());
                                        }
                                    });
                                }
                            });
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }


    /**
     * is_follow starts empty and is only meaningful after a profile or follow response. user holds
     * the last loaded profile.
     */
    private String is_follow = "";
    UserInfoBean.DataBean user;

    /**
     * "100" shows imgzan unselected; every other value, including an empty one, shows it selected.
     */
    public void isfollow() {
        if (is_follow.equals("100")) {
            imgzan.setSelected(false);
        } else {
            imgzan.setSelected(true);
        }
    }


    /**
     * The ids listed here must match the views the binder wires to onClick; an id without a case
     * below is silently ignored.
     */
    @OnClick({R.id.back, R.id.fans_ll, R.id.follow_ll, R.id.yy_layout, R.id.hei_havemoney, R.id.travelrl, R.id.imgzan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgzan:
                //关注不关注
                API.SERVICE.getv3_followUser(Utils.getUserId(context), Utils.getUserToken(context), userId).enqueue(new Callback<Guanzhubean>() {
                    @Override
                    public void onResponse(Call<Guanzhubean> call, Response<Guanzhubean> response) {
                        if (response.body() != null) {
                            Logger.d(response.body().getResult());
                        }
                        // Unlike the other callbacks, result "3" shows no dialog here. Only "1"
                        // updates the state, and any other code toasts the server message.
                        if (response.body() != null && !response.body().getResult().equals("3")) {
                            if (response.body().getResult().equals("1")) {
                                Logger.d(response.body().getData().getIs_follow());
                                is_follow = response.body().getData().getIs_follow();
                                // The count from the response is written to fansnum, the same view
                                // that initData fills from is_follow_num.
                                fansnum.setText(response.body().getData().getFollow_num());
                                isfollow();
                            } else {
                                Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Guanzhubean> call, Throwable t) {
                        // The raw exception message is toasted as is, without going through
                        // RetroUtil.
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
                break;
            case R.id.back:
                onBackPressed();
                break;
            // Both list screens open FansListActivity with the profile owner as peopleid.
            // follow_ll passes type "100" and fans_ll passes "200".
            case R.id.follow_ll:
                Intent intent2 = new Intent(this, FansListActivity.class);
                intent2.putExtra("type", "100");
                intent2.putExtra("peopleid", userId);
                startActivity(intent2);
                // Each navigation case uses the same pair of slide animations.
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.fans_ll:
                Intent intent1 = new Intent(this, FansListActivity.class);
                intent1.putExtra("type", "200");
                intent1.putExtra("peopleid", userId);
                startActivity(intent1);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.yy_layout://他的约伴
                Intent intent = new Intent(this, TaYuebanActivity.class);
                intent.putExtra("id", userId);
                startActivity(intent);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.hei_havemoney://他的悬赏金
                // The reward screen gets the profile owner's id together with type "2".
                Intent intent4 = new Intent(this, MyHaveMoney_Activity.class);
                intent4.putExtra("id", userId);
                intent4.putExtra("type", "2");
                startActivity(intent4);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.travelrl://他的travelcircle
                Intent travelintent = new Intent(this, PresonalHomeActivity.class);
                travelintent.putExtra("id", userId);
                startActivity(travelintent);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
        }
    }


    /**
     * Asks for the profile owner's travel circle entries. The caller's own id and token
     * authenticate the request, and userId selects whose entries come back.
     */
    private void initImages() {
        String type = "1";
        API.SERVICE.getTravelCircle(Utils.getUserId(this), Utils.getUserToken(this), "" + type, userId, "1").enqueue(new Callback<TravelCircleBean>() {
            @Override
            public void onResponse(Call<TravelCircleBean> call, Response<TravelCircleBean> response) {
                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        data = response.body().getData();
                        // An empty list hides the whole horizontal strip. Only a non-empty list
                        // reaches initAds, which sizes the grid by the list's length.
                        if (data.size() == 0) {
                            picll.setVisibility(View.GONE);
                        } else {
                            initAds(data);
                        }
                    } else {
                        // A result other than "1" or "3" toasts the server message. A failed
                        // request leaves the strip in its layout default.
                        Toast.makeText(PersonHomeActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TravelCircleBean> call, Throwable t) {

            }
        });
    }

    /**
     * Lays the grid out as a single row that is wide enough to scroll horizontally inside picll.
     * Each column is 100dp, with 4dp per item added to the total width for spacing. For example,
     * at density 2 with 3 items, the total width is 3*104*2 = 624px and the column width is 200px.
     */
    private void initAds(List<TravelCircleBean.DataBean> urls) {
        int size = urls.size();
        int length = 100;
        DisplayMetrics dm = new DisplayMetrics();
        // The density factor turns the dp sizes above into pixels.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length + 4) * density);
        int itemWidth = (int) (length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        gridView.setColumnWidth(itemWidth); // 设置列表项宽
        // This spacing is in raw pixels, unlike the density-scaled widths.
        gridView.setHorizontalSpacing(5); // 设置列表项水平间距
        // NO_STRETCH keeps every column at exactly itemWidth instead of sharing out leftover
        // width.
        gridView.setStretchMode(GridView.NO_STRETCH);
        // One column per item keeps every item on the same row.
        gridView.setNumColumns(size); // 设置列数量=列表集合数
        // The adapter inflates with the application context, while image loading and clicks inside
        // it use the activity.
        GridViewAdapter adapter = new GridViewAdapter(getApplicationContext(), urls);
        gridView.setAdapter(adapter);
    }


    /**
     * Adapter over the travel circle list that shows one thumbnail per entry. It keeps the list
     * reference it was given, and getCount, getItem and getView all read that list.
     */
    public class GridViewAdapter extends BaseAdapter {
        List<TravelCircleBean.DataBean> list;
        Context context;

        //list为要显示的travelcircle数据
        public GridViewAdapter(Context _context, List<TravelCircleBean.DataBean> _list) {
            list = _list;
            context = _context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, since entries have no other stable numeric id
            // here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh item view is inflated on every call, and convertView is never reused.
            View view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
            ImageView tvCode = (ImageView) view.findViewById(R.id.item_img);
            // Only the first image of an entry is loaded, and only when the image list exists, is
            // non-empty and has a non-empty URL. Otherwise the ImageView keeps its layout default.
            if (list.get(position).getTravel_images() != null && list.get(position).getTravel_images().size() > 0 && !StringUtils.isEmpty(list.get(position).getTravel_images().get(0).getImage_url())) {
                Picasso.with(PersonHomeActivity.this).load(list.get(position).getTravel_images().get(0).getImage_url())
                        .into(tvCode);
            }
            // The final position is captured, so each thumbnail opens the detail screen for its
            // own entry's travel id.
            tvCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PersonHomeActivity.this, TravelCricleDetailActivity.class);
                    intent.putExtra("travelid", list.get(position).getTravel_id());
                    startActivity(intent);
                }
            });

            return view;
        }
    }

    /**
     * Results from activities started here are received but not acted on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
