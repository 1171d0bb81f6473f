/*
 * Declares the crash-report request: a form-encoded POST with fields a and sql, sent through
 * CRASHSERVICE and answered as a CrashBean.
 */
package com.jalmetor.togethertravel.api;

import com.jalmetor.togethertravel.entity.CrashBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CrashInterface {
    @FormUrlEncoded
    @POST("/")
    Call<CrashBean> postData(@Field("a") String a,@Field("sql") String sql);
}
