/*
 * Binds IntroductionActivity's input field, clear icon and confirm button from its layout, and
 * routes clicks on the two buttons to the activity's onClick. When no root view is given, binding
 * uses the window's decor view. unbind nulls the activity fields and removes the listeners, and a
 * second unbind throws.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  private View btnClosureView;

  private View btnOkView;

  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    // The input gets no listener, so only its field is set.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_closure, "field 'btnClosure' and method 'onClick'");
    target.btnClosure = Utils.castView(view, R.id.btn_closure, "field 'btnClosure'", ImageView.class);
    btnClosureView = view;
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
    IntroductionActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.btnClosure = null;
    target.btnOk = null;

    btnClosureView.setOnClickListener(null);
    btnClosureView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
