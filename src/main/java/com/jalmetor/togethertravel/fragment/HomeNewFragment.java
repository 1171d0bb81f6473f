/*
 * Shows a ViewPager whose adapter is built from the country list for the departure id given at
 * creation. newInstance stores that id in the arguments, onCreate reads it into cityid, and
 * onCreateView inflates the pager and starts the country request with it. A successful reply
 * replaces countrylist and sets a new pager adapter. A failed call shows an error toast. Both
 * callbacks return early when the fragment no longer has an activity, so a reply that arrives
 * after it is detached does nothing.
 */
package com.jalmetor.togethertravel.fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.adapter.HomeFragmentPagerAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.CountryListBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeNewFragment extends BaseFragment {

    private View view;

    private HomeFragmentPagerAdapter pageradapter;

    //ViewPager
    ViewPager viewpager;

    private int cityid;

    private List<CountryListBean.CountryBean> countrylist = new ArrayList<>();//地区


    /**
     * Create the fragment through this factory. onCreate reads the id from the arguments and
     * throws if the fragment was created without them.
     */
    public static HomeNewFragment newInstance(int setoffid) {
        Bundle args = new Bundle();
        args.putInt("setoffid", setoffid);

        HomeNewFragment fragment = new HomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id is read once here, before onCreateView sends the request that uses it.
        cityid = getArguments().getInt("setoffid");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.newhome_fragment, container, false);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        initData();
        return view;

    }

    private void initData() {
        // cityid is sent as text; for example, 5 becomes "5".
        API.SERVICE.getDestinationCountry(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity()), cityid + "").enqueue(new Callback<CountryListBean>() {
            @Override
            public void onResponse(Call<CountryListBean> call, Response<CountryListBean> response) {
                if (getActivity() == null) {
                    return;
                }
                if (response.body() != null && response.body().getResult().equals("1")) {
                    countrylist = response.body().getData();
                    // The pager adapter is built only after countrylist holds the reply's data, so
                    // it is never created from the initial empty list.
                    initFragments();
                }
            }

            @Override
            public void onFailure(Call<CountryListBean> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                dismissLoading();
                // RetroUtil turns the exception message into the text shown in the toast, and the
                // raw message is logged as well.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }


    private void initFragments() {
        // The pages are nested in this fragment, so they belong to its child fragment manager.
        pageradapter = new HomeFragmentPagerAdapter(getChildFragmentManager(), getActivity(), cityid, countrylist);
        viewpager.setAdapter(pageradapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }
}
