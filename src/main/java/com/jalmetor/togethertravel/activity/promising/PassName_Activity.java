/*
 * Shows a read-only result screen: onCreate inflates the layout, sends the back button to the
 * normal back handling, fills the two text rows from the launching intent's extras, and loads the
 * avatar with Picasso only when an image URL was passed.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.squareup.picasso.Picasso;

/**
 * 实名认证 passed: shows the verified name, ID number and avatar that TrueName_Activity passes
 * as "name", "num" and "img".
 */
public class PassName_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passname_activity);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.name)).setText("姓名：" + getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.num)).setText("身份证号：" + getIntent().getStringExtra("num"));
        String img = getIntent().getStringExtra("img");
        // A missing or empty "img" extra starts no image load, and the avatar stays as the layout
        // draws it.
        if (!TextUtils.isEmpty(img)) {
            Picasso.with(this).load(img).into((ImageView) findViewById(R.id.avatar));
        }
    }
}
