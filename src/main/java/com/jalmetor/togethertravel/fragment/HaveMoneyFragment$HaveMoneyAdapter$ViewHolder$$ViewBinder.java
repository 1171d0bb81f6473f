/*
 * Connects the nine views of one list row to a HaveMoneyAdapter.ViewHolder. bind finds each
 * required view in the source by id and casts it into the holder field of the same name. unbind
 * sets all nine fields back to null. Because every lookup is required, a row layout that lacks any
 * of these ids makes bind fail instead of leaving a field unset.
 */
package com.jalmetor.togethertravel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;

public class HaveMoneyFragment$HaveMoneyAdapter$ViewHolder$$ViewBinder<T extends HaveMoneyFragment.HaveMoneyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.h_img, "field 'hImg'");
        // castView converts the found view to the field's type. The description string names the
        // field so that a type mismatch can be traced to it.
        target.hImg = finder.castView(view, R.id.h_img, "field 'hImg'");
        view = finder.findRequiredView(source, R.id.h_text, "field 'hText'");
        target.hText = finder.castView(view, R.id.h_text, "field 'hText'");
        view = finder.findRequiredView(source, R.id.h_money, "field 'hMoney'");
        target.hMoney = finder.castView(view, R.id.h_money, "field 'hMoney'");
        view = finder.findRequiredView(source, R.id.h_yh, "field 'hYh'");
        target.hYh = finder.castView(view, R.id.h_yh, "field 'hYh'");
        view = finder.findRequiredView(source, R.id.lyyh, "field 'lyyh'");
        target.lyyh = finder.castView(view, R.id.lyyh, "field 'lyyh'");
        view = finder.findRequiredView(source, R.id.h_pic, "field 'hPic'");
        target.hPic = finder.castView(view, R.id.h_pic, "field 'hPic'");
        view = finder.findRequiredView(source, R.id.lyimg, "field 'lyimg'");
        target.lyimg = finder.castView(view, R.id.lyimg, "field 'lyimg'");
        view = finder.findRequiredView(source, R.id.h_time, "field 'hTime'");
        target.hTime = finder.castView(view, R.id.h_time, "field 'hTime'");
        view = finder.findRequiredView(source, R.id.lytime, "field 'lytime'");
        target.lytime = finder.castView(view, R.id.lytime, "field 'lytime'");
    }

    /**
     * unbind clears only the holder's references; the row's views are left unchanged.
     */
    @Override
    public void unbind(T target) {
        target.hImg = null;
        target.hText = null;
        target.hMoney = null;
        target.hYh = null;
        target.lyyh = null;
        target.hPic = null;
        target.lyimg = null;
        target.hTime = null;
        target.lytime = null;
    }
}
