/*
 * Connects FuKuanPingZhengActivity to its layout. It looks up each view by id, stores it in the
 * activity's fields, and attaches click listeners that forward to the activity's onClick. The
 * one-argument constructor binds against the window's decor view, so it has to run after the
 * content view is set. unbind reverses all of this and may be called only once.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class FuKuanPingZhengActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses it to detect a second call.
   */
  private FuKuanPingZhengActivity target;

  private View llBackView;

  private View pingZhengOneView;

  private View pingZhengTwoView;

  private View btnOkView;

  public FuKuanPingZhengActivity_ViewBinding(FuKuanPingZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FuKuanPingZhengActivity_ViewBinding(final FuKuanPingZhengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout,
    // and castView fails when the view has another type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not open two pickers or send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_bei_zhu = Utils.findRequiredViewAsType(source, R.id.et_bei_zhu, "field 'et_bei_zhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ping_zheng_one, "field 'ping_zheng_one' and method 'onClick'");
    target.ping_zheng_one = Utils.castView(view, R.id.ping_zheng_one, "field 'ping_zheng_one'", ImageView.class);
    pingZhengOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ping_zheng_two, "field 'ping_zheng_two' and method 'onClick'");
    target.ping_zheng_two = Utils.castView(view, R.id.ping_zheng_two, "field 'ping_zheng_two'", ImageView.class);
    pingZhengTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no activity field and only gets a listener. The view is kept here so
    // unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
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
    FuKuanPingZhengActivity target = this.target;
    // A second unbind call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.et_bei_zhu = null;
    target.ping_zheng_one = null;
    target.ping_zheng_two = null;

    // Detaching the listeners drops their references to the activity, so the views no longer hold
    // it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    pingZhengOneView.setOnClickListener(null);
    pingZhengOneView = null;
    pingZhengTwoView.setOnClickListener(null);
    pingZhengTwoView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
