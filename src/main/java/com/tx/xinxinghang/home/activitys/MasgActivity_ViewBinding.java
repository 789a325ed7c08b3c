/*
 * Finds MasgActivity's RecyclerView and SmartRefreshLayout by id under a root view, stores them in
 * its fields, and clears those fields when unbind is called.
 */
package com.tx.xinxinghang.home.activitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.xinxinghang.R;

public class MasgActivity_ViewBinding implements Unbinder {
  private MasgActivity target;

  public MasgActivity_ViewBinding(MasgActivity target) {
    // With no explicit root, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MasgActivity_ViewBinding(MasgActivity target, View source) {
    this.target = target;

    // The lookup fails with the field name in its message if the id is missing or the view has a
    // different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MasgActivity target = this.target;
    // A second unbind throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
