/*
 * Starts a single, battery-saving AMap location request when created. On success it stores the
 * coordinates and fills the address field if the user has not typed anything. Confirming requires
 * a non-empty trimmed address and returns it with whatever lat and lng were found. The location
 * client is stopped and destroyed in onDestroy.
 */
package com.jalmetor.togethertravel.newactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;

/**
 * 选择所在位置: locates the device once and fills in its address, which the user may edit; confirming
 * returns result 900 with the String extras "address", "lat" and "lng" (IssueGoActivity,
 * ReleaseCircleActivity).
 */
public class MapActivity extends BaseActivity implements AMapLocationListener {

    private EditText address;
    private AMapLocationClient mLocationClient;
    /**
     * Both stay as empty text until a fix succeeds, so confirming before or without a fix sends
     * blank coordinates along with the typed address.
     */
    private String lat = "";
    private String lng = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity);
        address = (EditText) findViewById(R.id.address);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Requests one fix only; the listener is not fed a stream of updates.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 is the success case; anything else, or a null result, only shows a
        // toast and leaves lat and lng unchanged.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            lat = aMapLocation.getLatitude() + "";
            lng = aMapLocation.getLongitude() + "";
            // Keeps any text the user has already entered instead of overwriting it with the
            // located address.
            if (TextUtils.isEmpty(address.getText().toString())) {
                address.setText(aMapLocation.getAddress());
            }
        } else {
            showToast("定位失败");
        }
    }

    private void confirm() {
        String place = address.getText().toString().trim();
        if (TextUtils.isEmpty(place)) {
            showToast("请输入所在位置");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("address", place);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        // finish follows setResult, so the caller receives this intent when the screen closes.
        setResult(900, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
