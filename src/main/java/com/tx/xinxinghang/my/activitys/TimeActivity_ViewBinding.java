/*
 * Connects TimeActivity's two date buttons and OK button to the views under a root view, and gives
 * all three a listener. Each listener sends debounced clicks to the same onClick, which tells the
 * buttons apart by view id. unbind clears the fields, removes every listener and throws if it is
 * called again.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class TimeActivity_ViewBinding implements Unbinder {
  private TimeActivity target;

  private View btn1View;

  private View btn2View;

  private View btnOkView;

  /**
   * Uses the window's decor view as the root, so the layout must already be inflated.
   */
  public TimeActivity_ViewBinding(TimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeActivity_ViewBinding(final TimeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn1 is missing; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    // Each view is kept so that unbind can detach its listener later.
    btn1View = view;
    // The debouncing listener drops clicks that come too quickly after another click, so one tap
    // does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    TimeActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.btnOk = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
