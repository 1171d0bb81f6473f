/*
 * Collects one tourist's name, phone, ID number, passport and email and returns them to the caller
 * as a new TouristBean. The fields can be prefilled from a bean passed as the "data" extra. The
 * caller's "index" extra goes back unchanged with result code 200, so the caller can match the
 * result to its entry; -1 goes back when no index was given. On confirm the checks run in a fixed
 * order and stop at the first failing field with a toast.
 */
package com.jalmetor.togethertravel.activity.customdetail;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.entity.TouristBean;
import com.jalmetor.togethertravel.util.Utils;

public class AddTouristActivity extends BaseAppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.nameet)
    EditText nameet;
    @Bind(R.id.phoneet)
    EditText phoneet;
    @Bind(R.id.idet)
    EditText idet;
    @Bind(R.id.passportet)
    EditText passportet;
    @Bind(R.id.emailet)
    EditText emailet;
    @Bind(R.id.confirm)
    TextView confirm;

    /**
     * Bean passed in for editing. When it is null the form starts empty.
     */
    private TouristBean data;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addtourist_activity);
        // Binding must follow setContentView, since every bound view is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        data=(TouristBean)getIntent().getSerializableExtra("data");
        // -1 is the value when the caller sent no index, and it is echoed back as is.
        index=getIntent().getIntExtra("index",-1);
        initData();
    }

    private void initData() {
        // Only the prefill depends on this bean; confirm always builds a fresh one from the text
        // fields.
        if(data!=null){
            nameet.setText(data.getTourist_name());
            phoneet.setText(data.getTourist_tel());
            idet.setText(data.getTourist_card());
            passportet.setText(data.getTourist_passport());
            emailet.setText(data.getTourist_email());
        }
    }
    @OnClick({R.id.back,R.id.confirm })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Order: name empty, phone empty, phone length, phone format, ID empty, ID length,
            // email empty, email format. Each break leaves the switch without setting a result.
            // Passport is read but never checked, so it may be empty.
            case R.id.confirm:
                String name = nameet.getText().toString();
                String phone = phoneet.getText().toString();
                String id = idet.getText().toString();
                String passport = passportet.getText().toString();
                String email = emailet.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                    break;
                }
                // For example, a 10-digit number stops here, and Utils.isPhone is only reached
                // with exactly 11 characters.
                if (phone.length()!=11){
                    showToast("请输入11位手机号");
                    break;
                }
                if (!Utils.isPhone(phone)){
                    showToast("请输入正确格式的手机号");
                    break;
                }
                if (TextUtils.isEmpty(id)) {
                    Toast.makeText(this, "请填写身份证号", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only the length is checked here, so any 18 characters pass, including letters.
                if(id.length()!=18){
                    showToast("请输入18位身份证号");
                    break;
                }
                if(TextUtils.isEmpty(email)){
                    showToast("请输入邮箱");
                    break;
                }
                if (!Utils.isEmail(email)){
                    showToast("请填写正确格式的邮箱");
                    break;
                }
                // This local shadows the field, so the prefilled bean stays unchanged and the new
                // one carries all five values back.
                TouristBean data=new TouristBean();
                data.setTourist_name(name);
                data.setTourist_tel(phone);
                data.setTourist_card(id);
                data.setTourist_passport(passport);
                data.setTourist_email(email);
                Intent intent=new Intent();
                intent.putExtra("data",data);
                intent.putExtra("index",index);
                // The caller has to look for result code 200 rather than RESULT_OK. The result is
                // set before onBackPressed so it is in place when the activity closes.
                setResult(200,intent);
                onBackPressed();
                break;
        }
    }
}
