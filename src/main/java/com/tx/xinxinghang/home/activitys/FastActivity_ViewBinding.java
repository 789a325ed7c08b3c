/*
 * Connects FastActivity to its layout: it stores the search box, the list and the right icon in
 * the activity's fields, and routes clicks on the icon through a debounced listener to the
 * activity's onClick. unbind clears those fields and removes the listener.
 */
package com.tx.xinxinghang.home.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class FastActivity_ViewBinding implements Unbinder {
  private FastActivity target;

  private View ivRightView;

  /**
   * Uses the window's decor view as the root, so the layout must be set before binding.
   */
  public FastActivity_ViewBinding(FastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastActivity_ViewBinding(final FastActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The icon is the only clickable view here, so it is the only one kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.mRecyclerView = null;
    target.ivRight = null;

    // Removing the listener drops its reference to the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
