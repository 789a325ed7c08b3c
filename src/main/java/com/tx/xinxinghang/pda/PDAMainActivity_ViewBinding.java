/*
 * Binds the activity's bottom navigation view, looking it up in the window's decor view when no
 * source view is given. The field is nulled on unbind, and unbinding twice throws.
 */
package com.tx.xinxinghang.pda;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tx.xinxinghang.R;

public class PDAMainActivity_ViewBinding implements Unbinder {
  private PDAMainActivity target;

  public PDAMainActivity_ViewBinding(PDAMainActivity target) {
    // The single-argument form searches the whole window, so it only finds the view after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PDAMainActivity_ViewBinding(PDAMainActivity target, View source) {
    this.target = target;

    target.pdaMainBottom = Utils.findRequiredViewAsType(source, R.id.pda_main_bottom, "field 'pdaMainBottom'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    PDAMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdaMainBottom = null;
  }
}
