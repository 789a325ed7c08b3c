/*
 * Binds a PendingPaymentFragment's RecyclerView and SmartRefreshLayout fields to the views with
 * those IDs in the source view; Utils.findRequiredViewAsType throws if either is missing or of
 * another type. unbind nulls both fields and clears its target first, so a repeated call throws.
 */
package com.tx.xinxinghang.my.fragemnts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.xinxinghang.R;

public class PendingPaymentFragment_ViewBinding implements Unbinder {
  private PendingPaymentFragment target;

  public PendingPaymentFragment_ViewBinding(PendingPaymentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PendingPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
