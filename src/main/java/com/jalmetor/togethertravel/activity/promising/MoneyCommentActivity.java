/*
 * Screen for writing a comment or a reply. Text typed in commentEt, possibly with emoji picked
 * from a face panel, is converted to a message string and posted with the id from the starting
 * intent. A successful post hands the returned comment count back to the caller and closes the
 * screen. The face panel is built on first use and toggled against the soft keyboard, and its
 * listener inserts or removes emoji in the edit box.
 */
package com.jalmetor.togethertravel.activity.promising;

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
import com.jalmetor.togethertravel.entity.MoneyCommentBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyCommentActivity extends BaseAppCompatActivity {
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
    private String toUserName;
    /**
     * Stays null unless the intent carries a non-empty "touserid"; in that case the post is a
     * reply to that user and the hint shows their name.
     */
    private String toUserId;
    private SelectFaceHelper mFaceHelper;
    /**
     * True while the face panel is shown or about to be shown; chooseFace flips it on each tap.
     */
    private boolean isVisbilityFace;
    /**
     * Looked up in initView by R.id.add_tool rather than bound by ButterKnife, so it is set only
     * once onCreate has run initView.
     */
    private View addFaceToolView;
    private Handler handler = new Handler();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_comment);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        yuebanid = getIntent().getStringExtra("yuebanid");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("touserid"))) {
            toUserId = getIntent().getStringExtra("touserid");
            toUserName = getIntent().getStringExtra("tousername");
            commentEt.setHint("回复 " + toUserName+":");
        }
        initView();
    }

    private void initView() {
        addFaceToolView = findViewById(R.id.add_tool);
    }

    @OnClick({ R.id.back, R.id.send, R.id.face_img }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.send:
                // The editable, including any emoji spans, is converted by ParseEmojiMsgUtil into
                // the string sent as the comment content.
                String content = ParseEmojiMsgUtil.convertToMsg(commentEt.getText(), this);
                showLoading();
                API.SERVICE.postMoneyComment(Utils.getUserId(this), Utils.getUserToken(this), content,
                    yuebanid, toUserId).enqueue(new Callback<MoneyCommentBean>() {
                    @Override public void onResponse(Call<MoneyCommentBean> call,
                        Response<MoneyCommentBean> response) {
                        // Loading is dismissed first on every response; after that, a null body
                        // does nothing further.
                        dismissLoading();
                        if (response.body() != null) {
                            // Result "3" opens showDialog, "1" means success, and any other result
                            // shows the server's message as a toast.
                            if (response.body().getResult().equals("3")) {
                                showDialog();
                            } else if (response.body().getResult().equals("1")) {
                                showToast("发布成功");
                                Intent intent = new Intent();
                                intent.putExtra("count", response.body().getData().getWork_countComment());
                                // Result code 200 carries the updated comment count under "count"
                                // back to the activity that started this screen.
                                setResult(200, intent);
                                finish();
                                overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
                            } else {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override public void onFailure(Call<MoneyCommentBean> call, Throwable t) {
                        dismissLoading();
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

    private void chooseFace() {
        // The helper is built on the first tap and reused after that; mOnFaceOprateListener is a
        // field set at construction, so it already exists here.
        if (mFaceHelper == null) {
            mFaceHelper = new SelectFaceHelper(this, addFaceToolView);
            mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
        }
        // A tap on the face button hides a shown panel at once. When the panel is hidden, the
        // keyboard is asked to close first and the panel appears 50 ms later, so the keyboard can
        // go before the panel takes its place.
        if (isVisbilityFace) {
            isVisbilityFace = false;
            addFaceToolView.setVisibility(View.GONE);
        } else {
            Utils.hideInput(this);
            isVisbilityFace = true;
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    addFaceToolView.setVisibility(View.VISIBLE);
                }
            }, 50);
        }
    }

    /**
     * Closes without calling super and without setResult, so the caller gets the default canceled
     * result; the converted text is discarded.
     */
    @Override public void onBackPressed() {
        ParseEmojiMsgUtil.convertToMsg(commentEt.getText(), this);
        finish();
        overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
    }

    SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener =
        new SelectFaceHelper.OnFaceOprateListener() {
            // A selected emoji is appended at the end of the text, not at the cursor, and a null
            // span is ignored.
            @Override public void onFaceSelected(SpannableString spanEmojiStr) {
                if (spanEmojiStr != null) {
                    commentEt.append(spanEmojiStr);
                }
            }

            @Override public void onFaceDeleted() {
                // Deletes backwards from the cursor; with the cursor at 0, or with no selection
                // (-1), nothing is removed.
                int selection = commentEt.getSelectionStart();
                String text = commentEt.getText().toString();
                if (selection > 0) {
                    String text2 = text.substring(selection - 1, selection);
                    // an emoji is stored as a "[...]" tag, so remove the whole tag at once
                    if ("]".equals(text2) && text.lastIndexOf("[", selection - 1) >= 0) {
                        // For "hi[smile]" with the cursor at 9, index 8 is "]" and the nearest "["
                        // at or before 8 is at 2, so delete(2, 9) leaves "hi". Any earlier "["
                        // counts, not only one that opens an emoji.
                        int start = text.lastIndexOf("[", selection - 1);
                        int end = selection;
                        commentEt.getText().delete(start, end);
                        return;
                    }
                    // Any other character, or a "]" with no "[" before it, is removed on its own.
                    commentEt.getText().delete(selection - 1, selection);
                }
            }
        };
}
