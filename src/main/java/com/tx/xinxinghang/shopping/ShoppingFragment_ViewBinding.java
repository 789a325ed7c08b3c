/*
 * Butter Knife binding for ShoppingFragment. The constructor looks up each required view in
 * source, casts it and stores it into the fragment's fields. For the five clickable views it also
 * installs a DebouncingOnClickListener that forwards to target.onClick, where the view id picks
 * the branch. unbind reverses all of this once: it clears the fields and the listeners, and any
 * later call throws.
 */
package com.tx.xinxinghang.shopping;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.xinxinghang.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * The clickable views are kept here as well as in the fragment, so unbind can still detach their
   * listeners after the fragment fields have been set to null.
   */
  private View btnView;

  private View btnCbView;

  private View btnOrderView;

  private View btnCollectView;

  private View btnDeleteView;

  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    // DebouncingOnClickListener drops a click that follows another click too closely, so a double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cb, "field 'btnCb' and method 'onClick'");
    target.btnCb = Utils.castView(view, R.id.btn_cb, "field 'btnCb'", CheckBox.class);
    btnCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", TextView.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onClick'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // Clearing target first makes a second unbind fail rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.btnCb = null;
    target.tvTotal = null;
    target.btnOrder = null;
    target.llOrder = null;
    target.btnCollect = null;
    target.btnDelete = null;
    target.llBtn = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    btnView.setOnClickListener(null);
    btnView = null;
    btnCbView.setOnClickListener(null);
    btnCbView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
