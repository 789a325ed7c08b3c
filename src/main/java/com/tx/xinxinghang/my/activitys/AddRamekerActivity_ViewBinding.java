/*
 * Binds AddRamekerActivity's note field and image view, and sends clicks on the image and the OK
 * button to the activity's onClick. The OK button is bound only for its click, so the activity has
 * no field for it. unbind clears the two fields and both listeners, and throws if called a second
 * time.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class AddRamekerActivity_ViewBinding implements Unbinder {
  private AddRamekerActivity target;

  private View imgRemarkView;

  private View btnOkView;

  public AddRamekerActivity_ViewBinding(AddRamekerActivity target) {
    // The one-argument form searches the whole window from its decor view, so the content view
    // must already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public AddRamekerActivity_ViewBinding(final AddRamekerActivity target, View source) {
    this.target = target;

    View view;
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_remark, "field 'imgRemark' and method 'onClick'");
    target.imgRemark = Utils.castView(view, R.id.img_remark, "field 'imgRemark'", ImageView.class);
    imgRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AddRamekerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.imgRemark = null;

    // Clearing the listeners drops their reference to the activity through target.
    imgRemarkView.setOnClickListener(null);
    imgRemarkView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
