/*
 * Binds ModifySelfMadeOrdersActivity's annotated fields to views found under a root view and
 * routes clicks on the back area and the confirm button to the activity's onClick through
 * debouncing listeners. unbind clears those fields and listeners and may run only once.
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

public class ModifySelfMadeOrdersActivity_ViewBinding implements Unbinder {
  private ModifySelfMadeOrdersActivity target;

  private View llBackView;

  private View btnOkView;

  public ModifySelfMadeOrdersActivity_ViewBinding(ModifySelfMadeOrdersActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ModifySelfMadeOrdersActivity_ViewBinding(final ModifySelfMadeOrdersActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is absent; the description string goes into the error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    target.mLlAddView = Utils.findRequiredViewAsType(source, R.id.ll_addView, "field 'mLlAddView'", LinearLayout.class);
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
    ModifySelfMadeOrdersActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tipText = null;
    target.mLlAddView = null;
    target.btnOk = null;

    // Detaches the listeners so the views no longer reference the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
