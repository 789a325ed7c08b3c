/*
 * Connects a RegisterActivity to its layout. The constructor looks up each required view by id in
 * the source view and stores it in the activity's fields. For six clickable views it also attaches
 * a debounced click listener that forwards to target.onClick. Input-only views (phone, code, both
 * passwords, recommend) are looked up without listeners. unbind may follow construction once; it
 * clears the activity's fields and detaches the listeners held in the private view fields, so
 * neither side keeps the other reachable.
 */
package com.tx.xinxinghang.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private RegisterActivity target;

  /**
   * This and the next five view fields keep a clickable view only so unbind can remove its
   * listener; nothing else here reads them.
   */
  private View view7f0800d1;

  private View view7f0800d3;

  private View view7f0800cc;

  private View view7f0800fb;

  private View view7f0800fa;

  private View view7f0800f0;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    view7f0800d1 = view;
    // The debouncing listener lets quick repeated taps reach onClick only once. All six listeners
    // call the same target method, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Input fields are found and cast in one step because they carry no listener that unbind would
    // need to remove.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cb, "field 'btnCb' and method 'onClick'");
    target.btnCb = Utils.castView(view, R.id.btn_cb, "field 'btnCb'", CheckBox.class);
    view7f0800cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "field 'btnProtocol' and method 'onClick'");
    target.btnProtocol = Utils.castView(view, R.id.btn_protocol, "field 'btnProtocol'", TextView.class);
    view7f0800fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "field 'btnPrivacy' and method 'onClick'");
    target.btnPrivacy = Utils.castView(view, R.id.btn_privacy, "field 'btnPrivacy'", TextView.class);
    view7f0800fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view7f0800f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPaswd1 = Utils.findRequiredViewAsType(source, R.id.et_paswd1, "field 'etPaswd1'", EditText.class);
    target.etPaswd2 = Utils.findRequiredViewAsType(source, R.id.et_paswd2, "field 'etPaswd2'", EditText.class);
    target.etRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'etRecommend'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.btnCb = null;
    target.btnProtocol = null;
    target.btnPrivacy = null;
    target.btnOk = null;
    target.etPaswd1 = null;
    target.etPaswd2 = null;
    target.etRecommend = null;

    // Listeners are removed as well as field references, because each anonymous listener captures
    // target and would keep the activity reachable through its view.
    view7f0800d1.setOnClickListener(null);
    view7f0800d1 = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f0800cc.setOnClickListener(null);
    view7f0800cc = null;
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
    view7f0800fa.setOnClickListener(null);
    view7f0800fa = null;
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
  }
}
