/*
 * Finds CategoryListFragment's RecyclerView by id in the given root view and stores it in the
 * fragment's field. unbind clears that field, and a second unbind throws IllegalStateException
 * because the target reference is already null.
 */
package com.tx.xinxinghang.my.fragemnts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class CategoryListFragment_ViewBinding implements Unbinder {
  private CategoryListFragment target;

  public CategoryListFragment_ViewBinding(CategoryListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
