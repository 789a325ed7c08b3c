/*
 * Connects ShopActivity's view fields to the views in its layout and clears them again. Each
 * lookup requires a view with that id and the expected type, so a missing or mismatched view in
 * activity_shop fails at bind time. unbind may run only once: it nulls target, and a second call
 * throws.
 */
package com.tx.xinxinghang.home.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // Binds against the decor view, so the content view must already be set or the lookups find
    // nothing.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_Introduction, "field 'tvIntroduction'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.logo = null;
    target.tvName = null;
    target.tvIntroduction = null;
    target.mRecyclerView = null;
  }
}
