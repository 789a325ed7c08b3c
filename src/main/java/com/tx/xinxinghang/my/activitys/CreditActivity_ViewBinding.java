/*
 * Connects CreditActivity's two text fields and two card images to their layout views by id, and
 * sends clicks on the two images and on the confirm button to its single onClick. It is built
 * after the layout is inflated, and unbind undoes every assignment and listener exactly once.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  private View imgFrontView;

  private View imgReverseView;

  private View btnOkView;

  public CreditActivity_ViewBinding(CreditActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws immediately, and the quoted description
    // names the field in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_front, "field 'imgFront' and method 'onClick'");
    target.imgFront = Utils.castView(view, R.id.img_front, "field 'imgFront'", ImageView.class);
    imgFrontView = view;
    // Butter Knife's debouncing listener ignores further clicks until a post on the main thread
    // re-enables them, so a double tap cannot open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reverse, "field 'imgReverse' and method 'onClick'");
    target.imgReverse = Utils.castView(view, R.id.img_reverse, "field 'imgReverse'", ImageView.class);
    imgReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is looked up only to attach the click handler; the activity keeps no
    // field for it.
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
    CreditActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNumber = null;
    target.imgFront = null;
    target.imgReverse = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    imgFrontView.setOnClickListener(null);
    imgFrontView = null;
    imgReverseView.setOnClickListener(null);
    imgReverseView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
