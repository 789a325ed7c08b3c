/*
 * Binds ContractActivity's identity block, its labels and the two proof images by id. It also
 * attaches debouncing click listeners to the look and sign buttons, which have no fields in the
 * activity; both call the same onClick, which branches on the view id. unbind nulls the six
 * fields, detaches both listeners and throws on a second call.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  private View btnLookView;

  private View btnSignView;

  public ContractActivity_ViewBinding(ContractActivity target) {
    // Searches from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched widget type throws here, with the field named in the error
    // message.
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.imgFront = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'imgFront'", ImageView.class);
    target.imgReverse = Utils.findRequiredViewAsType(source, R.id.img_reverse, "field 'imgReverse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_look, "method 'onClick'");
    btnLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onClick'");
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any repeated call is caught by the check above.
    this.target = null;

    target.llUser = null;
    target.tvType = null;
    target.tvName = null;
    target.tvNumber = null;
    target.imgFront = null;
    target.imgReverse = null;

    // Removing the listeners ends the views' hold on the activity through target.
    btnLookView.setOnClickListener(null);
    btnLookView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
  }
}
