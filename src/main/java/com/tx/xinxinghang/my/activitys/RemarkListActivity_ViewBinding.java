/*
 * Looks up RemarkListActivity's four views by id, assigns them to its fields, and clears them
 * again in unbind. No click listeners are attached here; the activity sets its own back handler in
 * initData. A missing id, or a view of the wrong type, fails the lookup with the field name in the
 * message.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.xinxinghang.R;

public class RemarkListActivity_ViewBinding implements Unbinder {
  private RemarkListActivity target;

  public RemarkListActivity_ViewBinding(RemarkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkListActivity_ViewBinding(RemarkListActivity target, View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRemarkListSmart = Utils.findRequiredViewAsType(source, R.id.remark_list_smart, "field 'mRemarkListSmart'", SmartRefreshLayout.class);
    target.mRemarkListRecycler = Utils.findRequiredViewAsType(source, R.id.remark_list_recycler, "field 'mRemarkListRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemarkListActivity target = this.target;
    // Guards against a second unbind, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mRemarkListSmart = null;
    target.mRemarkListRecycler = null;
  }
}
