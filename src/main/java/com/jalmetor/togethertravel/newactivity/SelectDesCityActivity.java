/*
 * Shows two tabs, location and country, each backed by a SelectDesCityFragment stacked in the same
 * container, with only one visible at a time. onCreate inflates and binds the views, then initView
 * reuses the fragments by tag if the FragmentManager already holds them, or creates and adds them
 * otherwise. It records them in frlist in tab order and shows tab 0. setTab shows the chosen
 * fragment, hides the other, and updates the tab headers' selected state and indicator views.
 * Choosing the country tab also asks the second fragment to initData.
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
import com.jalmetor.togethertravel.newfragment.SelectDesCityFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectDesCityActivity extends BaseAppCompatActivity {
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
     * The list index equals the tab number; setTab and the country click rely on index 1 holding
     * the "tab1" fragment.
     */
    List<Fragment> frlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectcity_activity);
        // Binding must follow setContentView because the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction trans=fm.beginTransaction();
        // After the activity is recreated, the FragmentManager restores the fragments it held, so
        // looking them up by tag avoids adding a second copy to the container.
        SelectDesCityFragment selectDesCityFragment1=(SelectDesCityFragment)fm.findFragmentByTag("tab0");
        if(selectDesCityFragment1==null){
            // The two tabs' fragments differ only in their first argument, "1" here and "2" for
            // the second tab.
            selectDesCityFragment1=SelectDesCityFragment.newInstance("1","2");
            trans.add(R.id.container,selectDesCityFragment1,"tab0");
        }
        frlist.add(selectDesCityFragment1);
        SelectDesCityFragment selectDesCityFragment2=(SelectDesCityFragment)fm.findFragmentByTag("tab1");
        if(selectDesCityFragment2==null){
            selectDesCityFragment2=SelectDesCityFragment.newInstance("2","2");
            trans.add(R.id.container,selectDesCityFragment2,"tab1");
        }
        frlist.add(selectDesCityFragment2);
        // The commit runs later, and the setTab transaction is queued after it, so its show and
        // hide calls act on fragments that are already added.
        trans.commit();
        setTab(0);
    }

    /**
     * i is expected to be 0 or 1; any other value hides every fragment and leaves the tab headers
     * unchanged.
     */
    private void setTab(int i){
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction trans=fm.beginTransaction();
        for (int index=0;index<frlist.size();index++){
            if(index==i){
                trans.show(frlist.get(index));
            }else{
                trans.hide(frlist.get(index));
            }
        }
        trans.commit();
        // For example, setTab(1) hides index 0, shows index 1, deselects location, hides
        // locationview, selects country and shows countryview.
        switch (i){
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
                // Back leaves the screen through the normal back handling.
                onBackPressed();
                break;
            case R.id.location:
                setTab(0);
                break;
            case R.id.country:
                setTab(1);
                // The cast holds because initView always puts a SelectDesCityFragment at index 1;
                // initData runs on every country click, including repeat taps on an already
                // selected tab.
                SelectDesCityFragment fragment=(SelectDesCityFragment)frlist.get(1);
                fragment.initData();
                break;
        }
    }
}
