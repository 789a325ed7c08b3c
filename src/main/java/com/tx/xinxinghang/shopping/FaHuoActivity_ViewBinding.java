/*
 * Connects FaHuoActivity's four bound fields to views and sends clicks on the confirm button and
 * both image views to onClick, through debounced listeners. Each clickable view is kept so unbind
 * can remove its listener.
 */
package com.tx.xinxinghang.shopping;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class FaHuoActivity_ViewBinding implements Unbinder {
  private FaHuoActivity target;

  private View btnOkView;
  private View imgFrontView;
  private View btnFrontView;

  /**
   * For an activity the root to search is the window's decor view.
   */
  public FaHuoActivity_ViewBinding(FaHuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaHuoActivity_ViewBinding(final FaHuoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with a message naming the field, so the layout must define all four.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.danHaoEdit = Utils.findRequiredViewAsType(source, R.id.dan_hao_edit, "field 'danHaoEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_front, "field 'imgFront' and method 'onClick'");
    target.imgFront = Utils.castView(view, R.id.img_front, "field 'imgFront'", ImageView.class);
    imgFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_front, "field 'btnFront' and method 'onClick'");
    target.btnFront = Utils.castView(view, R.id.btn_front, "field 'btnFront'", ImageView.class);
    btnFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaHuoActivity target = this.target;
    // The first call clears target, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.danHaoEdit = null;
    target.imgFront = null;
    target.btnFront = null;

    // Clearing the listeners stops the views from holding the anonymous classes that capture the
    // activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    imgFrontView.setOnClickListener(null);
    imgFrontView = null;
    btnFrontView.setOnClickListener(null);
    btnFrontView = null;
  }
}
