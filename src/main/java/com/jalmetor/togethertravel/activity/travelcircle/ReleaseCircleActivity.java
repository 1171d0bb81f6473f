/*
 * Lets the user write a travel-circle post, attach up to nine pictures and an optional location,
 * and publish it. The image picker and the map screen are started for results with request codes
 * 100 and 900. onActivityResult stores the returned paths in piclist, or the address and
 * coordinates in address, lat and lng. initImages redraws the thumbnails across three rows, and
 * calculateImageNum sets how many items fit in a row. Sending publishes the text at once when no
 * picture is chosen; otherwise the pictures are uploaded first and their returned URLs are sent
 * with the text as a JSON array.
 */
package com.jalmetor.togethertravel.activity.travelcircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.emoji.ParseEmojiMsgUtil;
import com.jalmetor.togethertravel.emoji.SelectFaceHelper;
import com.jalmetor.togethertravel.entity.MessageData;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.TravelReleaseBean;
import com.jalmetor.togethertravel.entity.UploadPicBean;
import com.jalmetor.togethertravel.newactivity.MapActivity;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布动态活动
 */


public class ReleaseCircleActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;

    @Bind(R.id.send)
    TextView  send;

    @Bind(R.id.toolbar)
    Toolbar   toolbar;

    @Bind(R.id.imgll1)
    LinearLayout imgll1;

    @Bind(R.id.imgll2)
    LinearLayout imgll2;

    @Bind(R.id.imgll3)
    LinearLayout imgll3;

    @Bind(R.id.content)
    EditText  content;

    @Bind(R.id.locationrl)
    RelativeLayout locationrl;

    @Bind(R.id.location)
    TextView location;

    private View addFaceToolView;

    private Context context;

    private Handler handler = new Handler();

    private boolean isVisbilityFace;

    private SelectFaceHelper mFaceHelper;

    /**
     * Number of items that fit across one row, computed once in initView; initImages uses it as
     * each row's capacity, counting the add button.
     */
    private  int imagetotalnum;

    /**
     * Picker settings shared by every add button; initImages lowers its maxNum as pictures are
     * chosen so the picker offers only the remaining slots.
     */
    private ImgSelConfig config;

    /**
     * lat, lng and address stay null until the map screen returns, and are sent as they are in the
     * publish request.
     */
    private String  lat;  //纬度

    private String  lng;  //经度

    private String  address;  //详细地址


    /**
     * initImages resets this to 9 minus the number of pictures already chosen.
     */
    private int imagenum = 9;//默认图片选择最多9张

    /**
     * Local file paths of the chosen pictures, in display and upload order; the delete buttons
     * remove entries by index.
     */
    private List<String> piclist = new ArrayList<>();

    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.releasecircle_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        context = this;
        // initView inflates into imgll1 and builds config, so it needs the bound views and the
        // context set above.
        initView();

        Utils.showInput(this,content);

    }


    private void initView() {

        //初始化表情键盘

        addFaceToolView = findViewById(R.id.add_tool);

        // The first add button goes into imgll1. Its listener reads config only when clicked, so
        // building config below is enough as long as that happens before a click.
        View addview = LayoutInflater.from(context).inflate(R.layout.send_image_add, null);

        imgll1.addView(addview);

        addview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // config 配置
                ImgSelActivity.startActivity(ReleaseCircleActivity.this, config, 100);

            }
        });

        // imagetotalnum must be set before any call to initImages, which lays out the rows with
        // it.
        imagetotalnum = calculateImageNum();

        // maxNum starts at imagenum (9), and initImages later changes it directly on this built
        // config.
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
                .maxNum(imagenum)
                .build();

    }

    @OnClick({R.id.back,R.id.send,R.id.locationrl})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back:
                onBackPressed();
                break;

            case R.id.send:

                showLoading();

                // The text is converted by ParseEmojiMsgUtil before sending; the upload path
                // converts it again later.
                String str = ParseEmojiMsgUtil.convertToMsg(content.getText(),this);

                // With no pictures, the post is published directly with an empty picture field,
                // and return skips the upload path.
                if(piclist.size()==0){

                    API.SERVICE.postTravelRelease(Utils.getUserId(this),Utils.getUserToken(this),str,"",lng,lat,address).enqueue(new Callback<TravelReleaseBean>() {
                        @Override
                        public void onResponse(Call<TravelReleaseBean> call, Response<TravelReleaseBean> response) {

                            dismissLoading();

                            if (response.body() != null) {

                                if (response.body().getResult().equals("3")) {
                                    showDialog();
                                } else if(response.body().getResult().equals("1")){

                                    showToast("发布成功");

                                    // The REFRESHCIRCLE event is posted before finish, so any
                                    // EventBus subscriber for it learns of the new post before
                                    // this screen closes.
                                    EventBus.getDefault().post(new MessageData(MessageEvent.REFRESHCIRCLE,0,0));
                                    finish();
                                    overridePendingTransition(R.anim.out_from_right, R.anim.in_from_left);

                                } else {
                                    showToast(response.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TravelReleaseBean> call, Throwable t) {

                            dismissLoading();
                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                            Logger.d(t.getMessage());

                        }
                    });

                    return;
                }

                // Each picture becomes one multipart part. Retrofit places the map key inside the
                // part's name="…" header, so for i = 0 the header reads name="file[]";
                // filename="image 0.png", and picture 1 gets "image 1.png". The keys differ by
                // index because a HashMap keeps only one value per key.
                Map<String, RequestBody> map = new HashMap<>();

                for (int i = 0; i < piclist.size(); i++) {

                    File file = new File(piclist.get(i));
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                    map.put("file[]\"; filename=\"image " + String.valueOf(i) + ".png\""
                            , requestBody);
                }



                API.SERVICE.postUploadPic(map).enqueue(new Callback<UploadPicBean>() {
                    @Override
                    public void onResponse(Call<UploadPicBean> call, Response<UploadPicBean> response) {

                        // The loading indicator is dismissed here; it is shown again while the
                        // publish request below runs and dismissed when that request ends.
                        dismissLoading();

                        if (response.body() != null) {

                            if (response.body().getResult().equals("1")) {

                                // Only original_image of each returned item is kept, in the
                                // server's order. fastjson then serialises the list, so two URLs
                                // become a two-element JSON string array.
                                List<String> urllist = new ArrayList<>();

                                for(UploadPicBean.DataBean img:response.body().getData()){

                                    urllist.add(img.getOriginal_image());

                                }

                                String json = JSON.toJSONString(urllist);


                                // The text is converted again here, so edits made while the upload
                                // ran are included.
                                String str = ParseEmojiMsgUtil.convertToMsg(content.getText(),ReleaseCircleActivity.this);

                                showLoading();
                                API.SERVICE.postTravelRelease(Utils.getUserId(ReleaseCircleActivity.this),Utils.getUserToken(ReleaseCircleActivity.this),str,json,lng,lat,address).enqueue(new Callback<TravelReleaseBean>() {
                                    @Override
                                    public void onResponse(Call<TravelReleaseBean> call, Response<TravelReleaseBean> response) {

                                        dismissLoading();

                                        if (response.body() != null) {

                                            if (response.body().getResult().equals("3")) {
                                                showDialog();
                                            } else if(response.body().getResult().equals("1")){

                                                showToast("发布成功");

                                                EventBus.getDefault().post(new MessageData(MessageEvent.REFRESHCIRCLE,0,0));
                                                finish();
                                                overridePendingTransition(R.anim.out_from_right, R.anim.in_from_left);

                                            } else {
                                                showToast(response.body().getMsg());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<TravelReleaseBean> call, Throwable t) {

                                        dismissLoading();
                                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                        Logger.d(t.getMessage());

                                    }
                                });




                            } else {
                                // An upload result other than "1", including "3", only shows the
                                // server message, and the post is not published.
                                showToast(response.body().getMsg());
                                Logger.d(response.body().getMsg());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<UploadPicBean> call, Throwable t) {

                        dismissLoading();

                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        Logger.d(t.getMessage());

                    }
                });


                break;

            case R.id.locationrl:

                // The map screen's reply is read in onActivityResult only when it comes back with
                // result code 900.
                Intent intent = new Intent(this,MapActivity.class);
                startActivityForResult(intent,900);


                break;
        }

    }


    //动态添加图片
    private void initImages() {

        int nextindex = 0; //下一个图片应该添加到的位置（从0开始），行跳转时设置为0

        int currentline = 1; //当前图片添加到的行数

        // All three rows are cleared and rebuilt from piclist on each call, so adding or deleting
        // a picture redraws the whole grid.
        imgll1.removeAllViews();
        imgll2.removeAllViews();
        imgll3.removeAllViews();

        // A fresh add button starts as the only view in imgll1; each thumbnail is inserted before
        // it at nextindex, so the add button stays last in its row.
        final View add = LayoutInflater.from(context).inflate(R.layout.send_image_add, null);
        imgll1.addView(add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ImgSelActivity.startActivity(ReleaseCircleActivity.this, config, 100);

            }
        });

        // With 3 pictures chosen, imagenum becomes 6 and the picker's maxNum is set to 6, so the
        // next pick offers at most 6 more.
        imagenum = 9 - piclist.size();
        config.maxNum = imagenum;

        for(int i=0;i<piclist.size();i++){

            View view = LayoutInflater.from(context).inflate(R.layout.send_image, null);
            LinearLayout delete = (LinearLayout) view.findViewById(R.id.delete);
            ImageView image = (ImageView)view.findViewById(R.id.imageview);

            // The tag records the picture's position at this redraw. Removing it and calling
            // initImages rebuilds every tag, so the indexes stay in step with piclist.
            delete.setTag(i);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int)view.getTag();
                    piclist.remove(index);
                    initImages();
                }
            });

            Glide.with(context).load(piclist.get(i)).into(image);

            // While a row has room, the thumbnail is inserted before the add button. At the row's
            // last slot, the add button is removed, a new one goes into the next row, and the
            // thumbnail takes that slot. For example, with imagetotalnum 3, pictures 0 and 1 fill
            // slots 0 and 1 of imgll1, picture 2 replaces the add button at slot 2, and the add
            // button moves to imgll2.
            if(currentline==1){

                if(nextindex<=imagetotalnum-1){

                    if(nextindex<imagetotalnum-1){

                        imgll1.addView(view,nextindex);

                        nextindex++;

                    }else if(nextindex==imagetotalnum-1){

                        imgll1.removeViewAt(nextindex);

                        final View addview = LayoutInflater.from(context).inflate(R.layout.send_image_add, null);

                        imgll2.addView(addview);
                        addview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                ImgSelActivity.startActivity(ReleaseCircleActivity.this, config, 100);

                            }
                        });

                        imgll1.addView(view,nextindex);

                        nextindex = 0;
                        currentline++;

                    }

                }

            }else if(currentline==2){

                if(nextindex<=imagetotalnum-1){

                    if(nextindex<imagetotalnum-1){

                        imgll2.addView(view,nextindex);

                        nextindex++;

                    }else if(nextindex==imagetotalnum-1){

                        imgll2.removeViewAt(nextindex);

                        final View addview = LayoutInflater.from(context).inflate(R.layout.send_image_add, null);

                        imgll3.addView(addview);
                        addview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                ImgSelActivity.startActivity(ReleaseCircleActivity.this, config,100);

                            }
                        });

                        imgll2.addView(view,nextindex);

                        nextindex = 0;
                        currentline++;

                    }

                }

            }else if(currentline==3){

                // In the third row, the last slot takes the thumbnail in place of the add button,
                // and no further add button is created.
                if(nextindex<=imagetotalnum-1){

                    if(nextindex<imagetotalnum-1){

                        imgll3.addView(view,nextindex);

                        nextindex++;

                    }else if(nextindex==imagetotalnum-1){

                        imgll3.removeViewAt(nextindex);

                        imgll3.addView(view,nextindex);

                    }

                }
            }


        }

        Logger.d(imgll2.getChildCount());

        // Empty rows are hidden so they take no space; imgll1 is left as it is, since it holds at
        // least the add button or a thumbnail.
        if(imgll2.getChildCount()==0){
            imgll2.setVisibility(View.GONE);
        }else {
            imgll2.setVisibility(View.VISIBLE);
        }

        if(imgll3.getChildCount()==0){
            imgll3.setVisibility(View.GONE);
        }else {
            imgll3.setVisibility(View.VISIBLE);
        }

        int count = piclist.size();
        Logger.d(""+count);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The map reply is used only when both codes are 900, and the address is shown in the
        // location row.
        if (requestCode==900&&resultCode==900){

            address = data.getStringExtra("address");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");

            location.setText(address);


        }


        // Picker results are appended rather than replacing the list, so pictures from earlier
        // picks are kept, and then the grid is redrawn.
        if (requestCode==100&&resultCode == RESULT_OK && data != null) {

            List<String> pathList = data.getStringArrayListExtra("result");
            piclist.addAll(pathList);

            initImages();


        }

    }


    /**
     * Divides the display width in pixels by 95dp converted to pixels, and integer division drops
     * the remainder. For example, a 1080px-wide display at 3x density gives 1080 / 285 = 3 items
     * per row.
     */
    private int calculateImageNum() {

        int imgwidth = Utils.dip2px(this,95);
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int num = width/imgwidth;
        return num;
    }

    @Override
    public void onBackPressed() {

        ParseEmojiMsgUtil.convertToMsg(content.getText(),this);

        finish();

        // The transition is applied right after finish, so closing this screen uses these
        // animations instead of the default.
        overridePendingTransition(R.anim.out_from_right, R.anim.in_from_left);
    }
}
