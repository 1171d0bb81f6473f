/*
 * Shows a pull-to-refresh list of posts from the server, filtered by people id, type, source city,
 * destination, sex and sort order. The first page is fetched, then an ad list request is chained
 * after it, and only when both succeed is a new adapter built and installed; pulling up fetches
 * later pages and appends them. EventBus messages arrive on the main thread and either update like
 * and comment counts in place, trigger a reload or apply new filters. A bottom popup, built once
 * per view, deletes the post whose position deleteYueban last recorded. Network callbacks stop
 * early once the view is unbound, detected through ptrFrame being null.
 */
package com.jalmetor.togethertravel.newfragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.adapter.YueAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.AdListBean;
import com.jalmetor.togethertravel.entity.DeleteYuebanBean;
import com.jalmetor.togethertravel.entity.MessageData;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.YuebanBean;
import com.jalmetor.togethertravel.entity.YuebanListBean;
import com.jalmetor.togethertravel.fragment.BaseFragment;
import com.jalmetor.togethertravel.newactivity.SelectActivity;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 约班列表
 */
public class YueListFragment extends BaseFragment {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Replaced by a new instance on each successful first-page load, and null until then; onEvent
     * and loadmore read it, so they depend on one load having finished.
     */
    private YueAdapter adapter;

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "id";
    private static final String ARG_PARAM2 = "type";
    private static final String ARG_PARAM3 = "cityid";
    private static final String ARG_PARAM4 = "citytype";
    private static final String ARG_PARAM5 = "usertype";

    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;

    private String pepleid;

    private String type;
    /**
     * Page size sent as a string with every list request.
     */
    private String count = "10";
    /**
     * Next page number for loadmore. initData always asks for page "1", so after any reset the
     * next page is 2; a non-empty loadmore reply increments it, so loading page 2 with items moves
     * it to 3.
     */
    private int mypage = 2;
    private String cityid;//来源城市ID
    private String city_type;//来源城市类型
    private String desid;//目的地城市ID
    private String destype;//目的地城市类型
    private String sex;//性别筛选
    private String order;//排序状态
    /**
     * Set from YuebanBean's static position only when a SELECT event carries a non-empty order;
     * otherwise they stay null.
     */
    private String now_lat;//当前纬度
    private String now_lng;//当前经度
    /**
     * A value of 1 or 2 hides the filter button in initView; the value is also passed to every
     * adapter built.
     */
    private int usertype;

    /**
     * Position stored by deleteYueban and read by the popup's delete handler, both to pick the
     * item to delete and to remove it afterwards.
     */
    private int currentIndex;
    @Bind(R.id.select)
    ImageView select;
    /**
     * Built once in initView and reused for every delete prompt; ll_popup is its animated panel,
     * and parentView is the anchor for showAtLocation.
     */
    private PopupWindow pop = null;
    private View popview = null;
    private LinearLayout ll_popup;
    @Bind(R.id.emptyview)
    LinearLayout emptyview;
    private View parentView;

    public YueListFragment() {
        // Required empty public constructor
    }

    /**
     * param1 to param5 become pepleid, type, cityid, city_type and usertype when onCreate reads
     * the arguments back.
     */
    public static YueListFragment newInstance(String param1, String param2, String param3, String param4, int param5) {
        YueListFragment fragment = new YueListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putInt(ARG_PARAM5, param5);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments these fields keep their defaults: null, and 0 for usertype.
        if (getArguments() != null) {
            pepleid = getArguments().getString(ARG_PARAM1);
            type = getArguments().getString(ARG_PARAM2);
            cityid = getArguments().getString(ARG_PARAM3);
            city_type = getArguments().getString(ARG_PARAM4);
            usertype = getArguments().getInt(ARG_PARAM5);
        }
        // Registered in onCreate and unregistered in onDestroyView. onCreateView registers again
        // when the view is recreated on the same instance.
        EventBus.getDefault().register(this);
    }

