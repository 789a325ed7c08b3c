/*
 * Binds OrderActivity's tab strip, pager and date button by id, and routes date-button clicks to
 * its onClick; unbind clears all three fields and the listener.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tx.xinxinghang.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View btnTimeView;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // The tab strip and pager are found by type without listeners, because the activity connects
    // them itself in initData.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onClick'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", TextView.class);
    btnTimeView = view;
    // A debounced listener stops a quick double tap from starting TimeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.btnTime = null;

    // Detaching the listener drops the anonymous class that still refers to the activity.
    btnTimeView.setOnClickListener(null);
    btnTimeView = null;
  }
}
