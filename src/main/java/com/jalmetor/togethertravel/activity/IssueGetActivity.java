/*
 * Form for entering one item's title, amount and payback text and returning it to the caller as a
 * ZcBean. If the launching intent carries a ZcBean under "str", the fields are prefilled for
 * editing. Pressing issue checks that all three fields are non-empty, builds a new ZcBean and
 * returns it with result code 2000, echoing back the caller's "pos" and "isUpdate" extras.
 */
package com.jalmetor.togethertravel.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.ZcBean;
import com.ta.utdid2.android.utils.StringUtils;

public class IssueGetActivity extends BaseAppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.issue)
    TextView issue;
    @Bind(R.id.title)
    EditText title;
    @Bind(R.id.money)
    EditText money;
    @Bind(R.id.get)
    EditText get;
    /**
     * Holds the prefilled bean from the intent and is replaced by a freshly built one on submit.
     */
    ZcBean zcBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issue_get_activity);
        ButterKnife.bind(this);
        // A null extra means a new entry, so the fields stay blank.
        if (getIntent().getSerializableExtra("str") != null) { //有内容需要传递
            zcBean = (ZcBean) getIntent().getSerializableExtra("str");
            title.setText(zcBean.getTitle());
            money.setText(zcBean.getPric());
            get.setText(zcBean.getPayback());
        }
        // Limits the amount keyboard to digits and a decimal point, as in 12.5.
        money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @OnClick({R.id.back, R.id.issue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.issue:
                // Appending "" turns the Editable into a String; the checks run in field order and
                // stop at the first empty field, showing only its message.
                if (StringUtils.isEmpty(title.getText() + "")) { //标题为空
                    showToast("请输入标题");
                } else if (StringUtils.isEmpty(money.getText() + "")) { //金额为空
                    showToast("请输入金额");
                } else if (StringUtils.isEmpty(get.getText() + "")) { //回报为空
                    showToast("请输入回报信息");
                } else {
                    zcBean = new ZcBean();
                    zcBean.setPayback(get.getText() + "");
                    zcBean.setPric(money.getText() + "");
                    zcBean.setTitle(title.getText() + "");
                    Intent i = new Intent();
                    i.putExtra("zcBean", zcBean);
                    // pos (default 0) and isUpdate (default false) are copied from the launch
                    // intent so the caller can match the result to the entry it sent.
                    i.putExtra("pos", getIntent().getIntExtra("pos", 0));
                    i.putExtra("isUpdate", getIntent().getBooleanExtra("isUpdate", false));
                    setResult(2000, i);
                    finish();
                }
                break;
        }
    }

}
