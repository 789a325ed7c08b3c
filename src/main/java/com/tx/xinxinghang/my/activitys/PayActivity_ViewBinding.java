/*
 * Wires PayActivity's fields to views found by id under a root view. Clicks on the back link,
 * previous, next and confirm views are routed to PayActivity.onClick through debouncing listeners.
 * Those four clickable views are also kept in fields here so unbind can detach their listeners.
 * unbind clears every bound field and works only once, throwing on a second call.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View llBackView;
  private View backView;
  private View forwardView;
  private View btnOkView;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout. castView
    // fails if the view has a different type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a rapid second click before forwarding the event to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.mImageSwitcher = Utils.findRequiredViewAsType(source, R.id.imageswitcher, "field 'mImageSwitcher'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forward, "field 'forward' and method 'onClick'");
    target.forward = Utils.castView(view, R.id.forward, "field 'forward'", RelativeLayout.class);
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.rl = null;
    target.mImageSwitcher = null;
    target.tvMoney = null;
    target.back = null;
    target.forward = null;
    target.btnOk = null;
    target.tvName = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their captured reference to the activity, then the saved views
    // are released.
    llBackView.setOnClickListener(null);
    llBackView = null;
    backView.setOnClickListener(null);
    backView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
