/*
 * Builds a home screen from four data sources and keeps it refreshable by pull-down. onCreateView
 * inflates and binds the layout, then initView wires the touch and paging handlers and starts the
 * first load through initData. initData sends three independent Retrofit requests: hot people,
 * together list and destinations. Each callback installs a fresh adapter and ends the refresh
 * indicator, and pulling down runs initData again. A MessageEvent posted on EventBus reloads only
 * the together list. The public initAd builds the ad pager from image URLs and sends each tap to a
 * web page or to a product screen chosen by type.
 */
package com.jalmetor.togethertravel.newfragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.customdetail.CustomDetailActivity;
import com.jalmetor.togethertravel.activity.freedetail.FreeDetailActivity;
import com.jalmetor.togethertravel.activity.passportdetail.PassportDetailActivity;
import com.jalmetor.togethertravel.activity.passportdetail.WebViewActivity;
import com.jalmetor.togethertravel.activity.promising.HaveMoney_Activity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffDetailActivity;
import com.jalmetor.togethertravel.adapter.HomeCountryAdapter;
import com.jalmetor.togethertravel.adapter.HotRecyclerviewAdapter;
import com.jalmetor.togethertravel.adapter.TogetherRecyclerViewAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.AdListBean;
import com.jalmetor.togethertravel.entity.DestinationListBean;
import com.jalmetor.togethertravel.entity.HotPeopleListBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.YuebanListBean;
import com.jalmetor.togethertravel.fragment.BaseFragment;
import com.jalmetor.togethertravel.newactivity.ProductViewPagerActivity;
import com.jalmetor.togethertravel.newactivity.YuebanDetailActivity;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.NoScrollGridView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen with an ad pager, a hot-people strip, a "together" strip and a destination grid, all
 * inside a pull-to-refresh frame. Each refresh reloads the three lists, and the first successful
 * response, or any response to the hot list, ends the refresh indicator.
 */
