/*
 * Hosts two list pages in a child container and switches between them with two tab labels.
 * initView builds the pages once per view and keeps them in frlist in a fixed order: index 0 is a
 * list created with empty filter arguments, and index 1 is a list filtered by the city held in
 * YuebanBean. setTab shows one page, hides the other, and moves the selected state and underline
 * to the matching label. A city-change event from EventBus relabels the location tab and asks the
 * city page to reload.
 */
package com.jalmetor.togethertravel.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.YuebanBean;
import com.jalmetor.togethertravel.newfragment.YueListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuebanFragment extends Fragment {


    @Bind(R.id.location)
    TextView location;
    @Bind(R.id.locationview)
    View locationview;
    @Bind(R.id.country)
    TextView country;
    @Bind(R.id.countryview)
    View countryview;
    @Bind(R.id.container)
    LinearLayout container;
    /**
     * Position matters here, because setTab and onEvent address pages by index, with 1 being the
     * city page.
     */
    List<Fragment> frlist=new ArrayList<Fragment>();


    public YuebanFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.yueban_fragment, null);
        // Binding comes first because both initView and any delivered event write to the bound
        // label.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so a recreated view registers once.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent evnet){
        // Only the city-change event is handled, and the label is refreshed from the shared
        // YuebanBean.cityName before the city page reloads.
        if(evnet==MessageEvent.CHANGECITY){
            location.setText(YuebanBean.cityName);
            YueListFragment    fragment = (YueListFragment) frlist.get(1);
            fragment.changeCity();
        }
    }

    private void initView() {
        location.setText(YuebanBean.cityName);
        FragmentManager fm = getChildFragmentManager();
        // 开启Fragment事务
        FragmentTransaction trans = fm.beginTransaction();
        // Pages restored with this fragment are dropped, so only the pages below are shown.
        for (Fragment f : fm.getFragments()) {
            trans.remove(f);
        }
        // The first page gets empty filter strings and the second gets the current city id and
        // type, so the second is the one tied to the location tab.
        YueListFragment  fragment = YueListFragment.newInstance("","", "", "", 0);
        frlist.add(fragment);
        trans.add(R.id.container,fragment);
        fragment=YueListFragment.newInstance("","",YuebanBean.cityId,YuebanBean.cityType,0);
        frlist.add(fragment);
        // A single transaction removes the restored pages and adds the new ones. FragmentManager
        // runs pending transactions in order, so the one setTab commits next applies after this
        // one.
        trans.add(R.id.container,fragment).commit();


        setTab(0);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);

    }

    @OnClick({R.id.location, R.id.country})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location:
                // The location label shows the city page at index 1, and the country label shows
                // the unfiltered page at index 0.
                setTab(1);
                break;
            case R.id.country:
                setTab(0);
                break;
        }
    }

    /**
     * Every page whose index differs from the argument is hidden. An index outside 0 and 1
     * therefore hides both pages and leaves the labels untouched, since the switch has no other
     * case.
     */
    public void setTab(int index) {
        FragmentManager fm = getChildFragmentManager();
        // 开启Fragment事务
        FragmentTransaction trans = fm.beginTransaction();
        for (int i = 0; i < frlist.size(); i++) {
            if(i==index){
                trans.show( (frlist.get(i)));
            }else{
                trans.hide((frlist.get(i)));
            }
        }
        trans.commit();

        switch (index) {
            case 0:
                location.setSelected(false);
                locationview.setVisibility(View.INVISIBLE);
                country.setSelected(true);
                countryview.setVisibility(View.VISIBLE);
                break;
            case 1:
                location.setSelected(true);
                locationview.setVisibility(View.VISIBLE);
                country.setSelected(false);
                countryview.setVisibility(View.INVISIBLE);
                break;
        }
    }



}
