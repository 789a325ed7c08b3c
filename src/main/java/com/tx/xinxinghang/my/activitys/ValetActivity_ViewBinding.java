/*
 * Binds a ValetActivity's views into its fields and sends clicks on the time button to its
 * onClick, using ButterKnife helpers. Construction needs the layout already set so every required
 * lookup finds its view. unbind then clears the fields and the listener, and may run only once.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class ValetActivity_ViewBinding implements Unbinder {
  private ValetActivity target;

  private View viewBtnTime;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public ValetActivity_ViewBinding(ValetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ValetActivity_ViewBinding(final ValetActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_Order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onClick'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", TextView.class);
    viewBtnTime = view;
    // The debouncing listener drops clicks that come in quick succession before forwarding one to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMoonMoney = Utils.findRequiredViewAsType(source, R.id.tv_moon_money, "field 'tvMoonMoney'", TextView.class);
    target.tvMoonOrder = Utils.findRequiredViewAsType(source, R.id.tv_moon_Order, "field 'tvMoonOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    ValetActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvOrder = null;
    target.btnTime = null;
    target.tvMoonMoney = null;
    target.tvMoonOrder = null;

    viewBtnTime.setOnClickListener(null);
    viewBtnTime = null;
  }
}
