/*
 * Shows a titled screen holding one YueFoucsListFragment for the current user, built with the
 * fixed argument 200 and empty strings. The back view closes the screen.
 */
package com.jalmetor.togethertravel.newactivity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.newfragment.YueFoucsListFragment;
import com.jalmetor.togethertravel.util.Utils;

public class MineFoucsActivity extends BaseAppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with MineJoinActivity, and the title view is set here in code.
        setContentView(R.layout.minejoin_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("我关注的");
        // The support manager is used because the fragment lives in this activity's own container,
        // not inside another fragment.
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction trans = fm.beginTransaction();
        YueFoucsListFragment fragment = YueFoucsListFragment.newInstance(Utils.getUserId(this), "200", "", "", 0);

        // Added only when the container holds no copy restored after the activity is recreated.
        if (fm.findFragmentById(R.id.container) == null) {
            trans.add(R.id.container, fragment).commit();
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
