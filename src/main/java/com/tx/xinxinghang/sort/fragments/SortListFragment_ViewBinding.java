/*
 * Connects SortListFragment's mRecyclerView to its layout: the constructor looks up the view with
 * id RecyclerView in source and assigns it, and unbind clears it again.
 */
package com.tx.xinxinghang.sort.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class SortListFragment_ViewBinding implements Unbinder {
  private SortListFragment target;

  public SortListFragment_ViewBinding(SortListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SortListFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
