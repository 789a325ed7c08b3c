/*
 * Binds the custom-order screen's views to the activity's fields and sends taps on back, continue
 * and confirm to its single onClick. The constructors look up each view by id and assign it to the
 * target, attaching a debouncing listener where a click method is bound. unbind clears those
 * fields and listeners, and may run only once per instance.
 */
package com.tx.xinxinghang.home.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class CustoMizeActivity_ViewBinding implements Unbinder {
  private CustoMizeActivity target;

  private View btnContinueView;
  private View btnOkView;
  private View llBackView;

  public CustoMizeActivity_ViewBinding(CustoMizeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustoMizeActivity_ViewBinding(final CustoMizeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the quoted field and method names in the
    // message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tipText and mLlAddView are bound as fields only, with no click listener.
    target.tipText= Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    target.mLlAddView = Utils.findRequiredViewAsType(source, R.id.ll_addView, "field 'mLlAddView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", TextView.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustoMizeActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tipText=null;
    target.mLlAddView = null;
    target.btnContinue = null;
    target.btnOk = null;

    // Removing the listeners drops their captured reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
