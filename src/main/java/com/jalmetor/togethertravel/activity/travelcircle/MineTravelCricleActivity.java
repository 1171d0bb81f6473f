/*
 * Hosts two tabs for the user's own travel-circle content in one container: a TravelCircleFragment
 * and a MyCommentFragment. initView adds each fragment only if none is already registered under
 * its tag, and stores both in frlist in tab order. setTab shows the fragment at the chosen index,
 * hides the other one and updates the selected state of the tab views. Clicks on the two tab
 * layouts call setTab with 0 or 1.
 */
package com.jalmetor.togethertravel.activity.travelcircle;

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
import com.jalmetor.togethertravel.fragment.MyCommentFragment;
import com.jalmetor.togethertravel.fragment.TravelCircleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的结伴圈
 */
public class MineTravelCricleActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.sendll)
    LinearLayout sendll;
    @Bind(R.id.commentll)
    LinearLayout commentll;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.sendtv)
    TextView sendtv;
    @Bind(R.id.commenttv)
    TextView commenttv;
    /**
     * A fragment's position in this list is its tab index in setTab: 0 is the circle fragment and
     * 1 is the comment fragment.
     */
    private List<Fragment> frlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minetravelcricle_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initView();
    }

    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();

        // Looking up by tag first reuses a fragment the FragmentManager restored after the
        // activity was recreated, so a second copy is not added over it.
        Fragment circleFragment = fm.findFragmentByTag("circle");
        if (circleFragment == null) {
            circleFragment = TravelCircleFragment.newInstance(2, "", 1);
            trans.add(R.id.container, circleFragment, "circle");
        }
        frlist.add(circleFragment);

        Fragment commentFragment = fm.findFragmentByTag("comment");
        if (commentFragment == null) {
            commentFragment = MyCommentFragment.newInstance();
            trans.add(R.id.container, commentFragment, "comment");
        }
        frlist.add(commentFragment);
        // Hiding the comment fragment in the same transaction that adds it keeps it from showing
        // alongside the circle fragment before setTab runs.
        trans.hide(commentFragment).commit();

        // setTab(0) commits a second transaction that shows the circle tab and marks its views
        // selected.
        setTab(0);
    }

    private void setTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();

        // Every fragment except the one at index is hidden, so one fragment is visible. An index
        // outside 0..1 hides both fragments and leaves the tab views unchanged.
        for (int i = 0; i < frlist.size(); i++) {
            if (i == index) {
                trans.show(frlist.get(i));
            } else
                trans.hide(frlist.get(i));
        }
        trans.commit();
        // Each tab's layout and label are switched together, so the two tabs' selected looks
        // always flip as a pair.
        switch (index) {
            case 0:
                sendll.setSelected(true);
                sendtv.setSelected(true);
                commentll.setSelected(false);
                commenttv.setSelected(false);
                break;
            case 1:
                sendll.setSelected(false);
                sendtv.setSelected(false);
                commentll.setSelected(true);
                commenttv.setSelected(true);
                break;
        }
    }

    @OnClick({R.id.back, R.id.sendll, R.id.commentll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.sendll:
                setTab(0);
                break;
            case R.id.commentll:
                setTab(1);
                break;
        }
    }
}
