/*
 * Shows the cooperation page: tapping the phone row opens the system dialer with the fixed number
 * filled in, and the back row closes the screen.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;

/**
 * 商务合作: a note and the company phone (the one the mine tab dials).
 */
public class CooportaionActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cooportaion_activity);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.phone).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.phone:
                // ACTION_DIAL only fills in the dialer and leaves the user to place the call, so
                // no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "5550100000"));
                startActivity(intent);
                break;
        }
    }
}
