/*
 * Connects RevisePhoneActivity to its layout through butterknife. The constructor looks up the
 * five bound views under the given root, stores them in the activity's fields, and routes clicks
 * on btn_code and btn_ok to the activity's single onClick. unbind undoes all of this and may run
 * only once.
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

public class RevisePhoneActivity_ViewBinding implements Unbinder {
  private RevisePhoneActivity target;

  private View btnCodeView;

  private View btnOkView;

  public RevisePhoneActivity_ViewBinding(RevisePhoneActivity target) {
    // With only the activity given, lookups start at its window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RevisePhoneActivity_ViewBinding(final RevisePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Found as a plain View first because the same view serves both the field and the click
    // listener. The quoted description names both in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    // A DebouncingOnClickListener collapses rapid repeated taps into one before forwarding the
    // view to onClick.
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
    RevisePhoneActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.btnOk = null;

    // Detaching the listeners stops the views from holding objects that reference the activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
