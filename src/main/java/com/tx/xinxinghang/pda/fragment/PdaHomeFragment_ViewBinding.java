/*
 * Connects PdaHomeFragment's bound fields to views under a given root and sends clicks from the
 * two title views and the two buttons to the fragment's onClick. Each click handler is a
 * DebouncingOnClickListener, which ignores a click that follows another too quickly. The four
 * clickable views are also kept in fields so unbind can remove their listeners. The fragment must
 * be bound before loadData touches these fields.
 */
package com.tx.xinxinghang.pda.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class PdaHomeFragment_ViewBinding implements Unbinder {
  private PdaHomeFragment target;

  private View pdaTitleLeftView;
  private View pdaTitleRightView;
  private View addManuallyBtnView;
  private View submitToBtnView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source, with a
   * message naming the field, so the layout must contain all eight ids.
   */
  public PdaHomeFragment_ViewBinding(final PdaHomeFragment target, View source) {
    this.target = target;

    View view;
    target.pdaSaoMiao = Utils.findRequiredViewAsType(source, R.id.pda_sao_miao, "field 'pdaSaoMiao'", ImageView.class);
    // The same view is looked up once and then cast, because it both fills a field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.pda_title_left, "field 'pdaTitleLeft' and method 'onClick'");
    target.pdaTitleLeft = Utils.castView(view, R.id.pda_title_left, "field 'pdaTitleLeft'", TextView.class);
    pdaTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pda_title_right, "field 'pdaTitleRight' and method 'onClick'");
    target.pdaTitleRight = Utils.castView(view, R.id.pda_title_right, "field 'pdaTitleRight'", TextView.class);
    pdaTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'goodsNumber'", TextView.class);
    target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'goodsWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_manually_btn, "field 'addManuallyBtn' and method 'onClick'");
    target.addManuallyBtn = Utils.castView(view, R.id.add_manually_btn, "field 'addManuallyBtn'", TextView.class);
    addManuallyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_to_btn, "field 'submitToBtn' and method 'onClick'");
    target.submitToBtn = Utils.castView(view, R.id.submit_to_btn, "field 'submitToBtn'", TextView.class);
    submitToBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings can be cleared only once: target is set to null first, so a second call throws
    // IllegalStateException.
    PdaHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdaSaoMiao = null;
    target.pdaTitleLeft = null;
    target.pdaTitleRight = null;
    target.goodsRecycler = null;
    target.goodsNumber = null;
    target.goodsWeight = null;
    target.addManuallyBtn = null;
    target.submitToBtn = null;

    // Removing the listeners means the views stop holding the anonymous classes that capture the
    // fragment.
    pdaTitleLeftView.setOnClickListener(null);
    pdaTitleLeftView = null;
    pdaTitleRightView.setOnClickListener(null);
    pdaTitleRightView = null;
    addManuallyBtnView.setOnClickListener(null);
    addManuallyBtnView = null;
    submitToBtnView.setOnClickListener(null);
    submitToBtnView = null;
  }
}
