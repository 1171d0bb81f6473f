/*
 * Supplies the four tabs of the order screen. Tabs 0 to 2 each get a MyOrderFragment and tab 3
 * gets SetoffNoticeFragment, with titles taken from tabTitles by position.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalmetor.togethertravel.fragment.MyOrderFragment;
import com.jalmetor.togethertravel.fragment.SetoffNoticeFragment;

public class MyOrderFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must equal the length of tabTitles, since getPageTitle indexes that array by position.
     */
    final int PAGE_COUNT = 4;
    private String tabTitles[] = new String[] { "全部", "待支付", "已完成" ,"出行通知"};
    private Context context;


    public MyOrderFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        if(position==3){
            return SetoffNoticeFragment.newInstance();
        }else{
            // The order fragment's argument is one-based, so the second tab (position 1) passes 2.
            return MyOrderFragment.newInstance(position+1);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
