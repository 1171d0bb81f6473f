/*
 * Shows the user's profile tab: a header with avatar and name, a column of rows that open account
 * screens, and badges with unread message and trip counts. Views are bound through ButterKnife in
 * onCreateView and released in onDestroyView. An EventBus subscription lives from onCreate to
 * onDestroy and refreshes the header on login-related events. Login state lives in islogin:
 * initData sets it from the stored user id and a logout event clears it, and until it is true
 * onClick sends every tap to the login screen. Each onResume asks the server for the counts, which
 * are kept in mNum and oNum as well as shown.
 */
package com.jalmetor.togethertravel.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.activity.home.ShareActivity;
import com.jalmetor.togethertravel.activity.mine.BindPhone;
import com.jalmetor.togethertravel.activity.mine.ChangePasswordActivity;
import com.jalmetor.togethertravel.activity.mine.CooportaionActivity;
import com.jalmetor.togethertravel.activity.mine.FeedBackActivity;
import com.jalmetor.togethertravel.activity.mine.LoginActivity;
import com.jalmetor.togethertravel.activity.mine.MineInfoActivity;
import com.jalmetor.togethertravel.activity.mine.MyFavActivity;
import com.jalmetor.togethertravel.activity.mine.MyMessageActivity;
import com.jalmetor.togethertravel.activity.mine.MyOrderActivity;
import com.jalmetor.togethertravel.activity.mine.MyPointActivity;
import com.jalmetor.togethertravel.activity.mine.PrerogativeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.BingBean;
import com.jalmetor.togethertravel.entity.MessageCountBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.UserInfoBean;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragment extends BaseFragment {


    @Bind(R.id.img1)
    CircleImageView img1;
    @Bind(R.id.loginrl)
    RelativeLayout loginrl;
    @Bind(R.id.inforl)
    RelativeLayout inforl;
    @Bind(R.id.prerogative)
    RelativeLayout prerogative;
    @Bind(R.id.orderrl)
    RelativeLayout orderrl;
    @Bind(R.id.favrl)
    RelativeLayout favrl;
    @Bind(R.id.pointrl)
    RelativeLayout pointrl;
    @Bind(R.id.messagerl)
    RelativeLayout messagerl;
    @Bind(R.id.changpwdrl)
    RelativeLayout changpwdrl;
    @Bind(R.id.inviterl)
    RelativeLayout inviterl;
    @Bind(R.id.feedbackrl)
    RelativeLayout feedbackrl;
    @Bind(R.id.cooperationrl)
    RelativeLayout cooperationrl;
    @Bind(R.id.logintext)
    TextView logintext;
    @Bind(R.id.loginnext)
    ImageView loginnext;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.message_num)
    TextView messageNum;

    /**
     * False until initData finds a stored user id and reset only by the LOGOUT event; onClick
     * reads it to choose between the login screen and the tapped row's screen.
     */
    private boolean islogin = false;
    private String sharecode;
    private UserInfoBean.DataBean user;
    /**
     * Last unread message count and trip count from the server, parsed from strings; both stay 0
     * until the first successful response, and oNum is passed on to the order screen.
     */
    private int mNum, oNum;

    /**
     * 我的碎片页布局
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and then bound; the binder throws here if any
        // required id is missing.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mine_fragment, null);
        ButterKnife.bind(this, view);

        // Replaces the click listener the binder attached to phone, so tapping it opens the dialer
        // with the fixed number even when logged out, and the tap never goes through onClick.
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer and needs no call permission; the user
                // still presses call.
                Intent intent = new Intent(Intent.ACTION_DIAL);

                Uri data = Uri.parse("tel:" + "4000000000");

                intent.setData(data);

                startActivity(intent);

            }
        });
        // Must run after binding because initData writes into img1, logintext and loginnext.
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume so the badges reflect changes made in screens opened from this
        // tab.
        getMyMessageCount();
    }

    public void getMyMessageCount() {
        // Retrofit on Android delivers this callback on the main thread, which may be after
        // onDestroyView has nulled the views.
        API.SERVICE.getMessageCount(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity())).enqueue(new Callback<MessageCountBean>() {
            @Override
            public void onResponse(Call<MessageCountBean> call, Response<MessageCountBean> response) {
                // A null body or any result other than "1" leaves both the counts and the badges
                // untouched.
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        // Both counts arrive as strings and must be decimal integers: for example
                        // "3" sets mNum to 3 and shows a badge reading 3, while "0" hides the
                        // badge.
                        mNum = Integer.parseInt(response.body().getData().getMessage_count());
                        oNum = Integer.parseInt(response.body().getData().getChuxing_count());
                        // The counts are stored before this check, so oNum is still updated when
                        // the views were already unbound.
                        if (messageNum == null || orderNum == null) {
                            return;
                        }
                        // GONE rather than INVISIBLE, so a zero badge takes no space.
                        if (mNum == 0) {
                            messageNum.setVisibility(View.GONE);
                        } else {
                            messageNum.setVisibility(View.VISIBLE);
                            messageNum.setText(mNum + "");
                        }
                        if (oNum == 0) {
                            orderNum.setVisibility(View.GONE);
                        } else {
                            orderNum.setVisibility(View.VISIBLE);
                            orderNum.setText(oNum + "");
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<MessageCountBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is tied to the fragment's life, not its view's, and is paired with
        // unregister in onDestroy; EventBus throws on a second register of the same subscriber, so
        // this must stay in a once-per-instance callback.
        EventBus.getDefault().register(this);

    }

    /**
     * MAIN delivery lets the handler touch views directly; events are compared by identity against
     * the MessageEvent constants.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.REFRESHMINEINFO) {
            initData();
        }
        // Handled like REFRESHMINEINFO: the header is rebuilt from the stored user data.
        if (event == MessageEvent.DOUBLELOGIN) { //多点登录
            initData();
        }
        // Restores the logged-out header (default avatar, tappable login row, visible arrow) and
        // makes every row lead to login again.
        if (event == MessageEvent.LOGOUT) {
            img1.setImageResource(R.drawable.avatardefault);
            logintext.setText("点击登录");
            loginrl.setClickable(true);
            loginnext.setVisibility(View.VISIBLE);
            islogin = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only updates the header when a user id is stored; with none it leaves the views and islogin
     * as they are, so logging out depends on the LOGOUT event.
     */
    private void initData() {

        if (!TextUtils.isEmpty(Utils.getUserId(getActivity()))) {
            islogin = true;
            String username = Utils.getUserName(getActivity());
            String avatar = Utils.getAvatar(getActivity());
            sharecode = Utils.getShareCode(getActivity());
            // An empty avatar URL keeps whatever image the view already has; Picasso loads a
            // non-empty one into img1 asynchronously.
            if (!TextUtils.isEmpty(avatar)) {
                Picasso.with(getActivity()).load(avatar).into(img1);
            }
            logintext.setText(username);
            // INVISIBLE rather than GONE keeps the arrow's space, so the row's layout does not
            // shift.
            loginnext.setVisibility(View.INVISIBLE); // next图标隐藏

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the message count callback above checks for this before
        // touching the badges.
        ButterKnife.unbind(this);

    }


    /**
     * One handler for all listed rows; it branches on the clicked view's id.
     */
    @OnClick({R.id.loginrl, R.id.inforl, R.id.prerogative, R.id.orderrl, R.id.favrl, R.id.pointrl, R.id.messagerl, R.id.changpwdrl, R.id.inviterl, R.id.feedbackrl, R.id.cooperationrl, R.id.phone})
    public void onClick(View view) {
        // While logged out, every row, the header row included, opens the login screen sliding in
        // from the bottom.
        if (!islogin) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
        } else {
            Intent intent;
            switch (view.getId()) {
                // When logged in, tapping the header row does nothing.
                case R.id.loginrl:
                    break;
                case R.id.inforl://点击加载个人信息
                    intent = new Intent(getActivity(), MineInfoActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                case R.id.prerogative://特权用户
                    // Stored user type "1" is refused with a toast; any other type opens the
                    // screen.
                    if (Utils.getUserType(getActivity()).equals("1")) {
                        showToast("您不是特权用户");
                    } else {
                        intent = new Intent(getActivity(), PrerogativeActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    }
                    break;
                case R.id.orderrl://我的订单
                    intent = new Intent(getActivity(), MyOrderActivity.class);
                    // Passes the last fetched trip count, which is 0 if no count response has
                    // arrived yet.
                    intent.putExtra("num", oNum);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                case R.id.favrl://我的喜欢的行程列表
                    intent = new Intent(getActivity(), MyFavActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                case R.id.pointrl://我的积分
                    intent = new Intent(getActivity(), MyPointActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                case R.id.messagerl://我的消息
                    intent = new Intent(getActivity(), MyMessageActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                case R.id.changpwdrl://修改密码
                    // The destination is chosen asynchronously from the server's binding result:
                    // "3" shows a dialog, "1" sends the user to bind a phone first, and any other
                    // result opens the password screen; a null body or a network failure does
                    // nothing.
                    API.SERVICE.postIsBing(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity())).enqueue(new Callback<BingBean>() {
                        @Override
                        public void onResponse(Call<BingBean> call, Response<BingBean> response) {
                            if (response.body() != null) {
                                if (response.body().getResult().equals("3")) {
                                    showDialog();
                                } else if (response.body().getResult().equals("1")) {
                                    showToast("手机号未绑定，请先绑定手机号");
                                    Intent intent = new Intent(getActivity(), BindPhone.class);
                                    getActivity().startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                } else {
                                    Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
                                    getActivity().startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BingBean> call, Throwable t) {

                        }
                    });

                    break;
                case R.id.inviterl://邀请好友
                    ((NewHomeActivity) getContext()).showBlurView();
                    intent = new Intent(getActivity(), ShareActivity.class);
                    intent.putExtra("title", Utils.getUserName(getActivity()) + "邀请您加入约伴旅行");
                    intent.putExtra("picurl", "http://app.sample-travel.example/public/image/501-logo.png");
                    // Started from the activity rather than the fragment, so the activity's
                    // onActivityResult receives the result for request code 666.
                    getActivity().startActivityForResult(intent, 666);
                    break;
                case R.id.feedbackrl://意见反馈
                    intent = new Intent(getActivity(), FeedBackActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                case R.id.cooperationrl://商务合作
                    intent = new Intent(getActivity(), CooportaionActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 111 re-reads the stored user data into the header.
        if (requestCode == 111) {
            initData();
        }
        // This tests the result code, not the request code, to remove the blur that the invite row
        // showed.
        if (resultCode == 666) {
            ((NewHomeActivity) getContext()).hideBlurView();
            Logger.d("minefragmetn");
        }
    }


}
