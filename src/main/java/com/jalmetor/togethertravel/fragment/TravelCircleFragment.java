/*
 * Shows a pull-to-refresh list of travel-circle posts built together with an ad list, and lets a
 * post be deleted from a bottom popup. initData fetches page 1 of posts and then the ads, and
 * builds a fresh TravelCircleAdapter from both. loadmore appends the next page to the existing
 * adapter and tracks the page number in page. deleteCircle takes a row position and opens the
 * popup; its delete button removes that row once the server confirms. MessageData events from
 * EventBus update comment and like counts on rows or reload the whole list.
 */
package com.jalmetor.togethertravel.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.adapter.TravelCircleAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.AdListBean;
import com.jalmetor.togethertravel.entity.DeleteTravelBean;
import com.jalmetor.togethertravel.entity.MessageData;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.TravelCircleBean;
import com.jalmetor.togethertravel.entity.YuebanBean;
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

public class TravelCircleFragment extends BaseFragment {

    /**
     * type and id are sent with every travel-circle request. Together with usertype they are read
     * from the arguments that newInstance stores.
     */
    private int type;
    private String id;

    private View parentView;
    private PopupWindow pop = null;
    private View popview = null;
    private LinearLayout ll_popup;

    /**
     * Pull-down handler. It resets paging so the next loadmore asks for page 2 once initData has
     * reloaded page 1. Of the three setMode calls only the last one, LOAD_MORE, stays in effect
     * until initData's response sets REFRESH or BOTH.
     */
    public void refreshData() {
        page = 2;
        ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        ptrFrame.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        initData();
    }

    /**
     * Row position stored by deleteCircle. The popup's delete handler uses it both to look up the
     * travel id and to pick the row to remove.
     */
    private int currentindex;

    /**
     * Create the fragment this way: onCreate reads type, id and usertype from getArguments() with
     * no null check.
     */
    public static final TravelCircleFragment newInstance(int type, String id, int usertype) {
        TravelCircleFragment f = new TravelCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        bundle.putInt("usertype", usertype);
        f.setArguments(bundle);
        return f;
    }

