/*
 * Binds NewPaswdActivity's two password fields and confirm button to their layout ids and routes
 * clicks on the button, through a debounced listener, to the activity's onClick. unbind clears
 * those fields and the listener, and throws if it is called a second time.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class NewPaswdActivity_ViewBinding implements Unbinder {
  private NewPaswdActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's btnOk has been cleared.
   */
  private View btnOkListenerView;

  public NewPaswdActivity_ViewBinding(NewPaswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPaswdActivity_ViewBinding(final NewPaswdActivity target, View source) {
    this.target = target;

    View view;
    target.etPswd1 = Utils.findRequiredViewAsType(source, R.id.et_pswd1, "field 'etPswd1'", EditText.class);
    target.etPswd2 = Utils.findRequiredViewAsType(source, R.id.et_pswd2, "field 'etPswd2'", EditText.class);
    // Throws if the layout has no btn_ok, and the message names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPaswdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPswd1 = null;
    target.etPswd2 = null;
    target.btnOk = null;

    btnOkListenerView.setOnClickListener(null);
    btnOkListenerView = null;
  }
}
