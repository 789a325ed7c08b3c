/*
 * Binds the back button, search field and depot list of the storehouse picker, and routes
 * back-button clicks to the activity's onClick through a debouncing listener. unbind nulls the
 * fields, detaches the click listener and throws if called twice.
 */
package com.tx.xinxinghang.pda.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class SeachcStorehouseActivity_ViewBinding implements Unbinder {
  private SeachcStorehouseActivity target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View backBtnView;

  public SeachcStorehouseActivity_ViewBinding(SeachcStorehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeachcStorehouseActivity_ViewBinding(final SeachcStorehouseActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing back_btn fails with a
    // message that covers both bindings.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", TextView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ssRecycler = Utils.findRequiredViewAsType(source, R.id.ss_recycler, "field 'ssRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeachcStorehouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.etSearch = null;
    target.ssRecycler = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
