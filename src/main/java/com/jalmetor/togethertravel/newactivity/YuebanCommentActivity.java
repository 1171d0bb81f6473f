/*
 * Lets the user write a comment for one yueban id, or a reply when a touserid extra is present,
 * with an emoji panel that toggles against the soft keyboard. Sending converts the edit text
 * through ParseEmojiMsgUtil and posts it with the stored user id and token. On success it
 * broadcasts the new comment count on EventBus for the row at the passed index, then either
 * reopens the detail screen or returns the count to its caller. Result "3" opens a dialog, and
 * other results show the server message.
 */
package com.jalmetor.togethertravel.newactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.emoji.ParseEmojiMsgUtil;
import com.jalmetor.togethertravel.emoji.SelectFaceHelper;
import com.jalmetor.togethertravel.entity.MessageData;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.YuebanCommentBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YuebanCommentActivity extends BaseAppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.send)
    TextView send;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.comment_et)
    EditText commentEt;
    @Bind(R.id.face_img)
    ImageView faceImg;
    private String yuebanid;
    private View addFaceToolView;
    private SelectFaceHelper mFaceHelper;
    private boolean isVisbilityFace;
    private Handler handler = new Handler();
    private String toUserId;
    private String toUserName;
    private int index;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // index defaults to -1 when the caller passes none. It is only echoed back in the EventBus
        // event and in the detail intent.
        index = getIntent().getIntExtra("index", -1);
        yuebanid = getIntent().getStringExtra("yuebanid");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {//0 代表从YuebanDetailActivity跳转过来的
            from = getIntent().getStringExtra("from");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("touserid"))) {
            //通过touserid是否为null判断是否是回复留言
            toUserId = getIntent().getStringExtra("touserid");
            toUserName = getIntent().getStringExtra("tousername");
            // The hint names the reply target. Without a touserid extra, toUserId stays null and
            // is sent as null in the request.
            commentEt.setHint("回复 " + toUserName + ":");
        }
        initView();
    }

    private void initView() {
        // add_tool is the emoji panel. chooseFace toggles its visibility and SelectFaceHelper is
        // handed it, so initView must run before the first face click.
        addFaceToolView = findViewById(R.id.add_tool);
    }


    @OnClick({R.id.back, R.id.send, R.id.face_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.face_img:
                chooseFace();
                break;
            case R.id.send:
                // The editable text, which may hold emoji spans, is turned into the message string
                // that is posted.
                String msg = ParseEmojiMsgUtil.convertToMsg(commentEt.getText(), this);
                // Both onResponse and onFailure call dismissLoading first, so the indicator shown
                // here is cleared once the call ends.
                showLoading();
                API.SERVICE.postYuebanComment(Utils.getUserId(this), Utils.getUserToken(this), msg, yuebanid, toUserId).enqueue(new Callback<YuebanCommentBean>() {
                    @Override
                    public void onResponse(Call<YuebanCommentBean> call, Response<YuebanCommentBean> response) {
                        dismissLoading();
                        if (response.body() != null) {
                            // For result "1", the returned comment count goes through
                            // Integer.parseInt, so a non-numeric count throws before the toast. A
                            // null body skips every branch and leaves the screen open with the
                            // text intact.
                            if (response.body().getResult().equals("3")) {
                                showDialog();
                            }else if (response.body().getResult().equals("1")) {
                                //EventBus，更新对应约伴的评论数
                                EventBus.getDefault().post(new MessageData(MessageEvent.YCOMMENT, index, Integer.parseInt(response.body().getData().getYueban_countComment())));
                                showToast("发布成功");
                                // For from "0", this screen finishes and YuebanDetailActivity is
                                // started again with the same yuebanid and index. Any other or
                                // missing value closes the screen with a result instead.
                                if (!TextUtils.isEmpty(from) && from.equals("0")) {
                                    Intent intent = new Intent(YuebanCommentActivity.this, YuebanDetailActivity.class);
                                    intent.putExtra("yuebanid", yuebanid);
                                    intent.putExtra("index", index);
                                    finish();
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("count", response.body().getData().getYueban_countComment());
                                    // The caller gets result code 200 with the new count as a
                                    // string extra named "count".
                                    setResult(200, intent);
                                    finish();
                                    overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
                                }
                            } else {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<YuebanCommentBean> call, Throwable t) {
                        dismissLoading();
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        Logger.d(t.getMessage());
                    }
                });
                break;
        }

    }

    private void chooseFace() {
        // The helper is created on the first face click and reused afterwards, so its listener is
        // registered once.
        if (mFaceHelper == null) {
            mFaceHelper = new SelectFaceHelper(this, addFaceToolView);
            mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
        }

        // isVisbilityFace tracks the panel. A click while it is shown hides it. Otherwise the
        // keyboard is hidden first and the panel is made visible 50 ms later, so the keyboard hide
        // is requested before the panel appears.
        if (isVisbilityFace) {
            isVisbilityFace = false;
            addFaceToolView.setVisibility(View.GONE);
        } else {
            Utils.hideInput(this);
            isVisbilityFace = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addFaceToolView.setVisibility(View.VISIBLE);
                }
            }, 50l);
        }
    }

    /**
     * 监听表情的选择与删除
     */
    SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {

        /** 选中表情*/
        public void onFaceSelected(SpannableString spanEmojiStr) {
            // A null span is ignored. Otherwise the emoji is appended at the end of the text, not
            // at the cursor.
            if (spanEmojiStr != null) {
                commentEt.append(spanEmojiStr);
            }
        }

        /** 删除表情 */
        public void onFaceDeleted() {

            // Deletes either a bracketed token or one character before the cursor. The token
            // branch runs only when the text from just before the cursor to the end is exactly
            // "]". For "ab[xy]" with the cursor at 6, substring(5) is "]", lastIndexOf("[") is 2,
            // and delete(2, 6) leaves "ab". With the cursor elsewhere, or with no "[" found, only
            // the preceding character goes. At position 0, or with no cursor (-1), nothing
            // changes.
            int selection = commentEt.getSelectionStart();
            String text = commentEt.getText().toString();
            if (selection > 0) {
                String text2 = text.substring(selection - 1);
                if ("]".equals(text2)) {
                    int start = text.lastIndexOf("[");
                    int end = selection;
                    if (start >= 0) {
                        commentEt.getText().delete(start, end);
                        return;
                    }
                }
                commentEt.getText().delete(selection - 1, selection);
            }
        }
    };


    @Override
    public void onBackPressed() {
        ParseEmojiMsgUtil.convertToMsg(commentEt.getText(), this);
        // Back closes this screen with the same animation pair as the non-detail success path, and
        // the typed text is discarded.
        finish();
        overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
    }
}
