/*
 * Binds SampLeclothesDetailsActivity's annotated fields to views in a root view and routes clicks
 * on the collect, buy and 3D views to the activity's onClick. The constructor does all lookups at
 * once, and unbind must be called at most once to clear the fields and listeners.
 */
package com.tx.xinxinghang.home.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;
import com.youth.banner.Banner;

public class SampLeclothesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear it; null after unbind.
   */
  private SampLeclothesDetailsActivity target;

  /**
   * Kept so unbind can detach the click listeners from these three views.
   */
  private View collectClickView;

  private View okClickView;

  private View threeDClickView;

  public SampLeclothesDetailsActivity_ViewBinding(SampLeclothesDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SampLeclothesDetailsActivity_ViewBinding(final SampLeclothesDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSwatch = Utils.findRequiredViewAsType(source, R.id.tv_swatch, "field 'tvSwatch'", TextView.class);
    // Views that also take clicks are found and cast in two steps, so the same view can get a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onClick'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    collectClickView = view;
    // DebouncingOnClickListener drops repeat clicks fired in quick succession before passing the
    // view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jieShaoWebView = Utils.findRequiredViewAsType(source, R.id.jie_shao_webView, "field 'jieShaoWebView'", WebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", LinearLayout.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_d_image, "field 'threeDImage' and method 'onClick'");
    target.threeDImage = Utils.castView(view, R.id.three_d_image, "field 'threeDImage'", ImageView.class);
    threeDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SampLeclothesDetailsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.btnOk = null;
    target.threeDImage = null;

    // Detaching the listeners drops their references to the activity once it is unbound.
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
    threeDClickView.setOnClickListener(null);
    threeDClickView = null;
  }
}
