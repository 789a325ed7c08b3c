/*
 * Wires SampLeclothesActivity's fields to views found by id under a source view and routes taps on
 * the back, btn1, btn2 and btn3 views to its onClick. unbind reverses both steps. The one-argument
 * constructor searches the activity window's decor view. The clickable views are also kept here so
 * their listeners can be removed after the activity's fields are cleared.
 */
package com.tx.xinxinghang.home.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.xinxinghang.R;

public class SampLeclothesActivity_ViewBinding implements Unbinder {
  private SampLeclothesActivity target;

  private View llBackView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  public SampLeclothesActivity_ViewBinding(SampLeclothesActivity target) {
    // Uses the activity's decor view as the root, so every id below must be present in the layout
    // set on that window.
    this(target, target.getWindow().getDecorView());
  }

  public SampLeclothesActivity_ViewBinding(final SampLeclothesActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field and method when the id is absent. castView
    // likewise fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's dispatch has
    // cleared, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", TextView.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SampLeclothesActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.etSearch = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Removing the listeners drops the callbacks that reference the activity, so these views no
    // longer call back into it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
  }
}
