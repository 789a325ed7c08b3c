/*
 * Fills OrderDetailsActivity's forty-seven view fields from the layout. Twenty-three of them also
 * get a debounced click listener that forwards to the activity's one onClick method, which must
 * dispatch on view id. The constructor finds, casts and wires each view in layout field order.
 * unbind nulls all activity fields and then detaches the listener of every view kept in the
 * private fields below. The binding is made on the UI thread after the content view is set, and it
 * can be unbound once.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the marker that rejects a second unbind.
   */
  private OrderDetailsActivity target;

  /**
   * One entry per clickable view. They are kept separately from the activity's fields so unbind
   * can still reach each view to remove its listener.
   */
  private View llBackView;
  private View btnOrderNoView;
  private View tvAddressView;
  private View mLookRemakerBtnView;
  private View mAddRemakerBtnView;
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btnCreditView;
  private View btn4View;
  private View btn5View;
  private View btn6View;
  private View btn7View;
  private View btn8View;
  private View btnLladdsView;
  private View btnEditView;
  private View btnFinishView;
  private View btn10View;
  private View btnPayView;
  private View btnFaHuoView;
  private View btnQueRenChaoDanView;
  private View btnKuaiJiShenHeView;
  private View btnQueRenWeiKuanView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the window's decor view, which exists only after the activity has set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // llBack is bound as a clickable LinearLayout, so the whole back row, not just an icon,
    // reaches onClick.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Butter Knife's debouncer shares one enabled flag across all its listeners, so after any
    // click on this screen every bound view ignores clicks until the re-enable post runs on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar's texts, right icon and divider are only looked up, with no listeners. Their
    // visibility and content are up to the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Bound as a plain View without a cast, so any view type at that id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The item list is found by type; taps on its rows go through its adapter, not through
    // onClick.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.imgList = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'imgList'", ImageView.class);
    target.tvListName = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListName'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    // tvOrderNo displays the number, while btnOrderNo beside it is the clickable part that reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_orderNo, "field 'btnOrderNo' and method 'onClick'");
    target.btnOrderNo = Utils.castView(view, R.id.btn_orderNo, "field 'btnOrderNo'", TextView.class);
    btnOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The payment-type and payment-time rows are kept as both containers and texts, so the
    // activity can hide a whole row rather than just empty its text.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.rlPeyType = Utils.findRequiredViewAsType(source, R.id.rl_peyType, "field 'rlPeyType'", RelativeLayout.class);
    target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_pay_Time, "field 'rlPayTime'", RelativeLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_Time, "field 'tvPayTime'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    // The address text is itself clickable and reaches onClick with the tv_address id.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two remark buttons (view and add) are separate listeners but share onClick, which must
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.look_remaker_btn, "field 'mLookRemakerBtn' and method 'onClick'");
    target.mLookRemakerBtn = Utils.castView(view, R.id.look_remaker_btn, "field 'mLookRemakerBtn'", TextView.class);
    mLookRemakerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_remaker_btn, "field 'mAddRemakerBtn' and method 'onClick'");
    target.mAddRemakerBtn = Utils.castView(view, R.id.add_remaker_btn, "field 'mAddRemakerBtn'", TextView.class);
    mAddRemakerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The received-amount and balance rows are bound as containers plus texts, in the same way as
    // the payment rows above.
    target.rlSfk = Utils.findRequiredViewAsType(source, R.id.rl_sfk, "field 'rlSfk'", RelativeLayout.class);
    target.tvSfk = Utils.findRequiredViewAsType(source, R.id.tv_sfk, "field 'tvSfk'", TextView.class);
    target.rlWk = Utils.findRequiredViewAsType(source, R.id.rl_wk, "field 'rlWk'", RelativeLayout.class);
    target.tvWk = Utils.findRequiredViewAsType(source, R.id.tv_wk, "field 'tvWk'", TextView.class);
    target.tvHj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tvHj'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // btnLl is only looked up, with no listener. The clickable buttons inside it each get their
    // own binding below.
    target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    // btn1 to btn8 and btn10 are all bound as TextViews acting as buttons. Which one is shown for
    // an order state is decided in the activity, not here.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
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
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", TextView.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnCredit is wired like the numbered buttons, and its click is told apart in onClick by the
    // btn_credit id.
    view = Utils.findRequiredView(source, R.id.btn_credit, "field 'btnCredit' and method 'onClick'");
    target.btnCredit = Utils.castView(view, R.id.btn_credit, "field 'btnCredit'", TextView.class);
    btnCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onClick'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", TextView.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onClick'");
    target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", TextView.class);
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'onClick'");
    target.btn6 = Utils.castView(view, R.id.btn6, "field 'btn6'", TextView.class);
    btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "field 'btn7' and method 'onClick'");
    target.btn7 = Utils.castView(view, R.id.btn7, "field 'btn7'", TextView.class);
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "field 'btn8' and method 'onClick'");
    target.btn8 = Utils.castView(view, R.id.btn8, "field 'btn8'", TextView.class);
    btn8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnLladds is a clickable LinearLayout, so a tap anywhere in that layout reaches onClick.
    view = Utils.findRequiredView(source, R.id.btn_lladds, "field 'btnLladds' and method 'onClick'");
    target.btnLladds = Utils.castView(view, R.id.btn_lladds, "field 'btnLladds'", LinearLayout.class);
    btnLladdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is btnFinish and the id is btn_Finish, including the capital F as the layout
    // declares it.
    view = Utils.findRequiredView(source, R.id.btn_Finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_Finish, "field 'btnFinish'", TextView.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn10, "field 'btn10' and method 'onClick'");
    target.btn10 = Utils.castView(view, R.id.btn10, "field 'btn10'", TextView.class);
    btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnPay and the four buttons after it reach onClick with their own ids, so adding a button
    // here also needs a matching case there.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fa_huo, "field 'btnFaHuo' and method 'onClick'");
    target.btnFaHuo = Utils.castView(view, R.id.btn_fa_huo, "field 'btnFaHuo'", TextView.class);
    btnFaHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three workflow-action buttons are wired the same way as the others, and their ids alone
    // decide which action onClick runs.
    view = Utils.findRequiredView(source, R.id.btn_que_ren_chao_dan, "field 'btnQueRenChaoDan' and method 'onClick'");
    target.btnQueRenChaoDan = Utils.castView(view, R.id.btn_que_ren_chao_dan, "field 'btnQueRenChaoDan'", TextView.class);
    btnQueRenChaoDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kuai_ji_shen_he, "field 'btnKuaiJiShenHe' and method 'onClick'");
    target.btnKuaiJiShenHe = Utils.castView(view, R.id.btn_kuai_ji_shen_he, "field 'btnKuaiJiShenHe'", TextView.class);
    btnKuaiJiShenHeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_que_ren_wei_kuan, "field 'btnQueRenWeiKuan' and method 'onClick'");
    target.btnQueRenWeiKuan = Utils.castView(view, R.id.btn_que_ren_wei_kuan, "field 'btnQueRenWeiKuan'", TextView.class);
    btnQueRenWeiKuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBtn is looked up last and has no listener; lookup order has no effect because each search
    // is independent.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call fails the check above.
    this.target = null;

    // All forty-seven fields are cleared, including the twenty-four that only display content and
    // never had a listener.
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.ivRight = null;
    target.view = null;
    target.mRecyclerView = null;
    target.imgList = null;
    target.tvListName = null;
    target.rl = null;
    target.tvOrderNo = null;
    target.btnOrderNo = null;
    target.tvCreateTime = null;
    target.rlPeyType = null;
    target.rlPayTime = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvAddressName = null;
    target.tvAddress = null;
    target.mLookRemakerBtn = null;
    target.mAddRemakerBtn = null;
    target.rlSfk = null;
    target.tvSfk = null;
    target.rlWk = null;
    target.tvWk = null;
    target.tvHj = null;
    target.tvMoney = null;
    target.btnLl = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btnCredit = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btnLladds = null;
    target.btnEdit = null;
    target.btnFinish = null;
    target.btn10 = null;
    target.btnPay = null;
    target.btnFaHuo = null;
    target.btnQueRenChaoDan = null;
    target.btnKuaiJiShenHe = null;
    target.btnQueRenWeiKuan = null;
    target.llBtn = null;

    // Each of the twenty-three stored views has its listener removed and is then nulled. A view
    // left out here would keep its anonymous listener, and through it the activity, alive.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnOrderNoView.setOnClickListener(null);
    btnOrderNoView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    mLookRemakerBtnView.setOnClickListener(null);
    mLookRemakerBtnView = null;
    mAddRemakerBtnView.setOnClickListener(null);
    mAddRemakerBtnView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btnCreditView.setOnClickListener(null);
    btnCreditView = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    btn6View.setOnClickListener(null);
    btn6View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
    btn8View.setOnClickListener(null);
    btn8View = null;
    btnLladdsView.setOnClickListener(null);
    btnLladdsView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btn10View.setOnClickListener(null);
    btn10View = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnFaHuoView.setOnClickListener(null);
    btnFaHuoView = null;
    btnQueRenChaoDanView.setOnClickListener(null);
    btnQueRenChaoDanView = null;
    btnKuaiJiShenHeView.setOnClickListener(null);
    btnKuaiJiShenHeView = null;
    btnQueRenWeiKuanView.setOnClickListener(null);
    btnQueRenWeiKuanView = null;
  }
}
