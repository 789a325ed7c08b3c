/*
 * Connects a RegisterActivity's views to its fields and routes its clicks. The constructor looks
 * up each required view by id under the source view, casts it to the field's widget type and
 * assigns it into the activity. Six of the views also get a debouncing click listener that
 * forwards to target.onClick. Those six views are kept in this object so unbind can later detach
 * their listeners. unbind clears the activity's eleven view fields and those listeners, and it may
 * run only once per binding.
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
   * The activity whose fields are filled; it is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other five View fields serve
   * the same purpose.
   */
  private View btnCloseView;

  private View btnCodeView;

  private View btnCbView;

  private View btnProtocolView;

  private View btnPrivacyView;

  private View btnOkView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the whole window's decor view as the lookup root, so the activity's content view must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been handed
    // off, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClick, so that method must branch on the view's id.
        target.onClick(v);
      }
    });
    // These edit fields are only looked up and type-checked, with no listener attached.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cb, "field 'btnCb' and method 'onClick'");
    target.btnCb = Utils.castView(view, R.id.btn_cb, "field 'btnCb'", CheckBox.class);
    btnCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "field 'btnProtocol' and method 'onClick'");
    target.btnProtocol = Utils.castView(view, R.id.btn_protocol, "field 'btnProtocol'", TextView.class);
    btnProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "field 'btnPrivacy' and method 'onClick'");
    target.btnPrivacy = Utils.castView(view, R.id.btn_privacy, "field 'btnPrivacy'", TextView.class);
    btnPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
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
    // A repeat call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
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

    // Removing the listeners drops the anonymous classes' captured reference to target, so nothing
    // here keeps the activity alive.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnCbView.setOnClickListener(null);
    btnCbView = null;
    btnProtocolView.setOnClickListener(null);
    btnProtocolView = null;
    btnPrivacyView.setOnClickListener(null);
    btnPrivacyView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
