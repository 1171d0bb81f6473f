/*
 * Lets the user write a comment on a travel-circle post, or a reply to another user, and submit
 * it. onCreate reads the post's display data, the post id, the list index and an optional reply
 * target from the intent, and onClick dispatches taps on back, send and the emoji button. Sending
 * passes the edit text through ParseEmojiMsgUtil.convertToMsg and posts the result through
 * API.SERVICE. On success it broadcasts the new comment count over EventBus and then either
 * reopens the post's detail screen or returns the new comment to the caller. The emoji panel is a
 * SelectFaceHelper created lazily on the add_tool view, and its listener inserts and deletes emoji
 * in commentEt.
 */
package com.jalmetor.togethertravel.activity.travelcircle;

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
import com.jalmetor.togethertravel.entity.TravelReleaseCommentBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 评论
 */
public class CommentActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.send)
    TextView send;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The data_* fields are kept only so they can be forwarded to the detail screen after a
     * successful send.
     */
    private String data_avatar;
    private String data_name;
    private String data_content;
    private String data_date;
    private String data_like;
    private String data_sex;
    private String data_travelid;
    private boolean isComment = false;
    /**
     * index is the post's position in the caller's list, or -1 when the extra is absent. It is
     * echoed back in the EventBus message and in the detail intent.
     */
    private int index;
    @Bind(R.id.comment_et)
    EditText commentEt;
    private String travelid;
    private String toUserId;
    private String toUserName;
    /**
     * from stays null unless a non-empty "from" extra is given. The value "0" selects the
     * reopen-detail path after sending.
     */
    private String from;
    @Bind(R.id.face_img)
    ImageView faceImg;
    private View addFaceToolView;
    private Handler handler = new Handler();
    /**
     * Records whether the emoji panel is shown. chooseFace reads and flips it.
     */
    private boolean isVisbilityFace=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        data_avatar = getIntent().getStringExtra("avatar");
        data_date = getIntent().getStringExtra("date");
        data_content = getIntent().getStringExtra("content");
        data_sex = getIntent().getStringExtra("sex");
        data_name = getIntent().getStringExtra("name");
        data_travelid = getIntent().getStringExtra("travelid");
        isComment = getIntent().getBooleanExtra("comment", false);
        index = getIntent().getIntExtra("index", -1);
        // travelid holds the same extra as data_travelid. This copy is sent with the comment,
        // while data_travelid is forwarded to the detail screen.
        travelid = getIntent().getStringExtra("travelid");

        if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
            from = getIntent().getStringExtra("from");
        }
        // A non-empty touserid makes this a reply: the id goes to the server as the reply target,
        // and the hint shows "回复 " followed by the user's name.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("touserid"))) {
            toUserId = getIntent().getStringExtra("touserid");
            toUserName = getIntent().getStringExtra("tousername");
            commentEt.setHint("回复 " + toUserName + ":");
        }
        initView();
    }

    private void initView() {
        // add_tool is the emoji panel container that SelectFaceHelper fills and chooseFace shows
        // or hides.
        addFaceToolView = findViewById(R.id.add_tool);
    }

    @OnClick({R.id.back, R.id.send, R.id.face_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.send:
                // The message sent is the result of convertToMsg on the edit text, not the raw
                // text with its spans.
                String msg = ParseEmojiMsgUtil.convertToMsg(commentEt.getText(), CommentActivity.this);
                showLoading();
                Logger.d(Utils.getUserId(CommentActivity.this) + " " + msg + " " + travelid + " " + toUserId);
                // The request runs asynchronously, and the loading indicator shown just before it
                // is dismissed in both onResponse and onFailure. For a plain comment toUserId is
                // null.
                API.SERVICE.postTravelReleaseComment(Utils.getUserId(CommentActivity.this), Utils.getUserToken(CommentActivity.this), msg, travelid, toUserId).enqueue(new Callback<TravelReleaseCommentBean>() {
                    @Override
                    public void onResponse(Call<TravelReleaseCommentBean> call, Response<TravelReleaseCommentBean> response) {
                        dismissLoading();
                        // Retrofit gives a null body for a non-2xx response. In that case only the
                        // loading indicator is dismissed and the screen stays open.
                        if (response.body() != null) {
                            // A result of "3" calls showDialog and "1" means success. Any other
                            // value shows the server's msg as a toast.
                            if (response.body().getResult().equals("3")) {
                                showDialog();
                            } else if (response.body().getResult().equals("1")) {
                                // Integer.parseInt throws if comment_count is not a decimal
                                // string. For example, "12" posts a count of 12 for list position
                                // index.
                                EventBus.getDefault().post(new MessageData(MessageEvent.COMMENT, index, Integer.parseInt(response.body().getData().getComment_count())));
                                showToast("发布成功");
                                if (!TextUtils.isEmpty(from) && from.equals("0")) {
                                    Intent intent = new Intent(CommentActivity.this, TravelCricleDetailActivity.class);
                                    intent.putExtra("travelid", data_travelid);
                                    intent.putExtra("name", data_name);
                                    intent.putExtra("avatar", data_avatar);
                                    intent.putExtra("sex", data_sex);
                                    intent.putExtra("date", data_date);
                                    intent.putExtra("content", data_content);
                                    intent.putExtra("comment", false);
                                    intent.putExtra("like", data_like);
                                    intent.putExtra("index", index);

                                    // This screen is finished and the detail screen is started,
                                    // rebuilt from the saved post data, so the detail screen takes
                                    // this one's place on the stack.
                                    CommentActivity.this.finish();
                                    CommentActivity.this.startActivity(intent);
                                    CommentActivity.this.overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);

                                } else {
                                    // Otherwise the new comment is handed back to the caller under
                                    // "newdata" with result code 200, for a caller that started
                                    // this screen for a result.
                                    Intent intent = new Intent();
                                    intent.putExtra("newdata", response.body().getData().getComment_info());
                                    CommentActivity.this.setResult(200, intent);
                                    CommentActivity.this.finish();
                                    CommentActivity.this.overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
                                }
                            } else {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TravelReleaseCommentBean> call, Throwable t) {
                        dismissLoading();
                        // On failure the typed text stays in commentEt, so the user can tap send
                        // again.
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        Logger.d(t.getMessage());
                    }
                });

                break;
            case R.id.face_img:
                chooseFace();
                break;
        }
    }

    /**
     * Created on the first emoji-button tap in chooseFace, then reused.
     */
    private SelectFaceHelper mFaceHelper;
    // 表情选中操作
    SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {

        @Override
        public void onFaceSelected(SpannableString spanEmojiStr) {
            if (spanEmojiStr != null) {
                // A selected emoji is appended at the end of the text, not inserted at the cursor.
                commentEt.append(spanEmojiStr);
            }
        }

        @Override
        public void onFaceDeleted() {
            // Works like backspace at the cursor. For "hi[smile]" with the cursor at 9, the
            // character before the cursor is "]" and lastIndexOf("[", 8) is 2, so len is 7 and
            // delete(2, 9) leaves "hi". Without a "]" or an earlier "[", one character is removed.
            int selection = commentEt.getSelectionStart();
            String text = commentEt.getText().toString();
            // At cursor position 0 there is nothing before the cursor, so the tap is ignored.
            if (selection > 0) {

                String emojiStr = text.substring(selection - 1, selection);
                int index = text.lastIndexOf("[", selection - 1);

                if ("]".equals(emojiStr) && index >= 0) {
                    int len = selection - index;
                    commentEt.getText().delete(index, len + index);
                } else {
                    // 删除文字或者表情
                    commentEt.getText().delete(selection - 1, selection);
                }
            }
        }
    };

    private void chooseFace() {
        // The helper and its listener are set up only once.
        if (mFaceHelper == null) {
            mFaceHelper = new SelectFaceHelper(CommentActivity.this, addFaceToolView);
            mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
        }
        if (isVisbilityFace) {
            isVisbilityFace = false;
            addFaceToolView.setVisibility(View.GONE);
        } else {
            // The keyboard is hidden first, and the panel becomes visible 50 ms later through the
            // main-thread Handler, while the flag is set at once.
            Utils.hideInput(CommentActivity.this);// 隐藏键盘
            isVisbilityFace = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addFaceToolView.setVisibility(View.VISIBLE);
                }
            }, 50);
        }
    }

    @Override
    public void onBackPressed() {
        // The conversion result is discarded. The screen closes with the same top/bottom animation
        // used when returning a new comment to the caller.
        ParseEmojiMsgUtil.convertToMsg(commentEt.getText(), CommentActivity.this);
        this.finish();
        overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
    }
}
