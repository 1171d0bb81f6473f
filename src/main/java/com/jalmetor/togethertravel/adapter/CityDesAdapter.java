/*
 * Gives the destination picker its own adapter type over the same city rows; it adds no behaviour
 * and only narrows the fragment type the constructor accepts.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;

import com.jalmetor.togethertravel.entity.CityListBean;
import com.jalmetor.togethertravel.newfragment.SelectDesCityFragment;

import java.util.List;

/**
 * 目的地城市列表适配器：与 CityAdapter 相同的行、字母头与索引
 */
public class CityDesAdapter extends CityAdapter {

    public CityDesAdapter(SelectDesCityFragment fragment, Context context, List<CityListBean.CityBean> list) {
        super(fragment, context, list);
    }
}
