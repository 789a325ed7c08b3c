/*
 * Looks up AllOrderFragment's RecyclerView and SmartRefreshLayout by id in the given root view and
 * writes them straight into the fragment's fields. That root must contain both ids. unbind nulls
 * the same two fields and may run only once, because a second call finds target already null and
 * throws.
 */
package com.tx.xinxinghang.my.fragemnts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.xinxinghang.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
