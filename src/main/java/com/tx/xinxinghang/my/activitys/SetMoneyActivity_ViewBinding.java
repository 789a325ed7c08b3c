/*
 * Binds SetMoneyActivity's two amount fields and sends btn_ok clicks to its onClick. unbind clears
 * both fields and detaches the listener.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class SetMoneyActivity_ViewBinding implements Unbinder {
  private SetMoneyActivity target;

  private View btnOkView;

  public SetMoneyActivity_ViewBinding(SetMoneyActivity target) {
    // Lookups start at the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetMoneyActivity_ViewBinding(final SetMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.etDownPayment = Utils.findRequiredViewAsType(source, R.id.et_down_payment, "field 'etDownPayment'", EditText.class);
    target.etBalancePayment = Utils.findRequiredViewAsType(source, R.id.et_balance_payment, "field 'etBalancePayment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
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
    SetMoneyActivity target = this.target;
    // target is cleared before anything else, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDownPayment = null;
    target.etBalancePayment = null;

    // The kept button view lets its listener be removed after the activity's fields are cleared.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
