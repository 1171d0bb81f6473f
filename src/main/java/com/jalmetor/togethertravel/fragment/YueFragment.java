/*
 * Hosts three child pages in yue_container under a bar of three text tabs, plus an edit button
 * whose action follows the selected tab. initView removes any restored child fragments, adds fresh
 * instances to frlist and selects page 0. setTab shows the chosen page, hides the others, and
 * updates tab selection and the edit button. Clicking the second tab also reloads both
 * travel-circle lists held by that page. The back button is visible only when the type argument is
 * "1".
 */
package com.jalmetor.togethertravel.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.IssueGoActivity;
import com.jalmetor.togethertravel.activity.travelcircle.ReleaseCircleActivity;
import com.jalmetor.togethertravel.newfragment.TravelFragment;

import java.util.ArrayList;
import java.util.List;

public class YueFragment extends BaseFragment {

    @Bind(R.id.yueyou)
    TextView yueyou;
    @Bind(R.id.lvxing)
    TextView lvxing;
    @Bind(R.id.havemoney)
    TextView havemoney;
    @Bind(R.id.edit_img)
    ImageView editImg;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.back)
    ImageView back;

    private static final String ARG_PARAM1 = "type";
    String type;
    /**
     * The list order fixes the tab indexes: 0 is YuebanFragment, 1 is TravelFragment and 2 is
     * HaveMoneyFragment. setTab and the lvxing branch of onClick depend on this order.
     */
    List<Fragment> frlist = new ArrayList<>();

    public static YueFragment newInstance(String type) {
        YueFragment fragment = new YueFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yue_fragment, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // type is only read from the arguments, so it must be set through newInstance before the
        // view is created.
        if (type.equals("1")) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        // Pages restored with this fragment are dropped, so only the pages below are shown.
        for (Fragment f : fm.getFragments()) {
            // Restored child fragments are removed so they do not stack under the fresh instances
            // added below.
            trans.remove(f);
        }

        YuebanFragment yuebanFragment=new YuebanFragment();
        frlist.add(yuebanFragment);
        trans.add(R.id.yue_container,yuebanFragment);

        TravelFragment travelFragment=new TravelFragment();
        frlist.add(travelFragment);
        trans.add(R.id.yue_container,travelFragment).commit();

        HaveMoneyFragment havemoneyFragment=new HaveMoneyFragment();
        frlist.add(havemoneyFragment);
        trans.add(R.id.yue_container, havemoneyFragment);

        // Each time the view is created, the first page and its edit action are selected.
        setTab(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so setTab must not run after the view is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.back, R.id.yueyou, R.id.lvxing, R.id.havemoney})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.yueyou:
                setTab(0);
                break;
            case R.id.lvxing:
                setTab(1);
                // The casts need TravelFragment's list to hold TravelCircleFragment instances at
                // positions 0 and 1; otherwise they throw ClassCastException. Both lists are
                // reloaded from page 1, so the tab shows fresh posts.
                TravelFragment fragment = ((TravelFragment) frlist.get(1));
                TravelCircleFragment cfragment = ((TravelCircleFragment) fragment.getFrlist().get(0));
                cfragment.initData();
                cfragment= ((TravelCircleFragment) fragment.getFrlist().get(1));
                cfragment.initData();
                break;
            case R.id.havemoney:
                setTab(2);
                break;
        }
    }

    /**
     * Shows only frlist[index] and hides the rest in one transaction. Example: setTab(1) shows
     * TravelFragment and hides entries 0 and 2. It then marks the matching tab selected and
     * replaces the edit button's listener.
     */
    private void setTab(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        for (int i = 0; i < frlist.size(); i++) {
            if (i == index) {
                trans.show(frlist.get(i));
            } else {
                trans.hide(frlist.get(i));
            }
        }
        trans.commit();
        switch (index) {
            case 0:
                yueyou.setSelected(true);
                lvxing.setSelected(false);
                havemoney.setSelected(false);
                editImg.setVisibility(View.VISIBLE);
                // On tab 0 the edit button opens IssueGoActivity; on tab 1 it opens
                // ReleaseCircleActivity.
                editImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), IssueGoActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    }
                });
                break;
            case 1:
                yueyou.setSelected(false);
                lvxing.setSelected(true);
                havemoney.setSelected(false);
                editImg.setVisibility(View.VISIBLE);
                editImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ReleaseCircleActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    }
                });
                break;
            case 2:
                yueyou.setSelected(false);
                lvxing.setSelected(false);
                havemoney.setSelected(true);
                editImg.setVisibility(View.GONE);
                // Tab 2 hides the button and sets an empty listener, so the previous tab's action
                // is not kept.
                editImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                break;
        }
    }


}
