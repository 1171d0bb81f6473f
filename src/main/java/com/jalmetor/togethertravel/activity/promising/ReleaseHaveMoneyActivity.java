/*
 * Lets the user write a text post, attach up to nine pictures and publish it in two network steps.
 * The plus tile opens an image selector with request code 100; onActivityResult appends the
 * returned paths to piclist, and initImages redraws them in up to three rows whose width comes
 * from calculateImageNum. Send requires text and at least one picture. It uploads the pictures
 * first, and only when that answer has result "1" does postMoneyRelease send the returned image
 * addresses, the emoji-converted text and the type taken from the launching intent. A successful
 * publish posts two EventBus events and closes the screen.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.emoji.ParseEmojiMsgUtil;
import com.jalmetor.togethertravel.emoji.SelectFaceHelper;
import com.jalmetor.togethertravel.entity.MessageData;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.TravelReleaseBean;
import com.jalmetor.togethertravel.entity.UploadPicBean;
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
 * Use: 有钱我任性
 */
public class ReleaseHaveMoneyActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.send)
    TextView send;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.imgll1)
    LinearLayout imgll1;
    @Bind(R.id.imgll2)
    LinearLayout imgll2;
    @Bind(R.id.imgll3)
    LinearLayout imgll3;
    @Bind(R.id.linear)
    LinearLayout linear;
    private Context context;
    private Intent intent;
    private String type;
    private View addFaceToolView;//表情键盘
    private boolean isVisbilityFace;//表情键盘
    private SelectFaceHelper mFaceHelper;//表情辅助类

    /**
     * Starts at 9 for the first selector config; it is later recomputed as 9 minus the pictures
     * already chosen, so the selector is asked only for the remaining room.
     */
    private int imagenum = 9;//图片数量
    /**
     * Holds local file paths in display and upload order; positions in this list are also the tags
     * on the delete buttons.
     */
    private List<String> piclist = new ArrayList<String>();//装选择好图片路径的集合
    private ImgSelConfig config;//图选框架的配置
    /**
     * Pictures per row, set once from the screen width; initImages moves to the next row when a
     * row reaches this count.
     */
    private int imagetotalnum;//一行数量

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_have_money);
        ButterKnife.bind(this);
        intent = getIntent();
        setSupportActionBar(toolbar);
        // The "id" extra is kept as type and sent unchanged with the final publish request.
        type=intent.getStringExtra("id");
        context=this;
        // initView must run after ButterKnife.bind, because it adds to imgll1, and after context
        // is set, because it inflates with it.
        initView();
        Utils.showInput(this, content);
    }
    private void initView() {
        addFaceToolView = findViewById(R.id.add_tool);
        //添加加号图片
        View add = LayoutInflater.from(context).inflate(R.layout.send_image_add, null);
        imgll1.addView(add);
        // The listener reads config only when it is clicked, so building config a few lines later
        // is fine.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgSelActivity.startActivity(ReleaseHaveMoneyActivity.this, config, 100);
            }
        });

        // loader, passed to the builder, is a field initializer and is therefore set before
        // onCreate runs.
        imagetotalnum=calculateImageNum();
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
    @OnClick({R.id.back, R.id.send})
    public void onClick(View view) {
        // Send checks the text before the pictures, so with both missing only the description
        // prompt is shown.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.send:
                if (TextUtils.isEmpty(content.getText().toString().trim())) {
                    showToast("请输入作品描述");
                }else if (piclist.size()==0){
                    showToast("请上传作品照片");
                }else{
                    // The indicator stays up until one of the upload callbacks dismisses it.
                    showLoading();
                    ParseEmojiMsgUtil.convertToMsg(content.getText(), this);
                    Map<String, RequestBody> map = new HashMap<>();
                    for (int j=0;j<piclist.size();j++){
                        Logger.d(piclist.get(j));
                    }
                    // Each path becomes a part whose key embeds a file name; for i = 0 the key is
                    // file[]"; filename="image 0.png", and every file gets a .png name whatever
                    // its real type.
                    for (int i = 0; i < piclist.size(); i++) {
                        File file = new File(piclist.get(i));
                        //适用于无法确定文件类型的情况，如果上传的文件类型确定为png则使用image/png等
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        //添加到请求参数中
                        map.put("file[]\"; filename=\"image " + i + ".png\"", requestBody);
                    }
                    // enqueue runs the upload in the background, and Retrofit on Android delivers
                    // these callbacks on the main thread, so they can touch views.
                    API.SERVICE.postUploadPic(map).enqueue(new Callback<UploadPicBean>() {
                        @Override
                        public void onResponse(Call<UploadPicBean> call, Response<UploadPicBean> response) {
                            dismissLoading();
                            // A null body, as from an HTTP error status, leaves the indicator
                            // dismissed and shows no message.
                            if (response.body()!=null){
                                if (response.body().getResult().equals("1")){
                                    List<String> urllist=new ArrayList<String>();
                                    // Only each entry's original-image address is kept, in the
                                    // order the server returned them.
                                    for (UploadPicBean.DataBean img : response.body().getData()) {
                                        urllist.add(img.getOriginal_image());
                                    }
                                    // The addresses become a JSON array string; two uploads, for
                                    // example, give a two-element array.
                                    String json = JSON.toJSONString(urllist);
                                    // The text is converted here from the editor's content at
                                    // response time, and this result is what gets published.
                                    String msg = ParseEmojiMsgUtil.convertToMsg(content.getText(),ReleaseHaveMoneyActivity.this);

                                    // The loading indicator was dismissed above, so it is shown
                                    // again while this second request is running.
                                    showLoading();
                                    postMoneyRelease(msg,json);
                                }else{
                                    showToast(response.body().getMsg());
                                    Logger.d(response.body().getMsg());
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<UploadPicBean> call, Throwable t) {
                            // Network failures end the flow here and leave piclist and the text as
                            // they were, so the user can press send again.
                            dismissLoading();
                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                            Logger.d(t.getMessage());
                        }
                    });
                }
                break;
        }
    }
    /**
     * Sends the stored user id and token, the JSON address list, the converted text and type;
     * within this method the parameter content hides the EditText field of the same name.
     */
    private void postMoneyRelease(String content,String url) {
        API.SERVICE.postMoneyRelease(Utils.getUserId(this), Utils.getUserToken(this), url,content,type).enqueue(new Callback<TravelReleaseBean>() {
            @Override
            public void onResponse(Call<TravelReleaseBean> call, Response<TravelReleaseBean> response) {
                dismissLoading();
                Logger.d(JSON.toJSON(response.body()));
                if (response.body() != null) {
                    // Result "3" opens the base class dialog, "1" means the post was published,
                    // and any other result shows the server's message.
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        if (response.body().getResult().equals("1")) {
                            showToast("发布成功");
                            // Both events are posted before finish so listeners elsewhere can
                            // refresh; the screen then closes with the slide animations.
                            EventBus.getDefault().post(new MessageData(MessageEvent.REFRESHCIRCLE, 0, 0));
                            EventBus.getDefault().post(MessageEvent.FABU);
                            finish();
                            overridePendingTransition(R.anim.out_from_right, R.anim.in_from_left);
                        }else {
                            showToast(response.body().getMsg());
                        }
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
    }
    //图片初始化
    private void initImages() {
        // nextindex is the insertion slot in the current row, and currentline is the row being
        // filled, 1 to 3.
        int nextindex = 0;
        int currentline = 1;
        // Rebuilding every row from scratch keeps the display matched to piclist after both
        // additions and deletions.
        imgll1.removeAllViews();
        imgll2.removeAllViews();
        imgll3.removeAllViews();
        //添加加号图片
        View add = LayoutInflater.from(context).inflate(R.layout.send_image_add, null);
        // The plus tile starts at the head of row 1, and pictures are inserted at indexes before
        // it, so it stays last in its row.
        imgll1.addView(add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgSelActivity.startActivity(ReleaseHaveMoneyActivity.this, config, 100);
            }
        });

        // With 3 pictures chosen, for example, maxNum becomes 6 for the next selector launch.
        imagenum = 9 - piclist.size();
        config.maxNum = imagenum;
        //遍历显示内容
        for (int i = 0; i < piclist.size(); i++) {
            final View view = LayoutInflater.from(context).inflate(R.layout.send_image, null);
            LinearLayout delete = (LinearLayout) view.findViewById(R.id.delete);
            ImageView image = (ImageView) view.findViewById(R.id.imageview);
                final int index = i;
                // The tag holds the picture's position at draw time; each deletion redraws all
                // rows, so the tags stay in step with piclist.
                delete.setTag(index);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Casting the tag to int makes remove take a position rather than an
                        // object, so it removes that entry even when two entries hold the same
                        // path.
                        int index = (int) v.getTag();
                        piclist.remove(index);
                        initImages();
                    }
                });
                Glide.with(context).load(piclist.get(i)).into(image);
            // With 4 per row, pictures 0 to 2 go into slots 0 to 2 of row 1, ahead of the plus.
            // Picture 3 reaches slot 3, so the plus leaves row 1, a new plus goes to row 2 and the
            // picture takes slot 3. Row 1 then holds four pictures, and the next picture goes into
            // slot 0 of row 2.
            if (currentline == 1) {
                if (nextindex <= imagetotalnum-1) {
                    if (nextindex < imagetotalnum-1) {
                        imgll1.addView(view, nextindex);
                        nextindex += 1;
                    } else if (nextindex == imagetotalnum-1) {//换行
                        imgll1.removeViewAt(nextindex);
                        View addview = LayoutInflater.from(context).inflate(R.layout.send_image_add, null);
                        imgll2.addView(addview);
                        addview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImgSelActivity.startActivity(ReleaseHaveMoneyActivity.this, config, 100);
                            }
                        });
                        imgll1.addView(view, nextindex);
                        nextindex = 0;
                        currentline += 1;
                    }
                }
            } else if (currentline == 2) {
                if (nextindex <= imagetotalnum-1) {
                    if (nextindex < imagetotalnum-1) {
                        imgll2.addView(view, nextindex);
                        nextindex += 1;
                    } else if (nextindex == imagetotalnum-1) {
                        imgll2.removeViewAt(nextindex);
                        View addview = LayoutInflater.from(context).inflate(R.layout.send_image_add, null);
                        imgll3.addView(addview);
                        addview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImgSelActivity.startActivity(ReleaseHaveMoneyActivity.this, config, 100);
                            }
                        });
                        imgll2.addView(view, nextindex);
                        nextindex = 0;
                        currentline += 1;
                    }
                }
            } else if (currentline == 3) {
                if (nextindex <= imagetotalnum-1) {
                    if (nextindex < imagetotalnum-1) {
                        imgll3.addView(view, nextindex);
                        nextindex += 1;
                    } else if (nextindex == imagetotalnum-1) {
                        imgll3.removeViewAt(nextindex);
                        imgll3.addView(view, nextindex);
                    }
                }
            }
        }

        Logger.d(imgll2.getChildCount());
        // Rows left without children are hidden so they take no space below the filled rows.
        if (imgll2.getChildCount() == 0) {
            imgll2.setVisibility(View.GONE);
        } else {
            imgll2.setVisibility(View.VISIBLE);
        }
        if (imgll3.getChildCount() == 0) {
            imgll3.setVisibility(View.GONE);
        } else {
            imgll3.setVisibility(View.VISIBLE);
        }
    }
    //选取图片回调处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && null != data) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // New paths are appended after the existing ones, so earlier choices keep their
            // positions.
            piclist.addAll(pathList);
            initImages();
        }
    }
    /**
     * The selector calls this to draw its thumbnails, and Glide loads each path into the given
     * view.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };
    //计算一行可放的图片数量
    private int calculateImageNum() {
        // Each picture tile is taken as 95 dp wide, converted to pixels for the current screen.
        int imgwidth=Utils.dip2px(this,95);
        WindowManager wm= getWindowManager();
        int width =wm.getDefaultDisplay().getWidth();
        // Integer division drops the remainder; a screen 1080 px wide with tiles of 285 px gives 3
        // per row.
        int num=width/imgwidth;
        return num;
    }

}
