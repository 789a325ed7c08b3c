/*
 * Binds the nine annotated view fields of AllocateAndTransferFragment to views found in a source
 * view and forwards taps on four of them to the fragment's onClick. The constructor looks up each
 * id and casts it to the field's type. For the clickable views it also keeps the view in a field
 * of its own, so that unbind can detach the listener later. unbind clears the fragment's fields
 * and those listeners, and it throws if called a second time.
 */
package com.tx.xinxinghang.pda.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class AllocateAndTransferFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AllocateAndTransferFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's pdaSaoMiao field holds the
   * same view.
   */
  private View pdaSaoMiaoView;

  private View pdaTitleRightView;

  private View addManuallyBtnView;

  private View submitToBtnView;

  @UiThread
  public AllocateAndTransferFragment_ViewBinding(final AllocateAndTransferFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because one found view is both cast into the fragment field
    // and given a listener.
    View view;
    // If the id is absent from source, this fails with an exception naming the field and method,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.pda_sao_miao, "field 'pdaSaoMiao' and method 'onClick'");
    target.pdaSaoMiao = Utils.castView(view, R.id.pda_sao_miao, "field 'pdaSaoMiao'", ImageView.class);
    pdaSaoMiaoView = view;
    // Taps go through a debouncing listener, which ignores further clicks while one is still
    // pending. It then passes the tapped view to the fragment's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.pdaTitleLeft = Utils.findRequiredViewAsType(source, R.id.pda_title_left, "field 'pdaTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pda_title_right, "field 'pdaTitleRight' and method 'onClick'");
    target.pdaTitleRight = Utils.castView(view, R.id.pda_title_right, "field 'pdaTitleRight'", TextView.class);
    pdaTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pdaTitleCenter = Utils.findRequiredViewAsType(source, R.id.pda_title_center, "field 'pdaTitleCenter'", TextView.class);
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
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is set to null, so the lines below can still reach the
    // fragment.
    AllocateAndTransferFragment target = this.target;
    // Makes a second unbind fail at once instead of running into null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdaSaoMiao = null;
    target.pdaTitleLeft = null;
    target.pdaTitleRight = null;
    target.pdaTitleCenter = null;
    target.goodsRecycler = null;
    target.goodsNumber = null;
    target.goodsWeight = null;
    target.addManuallyBtn = null;
    target.submitToBtn = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    pdaSaoMiaoView.setOnClickListener(null);
    pdaSaoMiaoView = null;
    pdaTitleRightView.setOnClickListener(null);
    pdaTitleRightView = null;
    addManuallyBtnView.setOnClickListener(null);
    addManuallyBtnView = null;
    submitToBtnView.setOnClickListener(null);
    submitToBtnView = null;
  }
}