    /**
     * Events with index -1 are ignored completely, including REFRESHCIRCLE and SELECT, so senders
     * of those must supply some other index. The three count events change both the bound row
     * views and the item model, then call notifyDataSetChanged so that rebinding shows the same
     * values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageData messageData) {
        int index = messageData.getIndex();//当前点赞的位置
        if (index != -1) {
            int num = messageData.getNum();//当前点赞的数量
            //如果评论数变化
            if (messageData.getEvent() == MessageEvent.YCOMMENT) {
                adapter.getCommentNum(index).setText("" + num);
                adapter.getItem(index).setYueban_countComment("" + num);
                adapter.notifyDataSetChanged();
            }
            //如果是点赞
            if (messageData.getEvent() == MessageEvent.YLIKE) {
                adapter.getLikeImage(index).setSelected(true);
                adapter.getLikeNum(index).setText("" + num);
                adapter.getLikeNum(index).setSelected(true);
                adapter.getItem(index).setYueban_countLike("" + num);
                // The model keeps like state as strings: "200" after a like and "100" after an
                // unlike.
                adapter.getItem(index).setYueban_isLike("200");
                adapter.notifyDataSetChanged();
            }
            //如果是取消点赞
            if (messageData.getEvent() == MessageEvent.YDISLIKE) {
                adapter.getLikeImage(index).setSelected(false);
                adapter.getLikeNum(index).setText("" + num);
                adapter.getLikeNum(index).setSelected(false);
                adapter.getItem(index).setYueban_countLike("" + num);
                adapter.getItem(index).setYueban_isLike("100");
                adapter.notifyDataSetChanged();
            }
            if (messageData.getEvent() == MessageEvent.REFRESHCIRCLE) {//刷新约班列表
                refreshData();
            }
            if (messageData.getEvent() == MessageEvent.SELECT) {//筛选变化时
                // Only the fragment whose own cityid equals the event's data_cityid applies the
                // filter; other instances keep theirs.
                if (cityid.equals(messageData.getData_cityid())) {
                    desid = messageData.getCityid();
                    destype = messageData.getCitytype();
                    sex = messageData.getSex();
                    order = messageData.getOrder();
                    // Coordinates are captured only when an order is chosen. Clearing the order
                    // leaves the last captured coordinates in place.
                    if (!TextUtils.isEmpty(order)) {
                        now_lat = YuebanBean.lat;
                        now_lng = YuebanBean.lng;
                    }
                    refreshData();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yue, container, false);
        ButterKnife.bind(this, view);
        // On first creation onCreate has already registered, and this check stops a second
        // register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView runs first so the layout manager, pull handler and popup exist before any
        // response arrives.
        initView();
        initData();
        return view;
    }

    /**
     * 切换城市
     */
    public void changeCity() {
        // Takes the new source city from YuebanBean's static fields and keeps the destination, sex
        // and order filters. Unlike refreshData, it leaves the pull mode unchanged.
        cityid = YuebanBean.cityId;
        city_type = YuebanBean.cityType;
        mypage = 2;
        ptrFrame.setVisibility(View.VISIBLE);
        initData();
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (usertype == 1 || usertype == 2) {
            select.setVisibility(View.GONE);
        }

        WindowManager manager = getActivity().getWindowManager();
        // Gives the list a minimum height equal to the display height.
        int phight = manager.getDefaultDisplay().getHeight();
        recyclerview.setMinimumHeight(phight);

        // Pulling down runs refreshData and pulling up runs loadmore; which directions are allowed
        // depends on the mode set after each load.
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadmore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });

        // The list's parent is kept as the anchor against which deleteYueban shows the popup.
        parentView = (View) recyclerview.getParent();
        pop = new PopupWindow(getActivity());
        popview = LayoutInflater.from(getActivity()).inflate(R.layout.travelcircledetail_popupwindow, null);
        ll_popup = (LinearLayout) popview.findViewById(R.id.ll);
        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // The background, focus and outside-touch settings let a tap outside the popup close it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(popview);

        RelativeLayout parent = (RelativeLayout) popview.findViewById(R.id.parent);
        TextView review = (TextView) popview.findViewById(R.id.review);
        TextView delete = (TextView) popview.findViewById(R.id.delete);
        TextView cancel = (TextView) popview.findViewById(R.id.cancel);
        // Only delete and cancel are used; the review entry is hidden.
        review.setVisibility(View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the item at currentIndex, and on result "1" removes it from the adapter.
                // The popup is closed right after enqueuing, without waiting for the reply.
                API.SERVICE.postDeleteYueban(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity()), adapter.getItem(currentIndex).getYueban_id()).enqueue(new Callback<DeleteYuebanBean>() {
                    @Override
                    public void onResponse(Call<DeleteYuebanBean> call, Response<DeleteYuebanBean> response) {
                        if (response.body() != null) {
                            if (response.body().getResult().equals("1")) {
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                adapter.removeData(currentIndex);
                                pop.dismiss();
                                ll_popup.clearAnimation();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteYuebanBean> call, Throwable t) {

                    }
                });
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Tapping the popup's parent layout also closes it.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        setRefreshHeader(ptrFrame);
    }

    private void initData() {
        // Always requests page "1" with the current filters. The success path waits for a second
        // request, for the ad list, before touching the adapter.
        API.SERVICE.getYuebanList(pepleid, Utils.getUserId(getActivity()), Utils.getUserToken(getActivity()), type, count, "1", cityid, city_type, desid, destype, sex, order, now_lng, now_lat).enqueue(new Callback<YuebanListBean>() {
            @Override
            public void onResponse(Call<YuebanListBean> call, final Response<YuebanListBean> response) {
                // By the time the reply arrives the fragment may be detached or its view unbound;
                // either check stops the work.
                if (getActivity() == null || ptrFrame == null) {
                    return;
                }
                if (response.body() != null) {
                    // Result "3" only calls showDialog.
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        WindowManager wm = getActivity().getWindowManager();
                        int width = wm.getDefaultDisplay().getWidth();
                        int marginleft = Utils.dip2px(getActivity(), 40);
                        // Width of each of three image cells. On a 1080-pixel-wide screen where
                        // 40dp is 120 pixels, ph is (1080 - 120) / 3 = 320.
                        final int ph = (width - marginleft) / 3;
                        int con = response.body().getData().size();
                        final YuebanListBean data = response.body();
                        // With fewer than three posts, pull-up is off until the ad reply arrives;
                        // a successful ad reply then sets BOTH.
                        if (con < 3) {
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        } else {
                            ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                        }
                        // The ad request depends on whether a source city is set: with one, "300"
                        // and the city are sent; without one, "400" and empty strings are sent.
                        if (!TextUtils.isEmpty(cityid)) {
                            API.SERVICE.getAdList("300", cityid, city_type).enqueue(new Callback<AdListBean>() {
                                @Override
                                public void onResponse(Call<AdListBean> call, Response<AdListBean> response2) {
                                    if (getActivity() == null || ptrFrame == null) {
                                        return;
                                    }
                                    ptrFrame.refreshComplete();
                                    if (response2.body() != null) {
                                        if (response2.body().getResult().equals("1")) {
                                            // A fresh adapter replaces the old one, so the list
                                            // shows only page one's posts plus the ads.
                                            adapter = new YueAdapter(YueListFragment.this, getActivity(), data, ph, response2.body(), usertype);
                                            recyclerview.setAdapter(adapter);
                                            ptrFrame.refreshComplete();
                                            // An item count of exactly one is treated as an empty
                                            // result: the list frame is hidden and emptyview is
                                            // shown. refreshData and changeCity make the frame
                                            // visible again.
                                            if (adapter.getItemCount()==1) {
                                                ptrFrame.setVisibility(View.GONE);
                                                emptyview.setVisibility(View.VISIBLE);
                                            }else{
                                                emptyview.setVisibility(View.GONE);
                                            }
                                            ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<AdListBean> call, Throwable t) {
                                    if (ptrFrame == null) {
                                        return;
                                    }
                                    ptrFrame.refreshComplete();
                                    showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                }
                            });
                        } else {
                            API.SERVICE.getAdList("400", "", "").enqueue(new Callback<AdListBean>() {
                                @Override
                                public void onResponse(Call<AdListBean> call, Response<AdListBean> response1) {
                                    if (getActivity() == null || ptrFrame == null) {
                                        return;
                                    }
                                    ptrFrame.refreshComplete();
                                    if (response1.body() != null) {
                                        if (response1.body().getResult().equals("1")) {
                                            adapter = new YueAdapter(YueListFragment.this, getActivity(), data, ph, response1.body(), usertype);
                                            recyclerview.setAdapter(adapter);
                                            ptrFrame.refreshComplete();
                                            if (adapter.getItemCount()==1) {
                                                ptrFrame.setVisibility(View.GONE);
                                            }
                                            ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<AdListBean> call, Throwable t) {
                                    if (ptrFrame == null) {
                                        return;
                                    }
                                    ptrFrame.refreshComplete();
                                    showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                }
                            });
                        }


                    }
                }
            }

            @Override
            public void onFailure(Call<YuebanListBean> call, Throwable t) {
                if (ptrFrame == null) {
                    return;
                }
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    //上拉加载
    private void loadmore() {
        // Requests page mypage with the same filters as initData. An empty reply switches to
        // REFRESH mode, which turns off pull-up, and leaves mypage unchanged; a non-empty reply is
        // appended to the current adapter and advances mypage.
        API.SERVICE.getYuebanList(pepleid, Utils.getUserId(getActivity()), Utils.getUserToken(getActivity()), type, count, mypage + "", cityid, city_type, desid, destype, sex, order, now_lng, now_lat).enqueue(new Callback<YuebanListBean>() {
            @Override
            public void onResponse(Call<YuebanListBean> call, Response<YuebanListBean> response) {
                if (ptrFrame == null) {
                    return;
                }
                ptrFrame.refreshComplete();
                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        ptrFrame.refreshComplete();
                        if (response.body().getData().size() == 0) {
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        } else {
                            mypage++;
                            adapter.addList(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<YuebanListBean> call, Throwable t) {
                if (ptrFrame == null) {
                    return;
                }
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    //刷新

    private void refreshData() {
        // Resets paging so the next page is 2 and re-enables both pull directions before
        // reloading. This undoes the REFRESH mode set when loadmore ran out of items, and it shows
        // the frame again after it was hidden for an empty list.
        mypage = 2;
        ptrFrame.setVisibility(View.VISIBLE);
        ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        initData();
    }

    /**
     * Records the position, slides the panel in and shows the popup at the bottom. The position
     * waits in currentIndex until delete is tapped.
     */
    public void deleteYueban(int position) {
        currentIndex = position;
        Animation anim = AnimationUtils.loadAnimation(getActivity(),
                R.anim.activity_translate_in);
        ll_popup.startAnimation(anim);
        pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and the pending callbacks test for this through
        // ptrFrame == null.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the filter screen with this fragment's source city; incoming SELECT events are matched
     * against the same cityid.
     */
    @OnClick(R.id.select)
    public void onClick() {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.putExtra("cityid", cityid);
        startActivity(intent);
    }
}
