/*
 * Binds the views of an inflated layout to the fields of a NewMineFragment and sends their clicks
 * to its onClick method. bind looks up each id in source through the finder and casts the view
 * into the matching field of target. For most ids it also attaches a listener that passes the
 * tapped view to target.onClick. my_issue, my_join and collect get a listener but no field, and
 * some ids get a field but no listener. unbind later nulls every field that bind set, so bind must
 * run before the fragment reads any field.
 */
package com.jalmetor.togethertravel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

/**
 * T may be NewMineFragment or any subclass. The casts in bind target the field types declared on
 * the fragment, so changing a field's type there changes what castView checks here.
 */
public class NewMineFragment$$ViewBinder<T extends com.jalmetor.togethertravel.fragment.NewMineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fragment passes to ButterKnife.bind. The single local view is
   * reused for every lookup, so each listener is attached before view is reassigned to the next
   * id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null. A layout without this id therefore fails
    // at bind time, and the message text names the field and method that needed it, rather than
    // failing later on a null field.
    view = finder.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    // castView checks the found view against the field's type, here CircleImageView. A layout that
    // uses a different widget for img1 fails with the field name from the message.
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    // ButterKnife's debouncing listener ignores a click that arrives before an earlier debounced
    // click has been handled. A quick double tap therefore calls onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every listener in bind forwards to this same target.onClick. That method tells the views
        // apart only by p0's id, so a new clickable view needs a case there as well as a listener
        // here.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginrl, "field 'loginrl' and method 'onClick'");
    target.loginrl = finder.castView(view, R.id.loginrl, "field 'loginrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inforl, "field 'inforl' and method 'onClick'");
    target.inforl = finder.castView(view, R.id.inforl, "field 'inforl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prerogative, "field 'prerogative' and method 'onClick'");
    target.prerogative = finder.castView(view, R.id.prerogative, "field 'prerogative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderrl, "field 'orderrl' and method 'onClick'");
    target.orderrl = finder.castView(view, R.id.orderrl, "field 'orderrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_truename, "field 'm_truename' and method 'onClick'");
    target.m_truename = finder.castView(view, R.id.m_truename, "field 'm_truename'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.favrl, "field 'favrl' and method 'onClick'");
    target.favrl = finder.castView(view, R.id.favrl, "field 'favrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pointrl, "field 'pointrl' and method 'onClick'");
    target.pointrl = finder.castView(view, R.id.pointrl, "field 'pointrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.messagerl, "field 'messagerl' and method 'onClick'");
    target.messagerl = finder.castView(view, R.id.messagerl, "field 'messagerl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // changpwdrl is bound as a field only. Taps on it reach no handler, and feedbackrl and
    // cooperationrl below are the same.
    view = finder.findRequiredView(source, R.id.changpwdrl, "field 'changpwdrl'");
    target.changpwdrl = finder.castView(view, R.id.changpwdrl, "field 'changpwdrl'");
    view = finder.findRequiredView(source, R.id.inviterl, "field 'inviterl' and method 'onClick'");
    target.inviterl = finder.castView(view, R.id.inviterl, "field 'inviterl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedbackrl, "field 'feedbackrl'");
    target.feedbackrl = finder.castView(view, R.id.feedbackrl, "field 'feedbackrl'");
    view = finder.findRequiredView(source, R.id.cooperationrl, "field 'cooperationrl'");
    target.cooperationrl = finder.castView(view, R.id.cooperationrl, "field 'cooperationrl'");
    view = finder.findRequiredView(source, R.id.my_reply, "field 'my_reply' and method 'onClick'");
    target.my_reply = finder.castView(view, R.id.my_reply, "field 'my_reply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_havemoney, "field 'my_havemoney' and method 'onClick'");
    target.my_havemoney = finder.castView(view, R.id.my_havemoney, "field 'my_havemoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // logintext receives no listener. The fragment only writes the stored user name into it.
    view = finder.findRequiredView(source, R.id.logintext, "field 'logintext'");
    target.logintext = finder.castView(view, R.id.logintext, "field 'logintext'");
    // The fragment calls setOnClickListener on phone again after binding. A View holds one
    // OnClickListener, so this debounced listener is replaced and phone taps never reach onClick.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // orderNum and messageNum are count badges. The fragment's message count callback shows or
    // hides them and treats a null messageNum as the sign that the views were unbound.
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.message_num, "field 'messageNum'");
    target.messageNum = finder.castView(view, R.id.message_num, "field 'messageNum'");
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_money, "field 'my_money' and method 'onClick'");
    target.my_money = finder.castView(view, R.id.my_money, "field 'my_money'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.sexll, "field 'sexll'");
    target.sexll = finder.castView(view, R.id.sexll, "field 'sexll'");
    view = finder.findRequiredView(source, R.id.tag_text, "field 'tagText'");
    target.tagText = finder.castView(view, R.id.tag_text, "field 'tagText'");
    view = finder.findRequiredView(source, R.id.follownum, "field 'follownum' and method 'onClick'");
    target.follownum = finder.castView(view, R.id.follownum, "field 'follownum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fansnum, "field 'fansnum' and method 'onClick'");
    target.fansnum = finder.castView(view, R.id.fansnum, "field 'fansnum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The id is fans_ll but the field is fansll. The message strings use the field name, which is
    // what a binding error will report.
    view = finder.findRequiredView(source, R.id.fans_ll, "field 'fansll' and method 'onClick'");
    target.fansll = finder.castView(view, R.id.fans_ll, "field 'fansll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.follow_ll, "field 'followll' and method 'onClick'");
    target.followll = finder.castView(view, R.id.follow_ll, "field 'followll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // vicon is field only. Its visibility is set from the profile response.
    view = finder.findRequiredView(source, R.id.vicon, "field 'vicon'");
    target.vicon = finder.castView(view, R.id.vicon, "field 'vicon'");
    // my_issue has no field, only a listener, so unbind has nothing to clear for it. The same
    // holds for my_join and collect.
    view = finder.findRequiredView(source, R.id.my_issue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_join, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same 30 fields that bind assigned and leaves the listeners on the views. After this
   * runs, fragment callbacks that check messageNum or sex for null skip their view updates.
   */
  @Override public void unbind(T target) {
    target.img1 = null;
    target.loginrl = null;
    target.inforl = null;
    target.prerogative = null;
    target.orderrl = null;
    target.m_truename = null;
    target.favrl = null;
    target.pointrl = null;
    target.messagerl = null;
    target.changpwdrl = null;
    target.inviterl = null;
    target.feedbackrl = null;
    target.cooperationrl = null;
    target.my_reply = null;
    target.my_havemoney = null;
    target.logintext = null;
    target.phone = null;
    target.orderNum = null;
    target.messageNum = null;
    target.setting = null;
    target.my_money = null;
    target.sex = null;
    target.age = null;
    target.sexll = null;
    target.tagText = null;
    target.follownum = null;
    target.fansnum = null;
    target.fansll = null;
    target.followll = null;
    target.vicon = null;
  }
}
