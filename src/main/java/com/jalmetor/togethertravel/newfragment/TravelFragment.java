/*
 * Hosts two TravelCircleFragment pages in a child container and switches between them with an
 * "all" tab and a "focus" tab. initView fills frlist by reusing child fragments already registered
 * under those tags, or by creating and adding new ones, and then shows the first page. setTab
 * shows one page, hides the rest, and marks the matching label as selected. The order of frlist
 * must match the tab indices: 0 is "all" and 1 is "focus".
 */
package com.jalmetor.togethertravel.newfragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.jalmetor.togethertravel.fragment.BaseFragment;
import com.jalmetor.togethertravel.fragment.TravelCircleFragment;

import java.util.ArrayList;
import java.util.List;

public class TravelFragment extends BaseFragment {

    @Bind(R.id.all)
    TextView all;
    @Bind(R.id.allview)
    View allview;
    @Bind(R.id.focus)
    TextView focus;
    @Bind(R.id.focusview)
    View focusview;
    @Bind(R.id.container)
    LinearLayout container;
    List<Fragment> frlist = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.travel_fragment, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Returns the live list rather than a copy, so callers share the same pages that setTab shows
     * and hides.
     */
    public List<Fragment> getFrlist() {
        return frlist;
    }

    private void initView() {
        FragmentManager fm = getChildFragmentManager();
        // The fragment object and its list can outlive a destroyed view, and initView runs on each
        // view creation. Clearing first keeps old entries from piling up.
        frlist.clear();
        Fragment existingOne = fm.findFragmentByTag("all");
        Fragment existingTwo = fm.findFragmentByTag("focus");
        // After a view rebuild or a state restore, both tagged pages are still in the child
        // manager. Adding them again would stack duplicate pages in the container.
        if (existingOne != null && existingTwo != null) {
            frlist.add(existingOne);
            frlist.add(existingTwo);
            setTab(0);
            return;
        }
        FragmentTransaction trans = fm.beginTransaction();
        TravelCircleFragment fragmentOne = TravelCircleFragment.newInstance(1, "", 0);
        frlist.add(fragmentOne);
        // The tags passed to add are the ones the lookups above search for on later passes.
        trans.add(R.id.container, fragmentOne, "all");
        TravelCircleFragment fragmentTwo = TravelCircleFragment.newInstance(3, "", 0);
        frlist.add(fragmentTwo);
        // Both adds go in a single transaction. It commits before the one in setTab, so the pages
        // are added before they are shown or hidden.
        trans.add(R.id.container, fragmentTwo, "focus").commit();
        setTab(0);
    }

    /*********************************************根据标志位切换界面***********************************************************/

    public void setTab(int i) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        // For i = 1, page 0 is hidden and page 1 is shown.
        for (int j = 0; j < frlist.size(); j++) {
            if (j == i) {
                trans.show(frlist.get(j));
            } else {
                trans.hide(frlist.get(j));
            }
        }
        trans.commit();
        // An index other than 0 or 1 leaves the labels unchanged, even though the loop above has
        // already hidden every page.
        switch (i) {
            case 0:
                all.setSelected(true);
                allview.setVisibility(View.VISIBLE);
                focus.setSelected(false);
                focusview.setVisibility(View.INVISIBLE);
                break;
            case 1:
                all.setSelected(false);
                allview.setVisibility(View.INVISIBLE);
                focus.setSelected(true);
                focusview.setVisibility(View.VISIBLE);
                break;
        }

    }

    /*********************************************界面点击事件***********************************************************/
    @OnClick({R.id.all, R.id.focus})
    public void onClick(View view) {
        // Maps each label to the index of its page in frlist.
        switch (view.getId()) {
            case R.id.all:
                setTab(0);
                break;
            case R.id.focus:
                setTab(1);
                break;
        }
    }
}
