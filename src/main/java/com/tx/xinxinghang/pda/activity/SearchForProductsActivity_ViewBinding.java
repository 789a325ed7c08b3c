/*
 * Connects a SearchForProductsActivity's view fields to views found under a source view, and sends
 * clicks on the back, select-all and confirm buttons to the activity's onClick. The constructor
 * does all lookups and listener setup at once. unbind reverses this: it nulls the activity's
 * fields and detaches the three click listeners, and it can run only once per binding.
 */
package com.tx.xinxinghang.pda.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class SearchForProductsActivity_ViewBinding implements Unbinder {
  private SearchForProductsActivity target;

  /**
   * The three button views are kept here as well as in the activity, because unbind nulls the
   * activity's fields before it detaches the listeners.
   */
  private View backBtnView;

  private View queDingBtnView;

  private View quanXuanBtnView;

  /**
   * With no explicit source, lookups search the whole window through its decor view.
   */
  public SearchForProductsActivity_ViewBinding(SearchForProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchForProductsActivity_ViewBinding(final SearchForProductsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", TextView.class);
    backBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.gangYanSe = Utils.findRequiredViewAsType(source, R.id.gang_yan_se, "field 'gangYanSe'", TextView.class);
    target.gangContent = Utils.findRequiredViewAsType(source, R.id.gang_content, "field 'gangContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quan_xuan_btn, "field 'quanXuanBtn' and method 'onClick'");
    target.quanXuanBtn = Utils.castView(view, R.id.quan_xuan_btn, "field 'quanXuanBtn'", TextView.class);
    quanXuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gangRecycler = Utils.findRequiredViewAsType(source, R.id.gang_recycler, "field 'gangRecycler'", RecyclerView.class);
    target.haveData = Utils.findRequiredViewAsType(source, R.id.have_data, "field 'haveData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.que_ding_btn, "field 'queDingBtn' and method 'onClick'");
    target.queDingBtn = Utils.castView(view, R.id.que_ding_btn, "field 'queDingBtn'", TextView.class);
    queDingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SearchForProductsActivity target = this.target;
    // target is cleared first, so a second unbind fails at once instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.etSearch = null;
    target.noData = null;
    target.gangYanSe = null;
    target.gangContent = null;
    target.quanXuanBtn = null;
    target.gangRecycler = null;
    target.haveData = null;
    target.queDingBtn = null;
    target.scrollview = null;

    // The saved view references are used here because the activity fields that held the same views
    // were nulled above.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    quanXuanBtnView.setOnClickListener(null);
    quanXuanBtnView = null;
    queDingBtnView.setOnClickListener(null);
    queDingBtnView = null;
  }
}
