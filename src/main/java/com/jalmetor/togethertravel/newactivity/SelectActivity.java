/*
 * Filter panel: the user picks a destination city, a sex filter and one of four order options,
 * then confirm packs them, together with the city id received at launch, into a MessageData, posts
 * it on EventBus and closes. The destination comes back from SelectDesCityActivity through
 * onActivityResult, while sex and order are set directly by taps. Tapping the root layout closes
 * the screen without posting anything.
 */
package com.jalmetor.togethertravel.newactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.MessageData;
import com.jalmetor.togethertravel.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class SelectActivity extends Activity {

    @Bind(R.id.destination)
    TextView destination;
    @Bind(R.id.destinationll)
    LinearLayout destinationll;
    @Bind(R.id.nolimit)
    TextView nolimit;
    @Bind(R.id.nan)
    TextView nan;
    @Bind(R.id.nv)
    TextView nv;
    @Bind(R.id.order1)
    TextView order1;
    @Bind(R.id.order2)
    TextView order2;
    @Bind(R.id.order3)
    TextView order3;
    @Bind(R.id.order4)
    TextView order4;
    @Bind(R.id.confirm)
    Button confirm;
    @Bind(R.id.activity_select)
    RelativeLayout activitySelect;
    @Bind(R.id.selectll)
    LinearLayout selectll;
    /**
     * Filled only by onActivityResult; if no destination was picked, confirm posts these as null.
     */
    private String cityid;
    private String cityname;
    private String citytype;
    /**
     * Both stay null until a filter view is tapped; initView only marks nolimit and order1 as
     * selected and does not assign these values.
     */
    private String sex;
    private String order;
    /**
     * City id from the launching intent, passed back unchanged in the posted MessageData next to
     * the picked cityid.
     */
    private String data_cityid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        ButterKnife.bind(this);
        data_cityid = getIntent().getStringExtra("cityid");
        initView();
    }

    private void initView() {
        nolimit.setSelected(true);
        order1.setSelected(true);
    }

    @OnClick({R.id.activity_select, R.id.destinationll, R.id.nolimit,
            R.id.nan, R.id.nv, R.id.order1, R.id.order2, R.id.order3, R.id.order4, R.id.confirm, R.id.selectll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_select:
                finish();
                break;
            case R.id.destinationll:
                Intent intent = new Intent(this, SelectDesCityActivity.class);
                // Request code 200; onActivityResult tests the result code rather than this value,
                // so the picker must finish with result code 200 for its choice to be applied.
                startActivityForResult(intent, 200);
                this.overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            // The three sex views act as a radio group: each tap sets sex ("" for no limit, "1" or
            // "2") and marks only the tapped view as selected.
            case R.id.nolimit:
                sex = "";
                nolimit.setSelected(true);
                nan.setSelected(false);
                nv.setSelected(false);
                break;
            case R.id.nan:
                sex = "1";
                nolimit.setSelected(false);
                nan.setSelected(true);
                nv.setSelected(false);
                break;
            case R.id.nv:
                sex = "2";
                nolimit.setSelected(false);
                nan.setSelected(false);
                nv.setSelected(true);
                break;
            // Same radio pattern for order: order1 to order4 map to "", "100", "200" and "300";
            // for example, tapping order3 sets "200" and clears the other three.
            case R.id.order1:
                order = "";
                order1.setSelected(true);
                order2.setSelected(false);
                order3.setSelected(false);
                order4.setSelected(false);
                break;
            case R.id.order2:
                order = "100";
                order1.setSelected(false);
                order2.setSelected(true);
                order3.setSelected(false);
                order4.setSelected(false);
                break;
            case R.id.order3:
                order = "200";
                order1.setSelected(false);
                order2.setSelected(false);
                order3.setSelected(true);
                order4.setSelected(false);
                break;
            case R.id.order4:
                order = "300";
                order1.setSelected(false);
                order2.setSelected(false);
                order3.setSelected(false);
                order4.setSelected(true);
                break;
            case R.id.confirm:
                // Constructor argument order matters: SELECT, then the picked city id, name and
                // type, then sex, order and the launching city id.
                MessageData data = new MessageData(MessageEvent.SELECT, cityid, cityname, citytype, sex, order, data_cityid);
                EventBus.getDefault().post(data);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is read without a null check, so a result of 200 must carry an Intent with cityid,
        // cityname and citytype extras.
        if (resultCode == 200) {
            cityid = data.getStringExtra("cityid");
            cityname = data.getStringExtra("cityname");
            citytype = data.getStringExtra("citytype");
            destination.setText(cityname);
        }
    }
}
