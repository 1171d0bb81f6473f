/*
 * Hosts a single YueFragment in the container view of its layout, with the layout drawn behind the
 * system bars. When the activity is recreated, initView sees the restored fragment already in
 * place and returns before building a transaction.
 */
package com.jalmetor.togethertravel.newactivity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.fragment.YueFragment;

public class YueListActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yuelist_activity);
        ButterKnife.bind(this);
        // These flags let the content extend under the status bar while keeping the insets stable
        // as the bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        initView();
    }

    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.container) != null) {
            return;
        }
        FragmentTransaction trans = fm.beginTransaction();
        // A new fragment is created only on a first launch, after the restored-instance check
        // above has passed.
        YueFragment yueFragment = YueFragment.newInstance("1");
        // Adds the fragment only when the container holds no instance restored after a
        // configuration change.
        trans.add(R.id.container, yueFragment).commit();
    }
}
