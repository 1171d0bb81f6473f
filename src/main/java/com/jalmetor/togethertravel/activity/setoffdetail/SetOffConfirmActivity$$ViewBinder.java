/*
 * Binds the trip-confirm screen's views to the activity's fields by id, and sends clicks on four
 * of them to the activity's single onClick(View) handler. bind runs once for each ButterKnife.bind
 * call. For each id it looks the view up in source, casts it to the field's declared type, and
 * attaches a debouncing listener where a click method is bound. Every lookup is required, so a
 * layout that lacks one of these ids, or holds a view of the wrong type, makes bind fail at that
 * point instead of leaving a null field. unbind clears the same fields.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.belvetec.interestingtitlebar.CustomTitleBar;

import com.jalmetor.togethertravel.R;

/**
 * The generic T lets this binder fill the activity or any subclass of it, because it only touches
 * fields declared on SetOffConfirmActivity.
 */
public class SetOffConfirmActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.setoffdetail.SetOffConfirmActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. It has to keep the raw view until that view's
		// listener, if it has one, is attached, because the cast result goes straight into the
		// field.
		View view;
		// The description string only feeds the failure message, so a missing or mistyped id
		// reports which field and method it was bound for.
		view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
		target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
		view = finder.findRequiredView(source, R.id.ly_dots, "field 'lyDots'");
		target.lyDots = finder.castView(view, R.id.ly_dots, "field 'lyDots'");
		view = finder.findRequiredView(source, R.id.rl_adroot, "field 'rlAdroot'");
		target.rlAdroot = finder.castView(view, R.id.rl_adroot, "field 'rlAdroot'");
		view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
		target.intro = finder.castView(view, R.id.intro, "field 'intro'");
		view = finder.findRequiredView(source, R.id.productnum, "field 'productnum'");
		target.productnum = finder.castView(view, R.id.productnum, "field 'productnum'");
		view = finder.findRequiredView(source, R.id.setoffdate, "field 'setoffdate'");
		target.setoffdate = finder.castView(view, R.id.setoffdate, "field 'setoffdate'");
		view = finder.findRequiredView(source, R.id.peoplenum, "field 'peoplenum'");
		target.peoplenum = finder.castView(view, R.id.peoplenum, "field 'peoplenum'");
		view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
		target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
		view = finder.findRequiredView(source, R.id.price, "field 'price'");
		target.price = finder.castView(view, R.id.price, "field 'price'");
		view = finder.findRequiredView(source, R.id.price_detail, "field 'priceDetail' and method 'onClick'");
		target.priceDetail = finder.castView(view, R.id.price_detail, "field 'priceDetail'");
		// The clicked view is passed through so that the shared onClick can switch on its id. The
		// debouncing base class drops a click that arrives before the previous one has been
		// handled, so a double tap does not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.pricell, "field 'pricell'");
		target.pricell = finder.castView(view, R.id.pricell, "field 'pricell'");
		// Clicks on next are what lead the activity's onClick to open the add-info screen.
		view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
		target.next = finder.castView(view, R.id.next, "field 'next'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		// back shares the same onClick, where its id selects the back navigation.
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.text, "field 'text'");
		target.text = finder.castView(view, R.id.text, "field 'text'");
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.safell, "field 'safell'");
		target.safell = finder.castView(view, R.id.safell, "field 'safell'");
		view = finder.findRequiredView(source, R.id.adultnum, "field 'adultnum'");
		target.adultnum = finder.castView(view, R.id.adultnum, "field 'adultnum'");
		view = finder.findRequiredView(source, R.id.adultx, "field 'adultx'");
		target.adultx = finder.castView(view, R.id.adultx, "field 'adultx'");
		view = finder.findRequiredView(source, R.id.adultprice, "field 'adultprice'");
		target.adultprice = finder.castView(view, R.id.adultprice, "field 'adultprice'");
		view = finder.findRequiredView(source, R.id.childnum, "field 'childnum'");
		target.childnum = finder.castView(view, R.id.childnum, "field 'childnum'");
		view = finder.findRequiredView(source, R.id.childx, "field 'childx'");
		target.childx = finder.castView(view, R.id.childx, "field 'childx'");
		view = finder.findRequiredView(source, R.id.childprice, "field 'childprice'");
		target.childprice = finder.castView(view, R.id.childprice, "field 'childprice'");
		view = finder.findRequiredView(source, R.id.childrl, "field 'childrl'");
		target.childrl = finder.castView(view, R.id.childrl, "field 'childrl'");
		view = finder.findRequiredView(source, R.id.detailpricetotal, "field 'detailpricetotal'");
		target.detailpricetotal = finder.castView(view, R.id.detailpricetotal, "field 'detailpricetotal'");
		view = finder.findRequiredView(source, R.id.ll, "field 'll'");
		target.ll = finder.castView(view, R.id.ll, "field 'll'");
		// parent is the overlay behind the price breakdown. Its listener lets a tap on the overlay
		// hide the breakdown again.
		view = finder.findRequiredView(source, R.id.parent, "field 'parent' and method 'onClick'");
		target.parent = finder.castView(view, R.id.parent, "field 'parent'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.safenum, "field 'safenum'");
		target.safenum = finder.castView(view, R.id.safenum, "field 'safenum'");
		view = finder.findRequiredView(source, R.id.safex, "field 'safex'");
		target.safex = finder.castView(view, R.id.safex, "field 'safex'");
		view = finder.findRequiredView(source, R.id.safeprice, "field 'safeprice'");
		target.safeprice = finder.castView(view, R.id.safeprice, "field 'safeprice'");
		view = finder.findRequiredView(source, R.id.saferl, "field 'saferl'");
		target.saferl = finder.castView(view, R.id.saferl, "field 'saferl'");
	}

	/**
	 * Nulls every field that bind filled, so the activity stops holding its views once it is
	 * unbound. Any use of these fields after this point sees null.
	 */
	@Override
	public void unbind(T target) {
		target.viewpager = null;
		target.lyDots = null;
		target.rlAdroot = null;
		target.intro = null;
		target.productnum = null;
		target.setoffdate = null;
		target.peoplenum = null;
		target.scrollview = null;
		target.price = null;
		target.priceDetail = null;
		target.pricell = null;
		target.next = null;
		target.back = null;
		target.text = null;
		target.title = null;
		target.safell = null;
		target.adultnum = null;
		target.adultx = null;
		target.adultprice = null;
		target.childnum = null;
		target.childx = null;
		target.childprice = null;
		target.childrl = null;
		target.detailpricetotal = null;
		target.ll = null;
		target.parent = null;
		target.safenum = null;
		target.safex = null;
		target.safeprice = null;
		target.saferl = null;
	}
}
