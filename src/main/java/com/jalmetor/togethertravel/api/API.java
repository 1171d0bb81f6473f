/*
 * Holds the shared Retrofit clients and the helpers that toggle a favourite. Two clients with Gson
 * conversion are built when the class loads: one for the main service and one for crash reports.
 * postFav uses the icon's selected state as the current favourite state and calls postAddFav or
 * postDisFav. Each sends postCollect with action "1" or "2", sets the icon on result "1" and posts
 * REFRESHFAV on EventBus. The context must be a BaseActivity.
 */
package com.jalmetor.togethertravel.api;

import android.content.Context;
import android.widget.ImageView;

import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.entity.CollectBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class API {

    /**
     * A system property with this name overrides the default address; otherwise the default shown
     * is used.
     */
    public static final String BASE_URL = System.getProperty("togethertravel.base_url", "http://www.travel-app.example/app_api_v2/index.php/");
    public static final String CRASH_URL = System.getProperty("togethertravel.crash_url", "http://crash-report.example/index.php/");
    public static final String LOGO_URL = "http://app.travel-app.example/public/image/501-logo.png";

    public static Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    /**
     * All main-service requests go through this one proxy, so they share the converter and base
     * URL above.
     */
    public static TTInterface SERVICE = RETROFIT.create(TTInterface.class);

    public static Retrofit CRASHRETROFIT = new Retrofit.Builder()
            .baseUrl(CRASH_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    /**
     * Crash reports use a separate client because they go to a different base URL.
     */
    public static CrashInterface CRASHSERVICE = CRASHRETROFIT.create(CrashInterface.class);

    /**
     * A selected icon sends a removal and an unselected one an addition. The icon changes only
     * later, inside the response callback, so the state each check reads depends on when that
     * callback runs.
     */
    public static void postFav(final Context context,final ImageView fav,String producttype,String productid){
        if (fav.isSelected()){
            postDisFav(context,fav,producttype,productid);
        }
        if (!fav.isSelected()){
            postAddFav(context,fav,producttype,productid);
        }

    }

    /**
     * Shows the loading indicator before sending; the success and failure callbacks both dismiss
     * it.
     */
    public static void postAddFav(final Context context,final ImageView fav,String producttype,String productid){
        ((BaseActivity)context).showLoading();
        // The last argument "1" asks the server to add the favourite.
        SERVICE.postCollect(Utils.getUserId(context),Utils.getUserToken(context),producttype,productid,"1").enqueue(new Callback<CollectBean>() {
            @Override
            public void onResponse(Call<CollectBean> call, Response<CollectBean> response) {
                ((BaseActivity)context).dismissLoading();
                if (response.body() != null){
                    // Result "3" opens the activity's dialog, "1" is success, and any other result
                    // shows the server's message.
                    if (response.body().getResult().equals("3")) {
                        ((BaseActivity)context).showDialog();
                    }else if (response.body().getResult().equals("1")){
                        // Marks the icon as favourited and broadcasts REFRESHFAV so any subscriber
                        // can reload its favourites.
                        fav.setSelected(true);
                        EventBus.getDefault().post(MessageEvent.REFRESHFAV);
                    }else {
                        ((BaseActivity)context).showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectBean> call, Throwable t) {
                ((BaseActivity)context).dismissLoading();
                ((BaseActivity)context).showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    public static void postDisFav(final Context context,final ImageView fav,String producttype,String productid){
        ((BaseActivity)context).showLoading();
        // Same flow as postAddFav, but "2" asks the server to remove the favourite.
        SERVICE.postCollect(Utils.getUserId(context),Utils.getUserToken(context),producttype,productid,"2").enqueue(new Callback<CollectBean>() {
            @Override
            public void onResponse(Call<CollectBean> call, Response<CollectBean> response) {
                ((BaseActivity)context).dismissLoading();
                if (response.body() != null){
                    if (response.body().getResult().equals("3")) {
                        ((BaseActivity)context).showDialog();
                    }else if (response.body().getResult().equals("1")){
                        // On success the icon is deselected and REFRESHFAV is broadcast.
                        fav.setSelected(false);
                        EventBus.getDefault().post(MessageEvent.REFRESHFAV);
                    }else {
                        ((BaseActivity)context).showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectBean> call, Throwable t) {
                ((BaseActivity)context).dismissLoading();
                ((BaseActivity)context).showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }
}
