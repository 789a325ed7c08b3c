/*
 * Binds the home fragment's layout views to its fields and sends taps on seven image buttons to
 * the fragment's single onClick. The constructor looks up each view by id from the given root,
 * casts it, stores it in the target and, for clickable ones, attaches a debouncing listener. It
 * keeps its own reference to each clickable view so that unbind can later detach the listeners.
 * unbind may run once per instance, after which the fragment's bound fields are null and must not
 * be used.
 */
package com.tx.xinxinghang.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it and uses null to detect a second call.
   */
  private HomeFragment target;

  /**
   * Only views that received a click listener are kept here, so unbind can remove exactly those
   * listeners; the banner is not among them.
   */
  private View imgMsgView;
  private View imgCustomizeView;
  private View imgSpotgoodsView;
  private View imgUniformsView;
  private View imgServiceView;
  private View imgSampleclothesView;
  private View imgFastView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source layout, and the quoted
    // description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onClick'");
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    imgMsgView = view;
    // Butter Knife's debouncing listener ignores further clicks for a short time after one is
    // handled, so a rapid double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner is bound as a field only, with no listener, so no separate view reference is kept
    // for it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.img_spotgoods, "field 'imgSpotgoods' and method 'onClick'");
    target.imgSpotgoods = Utils.castView(view, R.id.img_spotgoods, "field 'imgSpotgoods'", ImageView.class);
    imgSpotgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_customize, "field 'imgCustomize' and method 'onClick'");
    target.imgCustomize = Utils.castView(view, R.id.img_customize, "field 'imgCustomize'", ImageView.class);
    imgCustomizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_uniforms, "field 'imgUniforms' and method 'onClick'");
    target.imgUniforms = Utils.castView(view, R.id.img_uniforms, "field 'imgUniforms'", ImageView.class);
    imgUniformsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fast, "field 'imgFast' and method 'onClick'");
    target.imgFast = Utils.castView(view, R.id.img_fast, "field 'imgFast'", ImageView.class);
    imgFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sampleclothes, "field 'imgSampleclothes' and method 'onClick'");
    target.imgSampleclothes = Utils.castView(view, R.id.img_sampleclothes, "field 'imgSampleclothes'", ImageView.class);
    imgSampleclothesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_service, "field 'imgService' and method 'onClick'");
    target.imgService = Utils.castView(view, R.id.img_service, "field 'imgService'", ImageView.class);
    imgServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails fast rather than silently clearing fields that may already belong to a
    // new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the target reference is dropped even if a later step
    // throws.
    this.target = null;

    target.imgMsg = null;
    target.banner = null;
    target.imgSpotgoods = null;
    target.imgCustomize = null;
    target.imgUniforms = null;
    target.imgFast = null;
    target.imgSampleclothes = null;
    target.imgService = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after unbind.
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    imgSpotgoodsView.setOnClickListener(null);
    imgSpotgoodsView = null;
    imgCustomizeView.setOnClickListener(null);
    imgCustomizeView = null;
    imgUniformsView.setOnClickListener(null);
    imgUniformsView = null;
    imgFastView.setOnClickListener(null);
    imgFastView = null;
    imgSampleclothesView.setOnClickListener(null);
    imgSampleclothesView = null;
    imgServiceView.setOnClickListener(null);
    imgServiceView = null;
  }
}
