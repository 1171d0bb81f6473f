/*
 * Connects the activity's view fields to the views in its layout and sends clicks on back and send
 * to the activity's onClick. bind looks up each id in the source, casts the view to the field's
 * type and stores it on the target. unbind clears the same eight fields, so they are usable only
 * between the two calls.
 */
package com.jalmetor.togethertravel.activity.promising;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class ReleaseHaveMoneyActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.promising.ReleaseHaveMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and method, and it appears in the error raised when
    // the layout lacks this id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap on send does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and send share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Toolbar, content and the four containers are only bound, with no listener.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.imgll1, "field 'imgll1'");
    target.imgll1 = finder.castView(view, R.id.imgll1, "field 'imgll1'");
    view = finder.findRequiredView(source, R.id.imgll2, "field 'imgll2'");
    target.imgll2 = finder.castView(view, R.id.imgll2, "field 'imgll2'");
    view = finder.findRequiredView(source, R.id.imgll3, "field 'imgll3'");
    target.imgll3 = finder.castView(view, R.id.imgll3, "field 'imgll3'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field lets the views be released once the activity is gone; any access to
    // them after this point finds null.
    target.back = null;
    target.send = null;
    target.toolbar = null;
    target.content = null;
    target.imgll1 = null;
    target.imgll2 = null;
    target.imgll3 = null;
    target.linear = null;
  }
}
