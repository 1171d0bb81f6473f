/*
 * Shows the user's own releases in two fragments stacked in one container, switched by two tab
 * labels. initView adds a YueListFragment and a TravelCircleFragment under fixed tags, or reuses
 * ones the FragmentManager already holds, and records both in frlist in that order. setTab then
 * shows one fragment and hides the other. The position in frlist is the tab index: 0 pairs with
 * the location label and its underline view, 1 with country. Taps on back, location and country
 * all go through onClick.
 */
package com.jalmetor.togethertravel.newactivity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.fragment.TravelCircleFragment;
import com.jalmetor.togethertravel.newfragment.YueListFragment;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MineReleaseActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.location)
    TextView location;
    @Bind(R.id.locationview)
    View locationview;
    @Bind(R.id.country)
    TextView country;
    @Bind(R.id.countryview)
    View countryview;
    /**
     * Fragments in tab order; setTab uses the list index as the tab index, so the add order in
     * initView must match the cases in setTab.
     */
    List<Fragment> frlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minerelease_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        // Looking up by tag first avoids adding a second copy when the activity is recreated and
        // the FragmentManager has restored the old fragment.
        YueListFragment yueListFragment = (YueListFragment) fm.findFragmentByTag("minerelease_yue");
        if (yueListFragment == null) {
            yueListFragment = YueListFragment.newInstance(Utils.getUserId(MineReleaseActivity.this), "100", "", "", 1);
            trans.add(R.id.container, yueListFragment, "minerelease_yue");
        }
        frlist.add(yueListFragment);

        TravelCircleFragment fragment2 = (TravelCircleFragment) fm.findFragmentByTag("minerelease_circle");
        if (fragment2 == null) {
            fragment2 = TravelCircleFragment.newInstance(1, Utils.getUserId(this), 1);
            trans.add(R.id.container, fragment2, "minerelease_circle");
        }
        frlist.add(fragment2);
        // setTab commits a second transaction after this one, so its show and hide calls act on
        // fragments this transaction has already added.
        trans.commit();
        setTab(0);//显示第一个fragment
    }

    private void setTab(int index){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();

        //显示选中的fragment，隐藏其余fragment
        for (int i = 0; i < frlist.size(); i++) {
            // For index 0 with two fragments, fragment 0 is shown and fragment 1 hidden; an index
            // outside 0..1 hides both.
            if (i == index){
                trans.show(frlist.get(i));
            }else{
                trans.hide(frlist.get(i));
            }
        }
        trans.commit();

        // Only indexes 0 and 1 restyle the labels; any other index leaves them as they were.
        switch (index){
            case 0:
                location.setSelected(true);
                locationview.setVisibility(View.VISIBLE);
                country.setSelected(false);
                countryview.setVisibility(View.GONE);
                break;
            case 1:
                location.setSelected(false);
                locationview.setVisibility(View.GONE);
                country.setSelected(true);
                countryview.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.back, R.id.location, R.id.country})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.location:
                setTab(0);
                break;
            case R.id.country:
                setTab(1);
                break;
        }
    }
}
