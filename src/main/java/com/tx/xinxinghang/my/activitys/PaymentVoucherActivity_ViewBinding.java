/*
 * Looks up the banner and the zoomable image view by id under a root view and stores them in
 * PaymentVoucherActivity's fields. Binding fails if either view is missing or has the wrong type.
 * No click listeners are attached, so unbind only clears the two fields and the target, and it
 * throws if called a second time.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tx.xinxinghang.R;
import com.youth.banner.Banner;

public class PaymentVoucherActivity_ViewBinding implements Unbinder {
  private PaymentVoucherActivity target;

  public PaymentVoucherActivity_ViewBinding(PaymentVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentVoucherActivity_ViewBinding(PaymentVoucherActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    PaymentVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mImg = null;
  }
}
