/*
 * Looks up each widget of the issue layout by resource id, stores it in the matching
 * package-visible field of IssueGoActivity, and attaches click listeners that all forward to the
 * activity's single onClick(View). ButterKnife.bind(this) in the activity's onCreate reaches bind,
 * so it must run after setContentView for the ids to resolve; unbind later clears the same fields.
 * Every lookup here is required, so a layout that lacks one of these ids, or holds a different
 * widget type for it, fails at bind time instead of leaving a null field.
 */
package com.jalmetor.togethertravel.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.view.MyListView;

/**
 * The bound T lets the same binder serve IssueGoActivity or a subclass of it, because bind writes
 * the fields directly on the target.
 */
public class IssueGoActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.IssueGoActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each bound view goes through two steps: findRequiredView resolves the id against source, then
   * castView checks the widget type. The quoted text names the field and the method, so a failure
   * message points at the binding that broke.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // view is reused for each clickable widget, so the listener is attached to the same object
    // that was just stored in the field.
    View view = (View)finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = ((ImageView)finder.castView(view, R.id.back, "field 'back'"));
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap on back or send reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // Send and back share the one onClick entry point, and the activity tells them apart by view
    // id, so any new clickable widget added here also needs a case there.
    view = (View)finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = ((TextView)finder.castView(view, R.id.send, "field 'send'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // Widgets without a click handler are looked up and cast in one expression; they get no
    // listener and do not reuse view.
    target.toolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
    target.imgll1 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.imgll1, "field 'imgll1'"), R.id.imgll1, "field 'imgll1'"));
    target.imgll2 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.imgll2, "field 'imgll2'"), R.id.imgll2, "field 'imgll2'"));
    target.imgll3 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.imgll3, "field 'imgll3'"), R.id.imgll3, "field 'imgll3'"));
    view = (View)finder.findRequiredView(source, R.id.locationrl, "field 'locationrl' and method 'onClick'");
    target.locationrl = ((RelativeLayout)finder.castView(view, R.id.locationrl, "field 'locationrl'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.location = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.location, "field 'location'"), R.id.location, "field 'location'"));
    view = (View)finder.findRequiredView(source, R.id.stady_place, "field 'stady_place' and method 'onClick'");
    target.stady_place = ((RelativeLayout)finder.castView(view, R.id.stady_place, "field 'stady_place'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.stady_text = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.stady_text, "field 'stady_text'"), R.id.stady_text, "field 'stady_text'"));
    view = (View)finder.findRequiredView(source, R.id.go_place, "field 'go_place' and method 'onClick'");
    target.go_place = ((RelativeLayout)finder.castView(view, R.id.go_place, "field 'go_place'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.go_text = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.go_text, "field 'go_text'"), R.id.go_text, "field 'go_text'"));
    view = (View)finder.findRequiredView(source, R.id.go_time, "field 'go_time' and method 'onClick'");
    target.go_time = ((RelativeLayout)finder.castView(view, R.id.go_time, "field 'go_time'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // The time text field gets its own listener as well as its row, so tapping either one opens
    // the same date and time picker in the activity.
    view = (View)finder.findRequiredView(source, R.id.go_time_text, "field 'go_time_text' and method 'onClick'");
    target.go_time_text = ((EditText)finder.castView(view, R.id.go_time_text, "field 'go_time_text'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.get = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.get, "field 'get'"), R.id.get, "field 'get'"));
    // The three check boxes forward clicks too, but the activity's switch has no case for them;
    // their checked state is read only when a post succeeds and sharing begins.
    view = (View)finder.findRequiredView(source, R.id.right_none4, "field 'right_none4' and method 'onClick'");
    target.right_none4 = ((CheckBox)finder.castView(view, R.id.right_none4, "field 'right_none4'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.right_none5, "field 'right_none5' and method 'onClick'");
    target.right_none5 = ((CheckBox)finder.castView(view, R.id.right_none5, "field 'right_none5'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.right_none6, "field 'right_none6' and method 'onClick'");
    target.right_none6 = ((CheckBox)finder.castView(view, R.id.right_none6, "field 'right_none6'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // zc_listview is cast to the app's own MyListView, so the layout must declare that class for
    // this id rather than a plain ListView.
    target.zc_listview = ((MyListView)finder.castView((View)finder.findRequiredView(source, R.id.zc_listview, "field 'zc_listview'"), R.id.zc_listview, "field 'zc_listview'"));
    view = (View)finder.findRequiredView(source, R.id.add_get, "field 'add_get' and method 'onClick'");
    target.add_get = ((ImageView)finder.castView(view, R.id.add_get, "field 'add_get'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.lable_gridview = ((GridView)finder.castView((View)finder.findRequiredView(source, R.id.lable_gridview, "field 'lable_gridview'"), R.id.lable_gridview, "field 'lable_gridview'"));
  }

  /**
   * Clearing every field lets the activity drop its view references; the listeners attached in
   * bind stay on the views themselves.
   */
  @Override
  public void unbind(T target)
  {
    target.back = null;
    target.send = null;
    target.toolbar = null;
    target.imgll1 = null;
    target.imgll2 = null;
    target.imgll3 = null;
    target.locationrl = null;
    target.location = null;
    target.stady_place = null;
    target.stady_text = null;
    target.go_place = null;
    target.go_text = null;
    target.go_time = null;
    target.go_time_text = null;
    target.get = null;
    target.right_none4 = null;
    target.right_none5 = null;
    target.right_none6 = null;
    target.zc_listview = null;
    target.add_get = null;
    target.lable_gridview = null;
  }
}
