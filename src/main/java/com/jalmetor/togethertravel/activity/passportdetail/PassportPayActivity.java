/*
 * Adapts a visa order to SetOffPayActivity's pay screen. The ConfirmProductBean has to be on the
 * intent before super.onCreate runs, because the parent reads "cdata" while building its views.
 * Afterwards the people count the parent wrote is replaced.
 */
package com.jalmetor.togethertravel.activity.passportdetail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffPayActivity;
import com.jalmetor.togethertravel.entity.ConfirmProductBean;

import java.util.List;

/**
 * 签证支付：签证订单以单独的 extras 传来（"ad" 图片、"productname"、"prodctunm"、"destination"、
 * "adults"、"price"、"orderid"、"ordernum"），组成 SetOffPayActivity 读的 "cdata" 后按它的方式支付
 */
public class PassportPayActivity extends SetOffPayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ConfirmProductBean cdata = new ConfirmProductBean();
        // "ad" must hold a serializable List<String>. "productname" fills both the name and the
        // intro.
        cdata.setPiclist((List<String>) intent.getSerializableExtra("ad"));
        cdata.setProductname(intent.getStringExtra("productname"));
        cdata.setIntro(intent.getStringExtra("productname"));
        cdata.setProductnum(intent.getStringExtra("prodctunm"));
        cdata.setDestination(intent.getStringExtra("destination"));
        // "price" must be a numeric string, for example "1280.00" becomes 1280.0. A null or
        // non-numeric value makes parseDouble throw.
        cdata.setTotalprice(Double.parseDouble(intent.getStringExtra("price")));
        // getIntent returns the same Intent object each time, so the parent sees this extra.
        intent.putExtra("cdata", cdata);
        super.onCreate(savedInstanceState);
        // A visa order counts applicants, not adults and children.
        ((TextView) findViewById(R.id.peoplenum)).setText(intent.getStringExtra("adults") + "人");
    }
}
