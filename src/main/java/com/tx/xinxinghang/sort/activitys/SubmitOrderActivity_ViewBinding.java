/*
 * Binds the views of the order-submission layout into fields of a SubmitOrderActivity and wires
 * five of them to its onClick method. The constructor looks up each view by resource id, casts it
 * to the declared widget type and stores it on the target. The clickable views are also kept in
 * fields of this object. unbind reverses the work: it clears every target field and detaches the
 * five click listeners, and it may run only once per binding.
 */
package com.tx.xinxinghang.sort.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private SubmitOrderActivity target;

  /**
   * The five clickable views are held here as well as on the target, so unbind can still remove
   * their listeners after the target's fields are nulled.
   */
  private View btnLlView;
  private View btnLl2View;
  private View btnOkView;
  private View btnBeiZhuView;
  private View imgBeiZhuView;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set before this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, then cast into the
    // target field and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView; the quoted text names the field in that error.
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", TextView.class);
    target.btnZizhu = Utils.findRequiredViewAsType(source, R.id.btn_zizhu, "field 'btnZizhu'", TextView.class);
    target.tvAddressRess = Utils.findRequiredViewAsType(source, R.id.tv_address_ress, "field 'tvAddressRess'", TextView.class);
    target.tvAddressCon = Utils.findRequiredViewAsType(source, R.id.tv_address_con, "field 'tvAddressCon'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ll, "field 'btnLl' and method 'onClick'");
    target.btnLl = Utils.castView(view, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    btnLlView = view;
    // The debouncing listener drops a repeat click that arrives before its posted re-enable runs,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same target method, which has to tell them apart by
        // the passed view's id.
        target.onClick(v);
      }
    });
    target.tvKhName = Utils.findRequiredViewAsType(source, R.id.tv_kh_name, "field 'tvKhName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ll2, "field 'btnLl2' and method 'onClick'");
    target.btnLl2 = Utils.castView(view, R.id.btn_ll2, "field 'btnLl2'", LinearLayout.class);
    btnLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHeji = Utils.findRequiredViewAsType(source, R.id.ll_heji, "field 'llHeji'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    // The WebView field is bound from the view whose id is tv_content.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_ll = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'img_ll'", LinearLayout.class);
    target.et_bei_zhu = Utils.findRequiredViewAsType(source, R.id.et_bei_zhu, "field 'et_bei_zhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bei_zhu, "field 'btn_bei_zhu' and method 'onClick'");
    target.btn_bei_zhu = Utils.castView(view, R.id.btn_bei_zhu, "field 'btn_bei_zhu'", ImageView.class);
    btnBeiZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bei_zhu, "field 'img_bei_zhu' and method 'onClick'");
    target.img_bei_zhu = Utils.castView(view, R.id.img_bei_zhu, "field 'img_bei_zhu'", ImageView.class);
    imgBeiZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bei_zhu_ren = Utils.findRequiredViewAsType(source, R.id.bei_zhu_ren, "field 'bei_zhu_ren'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // A second call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clears, so the check above trips on any later call.
    this.target = null;

    target.btnAddress = null;
    target.btnZizhu = null;
    target.tvAddressRess = null;
    target.tvAddressCon = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.llAddress = null;
    target.btnLl = null;
    target.tvKhName = null;
    target.btnLl2 = null;
    target.llHeji = null;
    target.mRecyclerView = null;
    target.tvHeji = null;
    target.mWebView = null;
    target.btnOk = null;
    target.img_ll = null;
    target.et_bei_zhu = null;
    target.btn_bei_zhu = null;
    target.img_bei_zhu = null;
    target.bei_zhu_ren = null;

    // Detaching the listeners drops the anonymous classes' hold on the target activity.
    btnLlView.setOnClickListener(null);
    btnLlView = null;
    btnLl2View.setOnClickListener(null);
    btnLl2View = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnBeiZhuView.setOnClickListener(null);
    btnBeiZhuView = null;
    imgBeiZhuView.setOnClickListener(null);
    imgBeiZhuView = null;
  }
}
