/*
 * Hosts a single YueListFragment for the current user, created with the fixed argument 200 and
 * empty strings, and closes on the back tap.
 */
package com.jalmetor.togethertravel.newactivity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.newfragment.YueListFragment;
import com.jalmetor.togethertravel.util.Utils;

public class MineJoinActivity extends BaseAppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.container)
    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minejoin_activity);
        ButterKnife.bind(this);
        // A null state means first creation. After recreation, the fragment manager restores the
        // earlier fragment into the container, so adding another would stack a second list.
        if (savedInstanceState == null) {
            initView();
        }
    }

    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction trans = fm.beginTransaction();
        // The user id from Utils is read at creation time only, and a restored fragment keeps the
        // arguments it was built with.
        YueListFragment fragment = YueListFragment.newInstance(Utils.getUserId(this), "200", "", "", 0);
        // Runs only on first creation; after recreation the restored fragment is kept.
        trans.add(R.id.container, fragment).commit();
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
