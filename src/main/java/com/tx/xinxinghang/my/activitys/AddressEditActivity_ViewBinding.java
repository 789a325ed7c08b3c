/*
 * Binds the edit-address form's views into an AddressEditActivity and sends taps on its address
 * label and OK button to the activity's onClick. The constructor finds each id under the root view
 * and casts it to the field's type. unbind nulls those fields, removes the two click listeners,
 * and throws if the binding was already released.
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

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View btnAddressClickView;
  private View btnOkClickView;

  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onClick'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", TextView.class);
    btnAddressClickView = view;
    // Rapid repeat taps are debounced before onClick sees them, and onClick switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", EditText.class);
    target.etRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'etRecipient'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // Makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddress = null;
    target.etAddress = null;
    target.etPostcode = null;
    target.etRecipient = null;
    target.etPhone = null;
    target.btnOk = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable.
    btnAddressClickView.setOnClickListener(null);
    btnAddressClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