public class HomeFragmentV4 extends BaseFragment {
    @Bind(R.id.viewpager)
    ViewPager           viewpager;
    @Bind(R.id.ly_dots)
    LinearLayout        lyDots;
    @Bind(R.id.rl_adroot)
    RelativeLayout      rlAdroot;
    @Bind(R.id.gridview)
    NoScrollGridView    gridview;
    @Bind(R.id.hot_recyclerview)
    RecyclerView hotRecyclerview;
    @Bind(R.id.togetherrecyclerview)
    RecyclerView togetherrecyclerview;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Replaced by a new instance on every successful ad response. The pager and dot row it drives
     * are the bound viewpager and lyDots.
     */
    private CustomDetailViewPagerUtil viewPagerUtil;
    /**
     * Image addresses in the same order as adlist's data, so a pager index can be used directly as
     * an index into adlist.getData().
     */
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * The last successful ad response. The click handler reads it at tap time, so it must stay in
     * step with urls.
     */
    private AdListBean adlist;
    /**
     * The destination grid's adapter, replaced on each successful destination response.
     */
    private HomeCountryAdapter adapter;
    private List<HotPeopleListBean.DataBean> hotlist;
    /**
     * A single instance, added only when the together list first gets its layout manager, so
     * repeated refreshes do not stack extra spacing.
     */
    private TogetherItemDecoration itemdeoc= new TogetherItemDecoration();
    private List<YuebanListBean.DataBean> yuebanlist;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.home_fragment_v4, container, false);
        /**
         * 初始化ButterKnife
         */
        ButterKnife.bind(this, view);
        // Must run after bind: it sets listeners on the bound fields and starts requests whose
        // callbacks write to them.
        initView();
        viewpager.setFocusable(true);
        viewpager.setFocusableInTouchMode(true);
        viewpager.requestFocus();//不在第一个字段
        // Registered here and unregistered in onDestroyView, so the subscription lives only as
        // long as the view.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Delivered on the main thread because the handler ends up updating a RecyclerView. Events
     * other than REFRESHMINEINFO, compared by reference, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){
        if (event == MessageEvent.REFRESHMINEINFO){
            initTogether();
        }
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView(){
        // Any pager scroll turns off pull-to-refresh so a horizontal swipe is not taken as a pull.
        // It is turned back on when the pager settles.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly while the user drags and while the pager settles, so the frame
                // stays disabled for the whole gesture.
                ptrFrame.setEnabled(false);
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the idle state turns refresh back on; the dragging and settling states
                // leave it off.
                if (state == ViewPager.SCROLL_STATE_IDLE){
                    ptrFrame.setEnabled(true);
                }
            }
        });


        //解决 横向列表与下拉刷新存在的滑动冲突问题。
        hotRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction is read without masking, so only the plain DOWN and MOVE codes match;
                // other actions fall through and change nothing.
                int action =  event.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        // The start point goes into the fragment fields xstart and ystart, which
                        // both list listeners share; a DOWN on either list overwrites it.
                        xstart = event.getX();
                        ystart = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // For example, a DOWN at (100,50) and a MOVE to (130,60) give movex 30 and
                        // movey 10, so refresh is turned off. A MOVE to (105,90) gives 5 and 40,
                        // so it is turned back on. Equal distances count as vertical.
                        int movex = (int) Math.abs(event.getX()-xstart);
                        int movey = (int) Math.abs(event.getY()-ystart);
                        if (movex>movey){
                            ptrFrame.setEnabled(false);
                        }else {
                            ptrFrame.setEnabled(true);
                        }
                        break;
                }

                // Returning false leaves the event to the RecyclerView's own scrolling; the
                // listener only watches the gesture.
                return false;
            }
        });
        //解决 横向列表与下拉刷新存在的滑动冲突问题。
        togetherrecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action =  event.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        xstart = event.getX();
                        ystart = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int movex = (int) Math.abs(event.getX()-xstart);
                        int movey = (int) Math.abs(event.getY()-ystart);
                        if (movex>movey){
                            ptrFrame.setEnabled(false);
                        }else {
                            ptrFrame.setEnabled(true);
                        }
                        break;
                }

                return false;
            }
        });

        // The first load runs before the refresh handler is installed, so it starts without a
        // pull. Its callbacks still call refreshComplete.
        initData();
        ptrFrame.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return false;
            }
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check uses the scrollview, not the content argument, so a pull starts only
                // when the scrollview is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,scrollview,header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
        setRefreshHeader(ptrFrame);

    }

    /*初始化数据*/
    private void initData(){
        // The three requests run at the same time and may finish in any order. Each callback
        // updates only its own section.
        initHot();
        initTogether();
        initCountry();
    }

    public void initAd(String cityid,String citytype) {
        // Only the second and third arguments come from the caller; the first is a fixed value.
        API.SERVICE.getAdList("100", cityid, citytype).enqueue(new Callback<AdListBean>() {
            @Override
            public void onResponse(Call<AdListBean> call, Response<AdListBean> response) {
                // A non-null body whose result is "1" counts as success; any other response leaves
                // the current pager untouched.
                if (response.body()!=null&&response.body().getResult().equals("1")){
                    ptrFrame.refreshComplete();
                    adlist = response.body();
                    // Cleared before refilling so a repeated response does not append to the
                    // previous images. After the loop, urls.get(i) belongs to
                    // adlist.getData().get(i).
                    urls.clear();
                    for (AdListBean.DataBean ad :adlist.getData()){
                        urls.add(ad.getAd_imgae());
                    }
                    viewPagerUtil = new CustomDetailViewPagerUtil(getActivity(),viewpager,lyDots,6,4,urls);
                    viewPagerUtil.initVps();
                    viewPagerUtil.setOnAdItemClickListener(new CustomDetailViewPagerUtil.OnAdItemClickListener() {
                        @Override
                        public void onItemClick(View v, int index) {
                            // index is the pager position reported by the util and is looked up in
                            // the adlist held at tap time.
                            AdListBean.DataBean data = adlist.getData().get(index);

                            // A non-empty ad URL takes precedence and opens the web view with the
                            // URL and title. Only ads without a URL are routed by product type.
                            if (!TextUtils.isEmpty(data.getAd_url())){
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url",data.getAd_url());
                                intent.putExtra("title",data.getAd_title());
                                getActivity().startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }else {
                                String productid = data.getProduct_id();
                                String producttitle = data.getProduct_title();
                                String des = data.getProduct_destination();
                                // Types "100", "200" and "300" pass name, destination and
                                // productid. "400" passes the id as "id", "500" as "yuebanid", and
                                // "600" as "id" only after checkLogin succeeds. Any other type
                                // opens nothing.
                                if (data.getProduct_type().equals("100")){
                                    Intent intent = new Intent(getActivity(),CustomDetailActivity.class);
                                    intent.putExtra("name",producttitle);
                                    intent.putExtra("destination",des);
                                    intent.putExtra("productid",productid);
                                    getActivity().startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                                }else if (data.getProduct_type().equals("200")){
                                    Intent intent = new Intent(getActivity(),FreeDetailActivity.class);
                                    intent.putExtra("name",producttitle);
                                    intent.putExtra("destination",des);
                                    intent.putExtra("productid",productid);
                                    getActivity().startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                                }else if (data.getProduct_type().equals("300")){
                                    Intent intent = new Intent(getActivity(),PassportDetailActivity.class);
                                    intent.putExtra("name",producttitle);
                                    intent.putExtra("destination",des);
                                    intent.putExtra("productid",productid);
                                    getActivity().startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                                }else if (data.getProduct_type().equals("400")){
                                    Intent intent = new Intent(getActivity(),SetOffDetailActivity.class);
                                    intent.putExtra("id",productid);
                                    getActivity().startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                                }else if (data.getProduct_type().equals("500")){
                                    Intent intent = new Intent(getActivity(),YuebanDetailActivity.class);
                                    intent.putExtra("yuebanid",productid);
                                    getActivity().startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                                }else if (data.getProduct_type().equals("600")){
                                    // When checkLogin returns false, no screen is opened from this
                                    // tap.
                                    if (checkLogin()) {
                                        Intent intent = new Intent(getActivity(), HaveMoney_Activity.class);
                                        intent.putExtra("id", productid);
                                        getActivity().startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<AdListBean> call, Throwable t) {
                // The error text shown is what RetroUtil.getErrorMsg makes from the throwable's
                // message.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }
    private void initHot() {
        API.SERVICE.getHotPeopleList("10","","1").enqueue(new Callback<HotPeopleListBean>() {
            @Override
            public void onResponse(Call<HotPeopleListBean> call, Response<HotPeopleListBean> response) {
                // A response that arrives after onDestroyView finds the field null and is dropped
                // before touching any view.
                if (hotRecyclerview == null) return;
                ptrFrame.refreshComplete();
                if (response.body()!=null&&response.body().getResult().equals("1")){
                    // An empty DataBean is appended after the server's items, so the list shows
                    // one extra trailing cell. For example, 10 records give 11 cells.
                    HotPeopleListBean.DataBean more = new HotPeopleListBean.DataBean();
                    response.body().getData().add(more);
                    /**
                     * 初始化热门旅游
                     */
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
                    hotRecyclerview.setLayoutManager(manager);
                    HotRecyclerviewAdapter adapter = new HotRecyclerviewAdapter(getActivity(),response.body().getData());
                    hotRecyclerview.setAdapter(adapter);
                }
            }
            @Override
            public void onFailure(Call<HotPeopleListBean> call, Throwable t) {
                // Checked because ButterKnife.unbind sets ptrFrame to null when the view is
                // destroyed.
                if (ptrFrame == null) return;
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                ptrFrame.refreshComplete();
            }
        });
    }
    private void initTogether() {
        // The current user's id and token are read on each call, so a reload after a
        // REFRESHMINEINFO event uses whatever Utils now returns.
        String userid = Utils.getUserId(getActivity());
        String usertoken = Utils.getUserToken(getActivity());
        API.SERVICE.getYuebanList("",userid,usertoken,"","10","1","","","","","","","","").enqueue(new Callback<YuebanListBean>() {
            @Override
            public void onResponse(Call<YuebanListBean> call, Response<YuebanListBean> response) {
                if (response.body()!=null&&response.body().getResult().equals("1")){
                    ptrFrame.refreshComplete();
                    // The layout manager and decoration are set only on the first success. Later
                    // loads only swap the adapter, so the 20-pixel spacing is applied once.
                    if (togetherrecyclerview.getLayoutManager() == null){
                        /**
                         * 初始化一起去玩
                         */
                        togetherrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL,false));
                        togetherrecyclerview.addItemDecoration(itemdeoc);
                    }
                    // As with the hot list, an empty DataBean is added as an extra last item
                    // before the adapter is built.
                    YuebanListBean.DataBean data = new YuebanListBean.DataBean();
                    response.body().getData().add(data);
                    TogetherRecyclerViewAdapter adapter = new TogetherRecyclerViewAdapter(getActivity(),response.body().getData());
                    togetherrecyclerview.setAdapter(adapter);
                }
            }
            @Override
            public void onFailure(Call<YuebanListBean> call, Throwable t) {
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                ptrFrame.refreshComplete();
            }
        });
    }
    private void initCountry() {
        API.SERVICE.getDestinationList().enqueue(new Callback<DestinationListBean>() {
            @Override
            public void onResponse(Call<DestinationListBean> call, Response<DestinationListBean> response) {
                if (response.body()!=null&&response.body().getResult().equals("1")){
                    ptrFrame.refreshComplete();
                    // Each success replaces both the adapter field and the grid's adapter with one
                    // built from the new data.
                    adapter = new HomeCountryAdapter(getActivity(),response.body().getData());
                    gridview.setAdapter(adapter);
                    // The listener is set again on every success; it reads only the tapped
                    // position, not the data.
                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The tapped grid position is passed as the "page" extra. Nothing
                            // opens when checkLogin returns false.
                            if (checkLogin()) {
                                Intent intent = new Intent(getActivity(), ProductViewPagerActivity.class);
                                intent.putExtra("page", position);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(Call<DestinationListBean> call, Throwable t) {
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                ptrFrame.refreshComplete();
            }
        });
    }

    /**
     * 销毁ButterKnife
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null. The EventBus subscriber is removed first; callbacks
        // that are still pending will fail if they touch the views without checking them.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    // 手指按下的坐标
    float xstart,ystart;
    /**
     * Adds 20 pixels to the right of every item and 20 to the left of the first one only. With
     * three items this gives a 20-pixel leading margin, 20-pixel gaps between items, and 20 pixels
     * after the last. The values are raw pixels, not dp.
     */
    public class TogetherItemDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view)==0){
                outRect.left= 20;
            }
            outRect.right = 20;
        }
    }
}
