/*
 * Binds SalesmanActivity's tv_num field and attaches one click listener to each of four buttons.
 * All four are routed to the same onClick, which tells them apart by view id. Each button view is
 * kept here so unbind can detach its listener, since the activity has no fields for these buttons.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class SalesmanActivity_ViewBinding implements Unbinder {
  private SalesmanActivity target;

  private View btnOrderView;

  private View btnValetView;

  private View btnPersonalView;

  private View btnPerformanceView;

  public SalesmanActivity_ViewBinding(SalesmanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesmanActivity_ViewBinding(final SalesmanActivity target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The description names only the method because no field is bound. It is the text used in the
    // error when the id is not found under the root.
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onClick'");
    btnOrderView = view;
    // Each button gets its own DebouncingOnClickListener instance, which forwards the clicked view
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_valet, "method 'onClick'");
    btnValetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal, "method 'onClick'");
    btnPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_performance, "method 'onClick'");
    btnPerformanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalesmanActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;

    // Listeners are detached in the same order they were attached, and each held view reference is
    // then dropped.
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnValetView.setOnClickListener(null);
    btnValetView = null;
    btnPersonalView.setOnClickListener(null);
    btnPersonalView = null;
    btnPerformanceView.setOnClickListener(null);
    btnPerformanceView = null;
  }
}
