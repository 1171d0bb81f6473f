/*
 * Binds the eleven row views of the money-activity list item onto a Have_Adapter.ViewHolder, and
 * clears them again. bind looks up each view by its resource id under the given source and casts
 * it to the holder field's declared type, storing it on the target. unbind sets those same eleven
 * fields back to null. The ViewHolder constructor reaches bind through ButterKnife.bind(this,
 * view), so every field is filled before the adapter first touches the holder.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.view.CircleImageView;

//  自动生成！
public class HaveMoney_Activity$Have_Adapter$ViewHolder$$ViewBinder<T extends HaveMoney_Activity.Have_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required: if the row layout lacks one of these ids, findRequiredView fails
     * and names the field from the quoted description. If a view has a different class than the
     * field, castView fails the same way. Lookups run one by one in field order, so an error stops
     * binding partway, and later fields stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View haveImgView = (View) finder.findRequiredView(source, R.id.have_img, "field 'haveImg'");
        target.haveImg = (ImageView) finder.castView(haveImgView, R.id.have_img, "field 'haveImg'");
        View imgLevelView = (View) finder.findRequiredView(source, R.id.img_level, "field 'img_level'");
        target.img_level = (ImageView) finder.castView(imgLevelView, R.id.img_level, "field 'img_level'");
        View imgtopView = (View) finder.findRequiredView(source, R.id.imgtop, "field 'imgtop'");
        target.imgtop = (ImageView) finder.castView(imgtopView, R.id.imgtop, "field 'imgtop'");
        View imgZanView = (View) finder.findRequiredView(source, R.id.img_zan, "field 'imgZan'");
        target.imgZan = (ImageView) finder.castView(imgZanView, R.id.img_zan, "field 'imgZan'");
        View tvZanView = (View) finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
        target.tvZan = (TextView) finder.castView(tvZanView, R.id.tv_zan, "field 'tvZan'");
        View lyZanView = (View) finder.findRequiredView(source, R.id.ly_zan, "field 'lyZan'");
        target.lyZan = (LinearLayout) finder.castView(lyZanView, R.id.ly_zan, "field 'lyZan'");
        View rlRlView = (View) finder.findRequiredView(source, R.id.rl_rl, "field 'rlRl'");
        target.rlRl = (RelativeLayout) finder.castView(rlRlView, R.id.rl_rl, "field 'rlRl'");
        View tvMoneyView = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(tvMoneyView, R.id.tv_money, "field 'tvMoney'");
        View rlMoneyView = (View) finder.findRequiredView(source, R.id.rl_money, "field 'rlMoney'");
        target.rlMoney = (RelativeLayout) finder.castView(rlMoneyView, R.id.rl_money, "field 'rlMoney'");
        View haveHeadView = (View) finder.findRequiredView(source, R.id.have_head, "field 'haveHead'");
        target.haveHead = (CircleImageView) finder.castView(haveHeadView, R.id.have_head, "field 'haveHead'");
        View tvNameView = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(tvNameView, R.id.tv_name, "field 'tvName'");
    }

    /**
     * Clears the same eleven fields that bind filled, so the holder stops pointing at the row's
     * views. After this, any use of a holder field needs bind to run again first.
     */
    @Override
    public void unbind(T target) {
        target.haveImg = null;
        target.img_level = null;
        target.imgtop = null;
        target.imgZan = null;
        target.tvZan = null;
        target.lyZan = null;
        target.rlRl = null;
        target.tvMoney = null;
        target.rlMoney = null;
        target.haveHead = null;
        target.tvName = null;
    }
}
