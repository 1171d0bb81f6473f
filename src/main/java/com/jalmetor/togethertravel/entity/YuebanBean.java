/*
 * Holds static, process-wide fields that any code can read or overwrite; all start null.
 */
package com.jalmetor.togethertravel.entity;

import androidx.appcompat.app.AlertDialog;

public class YuebanBean {

    /**
     * 保存约伴页面上城市类型
     */
    public static String cityType;
    /**
     * 保存约伴页面上城市名
     */
    public static String cityName;
    /**
     * 保存约伴页面上城市id
     */
    public static String cityId;

    /**
     * 存放经纬度
     */
    public static String lat;
    public static String lng;

    /**
     * Shared AlertDialog reference; null until some caller assigns it.
     */
    public static AlertDialog dialog;

}
