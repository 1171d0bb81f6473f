/*
 * Shows two list tabs for the id passed in the launching intent, each a YueListFragment stacked in
 * the container, with only one visible at a time. onCreate binds the views and reads the id before
 * initView, because both fragments are created with it. initView reuses fragments found by tag or
 * adds new ones, records them in frlist in tab order and shows tab 0. setTab shows one fragment,
 * hides the other and updates the tab header states.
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
import com.jalmetor.togethertravel.newfragment.YueListFragment;

import java.util.ArrayList;
import java.util.List;

public class TaYuebanActivity extends BaseAppCompatActivity {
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
     * The list index equals the tab number used by setTab.
     */
    List<Fragment> frlist = new ArrayList<>();
    /**
     * id holds the "id" extra from the launching intent; it is null if the extra is absent, and it
     * is passed unchanged to both fragments.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tayueban_activity);
        ButterKnife.bind(this);
        id=getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction trans=fm.beginTransaction();
        // A fragment restored by tag keeps the arguments it was first created with, not the
        // current id.
        YueListFragment yuelistfragment=(YueListFragment)fm.findFragmentByTag("yuelist0");
        if(yuelistfragment==null){
            // Both tabs use the same id and differ only in the second argument, "100" here and
            // "200" for the second tab.
            yuelistfragment=YueListFragment.newInstance(id,"100","","",2);
            trans.add(R.id.container,yuelistfragment,"yuelist0");
        }
        frlist.add(yuelistfragment);
        YueListFragment yuelistfragment1=(YueListFragment)fm.findFragmentByTag("yuelist1");
        if(yuelistfragment1==null){
            yuelistfragment1=YueListFragment.newInstance(id,"200","","",2);
            trans.add(R.id.container,yuelistfragment1,"yuelist1");
        }
        frlist.add(yuelistfragment1);
        // setTab's transaction is queued after this commit, so the fragments are already added
        // when they are shown or hidden.
        trans.commit();
        setTab(0);
    }

    private void setTab(int i){
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction trans=fm.beginTransaction();
        // Every fragment other than index i is hidden, so a value outside 0 and 1 leaves the
        // container empty.
        for (int index=0;index<frlist.size();index++){
            if(index==i){
                trans.show(frlist.get(index));
            }else{
                trans.hide(frlist.get(index));
            }
        }
        trans.commit();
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
                onBackPressed();
                break;
            case R.id.location:
                setTab(0);
                break;
            case R.id.country:
                // Unlike the country tab of SelectDesCityActivity, switching tabs here only
                // toggles visibility and does not reload the list.
                setTab(1);
                break;
        }
    }
}
