/*
 * Connects SignActivity's signature pad and two buttons to the views under a root view, and
 * releases them again in unbind. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. Both buttons send their clicks through debouncing listeners to
 * the single onClick, which tells them apart by view id. unbind may run only once.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.views.SignatureView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View btnClearView;

  private View btnOkView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a SignatureView; the
    // text names the field for that error.
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureView'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onClick'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    // Button references are kept so that unbind can remove their click listeners.
    btnClearView = view;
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
    SignActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureView = null;
    target.btnClear = null;
    target.btnOk = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
