/*
 * Binds the views of an address screen into fields of an AddressActivity and sends their clicks to
 * it, then undoes both on unbind. The constructor looks up each view by id under a root view,
 * casts it to the field's declared type and stores it on the target. Seven of the views also get a
 * click listener that forwards to the single target.onClick, and each of those views is kept here
 * so unbind can detach its listener. unbind clears the target's fields and listeners, and it may
 * be called only once per binding.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private AddressActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; there is one such field for each
   * clickable view.
   */
  private View btnAddressClickView;
  private View btnCb1ClickView;
  private View btnCb2ClickView;
  private View tvAddress2ClickView;
  private View tvWuliuClickView;
  private View btnCb3ClickView;
  private View btnOkClickView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the activity window's decor view as the search root, so the activity's layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent under
    // source, so a layout that lacks any of these ids cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onClick'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", TextView.class);
    btnAddressClickView = view;
    // The debouncing listener drops a click that arrives right after one it has just accepted, so
    // a quick double tap reaches onClick once. onClick gets the tapped view and must tell the
    // buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", EditText.class);
    target.etRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'etRecipient'", EditText.class);
    target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'etPhone1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cb1, "field 'btnCb1' and method 'onClick'");
    target.btnCb1 = Utils.castView(view, R.id.btn_cb1, "field 'btnCb1'", CheckBox.class);
    btnCb1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cb2, "field 'btnCb2' and method 'onClick'");
    target.btnCb2 = Utils.castView(view, R.id.btn_cb2, "field 'btnCb2'", CheckBox.class);
    btnCb2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id tv_address2 fills the field btnAddress2, and the cast requires that view to be a
    // TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.tv_address2, "field 'btnAddress2' and method 'onClick'");
    target.btnAddress2 = Utils.castView(view, R.id.tv_address2, "field 'btnAddress2'", TextView.class);
    tvAddress2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These lookups find the view and cast it to the declared type in one step, and they attach no
    // listener.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'mRl'", RelativeLayout.class);
    target.mRlAutonomous = Utils.findRequiredViewAsType(source, R.id.rl_autonomous, "field 'mRlAutonomous'", RelativeLayout.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'etAddress2'", EditText.class);
    target.etPostcode2 = Utils.findRequiredViewAsType(source, R.id.et_postcode2, "field 'etPostcode2'", EditText.class);
    target.etRecipient2 = Utils.findRequiredViewAsType(source, R.id.et_recipient2, "field 'etRecipient2'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'etPhone2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wuliu, "field 'tvWuliu' and method 'onClick'");
    target.tvWuliu = Utils.castView(view, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    tvWuliuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cb3, "field 'btnCb3' and method 'onClick'");
    target.btnCb3 = Utils.castView(view, R.id.btn_cb3, "field 'btnCb3'", CheckBox.class);
    btnCb3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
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
    AddressActivity target = this.target;
    // A second unbind, or any unbind after this binding was released, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.btnAddress = null;
    target.etAddress = null;
    target.etPostcode = null;
    target.etRecipient = null;
    target.etPhone1 = null;
    target.btnCb1 = null;
    target.btnCb2 = null;
    target.btnAddress2 = null;
    target.mRl = null;
    target.mRlAutonomous = null;
    target.mLl = null;
    target.etAddress2 = null;
    target.etPostcode2 = null;
    target.etRecipient2 = null;
    target.etPhone2 = null;
    target.tvWuliu = null;
    target.btnCb3 = null;
    target.btnOk = null;

    // The listeners capture the activity, so removing them drops that reference even if these
    // views are still held elsewhere.
    btnAddressClickView.setOnClickListener(null);
    btnAddressClickView = null;
    btnCb1ClickView.setOnClickListener(null);
    btnCb1ClickView = null;
    btnCb2ClickView.setOnClickListener(null);
    btnCb2ClickView = null;
    tvAddress2ClickView.setOnClickListener(null);
    tvAddress2ClickView = null;
    tvWuliuClickView.setOnClickListener(null);
    tvWuliuClickView = null;
    btnCb3ClickView.setOnClickListener(null);
    btnCb3ClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
