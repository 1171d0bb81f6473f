/*
 * Third registration step: shows a grid of suggested tags chosen by the sex passed in, lets the
 * user type or pick one into tagEt, and on submit posts the user's id, token, avatar, name, tag,
 * birthday and sex to the server. onCreate reads the four intent extras before initView, because
 * initView needs sex to pick a tag list. A result of "1" stores avatar, name and sex locally,
 * broadcasts MessageEvent.NEWUSER over EventBus and closes the screen; a result of "3" opens a
 * dialog.
 */
package com.jalmetor.togethertravel.newactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.RegisterThirdAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.BindUserInfoBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterThirdActivity extends BaseAppCompatActivity {
    @Bind(R.id.tag_et)
    EditText tagEt;
    @Bind(R.id.gridview)
    NoScrollGridView gridview;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.submit)
    Button submit;
    /**
     * Profile values from the earlier steps, read from the intent in onCreate and sent unchanged
     * together with the tag.
     */
    String name;
    String avatar;
    String birthday;
    String sex;
    /**
     * Tag suggestions; initView fills both lists, but only one of them backs the adapter.
     */
    List<String> nanTagList = new ArrayList<>();
    List<String> nvTagList = new ArrayList<>();
    RegisterThirdAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_third_activity);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");
        sex = getIntent().getStringExtra("sex");
        birthday = getIntent().getStringExtra("birthday");
        initView();
    }

    private void initView() {
        nanTagList.add("高富帅");
        nanTagList.add("霸道总裁");
        nanTagList.add("CEO");
        nanTagList.add("高级白领");
        nanTagList.add("公务员");
        nanTagList.add("企业高管");
        nanTagList.add("私企老板");
        nanTagList.add("文艺青年");
        nanTagList.add("学生");

        nvTagList.add("白富美");
        nvTagList.add("美女教师");
        nvTagList.add("网络红人");
        nvTagList.add("空姐");
        nvTagList.add("美女老板");
        nvTagList.add("职业模特");
        nvTagList.add("白领OL");
        nvTagList.add("白衣天使");
        nvTagList.add("学生");

        // Sex "1" selects nanTagList; any other string, including "2", selects nvTagList.
        if (sex.equals("1")){
            adapter = new RegisterThirdAdapter(this,nanTagList);
        }else {
            adapter = new RegisterThirdAdapter(this,nvTagList);
        }
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a grid cell overwrites whatever was typed, so the submitted label is the
                // last pick plus any edits made after it.
                tagEt.setText(adapter.getItem(position));
            }
        });

    }

    @OnClick(R.id.submit)
    public void onClick() {
        String label = tagEt.getText().toString();
        // Only a zero-length label is rejected; a label made of spaces is sent as is.
        if (TextUtils.isEmpty(label)){
            showToast("请填写标签");
        }else {
            Logger.d(Utils.getUserId(this)+" "+avatar
                    +" "+name+" "+label+" "+birthday+" "+sex);
            API.SERVICE.postUserExtraInfo(Utils.getUserId(this),Utils.getUserToken(this),avatar,name,label,birthday,sex)
                    .enqueue(new Callback<BindUserInfoBean>() {
                        @Override
                        public void onResponse(Call<BindUserInfoBean> call, Response<BindUserInfoBean> response) {
                            // Retrofit delivers this callback on the main thread, so showing UI
                            // and finishing here is allowed. A null body, or a result other than
                            // "1" or "3", leaves the screen open with no message.
                            if (response.body()!=null){
                                if (response.body().getResult().equals("3")){
                                    showDialog();
                                }else if (response.body().getResult().equals("1")){
                                    showToast("用户信息保存成功");
                                    // Saved before the event is posted, so a subscriber that reads
                                    // these values when it receives NEWUSER sees the new ones.
                                    Utils.saveAvatar(RegisterThirdActivity.this,avatar);
                                    Utils.saveUserName(RegisterThirdActivity.this,name);
                                    Utils.saveUserSex(RegisterThirdActivity.this,sex);
                                    EventBus.getDefault().post(MessageEvent.NEWUSER);
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BindUserInfoBean> call, Throwable t) {

                        }
                    });
        }

    }

    /**
     * Back finishes this screen without submitting, so nothing entered here is sent or saved.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
