/*
 * Shows a dialog with a claim button and a close icon. Pressing the button asks the server for a
 * red pocket using the stored user id and token. Only a reply whose body reports result "1" shows
 * a success toast, opens the wallet screen and closes the dialog. The close icon just dismisses
 * it.
 */
package com.jalmetor.togethertravel.view;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.mine.WallteActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.GetRedPocketBean;
import com.jalmetor.togethertravel.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedPocketDialog extends AlertDialog{
    private Button submit;
    private ImageView close;
    /**
     * Builds a bare dialog: the red pocket layout and both click listeners are set up only by the
     * two-argument constructor.
     */
    public RedPocketDialog(Context context) {
        super(context);
    }

    /**
     * context is final so the anonymous listeners below can use it to start the wallet screen.
     */
    public RedPocketDialog(final Context context, int theme) {
        super(context,theme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.redpocket_layout,null);
        submit = (Button) view.findViewById(R.id.submit);
        close = (ImageView) view.findViewById(R.id.close);
        setView(view);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is enqueued, so the click handler returns at once and the outcome
                // arrives later in the callbacks below.
                API.SERVICE.getRedPocket(Utils.getUserId(getContext()),Utils.getUserToken(getContext()))
                        .enqueue(new Callback<GetRedPocketBean>() {
                            @Override
                            public void onResponse(Call<GetRedPocketBean> call, Response<GetRedPocketBean> response) {
                                // A null body or any result other than "1" leaves the dialog open
                                // with no message.
                                if(response.body()!=null){
                                    if(response.body().getResult().equals("1")){
                                        Toast.makeText(getContext(),"领取成功",Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(context, WallteActivity.class);
                                        context.startActivity(intent);
                                        dismiss();
                                    }
                                }
                            }

                            // A failed request is ignored, so the dialog stays open and the user
                            // may press the button again.
                            @Override
                            public void onFailure(Call<GetRedPocketBean> call, Throwable t) {

                            }
                        });
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
