/*
 * Binds RevisePaswdActivity's code field, code button, phone and title labels and OK button. Both
 * buttons are routed to the activity's onClick, which switches on view id. The one-argument
 * constructor searches the window's decor view. The two clickable views are kept so unbind can
 * remove their listeners; unbind nulls every bound field, and a second call throws.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class RevisePaswdActivity_ViewBinding implements Unbinder {
  private RevisePaswdActivity target;

  /**
   * Held only so unbind can clear the listener on the code button.
   */
  private View btnCodeView;

  private View btnOkView;

  public RevisePaswdActivity_ViewBinding(RevisePaswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RevisePaswdActivity_ViewBinding(final RevisePaswdActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    // The code button is bound as a TextView, so the cast passes only if the layout view is a
    // TextView or a subclass of it.
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // Debounced like the code button, so a quick double tap on OK is forwarded once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RevisePaswdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.btnCode = null;
    target.tvPhone = null;
    target.tvName = null;
    target.btnOk = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
