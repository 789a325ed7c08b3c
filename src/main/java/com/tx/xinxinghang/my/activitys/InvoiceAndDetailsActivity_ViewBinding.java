/*
 * Finds the required zoomable image view by id and assigns it to the activity's img field. unbind
 * nulls that field and throws on a second call.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tx.xinxinghang.R;

public class InvoiceAndDetailsActivity_ViewBinding implements Unbinder {
  private InvoiceAndDetailsActivity target;

  public InvoiceAndDetailsActivity_ViewBinding(InvoiceAndDetailsActivity target) {
    // The decor view serves as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceAndDetailsActivity_ViewBinding(InvoiceAndDetailsActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    InvoiceAndDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
