/*
 * Shows a paged list fetched with API.SERVICE.getMineCollect, with pull-down refresh, pull-up
 * load-more, a bottom popup for deleting an entry, and live updates from EventBus. onCreateView
 * binds the views, builds the popup in initView and loads page "1" in initData, which waits for a
 * second request (getAdList) before it builds a YueMineAdapter from both results. loadmore appends
 * later pages using a page counter that refreshData resets to 2. onEvent patches comment and like
 * counts in the adapter or refetches, and network callbacks stop once onDestroyView has unbound
 * the views.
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
import com.jalmetor.togethertravel.adapter.YueMineAdapter;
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

public class YueFoucsListFragment extends BaseFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "id";
    private static final String ARG_PARAM2 = "type";
    private static final String ARG_PARAM3 = "cityid";
    private static final String ARG_PARAM4 = "citytype";
    private static final String ARG_PARAM5 = "usertype";


    private String pepleid;
    private String type;
    private String cityid;
    private String city_type;
    private int usertype;


    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;


    /**
     * Page size sent with every list request; it is kept as a string because the request methods
     * take strings.
     */
    private String count = "10";
    /**
     * Next page for loadmore. initData always fetches page "1", so this starts at 2: after a
     * refresh, loadmore asks for page 2 and, if that page has items, moves on to 3.
     */
    private int page = 2;

    private PopupWindow pop = null;
    private LinearLayout ll_popup;
    private View popview = null;
    /**
     * Position set by deleteYueban; the popup's delete button sends the id of the adapter item at
     * this index and removes that row on success.
     */
    private int currentIndex;

    /**
     * Parent of the RecyclerView, used only as the anchor for showing the popup.
     */
    private View parentView;

    @Bind(R.id.select)
    ImageView select;

    /**
     * Filter values copied from a SELECT event just before refreshData runs.
     */
    private String destype;
    private String desid;
    private String sex;
    private String order;
    private String now_lat;
    private String now_lng;

    /**
     * Replaced by a new instance after each successful initData, and null until the first one
     * completes; onEvent and loadmore use it directly.
     */
    private YueMineAdapter adapter;

    public YueFoucsListFragment() {
        // Required empty public constructor
    }

    /**
     * usertype is stored as an int and the other four as strings; onCreate reads them back only
     * when arguments are present.
     */
    public static YueFoucsListFragment newInstance(String param1, String param2, String param3, String param4,int param5) {
        YueFoucsListFragment fragment = new YueFoucsListFragment();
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
        if (getArguments() != null) {
            pepleid = getArguments().getString(ARG_PARAM1);
            type = getArguments().getString(ARG_PARAM2);
            cityid=getArguments().getString(ARG_PARAM3);
            city_type=getArguments().getString(ARG_PARAM4);
            usertype=getArguments().getInt(ARG_PARAM5);
        }
        // The subscription is dropped in onDestroyView and taken again in onCreateView when the
        // view is recreated.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageData data) {
        // An index of -1 means the event carries no list position, so the whole block is skipped,
        // including the refresh and filter handling.
        int index = data.getIndex();
        if (index != -1) {
            int num = data.getNum();
            // Updates both the visible TextView and the backing item, so the new count survives
            // rebinding after notifyDataSetChanged.
            if (data.getEvent() == MessageEvent.YCOMMENT) {
                adapter.getCommentNum(index).setText(num + "");
                adapter.getItem(index).setYueban_countComment(num + "");
                adapter.notifyDataSetChanged();
            }
            if (data.getEvent() == MessageEvent.YLIKE) {
                // Like and dislike differ only in the selected state and the stored isLike code
                // ("200" after a like, "100" after a dislike); both set the count text from num.
                adapter.getLikeImage(index).setSelected(true);
                adapter.getLikeNum(index).setText(num + "");
                adapter.getLikeNum(index).setSelected(true);
                adapter.getItem(index).setYueban_countLike(num + "");
                adapter.getItem(index).setYueban_isLike("200");
                adapter.notifyDataSetChanged();
            }
            if (data.getEvent() == MessageEvent.YDISLIKE) {
                adapter.getLikeImage(index).setSelected(false);
                adapter.getLikeNum(index).setText(num + "");
                adapter.getLikeNum(index).setSelected(false);
                adapter.getItem(index).setYueban_countLike(num + "");
                adapter.getItem(index).setYueban_isLike("100");
                adapter.notifyDataSetChanged();
            }

            if (data.getEvent() == MessageEvent.REFRESHCIRCLE) {
                refreshData();
            }

            // A filter applies only to the fragment whose cityid equals the city carried by the
            // event, so other instances on the same bus ignore it.
            if (data.getEvent() == MessageEvent.SELECT && cityid.equals(data.getData_cityid())) {

                desid = data.getCityid();
                destype = data.getCitytype();
                sex = data.getSex();
                order = data.getOrder();
                // The location is copied from YuebanBean's static lat/lng only when a sort order
                // is set.
                if (!TextUtils.isEmpty(order)) {
                    now_lat = YuebanBean.lat;
                    now_lng = YuebanBean.lng;
                }
                refreshData();


            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_yue, container, false);
        ButterKnife.bind(this, view);
        // The check is needed because onCreate has already registered on first creation, and
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView has to run before initData, because the data callbacks use ptrFrame and the
        // popup state that initView sets up.
        initView();
        initData();
        return view;
    }

    /**
     * Takes the city from YuebanBean's static fields and reloads through initData directly,
     * leaving page and pull mode as they were.
     */
    public void changeCity() {
        cityid = YuebanBean.cityId;
        city_type = YuebanBean.cityType;
        initData();
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The filter button starts hidden in this fragment.
        select.setVisibility(View.GONE);


        WindowManager wm = getActivity().getWindowManager();
        // Sets the minimum height to the display height, e.g. 1920 pixels on a 1080x1920 screen,
        // so the list fills the frame even when it has few rows.
        int height = wm.getDefaultDisplay().getHeight();
        recyclerview.setMinimumHeight(height);

        // PtrDefaultHandler2 handles both directions: pulling down calls refreshData, and pulling
        // up at the end calls loadmore.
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
        parentView=(View)recyclerview.getParent();
        setRefreshHeader(ptrFrame);

        pop = new PopupWindow(getActivity());
        popview = LayoutInflater.from(getActivity()).inflate(R.layout.travelcircledetail_popupwindow, null);
        ll_popup = (LinearLayout) popview.findViewById(R.id.ll);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable is set together with outside-touchable because on older Android
        // versions PopupWindow dismisses on outside touches only when it has a background.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(popview);

        RelativeLayout parent = (RelativeLayout) popview.findViewById(R.id.parent);
        TextView review = (TextView) popview.findViewById(R.id.review);
        TextView delete = (TextView) popview.findViewById(R.id.delete);
        TextView cancel = (TextView) popview.findViewById(R.id.cancel);
        // Only the delete and cancel options are shown in this sheet.
        review.setVisibility(View.GONE);


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the item at currentIndex when the button is pressed. The
                // popup closes at once below, without waiting for the reply, and a failed request
                // leaves the list unchanged and shows no message.
                API.SERVICE.postDeleteYueban(Utils.getUserId(getActivity())
                        , Utils.getUserToken(getActivity())
                        , adapter.getItem(currentIndex).getYueban_id())
                        .enqueue(new Callback<DeleteYuebanBean>() {
                            @Override
                            public void onResponse(Call<DeleteYuebanBean> call, Response<DeleteYuebanBean> response) {

                                if (response.body() != null) {
                                    // Only result "1" removes the row locally; any other result
                                    // keeps the item.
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

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    private void initData() {

          // Always requests page "1"; loadmore handles the later pages.
          API.SERVICE.getMineCollect(Utils.getUserId(getActivity())
                  , Utils.getUserToken(getActivity())
                  ,count,"1").enqueue(new Callback<YuebanListBean>() {
              @Override
              public void onResponse(Call<YuebanListBean> call, Response<YuebanListBean> response) {
                  // The response can arrive after the view is destroyed; unbind sets ptrFrame to
                  // null, so these checks stop work on a detached fragment.
                  if (getActivity() == null || ptrFrame == null) {
                      return;
                  }
                  if (response.body()!=null){
                      // Result "3" opens showDialog from BaseFragment, "1" continues to the ad
                      // request, and any other result shows the server's message.
                      if (response.body().getResult().equals("3")) {
                          showDialog();
                      } else if (response.body().getResult().equals("1")) {

                          WindowManager wm = getActivity().getWindowManager();
                          int width = wm.getDefaultDisplay().getWidth();
                          int hei = Utils.dip2px(getActivity(), 40);
                          // Gives three images per row: with a width of 1080 and dip2px returning
                          // 120, (1080-120)/3 = 320 pixels each.
                          final int imageWidth = (width - hei) / 3;

                          int size = response.body().getData().size();
                          final YuebanListBean data = response.body();

                          // With fewer than 3 items load-more is turned off: 2 items allow only
                          // pull-down, while 3 or more allow both directions.
                          if (size < 3) {
                              ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                          } else {
                              ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                          }

                          // The list result is held until this second request returns. The adapter
                          // is built only when both requests answer "1", so a failed ad request
                          // leaves the previous adapter in place.
                          API.SERVICE.getAdList("200", YuebanBean.cityId, YuebanBean.cityType)
                                  .enqueue(new Callback<AdListBean>() {
                                      @Override
                                      public void onResponse(Call<AdListBean> call, Response<AdListBean> response) {
                                          if (getActivity() == null || ptrFrame == null) {
                                              return;
                                          }
                                          if (response.body() != null) {
                                              if (response.body().getResult().equals("1")) {
                                                  // A new adapter replaces the old one, so every
                                                  // refresh drops the pages that loadmore added.
                                                  adapter = new YueMineAdapter(YueFoucsListFragment.this,getActivity(), data, imageWidth, response.body().getData(),usertype);
                                                  recyclerview.setAdapter(adapter);
                                                  ptrFrame.refreshComplete();
                                                  // A count of exactly 1 hides the whole frame; any
                                                  // other count shows it.
                                                  if (adapter.getItemCount() == 1) {
                                                      ptrFrame.setVisibility(View.GONE);
                                                  } else {
                                                      ptrFrame.setVisibility(View.VISIBLE);
                                                  }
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
                      else {
                          Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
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

    private void loadmore() {

        API.SERVICE.getMineCollect(Utils.getUserId(getActivity())
                , Utils.getUserToken(getActivity())
                ,count,page+"").enqueue(new Callback<YuebanListBean>() {
            @Override
            public void onResponse(Call<YuebanListBean> call, Response<YuebanListBean> response) {

                // A null ptrFrame means the view has been unbound, so the response is ignored.
                if (ptrFrame == null) {
                    return;
                }
                ptrFrame.refreshComplete();
                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    }
                    else if(response.body().getResult().equals("1")) {
                        ptrFrame.refreshComplete();
                        // An empty page switches to refresh-only, so the user can no longer pull
                        // for more. page advances only when items arrive, so after a failure the
                        // next pull asks for the same page again.
                        if (response.body().getData().size() == 0) {
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        } else {
                            page++;
                            adapter.addList(response.body());
                        }
                    }
                    else {
                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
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


    private void refreshData() {

        // Resets paging to match the page "1" fetch in initData and turns load-more back on; the
        // size check in initData may turn it off again.
        page = 2;
        ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);

        initData();

    }

    /**
     * Takes an adapter position, stores it for the delete button, and starts the sheet's animation
     * while showing it at the bottom of parentView.
     */
    public void deleteYueban(int index){
        currentIndex = index;

        ll_popup.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.activity_translate_in));
        pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, which the network callbacks test to detect a
        // destroyed view.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.select)
    public void onClick() {

        // Passes the current cityid to SelectActivity; onEvent applies SELECT filters only when
        // the event's data cityid equals this value.
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.putExtra("cityid",cityid);
        startActivity(intent);


    }
}
