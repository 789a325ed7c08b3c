/*
 * Connects a PerforManceActivity to its layout. The constructor looks up four required views by
 * id, stores them as LinearLayout fields on the activity, and routes each click to the activity's
 * onClick. The view references are also kept here so that unbind can detach their listeners and
 * clear the activity's fields, after which this object cannot be used again.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class PerforManceActivity_ViewBinding implements Unbinder {
  private PerforManceActivity target;

  private View llBackView;
  private View btnPotgoodsView;
  private View btnZeroclothView;
  private View btnOrderView;

  public PerforManceActivity_ViewBinding(PerforManceActivity target) {
    // The one-argument form searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PerforManceActivity_ViewBinding(final PerforManceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every one of these views must exist.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // All four views share target.onClick, which tells them apart by view id. Each click goes
    // through ButterKnife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_potgoods, "field 'btnPotgoods' and method 'onClick'");
    target.btnPotgoods = Utils.castView(view, R.id.btn_potgoods, "field 'btnPotgoods'", LinearLayout.class);
    btnPotgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zerocloth, "field 'btnZerocloth' and method 'onClick'");
    target.btnZerocloth = Utils.castView(view, R.id.btn_zerocloth, "field 'btnZerocloth'", LinearLayout.class);
    btnZeroclothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", LinearLayout.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerforManceActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.btnPotgoods = null;
    target.btnZerocloth = null;
    target.btnOrder = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnPotgoodsView.setOnClickListener(null);
    btnPotgoodsView = null;
    btnZeroclothView.setOnClickListener(null);
    btnZeroclothView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
