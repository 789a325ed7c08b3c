/*
 * Connects MyShopActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, casts it to the field's type and stores it on the activity. It also
 * gives each of the five clickable views a debounced listener that forwards to onClick. Those
 * clickable views are kept in their own fields, so unbind can detach their listeners after the
 * activity fields have been cleared. unbind may run only once; a second call throws.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class MyShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, and that null is what makes a repeated unbind fail.
   */
  private MyShopActivity target;

  /**
   * Held apart from the activity's own fields so the listener can still be removed after those
   * fields are set to null.
   */
  private View llBackListenerView;
  private View btnImgListenerView;
  private View btnNameListenerView;
  private View btnLogoListenerView;
  private View btnIntroductionListenerView;

  public MyShopActivity_ViewBinding(MyShopActivity target) {
    // With no explicit root view, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, with a message naming the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackListenerView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btnImg' and method 'onClick'");
    target.btnImg = Utils.castView(view, R.id.btn_img, "field 'btnImg'", TextView.class);
    btnImgListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_name, "field 'btnName' and method 'onClick'");
    target.btnName = Utils.castView(view, R.id.btn_name, "field 'btnName'", RelativeLayout.class);
    btnNameListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_logo, "field 'btnLogo' and method 'onClick'");
    target.btnLogo = Utils.castView(view, R.id.btn_logo, "field 'btnLogo'", RelativeLayout.class);
    btnLogoListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_Introduction, "field 'tvIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Introduction, "field 'btnIntroduction' and method 'onClick'");
    target.btnIntroduction = Utils.castView(view, R.id.btn_Introduction, "field 'btnIntroduction'", RelativeLayout.class);
    btnIntroductionListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.img = null;
    target.btnImg = null;
    target.tvName = null;
    target.btnName = null;
    target.logo = null;
    target.btnLogo = null;
    target.tvIntroduction = null;
    target.btnIntroduction = null;

    // Removing the listeners drops the references that lead from the views back to the activity.
    llBackListenerView.setOnClickListener(null);
    llBackListenerView = null;
    btnImgListenerView.setOnClickListener(null);
    btnImgListenerView = null;
    btnNameListenerView.setOnClickListener(null);
    btnNameListenerView = null;
    btnLogoListenerView.setOnClickListener(null);
    btnLogoListenerView = null;
    btnIntroductionListenerView.setOnClickListener(null);
    btnIntroductionListenerView = null;
  }
}
