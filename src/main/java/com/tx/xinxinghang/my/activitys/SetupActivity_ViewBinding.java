/*
 * Connects SetupActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's field, and gives every clickable row a DebouncingOnClickListener that
 * forwards to the activity's single onClick, which then switches on the view id. unbind reverses
 * this by nulling the activity fields and detaching each listener, and it may run only once per
 * instance. Between construction and unbind the activity's view fields are non-null; afterwards
 * they are null again, so any code touching them must run before unbinding.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetupActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null and uses that to detect a second call.
   */
  private SetupActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the activity's
   * fields are cleared.
   */
  private View editClickView;
  private View staffClickView;
  private View addressClickView;
  private View phoneClickView;
  private View paswdClickView;
  private View msgClickView;
  private View protocolClickView;
  private View privacyClickView;
  private View cacheClickView;
  private View quitClickView;
  private View backClickView;

  /**
   * Searches the window's decor view, so every id must exist somewhere in the activity's current
   * content.
   */
  public SetupActivity_ViewBinding(SetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views without a click handler use findRequiredViewAsType. Clickable ones are fetched with
   * findRequiredView and then cast, so the same reference holds the listener and fills the field.
   * A missing id or a wrong view type makes the lookup throw, with the quoted text naming the
   * field or method affected.
   */
  public SetupActivity_ViewBinding(final SetupActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", LinearLayout.class);
    editClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so one quick double tap cannot start two screens or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Staff, "field 'btnStaff' and method 'onClick'");
    target.btnStaff = Utils.castView(view, R.id.btn_Staff, "field 'btnStaff'", TextView.class);
    staffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onClick'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onClick'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", TextView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paswd, "field 'btnPaswd' and method 'onClick'");
    target.btnPaswd = Utils.castView(view, R.id.btn_paswd, "field 'btnPaswd'", TextView.class);
    paswdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_msg and tv_cache are display-only, so they get no listener and no stored click view.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onClick'");
    target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", RelativeLayout.class);
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "field 'btnProtocol' and method 'onClick'");
    target.btnProtocol = Utils.castView(view, R.id.btn_protocol, "field 'btnProtocol'", TextView.class);
    protocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "field 'btnPrivacy' and method 'onClick'");
    target.btnPrivacy = Utils.castView(view, R.id.btn_privacy, "field 'btnPrivacy'", TextView.class);
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cache, "field 'btnCache' and method 'onClick'");
    target.btnCache = Utils.castView(view, R.id.btn_cache, "field 'btnCache'", RelativeLayout.class);
    cacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onClick'");
    target.btnQuit = Utils.castView(view, R.id.btn_quit, "field 'btnQuit'", TextView.class);
    quitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back row has no field in the activity. It is looked up only to attach the click handler,
    // which routes to the ll_back branch of onClick.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetupActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.head = null;
    target.tvName = null;
    target.btnEdit = null;
    target.btnStaff = null;
    target.btnAddress = null;
    target.btnPhone = null;
    target.btnPaswd = null;
    target.tvMsg = null;
    target.btnMsg = null;
    target.btnProtocol = null;
    target.btnPrivacy = null;
    target.tvCache = null;
    target.btnCache = null;
    target.btnQuit = null;

    // Each stored view loses its listener, which breaks the link from the view back to the
    // activity through the target captured by the anonymous listener.
    editClickView.setOnClickListener(null);
    editClickView = null;
    staffClickView.setOnClickListener(null);
    staffClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    paswdClickView.setOnClickListener(null);
    paswdClickView = null;
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    protocolClickView.setOnClickListener(null);
    protocolClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    cacheClickView.setOnClickListener(null);
    cacheClickView = null;
    quitClickView.setOnClickListener(null);
    quitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
