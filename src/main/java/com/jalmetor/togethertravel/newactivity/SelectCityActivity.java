/*
 * Two-tab city picker: two SelectCityFragment instances share the container, and switching tabs
 * shows one and hides the other instead of replacing them. frlist holds the fragments in tab
 * order, index 0 for location and 1 for country, and setTab relies on that order to pair each
 * index with its indicator views. Tapping the country tab also calls initData on the second
 * fragment.
 */
package com.jalmetor.togethertravel.newactivity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.newfragment.SelectCityFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseAppCompatActivity {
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
    @Bind(R.id.container)
    LinearLayout container;
    /**
     * Filled once in initView; setTab and onClick index into it, so it must hold both fragments in
     * tab order before either runs.
     */
    List<Fragment> frlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectcity_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager already holds both fragments under these tags;
        // reusing them keeps a second copy of each from being added to the container.
        Fragment restored1 = fm.findFragmentByTag("selectcity_tab0");
        Fragment restored2 = fm.findFragmentByTag("selectcity_tab1");
        if (restored1 != null && restored2 != null) {
            frlist.add(restored1);
            frlist.add(restored2);
            setTab(0);
            return;
        }
        FragmentTransaction trans = fm.beginTransaction();
        SelectCityFragment fragment1 = SelectCityFragment.newInstance("1","2");
        frlist.add(fragment1);
        trans.add(R.id.container,fragment1,"selectcity_tab0");
        SelectCityFragment fragment2 = SelectCityFragment.newInstance("2","2");
        frlist.add(fragment2);
        // Only the second add calls commit, but both adds belong to the same transaction, so that
        // one commit applies both.
        trans.add(R.id.container,fragment2,"selectcity_tab1").commit();
        // setTab then commits its own transaction, hiding the country fragment so only the
        // location tab shows at start.
        setTab(0);
    }

    private void setTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        for (int i = 0; i < frlist.size(); i++) {
            if (i == index) {
                trans.show(frlist.get(i));
            } else {
                trans.hide(frlist.get(i));
            }
        }
        trans.commit();
        // Indicators change only for 0 and 1; any other index hides every fragment and leaves the
        // indicators as they were.
        switch (index) {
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
                // The entry at index 1 was added as a SelectCityFragment, either here or before
                // recreation, so the cast holds; initData runs on every tap of the country tab,
                // not only the first.
                SelectCityFragment fragment = (SelectCityFragment) frlist.get(1);
                fragment.initData();
                break;
        }
    }
}
