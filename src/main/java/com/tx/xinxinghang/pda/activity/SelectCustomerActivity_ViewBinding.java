/*
 * Connects SelectCustomerActivity's back button, search box, list, refresh layout and empty-state
 * text to views under a source view. Clicks on the back button go to the activity's onClick.
 * unbind nulls those fields and detaches the click listener, and it can run only once.
 */
package com.tx.xinxinghang.pda.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.xinxinghang.R;

public class SelectCustomerActivity_ViewBinding implements Unbinder {
  private SelectCustomerActivity target;

  /**
   * Kept separately so unbind can still detach the listener after the activity's backBtn field is
   * nulled.
   */
  private View backBtnView;

  public SelectCustomerActivity_ViewBinding(SelectCustomerActivity target) {
    // With no explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCustomerActivity_ViewBinding(final SelectCustomerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", TextView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.scRecycler = Utils.findRequiredViewAsType(source, R.id.sc_recycler, "field 'scRecycler'", RecyclerView.class);
    target.scSmart = Utils.findRequiredViewAsType(source, R.id.sc_smart, "field 'scSmart'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCustomerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.etSearch = null;
    target.scRecycler = null;
    target.scSmart = null;
    target.noData = null;

    // Uses the saved view because target.backBtn was already set to null above.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
