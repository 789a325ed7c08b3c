/*
 * Binds CheckFragment's nine annotated view fields to views found in a source view and forwards
 * taps on selector_color_text and cha_xun_btn to its onClick. Those two views are also kept in
 * fields of their own, so that unbind can detach their listeners after it clears the fragment's
 * fields. Every lookup is required, so the layout must contain all nine ids with matching view
 * types. unbind throws if it runs a second time.
 */
package com.tx.xinxinghang.pda.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class CheckFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CheckFragment target;

  private View selectorColorTextView;

  private View chaXunBtnView;

  @UiThread
  public CheckFragment_ViewBinding(final CheckFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one step.
    target.pdaSaoMiao = Utils.findRequiredViewAsType(source, R.id.pda_sao_miao, "field 'pdaSaoMiao'", ImageView.class);
    target.pdaTitleLeft = Utils.findRequiredViewAsType(source, R.id.pda_title_left, "field 'pdaTitleLeft'", TextView.class);
    target.pdaTitleCenter = Utils.findRequiredViewAsType(source, R.id.pda_title_center, "field 'pdaTitleCenter'", TextView.class);
    target.pdaTitleRight = Utils.findRequiredViewAsType(source, R.id.pda_title_right, "field 'pdaTitleRight'", TextView.class);
    target.stSwitch = Utils.findRequiredViewAsType(source, R.id.st_switch, "field 'stSwitch'", Switch.class);
    target.colorEdit = Utils.findRequiredViewAsType(source, R.id.color_edit, "field 'colorEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selector_color_text, "field 'selectorColorText' and method 'onClick'");
    target.selectorColorText = Utils.castView(view, R.id.selector_color_text, "field 'selectorColorText'", TextView.class);
    selectorColorTextView = view;
    // The debouncing listener ignores taps that arrive while an earlier one is still pending. It
    // then calls the fragment's onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkRecycler = Utils.findRequiredViewAsType(source, R.id.check_recycler, "field 'checkRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cha_xun_btn, "field 'chaXunBtn' and method 'onClick'");
    target.chaXunBtn = Utils.castView(view, R.id.cha_xun_btn, "field 'chaXunBtn'", TextView.class);
    chaXunBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the fragment's fields can still be cleared after this.target is
    // set to null.
    CheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdaSaoMiao = null;
    target.pdaTitleLeft = null;
    target.pdaTitleCenter = null;
    target.pdaTitleRight = null;
    target.stSwitch = null;
    target.colorEdit = null;
    target.selectorColorText = null;
    target.checkRecycler = null;
    target.chaXunBtn = null;

    // Removing the listeners drops the views' references to the listeners, which hold the
    // fragment.
    selectorColorTextView.setOnClickListener(null);
    selectorColorTextView = null;
    chaXunBtnView.setOnClickListener(null);
    chaXunBtnView = null;
  }
}
