/*
 * Turns a list of countries into ViewPager pages: getItem builds a CountryFragment for a position,
 * getPageTitle gives the tab label, and getCount sets the page count. FragmentPagerAdapter calls
 * getItem only when a page has no fragment yet and keeps fragments it has made, so later changes
 * to the list do not rebuild pages that already exist.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalmetor.togethertravel.entity.CountryListBean;
import com.jalmetor.togethertravel.entity.DestinationListBean;
import com.jalmetor.togethertravel.fragment.CountryFragment;

import java.util.List;

/**
 * 旧首页的地区分页：出发城市 cityid 下每个地区一页 CountryFragment
 */
public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

    private int cityid;
    private List<CountryListBean.CountryBean> list;

    /**
     * The context argument is not stored; cityid goes unchanged to every page.
     */
    public HomeFragmentPagerAdapter(FragmentManager fm, Context context, int cityid, List<CountryListBean.CountryBean> list) {
        super(fm);
        this.cityid = cityid;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // CountryFragment takes a destination; a country's id and names stand for it.
        CountryListBean.CountryBean country = list.get(position);
        DestinationListBean.DataBean destination = new DestinationListBean.DataBean();
        destination.setDestination_id(country.getCountry_id());
        destination.setDestination_name(country.getCountry_name());
        destination.setDestination_ename(country.getCountry_ename());
        // Each page also receives the page count and its own index; for example, the fragment at
        // index 2 of five pages gets 5 and 2.
        return CountryFragment.newInstance(cityid, destination, list.size(), position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getCountry_name();
    }
}
