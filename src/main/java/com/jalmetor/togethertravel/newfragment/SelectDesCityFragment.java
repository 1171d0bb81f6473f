/*
 * Lets the user pick a city from the getDesChinaCityList or getDesAboradList endpoints, with the
 * city from one AMap location fix added as an extra entry. The list is labelled with pinyin
 * initials, sorted, and shown in a CityDesAdapter with sticky letter headers and a side index.
 * Control runs onCreateView, initLocation, the location callback, initData, the asynchronous
 * Retrofit response, then initView and seperatelist. The type argument picks the endpoint and the
 * citytype code returned. A tap on a selectable row sets activity result 200 and leaves through
 * onBackPressed.
 */
package com.jalmetor.togethertravel.newfragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.alnora.android.lib.adapter.expand.StickyRecyclerHeadersDecoration;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.adapter.CityDesAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.AboradCityListBean;
import com.jalmetor.togethertravel.entity.ChinaCityListBean;
import com.jalmetor.togethertravel.entity.CityListBean.CityBean;

import telvinia.pinyin.CharacterParser;
import telvinia.pinyin.PinyinComparatorCity;
import telvinia.widget.SideBar;
import telvinia.widget.TouchableRecyclerViewCityDes;
import telvinia.widget.ZSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectDesCityFragment extends Fragment {
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener;
    /**
     * Located city name cut at the first 市; used as the placeholder's name and compared with each
     * server city name.
     */
    String city;
    /**
     * "1" picks the domestic endpoint and anything else the abroad one; type.equals in initData
     * needs it set from the arguments before the fix arrives.
     */
    String type;

    /**
     * Package-private so the generated ViewBinder can assign it; the bound views are null once
     * onDestroyView has run.
     */
    @Bind(R.id.recyclerview)
    TouchableRecyclerViewCityDes recyclerview;
    private CityDesAdapter adapter;
    @Bind(R.id.contact_dialog)
    TextView contactDialog;
    @Bind(R.id.contact_sidebar)
    SideBar contactSidebar;
    @Bind(R.id.contact_zsidebar)
    ZSideBar contactZsidebar;
    String fromtype;
    int id;
    /**
     * Set in initData to "100" for domestic or "200" for abroad and passed back in the result
     * intent.
     */
    String citytype;

    private CharacterParser characterParser;
    private List<CityBean> list;
    private PinyinComparatorCity pinyinComparator;
    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "fromtype";

    /**
     * Arguments bundle values survive fragment recreation; onCreate copies them into type and
     * fromtype.
     */
    public static SelectDesCityFragment newInstance(String type, String fromtype) {
        SelectDesCityFragment fragment = new SelectDesCityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, fromtype);
        fragment.setArguments(args);
        return fragment;
    }

    public SelectDesCityFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            fromtype = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selectcitydes_fragment, null);
        // Binding has to come before initLocation, since the location callback leads to initView,
        // which touches these views.
        ButterKnife.bind(this, view);
        initLocation();
        return view;
    }

    public void initData() {
        list = new ArrayList<>();
        if (type.equals("1")) {
            citytype = "100";
            API.SERVICE.getDesChinaCityList("", "").enqueue(new Callback<ChinaCityListBean>() {
                @Override
                public void onResponse(Call<ChinaCityListBean> call, Response<ChinaCityListBean> response) {
                    if (response.body() != null) {
                        if (response.body().getResult().equals("1")) {
                            // Placeholder for the located city: id "-1" means it cannot be chosen,
                            // and the "%" sort letter is preset so seperatelist leaves it alone.
                            CityBean data = new CityBean();
                            data.setName(city);
                            data.setId("-1");
                            data.setSorletter("%");
                            for (ChinaCityListBean.DataBean c : response.body().getData()) {
                                CityBean citybean = new CityBean();
                                citybean.setId(c.getCity_id());
                                citybean.setName(c.getCity_name());
                                citybean.setIs_hot(c.getIs_hot());
                                // On an exact name match the placeholder takes that city's id, so
                                // a server entry with id 7 makes it "7" and selectable; the server
                                // entry itself is still listed.
                                if (citybean.getName().equals(city)) {
                                    data.setId(citybean.getId() + "");
                                }
                                list.add(citybean);
                            }
                            // Added only after the loop, once any matching id has been copied.
                            list.add(data);
                            Logger.d(JSON.toJSON(list));
                            // Each successful response rebuilds the view; an exception from
                            // initView is printed and handling stops.
                            try {
                                initView();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                }

                @Override
                public void onFailure(Call<ChinaCityListBean> call, Throwable t) {

                }
            });
        } else {
            // Abroad branch: same list building from the abroad endpoint, without the log call,
            // and exceptions from initView are dropped.
            citytype = "200";
            API.SERVICE.getDesAboradList("", "").enqueue(new Callback<AboradCityListBean>() {
                @Override
                public void onResponse(Call<AboradCityListBean> call, Response<AboradCityListBean> response) {
                    if (response.body() != null) {

                        if (response.body().getResult().equals("1")) {
                            CityBean data = new CityBean();
                            data.setName(city);
                            data.setId("-1");
                            data.setSorletter("%");
                            for (AboradCityListBean.DataBean c : response.body().getData()) {
                                CityBean citybean = new CityBean();
                                citybean.setId(c.getCity_id());
                                citybean.setName(c.getCity_name());
                                citybean.setIs_hot(c.getIs_hot());
                                if (citybean.getName().equals(city)) {
                                    data.setId(citybean.getId() + "");
                                }
                                list.add(citybean);
                            }
                            list.add(data);
                            try {
                                initView();
                            } catch (Exception e) {

                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<AboradCityListBean> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Called after each successful load; the adapter and decoration are built only on the first
     * call for each view, and later calls just re-sort the list and notify the adapter.
     */
    private void initView() {
        // seperatelist depends on both, so they are created first.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparatorCity();
        contactSidebar.setTextView(contactDialog);
        // The ZSideBar is the visible index; the SideBar is hidden yet still receives the dialog
        // view and a letter listener.
        contactZsidebar.setVisibility(View.VISIBLE);
        contactSidebar.setVisibility(View.GONE);
        contactSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter != null)
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                // Scroll target comes from the adapter for the touched letter; -1 means no scroll.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    recyclerview.getLayoutManager().scrollToPosition(position);
                }
            }
        });
        // The list is labelled and sorted before the adapter sees it, whether it is new or only
        // notified.
        seperatelist();
        if (adapter == null) {
            adapter = new CityDesAdapter(this,getActivity(), list);
            adapter.setOnItemClickListener(new CityDesAdapter.MyOnItemClickListner() {
                @Override
                public void onItemClick(View view, int position) {
                    // Position 0 with id "-1" is taken as the unmatched located city and answered
                    // with a toast; every other row is returned as the choice.
                    if (position==0&&list.get(0).getId().equals("-1")){
                        Toast.makeText(getActivity(), "城市暂未开通，请重新选择", Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("cityname", list.get(position).getName());
                        intent.putExtra("cityid", list.get(position).getId());
                        intent.putExtra("citytype", citytype);
                        // The host activity receives result code 200 with cityname, cityid and
                        // citytype, then onBackPressed leaves the screen.
                        getActivity().setResult(200, intent);
                        getActivity().onBackPressed();
                    }

                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setAdapter(adapter);
            // Header views come from the adapter; the observer below invalidates them whenever the
            // whole data set changes, keeping them in step with the new order.
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
            recyclerview.addItemDecoration(headersDecor);

            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
        } else {
            // Reuse path: notifyDataSetChanged updates the rows and also triggers the header
            // invalidation observer.
            adapter.notifyDataSetChanged();
        }

        contactZsidebar.setupWithRecycler(recyclerview);
    }

    // 数据的整合

    private void seperatelist() {
        // Cities with no sort letter get the upper-case first pinyin letter, or "*" if it is not
        // A–Z; pinyin "shanghai" gives "S". Preset letters such as the placeholder's "%" are kept.
        for (int i = 0; i < list.size(); i++) {
            CityBean data = list.get(i);
            if (TextUtils.isEmpty(data.getSorletter())) {
                String sortString = characterParser.getSelling(data.getName()).substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    list.get(i).setSorletter(sortString.toUpperCase());
                } else {
                    list.get(i).setSorletter("*");
                }
            }
        }
        // 根据a-z进行排序源数据
        Collections.sort(list, pinyinComparator);
    }


    /**
     * A fresh client per view; with once-location the listener receives one fix and calls
     * initData.
     */
    public void initLocation() {
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Only the text before the first 市 is kept, so "广州市" becomes "广州" and can match a
                // server city name.
                city = amapLocation.getCity().split("市")[0];
                initData();
            }
        };
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // With the adapter cleared, the next initView creates a new adapter, layout manager and
        // decoration for the new RecyclerView.
        adapter = null;
    }
}
