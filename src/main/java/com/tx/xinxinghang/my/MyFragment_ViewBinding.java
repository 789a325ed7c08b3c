/*
 * Wires a MyFragment to its inflated view tree. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and sends clicks from fifteen of them to the single
 * target.onClick through a debouncing listener. Those fifteen clickable views are also kept in
 * this object so unbind can detach their listeners later. unbind may run once: after it, the
 * fragment's 22 view fields are null, and a second call throws.
 */
package com.tx.xinxinghang.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private MyFragment target;

  /**
   * Clickable views are kept separately from the fragment's fields so unbind can still reach them
   * to clear listeners after those fields are nulled.
   */
  private View btnUserView;
  private View btnEditView;
  private View btnLlCollectView;
  private View btnLlMerchantView;
  private View btnOrderView;
  private View btnLibraryView;
  private View btnMerchantView;
  private View btnCustomerserviceView;
  private View btnAboutView;
  private View btnSetupView;
  private View btnMsgView;
  private View tvUserView;
  private View rlSalesmanView;
  private View rlChaoDanYuanView;
  private View tvInviteView;

  /**
   * source must contain every id looked up below; a missing one makes findRequiredView throw, and
   * the description string names the field and method in that error.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View so it can both be cast into the fragment field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_user, "field 'btnUser' and method 'onClick'");
    // castView throws if the view under btn_user is not a RelativeLayout, so changing the widget
    // type in the layout requires changing the cast and the fragment field too.
    target.btnUser = Utils.castView(view, R.id.btn_user, "field 'btnUser'", RelativeLayout.class);
    btnUserView = view;
    // The debouncing listener lets only one click through per short burst, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same onClick, which must tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    // head gets no listener, so it is found directly as a CircleImageView and no View reference is
    // kept for it.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", LinearLayout.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ll_collect, "field 'btnLlCollect' and method 'onClick'");
    target.btnLlCollect = Utils.castView(view, R.id.btn_ll_collect, "field 'btnLlCollect'", LinearLayout.class);
    btnLlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ll_Merchant, "field 'btnLlMerchant' and method 'onClick'");
    target.btnLlMerchant = Utils.castView(view, R.id.btn_ll_Merchant, "field 'btnLlMerchant'", LinearLayout.class);
    btnLlMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvName, tvCollect and tvMerchant are display-only, so they have fields but no kept View and
    // no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_Merchant, "field 'tvMerchant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btn_Order, "field 'btnOrder'", RelativeLayout.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_library, "field 'btnLibrary' and method 'onClick'");
    // btnLibrary and the three bindings after it are TextViews rather than layouts; each cast type
    // must follow the widget in the layout.
    target.btnLibrary = Utils.castView(view, R.id.btn_library, "field 'btnLibrary'", TextView.class);
    btnLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merchant, "field 'btnMerchant' and method 'onClick'");
    target.btnMerchant = Utils.castView(view, R.id.btn_merchant, "field 'btnMerchant'", TextView.class);
    btnMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customerservice, "field 'btnCustomerservice' and method 'onClick'");
    target.btnCustomerservice = Utils.castView(view, R.id.btn_customerservice, "field 'btnCustomerservice'", TextView.class);
    btnCustomerserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "field 'btnAbout' and method 'onClick'");
    target.btnAbout = Utils.castView(view, R.id.btn_about, "field 'btnAbout'", TextView.class);
    btnAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setup, "field 'btnSetup' and method 'onClick'");
    // btnSetup and btnMsg are cast to ImageView.
    target.btnSetup = Utils.castView(view, R.id.btn_setup, "field 'btnSetup'", ImageView.class);
    btnSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onClick'");
    target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", ImageView.class);
    btnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvUser is a TextView that also takes clicks, so it gets both a fragment field and a kept
    // View.
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgSalesman is display-only, with no listener.
    target.imgSalesman = Utils.findRequiredViewAsType(source, R.id.img_salesman, "field 'imgSalesman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_salesman, "field 'rlSalesman' and method 'onClick'");
    target.rlSalesman = Utils.castView(view, R.id.rl_salesman, "field 'rlSalesman'", RelativeLayout.class);
    rlSalesmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chao_dan_yuan, "field 'rlChaoDanYuan' and method 'onClick'");
    target.rlChaoDanYuan = Utils.castView(view, R.id.rl_chao_dan_yuan, "field 'rlChaoDanYuan'", RelativeLayout.class);
    rlChaoDanYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSalesman = Utils.findRequiredViewAsType(source, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPersonal is bound last and has no click handler.
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the check above trips on any later call.
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment object
    // lives on.
    target.btnUser = null;
    target.head = null;
    target.btnEdit = null;
    target.btnLlCollect = null;
    target.btnLlMerchant = null;
    target.tvName = null;
    target.tvCollect = null;
    target.tvMerchant = null;
    target.btnOrder = null;
    target.btnLibrary = null;
    target.btnMerchant = null;
    target.btnCustomerservice = null;
    target.btnAbout = null;
    target.btnSetup = null;
    target.btnMsg = null;
    target.tvUser = null;
    target.imgSalesman = null;
    target.rlSalesman = null;
    target.rlChaoDanYuan = null;
    target.tvSalesman = null;
    target.tvInvite = null;
    target.tvPersonal = null;

    // Each listener holds the fragment through target, so leaving them set would keep the fragment
    // reachable from the views.
    btnUserView.setOnClickListener(null);
    btnUserView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnLlCollectView.setOnClickListener(null);
    btnLlCollectView = null;
    btnLlMerchantView.setOnClickListener(null);
    btnLlMerchantView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnLibraryView.setOnClickListener(null);
    btnLibraryView = null;
    btnMerchantView.setOnClickListener(null);
    btnMerchantView = null;
    btnCustomerserviceView.setOnClickListener(null);
    btnCustomerserviceView = null;
    btnAboutView.setOnClickListener(null);
    btnAboutView = null;
    btnSetupView.setOnClickListener(null);
    btnSetupView = null;
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    rlSalesmanView.setOnClickListener(null);
    rlSalesmanView = null;
    rlChaoDanYuanView.setOnClickListener(null);
    rlChaoDanYuanView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
  }
}
