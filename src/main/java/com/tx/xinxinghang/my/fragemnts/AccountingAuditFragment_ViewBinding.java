package com.tx.xinxinghang.my.fragemnts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.xinxinghang.R;

/**
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields by id from the given view in the
 * constructor, failing if either view is missing or has another type. unbind nulls both fields and
 * the stored target, so a second unbind throws IllegalStateException.
 */
public class AccountingAuditFragment_ViewBinding implements Unbinder {
  private AccountingAuditFragment target;

  public AccountingAuditFragment_ViewBinding(AccountingAuditFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccountingAuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
