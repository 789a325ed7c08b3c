/*
 * Binds the category screen's RecyclerView into CategoryActivity.mRecyclerView and clears it on
 * unbind, which throws if it is called a second time.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    // Throws an exception naming mRecyclerView if the layout lacks this id or the view found is
    // not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
