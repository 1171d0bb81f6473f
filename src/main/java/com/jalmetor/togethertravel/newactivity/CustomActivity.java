/*
 * Shows the custom-trip form as a CustomFragment under a screen whose back button acts like the
 * system back key.
 */
package com.jalmetor.togethertravel.newactivity;

import android.os.Bundle;
import android.view.View;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.fragment.CustomFragment;

/**
 * 私人定制：承载定制需求表单 CustomFragment
 */
public class CustomActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_activity);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Runs only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second form.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.custom_container, new CustomFragment()).commit();
        }
    }
}
