/*
 * Connects the activity's annotated view fields to the views in its layout, and sends clicks on
 * btn_ll, btn_ll2 and btn_ok to target.onClick. Each view is looked up by id, and a missing view
 * or one of the wrong type fails with a message naming the field. The three clickable views are
 * kept so unbind can remove their listeners. unbind clears every field and listener, and may be
 * called only once per binding.
 */
package com.tx.xinxinghang.home.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class UniformsSubmitOrderActicity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the binding as already
   * cleared.
   */
  private UniformsSubmitOrderActicity target;

  /**
   * This and the two fields below are kept only so unbind can detach their click listeners.
   */
  private View btnLlView;

  private View btnLl2View;

  private View btnOkView;

  public UniformsSubmitOrderActicity_ViewBinding(UniformsSubmitOrderActicity target) {
    // The window's decor view is used as the root, so the layout must already be set before
    // binding, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UniformsSubmitOrderActicity_ViewBinding(final UniformsSubmitOrderActicity target,
      View source) {
    this.target = target;

    View view;
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", TextView.class);
    target.tvAddressRess = Utils.findRequiredViewAsType(source, R.id.tv_address_ress, "field 'tvAddressRess'", TextView.class);
    target.tvAddressCon = Utils.findRequiredViewAsType(source, R.id.tv_address_con, "field 'tvAddressCon'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // The lookup and the cast are done in two steps because the same View also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_ll, "field 'btnLl' and method 'onClick'");
    target.btnLl = Utils.castView(view, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    btnLlView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled,
    // which limits duplicate submit requests from btn_ok.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKhName = Utils.findRequiredViewAsType(source, R.id.tv_kh_name, "field 'tvKhName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ll2, "field 'btnLl2' and method 'onClick'");
    target.btnLl2 = Utils.castView(view, R.id.btn_ll2, "field 'btnLl2'", LinearLayout.class);
    btnLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_Color, "field 'mTvColor'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.llHeji = Utils.findRequiredViewAsType(source, R.id.ll_heji, "field 'llHeji'", LinearLayout.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    // The WebView sits under the id tv_content, so the type check is against WebView, not
    // TextView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UniformsSubmitOrderActicity target = this.target;
    // A second call to unbind throws here instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddress = null;
    target.tvAddressRess = null;
    target.tvAddressCon = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.llAddress = null;
    target.btnLl = null;
    target.tvKhName = null;
    target.btnLl2 = null;
    target.mImg = null;
    target.mTvName = null;
    target.mTvColor = null;
    target.mTvNumber = null;
    target.mTvPrice = null;
    target.llHeji = null;
    target.tvHeji = null;
    target.mWebView = null;
    target.btnOk = null;

    // Removing the listeners means these views no longer hold a reference to the activity through
    // target.onClick.
    btnLlView.setOnClickListener(null);
    btnLlView = null;
    btnLl2View.setOnClickListener(null);
    btnLl2View = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
