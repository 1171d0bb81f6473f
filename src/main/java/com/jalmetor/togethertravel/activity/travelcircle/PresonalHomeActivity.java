/*
 * Shows a user's travel-circle posts and, when the page belongs to someone other than the
 * signed-in user, a button that sends a friend request. onCreate reads the viewed user's id from
 * the intent extra "id". When that id is the user's own, the button is hidden and the posts are
 * shown at once. Otherwise a friendship check runs first, and its reply sets the button's
 * visibility before initView adds the posts fragment. Clicks on back and apply both reach onClick,
 * which either closes the screen or posts the friend request.
 */
package com.jalmetor.togethertravel.activity.travelcircle;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ApplyFriendBean;
import com.jalmetor.togethertravel.entity.IsFriendBean;
import com.jalmetor.togethertravel.fragment.TravelCircleFragment;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人主页活动
 */

public class PresonalHomeActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;

    @Bind(R.id.toolbar)
    Toolbar  toolbar;

    @Bind(R.id.container)
    LinearLayout container;

    @Bind(R.id.apply)
    TextView apply;

    private String isfriend;

    /**
     * Id of the user whose page is shown, taken from the launch intent; it goes to both server
     * calls and to the fragment.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.presonalhome_activity);
        ButterKnife.bind(this);
        // The launching intent must carry the "id" extra, because the equals call below
        // dereferences it.
        id = getIntent().getStringExtra("id");
        Logger.d(Utils.getUserId(this)+" "+id);

        if(id.equals(Utils.getUserId(this))){

            apply.setVisibility(View.GONE);
            initView();
        }else {

            API.SERVICE.postIsFriend(Utils.getUserId(this),Utils.getUserToken(this),id).enqueue(new Callback<IsFriendBean>() {
                @Override
                public void onResponse(Call<IsFriendBean> call, Response<IsFriendBean> response) {

                    if (response.body() != null) {

                        // Only result "1" reaches initView. After result "3" (which opens the base
                        // class's dialog), any other result, a null body or a failed call, the
                        // posts fragment is not added.
                        if(response.body().getResult().equals("3")){
                            showDialog();
                        }else if(response.body().getResult().equals("1")){

                            // An is_fried value of "2" hides the request button; every other value
                            // shows it.
                            if(response.body().getData().getIs_fried().equals("2")){
                                apply.setVisibility(View.GONE);
                            }else {
                                apply.setVisibility(View.VISIBLE);
                            }
                            initView();
                        }
                    }
                }

                @Override
                public void onFailure(Call<IsFriendBean> call, Throwable t) {

                }
            });


        }



    }

    private void initView() {

        // A fragment is built on every call but added only when the container is empty, so a
        // restored fragment is kept and this new one is dropped.
        Fragment fragment = TravelCircleFragment.newInstance(1,""+id,2);
        FragmentManager fm = getSupportFragmentManager();
        // Adds the fragment only when the container holds none restored after recreation.
        if (fm.findFragmentById(R.id.container) == null) {
            fm.beginTransaction().add(R.id.container, fragment).commit();
        }

    }

    @OnClick({R.id.back,R.id.apply})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back:
                onBackPressed();
                break;

            case R.id.apply:

                // Both callbacks call dismissLoading first, so the indicator goes away even when
                // the body is null.
                showLoading();

                API.SERVICE.postApplyFriend(Utils.getUserId(this),Utils.getUserToken(this),id).enqueue(new Callback<ApplyFriendBean>() {

                    @Override
                    public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {

                        dismissLoading();

                        if (response.body() != null) {

                            if (response.body().getResult().equals("3")) {
                                showDialog();
                            } else if(response.body().getResult().equals("1")){
                                // Result "1" confirms the request was sent; any result other than
                                // "1" or "3" shows the server's message instead.
                                Toast.makeText(PresonalHomeActivity.this,"好友申请已发送",Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(PresonalHomeActivity.this,response.body().getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplyFriendBean> call, Throwable t) {

                        dismissLoading();
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        Logger.d(t.getMessage());
                    }
                });


                break;
        }

    }
}
