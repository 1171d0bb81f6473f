/*
 * Lets the user withdraw money from their wallet balance. On creation it fetches the user's info
 * to learn the balance (restmoney), shows it and pre-fills the amount with the balance minus 5. A
 * text watcher then keeps the typed amount within that limit. The user picks a withdrawal method
 * on a separate screen, whose result supplies bankid, and confirm checks amount, name, account and
 * method before posting the request. Other taps open the history list or a notice web page.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.activity.passportdetail.WebViewActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.BaseBean;
import com.jalmetor.togethertravel.entity.UserInfoBean;
import com.jalmetor.togethertravel.newactivity.BankListActivity;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallteActivity extends BaseAppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.wallte_history)
    TextView wallteHistory;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.get_money)
    EditText getMoney;
    @Bind(R.id.get_name)
    EditText getName;
    @Bind(R.id.get_money_name)
    RelativeLayout getMoneyName;
    @Bind(R.id.one_right)
    ImageView oneRight;
    @Bind(R.id.get_type)
    EditText getType;
    @Bind(R.id.get_money_type)
    RelativeLayout getMoneyType;
    @Bind(R.id.get_number)
    EditText getNumber;
    @Bind(R.id.get_money_where)
    RelativeLayout getMoneyWhere;
    @Bind(R.id.confirm)
    Button confirm;

    /**
     * Set only from the method picker's result; confirm refuses to submit while it is empty or
     * null.
     */
    String bankid;
    String bank;
    /**
     * Balance from the server. It stays 0 until getPersonInfo answers, so until then the watcher
     * caps any positive amount at "0.0".
     */
    double restmoney;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallte_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The request is asynchronous and its answer arrives after the watcher below is attached,
        // so the pre-filled amount also passes through the watcher.
        initData();
        getMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Every setText below calls this method again with the new text, and each
                // replacement value makes that second pass change nothing. Example: with a balance
                // of 20 and 18 typed, 20-18=2 is below 5, so the field becomes "15.0"; the next
                // pass sees 20-15=5, which is not below 5, and stops.
                if(!TextUtils.isEmpty(getMoney.getText().toString())){
                if(getMoney.getText().toString().startsWith(".")){
                    //第一位是.，则清空，
                    getMoney.setText("");
                    return;
                }
                // Text such as "-" alone or "1.2.3" is not a number, so the field is cleared
                // as for a leading ".".
                double text;
                try {
                    text = Double.parseDouble(getMoney.getText().toString());
                } catch (NumberFormatException e) {
                    getMoney.setText("");
                    return;
                }
                // Zero, including the "0.0" written when the balance is under 5, is left alone,
                // which ends the repeated call in that case.
                if(text == 0){
                    //金额为零不做处理，
                }else if(text < 0){
                    //金额小于零则把输入框替换成剩余金额减5；
                    if(restmoney - 5 < 0){
                        // A negative amount is replaced with the largest allowed one, balance
                        // minus 5, or with "0.0" when that is negative; for example, a balance of
                        // 3 gives 3-5=-2, so "0.0".
                        getMoney.setText("0.0");
                    }else{
                        getMoney.setText(restmoney - 5 + "");
                    }
                }else {
                    //金额大于0则继续判断金额减去剩余的金额是否返回是否小于五
                    //如果小于5则提示用户，并把输入框文字替换为余额减去5；
                    if(restmoney - text < 5){
                        // At least 5 must stay in the wallet: with a balance of 12.5, an amount of
                        // 8 would leave 4.5, so it is cut to 7.5.
                        showToast("余额必须大于5元");
                        if(restmoney - 5 < 0){
                            getMoney.setText("0.0");
                        }else{
                            getMoney.setText(restmoney - 5 + "");
                        }
                    }
                }
            }
            }
        });
    }

    private void initData() {
        Logger.d(Utils.getUserId(this)+" "+Utils.getUserId(this));
        API.SERVICE.getPersonInfo(Utils.getUserId(this),Utils.getUserToken(this),Utils.getUserId(this)).enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                // Only a non-null body with result "1" updates the balance; other answers and
                // failures (onFailure does nothing) leave restmoney at 0.
                if(response.body() !=null){
                    if(response.body().getResult().equals("1")){
                        // user_price is parsed from its string form; for example, "37.5" is shown
                        // as 37.5 and pre-fills 32.5.
                        restmoney = Double.parseDouble(response.body().getData().getUser_price());
                        money.setText(restmoney + "");
                        Logger.d(restmoney + "");
                        if(restmoney - 5 < 0){
                            getMoney.setText("0.0");
                        }else{
                            getMoney.setText(restmoney - 5 + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.back, R.id.confirm,R.id.wallte_history,R.id.get_money_type,R.id.notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.confirm:
                // Checks run in order; the first one that fails shows its message and breaks, so
                // each tap shows one message.
                String moneystr = getMoney.getText().toString();
                String name = getName.getText().toString();
                String num = getNumber.getText().toString();
                if(TextUtils.isEmpty(moneystr)){
                    showToast("请输入金额");
                    break;
                }
                // Rejects 0 and "0.0", which the watcher leaves in place when the balance is under
                // 5.
                if(Double.parseDouble(moneystr) <=0){
                    showToast("金额必须大于0");
                    break;
                }
                if(TextUtils.isEmpty(name)){
                    showToast("请输入姓名");
                    break;
                }
                if(TextUtils.isEmpty(num)){
                    showToast("请输入账号");
                    break;
                }
                // bankid comes only from onActivityResult, so a method must have been picked
                // first.
                if(TextUtils.isEmpty(bankid)){
                    showToast("请选择提现方式");
                    break;
                }

                // On result "1" the screen closes after the success toast; any other result shows
                // the server's message and keeps the screen open. Network failures are turned into
                // a message by RetroUtil.
                API.SERVICE.myWallte(Utils.getUserId(this),Utils.getUserToken(this),moneystr,name,bankid,num).enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissLoading();
                        if(response.body()!=null){
                            if(response.body().getResult().equals("1")){
                                showToast("您已成功提交提现申请，我们将于3—5个工作日为您处理，如款项逾期未到账，请联系我们的在线客服。");
                                onBackPressed();
                            }else{
                                dismissLoading();
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        dismissLoading();
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        Logger.d(t.getMessage());
                    }
                });
                break;
            case R.id.wallte_history:
                //历史记录
                Intent intent=new Intent(this, WallteHistoryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.get_money_type:
                //提现方式的选取
                Intent intent1=new Intent(this, BankListActivity.class);
                // Request code 200 is passed, but onActivityResult checks the result code, so the
                // picker must finish with result code 200 and the extras "bankname" and "bankid".
                startActivityForResult(intent1,200);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.notice:
                //提现须知
                Intent i=new Intent(this,WebViewActivity.class);
                i.putExtra("title","提现须知");
                i.putExtra("url","http://app.example/app_api/index.php/v2_tixian");
                startActivity(i);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return with code 200 sets the method; other result codes, such as RESULT_CANCELED
        // after a back press, keep the earlier choice.
        if (resultCode == 200) {
            bank = data.getStringExtra("bankname");
            bankid = data.getStringExtra("bankid");
            getType.setText(bank);
        }
    }
}
