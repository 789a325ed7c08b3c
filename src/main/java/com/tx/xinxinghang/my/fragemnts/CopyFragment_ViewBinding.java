/*
 * Finds CopyFragment's RecyclerView and SmartRefreshLayout by id in the given root view and writes
 * them into the fragment. unbind nulls both fields afterwards. Because unbind sets target to null
 * first, calling it twice throws IllegalStateException instead of clearing anything again.
 */
package com.tx.xinxinghang.my.fragemnts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.xinxinghang.R;

public class CopyFragment_ViewBinding implements Unbinder {
  private CopyFragment target;

  public CopyFragment_ViewBinding(CopyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CopyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