    //页码
    private int page = 2;
    /**
     * Passed unchanged to each TravelCircleAdapter that initData builds. It is 0 until onCreate
     * reads it from the arguments.
     */
    private int usertype = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
        id = getArguments().getString("id");
        usertype = getArguments().getInt("usertype");
        // Paired with the unregister call in onDestroy, so onEvent receives events for the whole
        // life of the fragment.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because every branch changes views. index is an adapter position and
     * num the new count. Each branch writes the count both to the visible view and to the row's
     * bean, so the value survives the rebind that notifyDataSetChanged triggers. The adapter must
     * already exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageData event) {
        int index = event.getIndex();
        int num = event.getNum();
        if (event.getEvent() == MessageEvent.COMMENT) {
            adapter.getCommentNum(index).setText(num + "");
            adapter.getItem(index).setTravel_comment_num(num + "");
            adapter.notifyDataSetChanged();
        }
        // Example: a LIKE event with index 3 and num 12 shows 12 on row 3, marks its like icon and
        // count as selected, and stores is_like as "2". DISLIKE clears the selection and stores
        // "1".
        if (event.getEvent() == MessageEvent.LIKE) {
            adapter.getLikeImage(index).setSelected(true);
            adapter.getLikeNum(index).setText(num + "");
            adapter.getLikeNum(index).setSelected(true);
            adapter.getItem(index).setTravel_likes_num(num + "");
            adapter.getItem(index).setIs_like("2");
            adapter.notifyDataSetChanged();

        }
        if (event.getEvent() == MessageEvent.DISLIKE) {
            adapter.getLikeImage(index).setSelected(false);
            adapter.getLikeNum(index).setText(num + "");
            adapter.getLikeNum(index).setSelected(false);
            adapter.getItem(index).setTravel_likes_num(num + "");
            adapter.getItem(index).setIs_like("1");
            adapter.notifyDataSetChanged();
        }
        // REFRESHCIRCLE reloads page 1 and rebuilds the adapter through initData.
        if (event.getEvent() == MessageEvent.REFRESHCIRCLE) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private RecyclerView recyclerView;
    TravelCircleAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up before initView and initData run, because both use recyclerView,
        // ptrFrame and emptyview.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.travelcricle_fragment, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        ptrFrame = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_frame);
        emptyview = (LinearLayout) view.findViewById(R.id.emptyview);
        initView();
        initData();
        return view;
    }


    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        WindowManager wm = getActivity().getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        // The list's minimum height is the full display height, so it is at least one screen tall
        // even when it holds few rows.
        recyclerView.setMinimumHeight(height);
        // Pull-up calls loadmore and pull-down calls refreshData. Which of these gestures is
        // enabled depends on the mode that initData and loadmore set.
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
        // Used as the anchor view for showAtLocation in deleteCircle.
        parentView = (View) recyclerView.getParent();
        pop = new PopupWindow(getActivity());
        popview = LayoutInflater.from(getActivity()).inflate(R.layout.travelcircledetail_popupwindow, null);
        ll_popup = (LinearLayout) popview.findViewById(R.id.ll);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty background, together with focusable and outside-touchable, lets a touch outside
        // the popup or the back key dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(popview);

        RelativeLayout parent = (RelativeLayout) popview.findViewById(R.id.parent);
        TextView review = (TextView) popview.findViewById(R.id.review);
        TextView delete = (TextView) popview.findViewById(R.id.delete);
        TextView cancel = (TextView) popview.findViewById(R.id.cancel);
        // Only delete and cancel are offered; review is hidden.
        review.setVisibility(View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The travel id comes from the row at currentindex, as set by the latest
                // deleteCircle call.
                API.SERVICE.postDeleteTravel(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity()), adapter.getItem(currentindex).getTravel_id()).enqueue(new Callback<DeleteTravelBean>() {
                    @Override
                    public void onResponse(Call<DeleteTravelBean> call, Response<DeleteTravelBean> response) {
                        // The row is removed and the popup closed only when the result is "1". Any
                        // other result, or a failed call, leaves both as they are.
                        if (response.body() != null && response.body().getResult().equals("1")) {
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                            adapter.removeData(currentindex);
                            pop.dismiss();
                            // clearAnimation drops the slide-in animation that deleteCircle
                            // started on the panel.
                            ll_popup.clearAnimation();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteTravelBean> call, Throwable t) {

                    }
                });
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // Tapping the popup's root layout dismisses it, the same as cancel.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        setRefreshHeader(ptrFrame);
    }


    public void initData() {
        // Always requests page "1"; loadmore carries on from page.
        API.SERVICE.getTravelCircle(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity()), type + "", id, "1").enqueue(new Callback<TravelCircleBean>() {
            @Override
            public void onResponse(final Call<TravelCircleBean> call, Response<TravelCircleBean> response) {
                if (response.body() != null) {
                    // Result "3" hands control to showDialog. Only "1" goes on to build the list,
                    // and any other result changes nothing.
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        if (getActivity() == null) return;
                        WindowManager wm = getActivity().getWindowManager();
                        // The image height is one third of the display width minus 40dp. Example:
                        // if dip2px returns 120 on a 1080px display, width is 960 and imageHeight
                        // is 320.
                        final int width = wm.getDefaultDisplay().getWidth() - Utils.dip2px(getActivity(), 40);
                        final int imageHeight = width / 3;
                        int count = response.body().getData().size();
                        final TravelCircleBean data = response.body();
                        // With fewer than 3 posts only pull-down stays enabled. With 3 or more,
                        // pull-up can fetch page 2.
                        if (count < 3) {
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        } else {
                            ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                        }
                        // Ads are requested only after the posts arrive, and the adapter needs
                        // both. If the ad call fails, the previous adapter stays in place.
                        API.SERVICE.getAdList("200", YuebanBean.cityId, YuebanBean.cityType).enqueue(new Callback<AdListBean>() {
                            @Override
                            public void onResponse(Call<AdListBean> call, Response<AdListBean> response) {
                                // refreshComplete is called here and not in the outer callback, so
                                // the refresh indicator stays up until the ad response arrives.
                                ptrFrame.refreshComplete();
                                if (response.body() != null) {
                                    if (response.body().getResult().equals("3")) {
                                        showDialog();
                                    } else if (response.body().getResult().equals("1")) {
                                        if (getActivity() == null) return;
                                        // Every successful load replaces the adapter, which
                                        // discards rows that loadmore had appended.
                                        adapter = new TravelCircleAdapter(TravelCircleFragment.this, getActivity(), data, imageHeight, response.body(), usertype);
                                        recyclerView.setAdapter(adapter);
                                        // An item count of exactly 1 counts as no posts, and
                                        // emptyview is shown instead.
                                        if (adapter.getItemCount() == 1) {
                                            // The pull frame is hidden here and shown again when
                                            // a later load returns posts.
                                            ptrFrame.setVisibility(View.GONE);
                                            emptyview.setVisibility(View.VISIBLE);
                                        } else {
                                            ptrFrame.setVisibility(View.VISIBLE);
                                            emptyview.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<AdListBean> call, Throwable t) {
                                ptrFrame.refreshComplete();
                                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<TravelCircleBean> call, Throwable t) {
                Logger.d(t.getMessage());
                ptrFrame.refreshComplete();
            }
        });
    }


    PtrClassicFrameLayout ptrFrame;
    private LinearLayout emptyview;

    private void loadmore() {
        Logger.d(Utils.getUserId(getActivity()) + " " + type + " " + id + " " + page);
        // page starts at 2 because initData has already loaded page 1.
        API.SERVICE.getTravelCircle(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity()), type + "", id, page + "").enqueue(new Callback<TravelCircleBean>() {
            @Override
            public void onResponse(Call<TravelCircleBean> call, Response<TravelCircleBean> response) {
                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        ptrFrame.refreshComplete();
                        // An empty page turns pull-up off. page only advances when rows are
                        // actually appended, so an empty or failed load asks for the same page
                        // next time. Example: after pages 2 and 3 are appended, page is 4.
                        if (response.body().getData().size() == 0) {
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        } else if (adapter != null) {
                            page++;
                            adapter.addList(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TravelCircleBean> call, Throwable t) {
                Logger.d(t.getMessage());
                ptrFrame.refreshComplete();
            }
        });
    }

    /**
     * Stores the position for the delete handler, slides the panel in and shows the popup at the
     * bottom of the list's parent. initView must already have created pop and ll_popup.
     */
    public void deleteCircle(int position) {
        currentindex = position;
        ll_popup.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.activity_translate_in));
        pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 111 reloads the list from page 1.
        if (requestCode == 111) {
            initData();
        }
    }

}
