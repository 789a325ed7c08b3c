/*
 * Connects FabricCommodityActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's field, and gives the collect, phone and WeChat views debounced
 * click listeners that call the activity's onClick. It also keeps those three clickable views so
 * that unbind can detach their listeners after clearing every field it set.
 */
package com.tx.xinxinghang.home.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;
import com.youth.banner.Banner;

public class FabricCommodityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null marks the binding as
   * cleared.
   */
  private FabricCommodityActivity target;

  private View btnCollectView;

  private View btnPhoneView;

  private View btnWeixinView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public FabricCommodityActivity_ViewBinding(FabricCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FabricCommodityActivity_ViewBinding(final FabricCommodityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is missing or the view has
    // another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSwatch = Utils.findRequiredViewAsType(source, R.id.tv_swatch, "field 'tvSwatch'", TextView.class);
    // Clickable views are found first and cast afterwards, so the same view object can be kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onClick'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    btnCollectView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jieShaoWebView = Utils.findRequiredViewAsType(source, R.id.jie_shao_web_view, "field 'jieShaoWebView'", WebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onClick'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", LinearLayout.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onClick'");
    target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", LinearLayout.class);
    btnWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FabricCommodityActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.banner = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSwatch = null;
    target.btnCollect = null;
    target.jieShaoWebView = null;
    target.mRecyclerView = null;
    target.mWebView = null;
    target.btnPhone = null;
    target.btnWeixin = null;

    // The listeners refer to the activity, so each one is removed before the stored view reference
    // is dropped.
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnWeixinView.setOnClickListener(null);
    btnWeixinView = null;
  }
}
