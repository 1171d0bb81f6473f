/*
 * Builds the user's own page: it shows the stored name and avatar, then fills in sex, age, label,
 * follow counts and a verified icon from a profile request, and sets badges from a message and
 * order count request. onCreateView binds the views, registers for EventBus events and calls
 * initData. onResume reloads the counts and calls initData again, and three MessageEvent values
 * each rerun initData. initData sets islogin, which onClick checks before any navigation; oNum,
 * set by the count request, is passed to the order screen. onDestroyView unregisters and unbinds,
 * and each network callback checks a bound field for null before touching views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.home.ShareActivity;
import com.jalmetor.togethertravel.activity.mine.LoginActivity;
import com.jalmetor.togethertravel.activity.mine.MineInfoActivity;
import com.jalmetor.togethertravel.activity.mine.MineReplyActivity;
import com.jalmetor.togethertravel.activity.mine.MyFavActivity;
import com.jalmetor.togethertravel.activity.mine.MyMessageActivity;
import com.jalmetor.togethertravel.activity.mine.MyOrderActivity;
import com.jalmetor.togethertravel.activity.mine.MyPointActivity;
import com.jalmetor.togethertravel.activity.mine.PrerogativeActivity;
import com.jalmetor.togethertravel.activity.mine.SettingActivity;
import com.jalmetor.togethertravel.activity.mine.WallteActivity;
import com.jalmetor.togethertravel.activity.promising.MyHaveMoney_Activity;
import com.jalmetor.togethertravel.activity.promising.TrueName_Activity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.MessageCountBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.UserInfoBean;
import com.jalmetor.togethertravel.newactivity.FansListActivity;
import com.jalmetor.togethertravel.newactivity.MineFoucsActivity;
import com.jalmetor.togethertravel.newactivity.MineJoinActivity;
import com.jalmetor.togethertravel.newactivity.MineReleaseActivity;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMineFragment extends BaseFragment {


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
    @Bind(R.id.m_truename)
    RelativeLayout m_truename;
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
    @Bind(R.id.my_reply)
    RelativeLayout my_reply;
    @Bind(R.id.my_havemoney)
    RelativeLayout my_havemoney;
    @Bind(R.id.logintext)
    TextView logintext;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.message_num)
    TextView messageNum;
    @Bind(R.id.setting)
    ImageView setting;
    @Bind(R.id.my_money)
    RelativeLayout my_money;
    @Bind(R.id.sex)
    ImageView sex;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.sexll)
    LinearLayout sexll;
    @Bind(R.id.tag_text)
    TextView tagText;
    @Bind(R.id.follownum)
    TextView follownum;
    @Bind(R.id.fansnum)
    TextView fansnum;
    @Bind(R.id.vicon)
    ImageView vicon;
    @Bind(R.id.fans_ll)
    LinearLayout fansll;
    @Bind(R.id.follow_ll)
    LinearLayout followll;
    /**
     * mNum and oNum hold the last counts parsed from a successful count response and stay 0 until
     * one arrives. oNum is handed to MyOrderActivity as "num".
     */
    private int mNum;
    private int oNum;
    private UserInfoBean.DataBean user;
    private String sharecode;


    /**
     * Android re-creates fragments through a public no-argument constructor, so this must stay
     * even though it is empty.
     */
    public NewMineFragment() {

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout_ attributes are not resolved
        // against container.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.new_mine_fragment, null);
        // Binding comes first because the listener below, EventBus delivery and initData all read
        // bound fields.
        ButterKnife.bind(this, root);
        // Registered here and unregistered in onDestroyView, so events only run initData while
        // the views are bound.
        EventBus.getDefault().register(this);
        // Runs after ButterKnife.bind and replaces the debounced listener the binder put on phone.
        // A tap opens the dialer with the number filled in, whether or not anyone is logged in.
        // ACTION_DIAL only opens the dialer and places no call, so no call permission is needed.
        phone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "5550100000");
                intent1.setData(data);
                startActivity(intent1);
            }
        });
        // onResume calls initData again each time the fragment returns to the foreground.
        initData();
        return root;
    }

    @Override public void onResume() {
        super.onResume();
        // Counts are requested again on every resume, for example after coming back from the
        // message screen, so the badges follow the server's latest values.
        getMyMessageCount();
        initData();
    }

    /**
     * Sends the stored id and token and updates the two badges asynchronously. Integer.parseInt
     * throws inside the callback if a count is missing or not numeric.
     */
    public void getMyMessageCount() {
        API.SERVICE.getMessageCount(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity())).enqueue(new Callback<MessageCountBean>() {
            @Override public void onResponse(Call<MessageCountBean> call, Response<MessageCountBean> response) {
                // A null messageNum means onDestroyView already unbound the views. Checking this
                // one field stands in for all of them, since unbind clears them together.
                if (response.body() == null || messageNum == null) {
                    return;
                }
                // Only a result of "1" updates the counts. Any other result leaves mNum, oNum and
                // both badges as they were.
                if (response.body().getResult().equals("1")) {
                    mNum = Integer.parseInt(response.body().getData().getMessage_count());
                    oNum = Integer.parseInt(response.body().getData().getChuxing_count());
                    // For example, a message_count of "3" makes mNum 3 and shows the badge with
                    // "3", while "0" hides it. The order badge follows the same rule using
                    // chuxing_count.
                    if (mNum == 0) {
                        messageNum.setVisibility(View.GONE);
                    } else {
                        messageNum.setVisibility(View.VISIBLE);
                        messageNum.setText("" + mNum);
                    }
                    if (oNum == 0) {
                        orderNum.setVisibility(View.GONE);
                    } else {
                        orderNum.setVisibility(View.VISIBLE);
                        orderNum.setText("" + oNum);
                    }
                }
            }

            // Failures are ignored, so the badges keep whatever the last successful response set.
            @Override public void onFailure(Call<MessageCountBean> call, Throwable t) {

            }
        });
    }

    /**
     * MAIN thread mode lets initData touch views directly. All three event types have the same
     * effect, rereading the stored user and requesting the profile again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.REFRESHMINEINFO) {
            initData();
        }
        if (event == MessageEvent.DOUBLELOGIN) {
            initData();
        }
        if (event == MessageEvent.NEWUSER) {
            initData();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set by initData: true when a user id is stored, false otherwise. onClick
     * uses it to send every tap to login until a user id exists.
     */
    private boolean islogin = false;

    /**
     * Only clears islogin when no user id is stored, leaving the logged-out layout untouched. Otherwise
     * it shows cached name and avatar at once, then requests the full profile for the same id.
     */
    private void initData() {
        // Reset before the check so that, once the stored id is cleared, the next initData call
        // sends all later taps to login. The views keep the previous user's name and details.
        islogin = false;
        if (!TextUtils.isEmpty(Utils.getUserId(getActivity()))) {
            islogin = true;
            String username = Utils.getUserName(getActivity());
            String avatar = Utils.getAvatar(getActivity());
            sharecode = Utils.getShareCode(getActivity());
            if (!TextUtils.isEmpty(avatar)) {
                // Picasso loads the avatar asynchronously and shows avatardefault until it
                // arrives. With an empty stored avatar, img1 keeps whatever it showed before.
                Picasso.with(getActivity()).load(avatar).placeholder(R.drawable.avatardefault).into(img1);
            }
            logintext.setText(username);
            // The stored user id is sent as both the first and third argument, so the profile
            // requested is the user's own.
            API.SERVICE.getPersonInfo(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity()), Utils.getUserId(getActivity())).enqueue(new Callback<UserInfoBean>() {
                @Override public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                    // A null sex means the views were unbound before the response arrived, and the
                    // whole update is skipped.
                    if (response.body() != null && sex != null) {
                        if (response.body().getResult().equals("1")) {
                            // "1" clears the selected state of both sex and sexll. Any other
                            // value, including null, sets it, and the two views are always changed
                            // together.
                            if ("1".equals(response.body().getData().getUser_sex())) {
                                sex.setSelected(false);
                                sexll.setSelected(false);
                            } else {
                                sex.setSelected(true);
                                sexll.setSelected(true);
                            }
                            age.setText(response.body().getData().getUser_age());
                            tagText.setText(response.body().getData().getUser_label());
                            follownum.setText(response.body().getData().getFollow_num());
                            fansnum.setText(response.body().getData().getIs_follow_num());
                            // equals is called on the returned value, so a null realname field
                            // throws here. "200" shows vicon and any other value hides it.
                            if (response.body().getData().getUser_is_realname().equals("200")) {
                                vicon.setVisibility(View.VISIBLE);
                            } else {
                                vicon.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // Failures are ignored, and the profile views keep the values from the last
                // successful response.
                @Override public void onFailure(Call<UserInfoBean> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Clears the bound view fields. Network callbacks still in flight after this point check those
     * fields before use.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding ensures no event can run initData once the fields are
        // cleared.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }


    /**
     * phone is listed, but its listener is replaced in onCreateView, so phone taps never arrive
     * here.
     */
    @OnClick({
            R.id.img1, R.id.loginrl, R.id.inforl, R.id.prerogative, R.id.orderrl, R.id.favrl, R.id.pointrl, R.id.messagerl, R.id.inviterl, R.id.my_reply, R.id.my_havemoney,
            R.id.setting, R.id.my_money, R.id.follow_ll, R.id.fans_ll, R.id.my_join, R.id.collect, R.id.m_truename,
            R.id.phone, R.id.follownum, R.id.fansnum, R.id.my_issue
    })
    public void onClick(View view) {
        // When not logged in, any listed view opens the login screen with a bottom-in animation,
        // whichever id was tapped.
        if (!islogin) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
        } else {
            // loginrl, follownum and fansnum have no case below, so a logged-in tap on them does
            // nothing.
            switch (view.getId()) {
                case R.id.img1:
                case R.id.inforl: {
                    Intent intent = new Intent(getActivity(), MineInfoActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                case R.id.setting: {
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    // The settings screen is started from the host activity with request code 999,
                    // so its result goes to the activity's onActivityResult.
                    getActivity().startActivityForResult(intent, 999);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                case R.id.my_money: {
                    Intent intent = new Intent(getActivity(), WallteActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                case R.id.follow_ll: {
                    Intent intent = new Intent(getActivity(), FansListActivity.class);
                    intent.putExtra("type", "100");// 100：关注 200：粉丝
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                case R.id.fans_ll: {
                    Intent intent = new Intent(getActivity(), FansListActivity.class);
                    intent.putExtra("type", "200");// 100：关注 200：粉丝
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                case R.id.my_havemoney: {
                    Intent intent = new Intent(getActivity(), MyHaveMoney_Activity.class);
                    intent.putExtra("type", "1");
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                case R.id.m_truename: {
                    Intent intent = new Intent(getActivity(), TrueName_Activity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                case R.id.messagerl: {
                    Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                case R.id.inviterl: {
                    ((NewHomeActivity) getContext()).showBlurView();
                    Intent intent = new Intent(getActivity(), ShareActivity.class);
                    intent.putExtra("title", Utils.getUserName(getActivity()) + "邀请您加入约伴旅行");
                    intent.putExtra("picurl", "http://images.example/public/image/501-logo.png");
                    // Started from the activity with request code 666. Removing the blur in this
                    // fragment depends on resultCode 666 reaching this fragment's
                    // onActivityResult.
                    getActivity().startActivityForResult(intent, 666);
                    break;
                }
                //我发起的
                case R.id.my_issue: {
                    Intent intent = new Intent(getActivity(), MineReleaseActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                //我的回复
                case R.id.my_reply: {
                    Intent intent = new Intent(getActivity(), MineReplyActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                //我加入的
                case R.id.my_join: {
                    Intent intent = new Intent(getActivity(), MineJoinActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                case R.id.collect: {
                    Intent intent = new Intent(getActivity(), MyFavActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                case R.id.orderrl: {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    // oNum comes from the last count response and is 0 if none has succeeded yet.
                    intent.putExtra("num", oNum);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                case R.id.favrl: {
                    Intent intent = new Intent(getActivity(), MineFoucsActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }
                case R.id.pointrl: {
                    Intent intent = new Intent(getActivity(), MyPointActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    break;
                }

                case R.id.prerogative: {
                    // equals is called on the stored type, so a null type throws. User type "1"
                    // only shows a toast; any other type opens the prerogative screen.
                    if (Utils.getUserType(getActivity()).equals("1")) {
                        showToast("您不是特权用户");
                    } else {
                        Intent intent = new Intent(getActivity(), PrerogativeActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    }

                    break;
                }
            }
        }
    }


    /**
     * The two checks are independent. A requestCode of 111 reruns initData, and a resultCode of
     * 666 removes the blur shown before sharing and requires a NewHomeActivity host for the cast.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==111){
            initData();
        }
        if (resultCode == 666) {
            ((NewHomeActivity) getContext()).hideBlurView();
            Logger.d("minefragmetn");
        }
    }
}
