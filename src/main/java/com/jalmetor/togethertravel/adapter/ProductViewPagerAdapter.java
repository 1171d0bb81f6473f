/*
 * Feeds a fragment pager with one CountryFragment page per destination, plus one extra
 * SetOffFragment page after them, so the page count is the list size plus one. In both getItem and
 * getPageTitle, a position equal to the list size selects that extra page. The extra page's title
 * comes from the static YuebanBean.cityName.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalmetor.togethertravel.entity.DestinationListBean;
import com.jalmetor.togethertravel.entity.YuebanBean;
import com.jalmetor.togethertravel.fragment.CountryFragment;
import com.jalmetor.togethertravel.newfragment.SetOffFragment;

import java.util.List;

public class ProductViewPagerAdapter extends FragmentPagerAdapter{

    private Context context;
    private List<DestinationListBean.DataBean> list;

    public ProductViewPagerAdapter(FragmentManager fm, Context context, List<DestinationListBean.DataBean> list){
        super(fm);
        this.context = context;
        this.list = list;

    }

    @Override
    public Fragment getItem(int position) {
        // For example, with three destinations, positions 0 to 2 build country pages and position
        // 3 builds the extra page. The country pages use YuebanBean.cityId, which Integer.parseInt
        // requires to be numeric.
        return position == list.size() ? new SetOffFragment() : CountryFragment.newInstance(Integer.parseInt(YuebanBean.cityId),list.get(position),0,0);

    }

    @Override
    public int getCount() {
        return list.size() + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == list.size() ? YuebanBean.cityName : list.get(position).getDestination_name();
    }
}
