/*
 * Shows each string of the caller's list as one grid cell, and getItem returns the word itself, so
 * a tap can be mapped back to its text by position.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;

import java.util.List;

/**
 * Preset tag words of RegisterThirdActivity's grid; a tapped word goes into the tag field.
 */
public class RegisterThirdAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public RegisterThirdAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null.
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The item layout's root must itself be a TextView, because the whole cell is cast to
            // one and given the word; a reused cell is only relabelled.
            convertView = LayoutInflater.from(context).inflate(R.layout.registerthird_item, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
