/*
 * Binds ShopNameActivity's name field, clear icon and OK button from its layout, and routes both
 * clickable views through debouncing listeners to the activity's onClick. unbind clears the three
 * fields and both listeners, and throws if it is called a second time.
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

public class ShopNameActivity_ViewBinding implements Unbinder {
  private ShopNameActivity target;

  private View closureClickView;
  private View okClickView;

  /**
   * Uses the window's decor view as the search root for all three ids.
   */
  public ShopNameActivity_ViewBinding(ShopNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopNameActivity_ViewBinding(final ShopNameActivity target, View source) {
    this.target = target;

    View view;
    // The edit field has no click handler, so it is looked up with its type directly; a missing id
    // throws.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_closure, "field 'btnClosure' and method 'onClick'");
    target.btnClosure = Utils.castView(view, R.id.btn_closure, "field 'btnClosure'", ImageView.class);
    closureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.btnClosure = null;
    target.btnOk = null;

    // Listeners are removed through the stored views because the activity fields have already been
    // nulled above.
    closureClickView.setOnClickListener(null);
    closureClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
