/*
 * Connects the layout's views to CommodityActivity's fields and routes its clicks. The constructor
 * finds each required view by id, casts it into the matching field and, for the six buttons,
 * installs a debouncing listener that forwards to target.onClick. References to those six views
 * are kept so unbind can detach their listeners. unbind clears every bound field and listener and
 * works once; a second call throws IllegalStateException.
 */
package com.tx.xinxinghang.sort.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;
import com.youth.banner.Banner;

public class CommodityActivity_ViewBinding implements Unbinder {
  private CommodityActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own field is nulled separately.
   */
  private View btnCollectView;

  private View btnHomeView;

  private View btnServiceView;

  private View btnCarView;

  private View btnBuyView;

  private View btnAddView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set or the
   * required lookups fail.
   */
  public CommodityActivity_ViewBinding(CommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, with the quoted field description in its
    // message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The description names both the field and the onClick method, since this view serves both.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onClick'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    btnCollectView = view;
    // The debouncing listener drops a repeat click that arrives too soon after the previous one,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onClick'");
    target.btnHome = Utils.castView(view, R.id.btn_home, "field 'btnHome'", TextView.class);
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'onClick'");
    target.btnService = Utils.castView(view, R.id.btn_service, "field 'btnService'", TextView.class);
    btnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car, "field 'btnCar' and method 'onClick'");
    target.btnCar = Utils.castView(view, R.id.btn_car, "field 'btnCar'", TextView.class);
    btnCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_Buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display views need no listener, so no extra reference is kept for them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSwatch = Utils.findRequiredViewAsType(source, R.id.tv_swatch, "field 'tvSwatch'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommodityActivity target = this.target;
    // The target is cleared first, which makes a second unbind fail here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the old layout.
    target.banner = null;
    target.btnCollect = null;
    target.btnHome = null;
    target.btnService = null;
    target.btnCar = null;
    target.btnBuy = null;
    target.btnAdd = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSwatch = null;
    target.mWebView = null;
    target.mRecyclerView = null;

    // Removing the listeners breaks the path from each view back to the activity through its click
    // handler.
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnServiceView.setOnClickListener(null);
    btnServiceView = null;
    btnCarView.setOnClickListener(null);
    btnCarView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
