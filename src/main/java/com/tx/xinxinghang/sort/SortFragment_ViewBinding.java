/*
 * Connects SortFragment's three view fields to the views with matching ids in source, using Butter
 * Knife's Utils.findRequiredViewAsType, which throws when a view is missing or has another type.
 * unbind nulls those fields and the stored target, so a second call throws IllegalStateException.
 */
package com.tx.xinxinghang.sort;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRecyclerView = null;
    target.mFragmentContainer = null;
  }
}
