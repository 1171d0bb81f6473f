/*
 * Shows a form for a custom trip request and posts it to the server. onCreateView inflates the
 * form and binds its fields through ButterKnife. onClick checks the inputs in a fixed order, and a
 * toast names the first missing or short one. Only a fully valid form is posted, along with the
 * stored user id and token. A reply with result "3" opens a dialog, "1" confirms the request and
 * clears the form, and any other result shows the server's message.
 */
package com.jalmetor.togethertravel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.PostCustomBean;
import com.jalmetor.togethertravel.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomFragment extends BaseFragment {
    @Bind(R.id.destination)
    EditText destination;
    @Bind(R.id.peoplenum)
    EditText peoplenum;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.extra)
    EditText extra;
    @Bind(R.id.submit)
    Button submit;

    /**
     * The body is empty, so results delivered to this fragment are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_fragment, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override

    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the field references; the submit callback checks for this before
        // touching those fields.
        ButterKnife.unbind(this);

    }


    @OnClick(R.id.submit)
    public void onClick() {


        // All five fields are read before any check. The extra note is sent as typed and may be
        // empty.
        String cdestination = destination.getText().toString();
        String cnum = peoplenum.getText().toString();
        String cname = name.getText().toString();
        String cphone = phone.getText().toString();
        String cextra = extra.getText().toString();

        // The checks run in form order and stop at the first failure, so only one toast is shown
        // per tap.
        if (TextUtils.isEmpty(cdestination)) {
            Toast.makeText(getActivity(), "请输入目的地", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(cnum)) {
            Toast.makeText(getActivity(), "请输入人数", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(cname)) {
            Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(cphone)) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();

        } else if (cphone.length() < 11) {
            Toast.makeText(getActivity(), "请输入11位手机号", Toast.LENGTH_SHORT).show();
        } else {
            // The loading indicator is shown before the request is queued and is dismissed in both
            // callbacks, whatever the outcome.
            showLoading();
            API.SERVICE.postCustom(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity())
                    , cdestination, cnum, cname, cphone, cextra)
                    .enqueue(new Callback<PostCustomBean>() {
                        @Override
                        public void onResponse(Call<PostCustomBean> call, Response<PostCustomBean> response) {
                            dismissLoading();
                            // When the body is null, as Retrofit returns for an unsuccessful HTTP
                            // status, nothing further happens and the form keeps its input.
                            if (response.body() != null) {
                                if (response.body().getResult().equals("3")) {
                                    showDialog();
                                } else if (response.body().getResult().equals("1")) {

                                    // Only this branch writes to the bound fields. The dialog and
                                    // message branches do not touch them.
                                    if (destination == null) {
                                        return;
                                    }
                                    Toast.makeText(getActivity(),
                                            "尊敬的约伴用户您好，您的定制需求我们已收到，定制旅游顾问会在2小时内与您联系（工作时间8:30-17:00），请注意接听400-000-0000的电话，祝您旅途愉快！",
                                            Toast.LENGTH_SHORT).show();
                                    // All five fields are emptied so that the same form can be
                                    // filled in for a new request.
                                    destination.setText("");
                                    peoplenum.setText("");
                                    name.setText("");
                                    phone.setText("");
                                    extra.setText("");
                                } else {
                                    Toast.makeText(getActivity(),response.body().getMsg(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PostCustomBean> call, Throwable t) {
                            // A failed call only removes the loading indicator. No message is
                            // shown and the input stays, so the user can tap submit again.
                            dismissLoading();
                        }
                    });
        }
    }

}
