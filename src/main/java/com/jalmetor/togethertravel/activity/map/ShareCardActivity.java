/*
 * Shows a share card for the user's check-ins and lets the user send it on as an image. onCreate
 * sets the layout, binds views with ButterKnife, then calls netWork. netWork fetches card data for
 * the stored user id and token and fills the avatar, name, content, level labels and a composed
 * sentence in tvPositionContent. The send button renders scrollAll to a PNG file, shows the blur
 * overlay and opens CardShareActivity with the file path. onActivityResult hides the overlay
 * again.
 */
package com.jalmetor.togethertravel.activity.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.CradShareBean;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareCardActivity extends BaseActivity {


    /**
     * Kept so the anonymous callbacks can use the activity for Toasts and Utils lookups. It is set
     * in onCreate before netWork runs.
     */
    Context context;
    /**
     * This field and the ones below are filled by ButterKnife.bind from their annotated ids, and
     * stay null until onCreate has bound them.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.send)
    TextView send;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.img_header)
    CircleImageView imgHeader;
    @Bind(R.id.tv_tab)
    TextView tvTab;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_tab2)
    TextView tvTab2;
    @Bind(R.id.tv_position_content)
    TextView tvPositionContent;
    @Bind(R.id.activity_share_card)
    RelativeLayout activityShareCard;
    @Bind(R.id.tv_tab22)
    TextView tvTab22;
    @Bind(R.id.blurView)
    RealtimeBlurView blurView;
    @Bind(R.id.scroll_all)
    LinearLayout scrollAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, since binding looks up every annotated
        // id and fails on a missing one.
        setContentView(R.layout.activity_share_cards);
        context = this;
        ButterKnife.bind(this);
        // Called after bind because the response callback writes straight into the bound views.
        netWork();
    }

    private void setSpannableString() {
        SpannableString str = new SpannableString("你已成功标记");
        //获得Bitmap
        Bitmap bt = BitmapFactory.decodeResource(getResources(),
                R.drawable.map_icon);
        //插入图片
        str.setSpan(new ImageSpan(this, bt),6, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置Span
    }

    private void netWork() {
        // Retrofit runs this request asynchronously and delivers onResponse and onFailure on
        // Android's main thread, so the callbacks may touch views directly.
        API.SERVICE.getv3_clock_share(Utils.getUserId(context), Utils.getUserToken(context)).enqueue(new Callback<CradShareBean>() {
            @Override
            public void onResponse(Call<CradShareBean> call, Response<CradShareBean> response) {

                Logger.d(JSON.toJSON(response.body()));
                // A null body is ignored with no message. A result of "1" fills the card; any
                // other result shows the server's msg.
                if (response.body() != null) {

                    if(response.body().getResult().equals("1")){
                        CradShareBean.DataBean dataBean=response.body().getData();
                        Picasso.with(ShareCardActivity.this).load(dataBean.getUser_image()).into(imgHeader);
                        tvTab22.setText(dataBean.getLevel());
                        tvName.setText(dataBean.getUser_nickname());
                        tvContent.setText(dataBean.getContent());
                        tvTab2.setText("旅星人-"+dataBean.getLevel());
                        // "你已成功标记 s" is 8 characters: six Chinese characters at 0–5, a space at 6
                        // and "s" at 7. Span 7..8 therefore replaces the "s" with the dingwei
                        // bitmap, placing the icon after the space.
                        SpannableString str = new SpannableString("你已成功标记 s");
                        //获得Bitmap
                        Bitmap bt = BitmapFactory.decodeResource(getResources(),
                                R.drawable.dingwei);
                        //插入图片
                        str.setSpan(new ImageSpan(ShareCardActivity.this, bt), 7, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置Span
                        // append keeps spans and adds to whatever text the view already holds, so
                        // the sentence is built up piece by piece in this order.
                        tvPositionContent.append(str);

                        // The trailing space keeps the place name apart from the next piece, and
                        // the colour span covers the whole string, space included.
                        SpannableString str3 = new SpannableString(dataBean.getClock_place() + " ");
                        str3.setSpan(new ForegroundColorSpan(Color.parseColor("#ffe14c")), 0, str3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvPositionContent.append(str3);
                        tvPositionContent.append("成为" + dataBean.getLevel() + "，这里的小鲜肉、萌妹子都归你管！再打卡");

                        // Only the check-in count is coloured. The logged length shows how many
                        // characters the span covers.
                        SpannableString str2 = new SpannableString(dataBean.getClock_num());
                        Logger.d(dataBean.getClock_num()+"   "+str2.length());
                        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#ffe14c")), 0, str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvPositionContent.append(str2);
                        tvPositionContent.append("个地方火速晋升为" + dataBean.getNext_level());



                    }else {
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CradShareBean> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.back, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.send:
                // The file write runs on a new thread. The blur overlay is switched through
                // runOnUiThread because view changes must happen on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File file = null;
                        try {
                            // The same fixed path in the root of external storage is written on
                            // every send, replacing the previous image. The identical string goes
                            // out as the "picurl" extra.
                            file = new File(Environment.getExternalStorageDirectory() + File.separator + "share_img.png");
                            OutputStream out = new FileOutputStream(file);
                            Bitmap bt=getViewBitmap(scrollAll);
                            // PNG is lossless, so Bitmap.compress ignores the quality value 90.
                            bt.compress(Bitmap.CompressFormat.PNG, 90, out);
                            out.flush();
                            out.close();

                            Intent intent = new Intent(ShareCardActivity.this, CardShareActivity.class);
                            intent.putExtra("picurl",Environment.getExternalStorageDirectory() + File.separator + "share_img.png");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    blurView.setVisibility(View.VISIBLE);
                                }
                            });
                            // Started with request code 666.
                            startActivityForResult(intent,666);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
        }
    }


    /**
     * The bitmap takes the view's current laid-out size. ARGB_8888 uses 4 bytes per pixel, so a
     * 1080×1920 view needs 1080·1920·4 = 8,294,400 bytes. A view with zero width or height makes
     * createBitmap throw IllegalArgumentException.
     */
    public static Bitmap getViewBitmap(View view) {
        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //将view画到刚创建的画布上
        Canvas canvas = new Canvas(bitmap);
        // Draws the view and its children onto the canvas backed by the new bitmap, at their
        // current size.
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The overlay is hidden only when the returned resultCode equals 666; any other result
        // leaves it visible.
        if(resultCode==666){
            blurView.setVisibility(View.GONE);
        }
    }
}
