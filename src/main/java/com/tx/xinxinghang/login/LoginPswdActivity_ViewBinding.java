/*
 * ButterKnife binding for the password login screen. The constructor finds each view by id in the
 * given root and stores it in the activity's fields. For the eight clickable views it also
 * attaches a debounced listener that forwards to the activity's onClick. The two text fields are
 * only bound. unbind clears the fields and detaches the listeners, and a second call throws.
 */
package com.tx.xinxinghang.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class LoginPswdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a later unbind call fail.
   */
  private LoginPswdActivity target;

  /**
   * These views are kept apart from the target's fields, so unbind can still detach their
   * listeners after those fields are cleared.
   */
  private View btnCloseView;
  private View btnCbView;
  private View btnProtocolView;
  private View btnPrivacyView;
  private View btnOkView;
  private View btnForgetView;
  private View btnPswdView;
  private View btnRegisterView;

  public LoginPswdActivity_ViewBinding(LoginPswdActivity target) {
    // With one argument, the window's decor view is the root, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPswdActivity_ViewBinding(final LoginPswdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is assigned.
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    // DebouncingOnClickListener holds back repeat taps that arrive in quick succession, so one tap
    // does not send duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields get no listener, so findRequiredViewAsType does the lookup and cast in one
    // step.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The checkbox is wired to onClick too, though onClick has no branch for it.
    view = Utils.findRequiredView(source, R.id.btn_cb, "field 'btnCb' and method 'onClick'");
    target.btnCb = Utils.castView(view, R.id.btn_cb, "field 'btnCb'", CheckBox.class);
    btnCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Agreement and privacy links share the same forwarding to onClick, which picks the request by
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_protocol, "field 'btnProtocol' and method 'onClick'");
    target.btnProtocol = Utils.castView(view, R.id.btn_protocol, "field 'btnProtocol'", TextView.class);
    btnProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "field 'btnPrivacy' and method 'onClick'");
    target.btnPrivacy = Utils.castView(view, R.id.btn_privacy, "field 'btnPrivacy'", TextView.class);
    btnPrivacyView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onClick'");
    target.btnForget = Utils.castView(view, R.id.btn_forget, "field 'btnForget'", TextView.class);
    btnForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_pswd is a LinearLayout that is still clickable through this listener.
    view = Utils.findRequiredView(source, R.id.btn_pswd, "field 'btnPswd' and method 'onClick'");
    target.btnPswd = Utils.castView(view, R.id.btn_pswd, "field 'btnPswd'", LinearLayout.class);
    btnPswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPswdActivity target = this.target;
    // A second unbind throws instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.btnClose = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCb = null;
    target.btnProtocol = null;
    target.btnPrivacy = null;
    target.btnOk = null;
    target.btnForget = null;
    target.btnPswd = null;
    target.btnRegister = null;

    // Each anonymous listener captures target, so removing it drops the view's link to the
    // activity before the view reference is cleared.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCbView.setOnClickListener(null);
    btnCbView = null;
    btnProtocolView.setOnClickListener(null);
    btnProtocolView = null;
    btnPrivacyView.setOnClickListener(null);
    btnPrivacyView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnForgetView.setOnClickListener(null);
    btnForgetView = null;
    btnPswdView.setOnClickListener(null);
    btnPswdView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
