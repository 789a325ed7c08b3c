/*
 * Fills MerchantCheckInActivity's seventeen view fields from the layout and gives twelve of them a
 * click listener that forwards to the activity's one onClick method. Views that only display or
 * take input (etName, etPeople, etPhone, btnAddress, etWeixin) are looked up by type with no
 * listener. The other twelve are looked up generically, cast to their field type, and kept in a
 * private field here so unbind can detach their listeners. The binding is created on the UI thread
 * after the layout is set, and unbind clears both the activity's fields and these references.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class MerchantCheckInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private MerchantCheckInActivity target;

  /**
   * Each stored view has a click listener attached by the constructor. Keeping them here lets
   * unbind remove the listeners even after the activity's fields are cleared.
   */
  private View btnLogoView;
  private View imgLogoView;
  private View tvLmView;
  private View btnBusinessView;
  private View imgBusinessView;
  private View btnIDCard1View;
  private View imgIDCard1View;
  private View btnIDCard2View;
  private View imgIDCard2View;
  private View btnCbView;
  private View tvProtocolView;
  private View btnOkView;

  @UiThread
  public MerchantCheckInActivity_ViewBinding(MerchantCheckInActivity target) {
    // Uses the decor view as the search root, which requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantCheckInActivity_ViewBinding(final MerchantCheckInActivity target, View source) {
    this.target = target;

    View view;
    // Every handled view follows the same three steps: find it (throwing if the id is missing),
    // cast it to the field type (throwing on a mismatch), then attach a debounced listener that
    // passes the clicked view to target.onClick, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.btn_logo, "field 'btnLogo' and method 'onClick'");
    target.btnLogo = Utils.castView(view, R.id.btn_logo, "field 'btnLogo'", ImageView.class);
    btnLogoView = view;
    // Butter Knife's debouncer shares one enabled flag across its listeners, so after any click
    // all of these views ignore clicks until the main thread runs the re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onClick'");
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    imgLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etName is only read by the activity, so it is looked up by type with no listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_lm, "field 'tvLm' and method 'onClick'");
    target.tvLm = Utils.castView(view, R.id.tv_lm, "field 'tvLm'", TextView.class);
    tvLmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four input fields get no listener. btnAddress is bound as an EditText, and clicks on
    // it do not reach onClick through this class.
    target.etPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'etPeople'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    // The business-licence pair (btnBusiness and imgBusiness) are separate views with separate
    // listeners, but both route to the same onClick.
    view = Utils.findRequiredView(source, R.id.btn_business, "field 'btnBusiness' and method 'onClick'");
    target.btnBusiness = Utils.castView(view, R.id.btn_business, "field 'btnBusiness'", ImageView.class);
    btnBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_business, "field 'imgBusiness' and method 'onClick'");
    target.imgBusiness = Utils.castView(view, R.id.img_business, "field 'imgBusiness'", ImageView.class);
    imgBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two ID-card sides each have a btn and an img view. All four forward to onClick, which
    // must distinguish them by id.
    view = Utils.findRequiredView(source, R.id.btn_IDCard1, "field 'btnIDCard1' and method 'onClick'");
    target.btnIDCard1 = Utils.castView(view, R.id.btn_IDCard1, "field 'btnIDCard1'", ImageView.class);
    btnIDCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_IDCard1, "field 'imgIDCard1' and method 'onClick'");
    target.imgIDCard1 = Utils.castView(view, R.id.img_IDCard1, "field 'imgIDCard1'", ImageView.class);
    imgIDCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_IDCard2, "field 'btnIDCard2' and method 'onClick'");
    target.btnIDCard2 = Utils.castView(view, R.id.btn_IDCard2, "field 'btnIDCard2'", ImageView.class);
    btnIDCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_IDCard2, "field 'imgIDCard2' and method 'onClick'");
    target.imgIDCard2 = Utils.castView(view, R.id.img_IDCard2, "field 'imgIDCard2'", ImageView.class);
    imgIDCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For a CheckBox, Android toggles the checked state before calling the click listener, so
    // onClick sees the new value of isChecked.
    view = Utils.findRequiredView(source, R.id.btn_cb, "field 'btnCb' and method 'onClick'");
    target.btnCb = Utils.castView(view, R.id.btn_cb, "field 'btnCb'", CheckBox.class);
    btnCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnOk is bound both as a field and as a click source; the field lets the activity enable or
    // restyle it.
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
  @CallSuper
  public void unbind() {
    MerchantCheckInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails the check above.
    this.target = null;

    // All seventeen fields set in the constructor are cleared, including the five that had no
    // listener.
    target.btnLogo = null;
    target.imgLogo = null;
    target.etName = null;
    target.tvLm = null;
    target.etPeople = null;
    target.etPhone = null;
    target.btnAddress = null;
    target.etWeixin = null;
    target.btnBusiness = null;
    target.imgBusiness = null;
    target.btnIDCard1 = null;
    target.imgIDCard1 = null;
    target.btnIDCard2 = null;
    target.imgIDCard2 = null;
    target.btnCb = null;
    target.tvProtocol = null;
    target.btnOk = null;

    // Only the twelve views that got a listener are detached here, and each reference is nulled
    // after its listener is removed.
    btnLogoView.setOnClickListener(null);
    btnLogoView = null;
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    tvLmView.setOnClickListener(null);
    tvLmView = null;
    btnBusinessView.setOnClickListener(null);
    btnBusinessView = null;
    imgBusinessView.setOnClickListener(null);
    imgBusinessView = null;
    btnIDCard1View.setOnClickListener(null);
    btnIDCard1View = null;
    imgIDCard1View.setOnClickListener(null);
    imgIDCard1View = null;
    btnIDCard2View.setOnClickListener(null);
    btnIDCard2View = null;
    imgIDCard2View.setOnClickListener(null);
    imgIDCard2View = null;
    btnCbView.setOnClickListener(null);
    btnCbView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
