/*
 * Shows one order fetched from the server and decides, from the order's state number and the
 * user's stored role code, which action buttons to show. Each button either opens another screen
 * or posts a request, and every reply comes back through onRequestSuccess, where a string tag
 * picks the branch. Most successful actions post the order-info request again, so the ORDERINFO
 * branch redraws the whole screen from the server's data. Inline editing runs in three steps:
 * btn_edit switches the adapter into edit mode, onClickBtn recomputes the totals as items change,
 * and btn_Finish submits the edited items and address. The shared state is the order ids, the
 * current state, the goods list, the cached address fields and the identity fields from face
 * verification.
 */
package com.tx.xinxinghang.my.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.PublicImgBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.activitys.ModifySelfMadeOrdersActivity;
import com.tx.xinxinghang.my.adapters.OrderDetailsListAdapter;
import com.tx.xinxinghang.my.beans.CheckOrderBean;
import com.tx.xinxinghang.my.beans.CreditALiBean;
import com.tx.xinxinghang.my.beans.IsverifaceBean;
import com.tx.xinxinghang.my.beans.OrderDetailsBean;
import com.tx.xinxinghang.my.beans.ReviewthemoneyBean;
import com.tx.xinxinghang.my.event.EventHeTongMeassage;
import com.tx.xinxinghang.shopping.FaHuoActivity;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;
import com.tx.xinxinghang.utils.StringUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the adapter's item-click listener in the ORDERINFO branch; the adapter calls back
 * through onClickBtn, which recomputes the totals from the same goods list.
 */
public class OrderDetailsActivity extends BaseActivity implements OrderDetailsListAdapter.ShopListClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view)
    View view;
    private int type = 0;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_list)
    ImageView imgList;
    @BindView(R.id.tv_list_name)
    TextView tvListName;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.btn_orderNo)
    TextView btnOrderNo;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.rl_peyType)
    RelativeLayout rlPeyType;
    @BindView(R.id.rl_pay_Time)
    RelativeLayout rlPayTime;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_pay_Time)
    TextView tvPayTime;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.look_remaker_btn)
    TextView mLookRemakerBtn;
    @BindView(R.id.add_remaker_btn)
    TextView mAddRemakerBtn;
    @BindView(R.id.rl_sfk)
    RelativeLayout rlSfk;
    @BindView(R.id.tv_sfk)
    TextView tvSfk;
    @BindView(R.id.rl_wk)
    RelativeLayout rlWk;
    @BindView(R.id.tv_wk)
    TextView tvWk;
    @BindView(R.id.tv_hj)
    TextView tvHj;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Container row for the action buttons. hideButtons hides it, and most state branches show it
     * again.
     */
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.btn_credit)
    TextView btnCredit;
    @BindView(R.id.btn4)
    TextView btn4;
    @BindView(R.id.btn5)
    TextView btn5;
    @BindView(R.id.btn6)
    TextView btn6;
    @BindView(R.id.btn7)
    TextView btn7;
    @BindView(R.id.btn8)
    TextView btn8;
    /**
     * Address row that opens the address editor. It stays disabled except in inline edit mode, and
     * every ORDERINFO reload disables it again.
     */
    @BindView(R.id.btn_lladds)
    LinearLayout btnLladds;
    @BindView(R.id.btn_edit)
    TextView btnEdit;
    /**
     * Submit button for inline edits. Only the non-customized edit path shows it, and each
     * ORDERINFO reload hides it.
     */
    @BindView(R.id.btn_Finish)
    TextView btnFinish;
    @BindView(R.id.btn10)
    TextView btn10;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.btn_fa_huo)
    TextView btnFaHuo;
    @BindView(R.id.btn_que_ren_chao_dan)
    TextView btnQueRenChaoDan;
    @BindView(R.id.btn_kuai_ji_shen_he)
    TextView btnKuaiJiShenHe;
    /**
     * Handled in onClick together with btn_que_ren_chao_dan, so both send the same checkOrder
     * request.
     */
    @BindView(R.id.btn_que_ren_wei_kuan)
    TextView btnQueRenWeiKuan;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * Starts as the intent extra and is then replaced by the id in each ORDERINFO response. Every
     * later request and navigation uses it.
     */
    private String orderId;
    /**
     * The same list instance goes to the adapter, and both onClickBtn and the btn_Finish step read
     * each item's price and quantity from it.
     */
    private List<OrderDetailsBean.DataBean.GoodsListBean> orderList;
    private OrderDetailsListAdapter mAdapter;
    /**
     * Parsed from the intent, then replaced by the server's state on each reload. The btn7 and
     * btn8 branches depend on it, and it is sent back on some reloads.
     */
    private int orderState;
    /**
     * Set from the same response id as orderId. btn1 sends it, while btn2 and every reload send
     * the intent-supplied orderItemId1.
     */
    private String orderItemId;
    /**
     * Customized-order items, handed to ModifySelfMadeOrdersActivity when a CUSTOMIZED order is
     * edited.
     */
    private List<OrderDetailsBean.DataBean.DzItemBean> dzItem;
    private String orderNo;
    private int isCharge;
    private String orderTypeCode;
    /**
     * For a non-UNIFORM order in state 4, a value of 1 shows the credit button, but only to roles
     * "1" and "2".
     */
    private int sing_in;
    private String userName1;
    private String userNumber;
    private String proveFront;
    private String proveReverse;
    /**
     * 1 for CUSTOMIZED and 0 for ORDINARY. A UNIFORM order leaves the previous value, which starts
     * at 0. It is passed to the contract and credit screens.
     */
    private int typeContract;
    /**
     * Chooses btn5's label and target: 1 opens the contract viewer, 0 opens the payment voucher.
     * Any other value keeps the layout's label, and a click does nothing.
     */
    private int isChargeAmount;
    private int iSContract;
    /**
     * Role code read from shared preferences. The branches test "1" to "5", so the default empty
     * string matches none of them and no role-specific button appears.
     */
    private String userType;
    /**
     * Path of the image most recently picked in imgData; it becomes the file that is uploaded.
     */
    private String path;
    /**
     * Freight amount from the order. onClickBtn adds it to the goods total, and null or empty
     * counts as zero.
     */
    private String shiftFee;//运费
    /**
     * The orderItemId from the intent. Every orderInfo reload sends it unchanged, even after the
     * response supplies a different id.
     */
    private String orderItemId1;
    private String orderTypeCode1;
    private String addRemarkImage;
    private String beiZhuStr;

    @Override
    public int findviews() {
        return R.layout.activity_orderdetails;
    }

    /**
     * Runs at startup: it registers for events, reads the role and the intent extras, then posts
     * the first order-info request.
     */
    @Override
    protected void initData() {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加入订阅者
            EventBus.getDefault().register(OrderDetailsActivity.this);
        }
        userType = (String) SPUtils.get(mContext, "source-code", "");
        iSContract = (int) SPUtils.get(mContext, "iSContract", 0);
        Bundle extras = getIntent().getExtras();
        // With no extras, orderId and orderItemId1 stay null and the request goes out with null
        // values.
        if (extras != null) {
            orderId = extras.getString("orderId");
            // The caller must put orderState in as a numeric string; a missing or non-numeric
            // value makes parseInt throw.
            orderState = Integer.parseInt(extras.getString("orderState"));
            orderItemId1 = extras.getString("orderItemId");
        }
        LogUtils.e("orderItemId1:::----", "" + orderItemId1);

        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderState", orderState + "");
        params.put("orderItemId", orderItemId1);
        // The reply arrives in onRequestSuccess under tag ORDERINFO, which fills every view below.
        loadNetDataPost("http://api.shop.example/cli/order/orderInfo", "ORDERINFO", "ORDERINFO", params);
        // The address row stays locked until the user enters inline edit mode.
        btnLladds.setEnabled(false);
    }

    /**
     * Routes every text response by the tag given to loadNetDataPost. The base handler runs first,
     * then the branch for that tag.
     */
    @Override
    public void onRequestSuccess(String tag, String response) {
        super.onRequestSuccess(tag, response);
        switch (tag) {
            // 获取订单信息
            case "ORDERINFO":
                OrderDetailsBean orderDetailsBean = gson.fromJson(response, OrderDetailsBean.class);
                if (orderDetailsBean.getCode() == 200) {
                    // Only the first element of data is used; an empty list would throw here.
                    OrderDetailsBean.DataBean dataBean = orderDetailsBean.getData().get(0);
                    dzItem = dataBean.getDzItem();
                    isChargeAmount = Integer.valueOf(orderDetailsBean.getData().get(0).getIsChargeAmount());
                    // orderId and orderItemId both come from the same first record's id.
                    orderId = orderDetailsBean.getData().get(0).getId() + "";
                    orderItemId = dataBean.getId() + "";
                    isCharge = dataBean.getIsCharge();
                    sing_in = dataBean.getSing_in();

                    // A remark flag of 0 draws the view-remarks button in black. Any other value
                    // draws it in red.
                    if (dataBean.getIsRemark() == 0) {
                        mLookRemakerBtn.setTextColor(ContextCompat.getColor(OrderDetailsActivity.this, R.color.black));
                    } else {
                        mLookRemakerBtn.setTextColor(ContextCompat.getColor(OrderDetailsActivity.this, R.color.red));
                    }

                    orderState = dataBean.getOrderState();
                    orderTypeCode = dataBean.getOrderTypeCode();

                    // States 5 and higher show the payment type and payment time rows; states up
                    // to 4 hide them.
                    if (dataBean.getOrderState() > 4) {
                        rlPeyType.setVisibility(View.VISIBLE);
                        rlPayTime.setVisibility(View.VISIBLE);
                    } else {
                        rlPeyType.setVisibility(View.GONE);
                        rlPayTime.setVisibility(View.GONE);
                    }

                    // Each state branch first calls hideButtons so nothing from a previous render
                    // stays visible, then shows the buttons for that state and role. A state
                    // outside 1 to 11 skips every branch, so the buttons keep their previous
                    // visibility.
                    if (dataBean.getOrderState() == 1) {//待业务员审核
                        setTitle("待业务员审核");
                        hideButtons();
                        // In state 1, roles "1" and "2" can only cancel. Role "3" can also review
                        // (btn6) and edit, and for a CUSTOMIZED order it gets btn4, whose click
                        // then opens SetMoneyActivity.
                        if (userType.equals("1") || userType.equals("2")) {
                            btnLl.setVisibility(View.VISIBLE);
                            btn3.setVisibility(View.VISIBLE);
                            btn6.setVisibility(View.GONE);
                        } else if (userType.equals("3")) {
                            btnLl.setVisibility(View.VISIBLE);
                            btn3.setVisibility(View.VISIBLE);
                            btn6.setVisibility(View.VISIBLE);
                            btnEdit.setVisibility(View.VISIBLE);
                            if (orderTypeCode.equals("CUSTOMIZED")) {
                                btn4.setVisibility(View.VISIBLE);
                                btn4.setText("设置报价");
                            }
                        }
                        btn8.setVisibility(View.GONE);
                    } else if (dataBean.getOrderState() == 2) {//待抄单
                        setTitle("待抄单");
                        hideButtons();
                        // In state 2, only role "4" gets the button that sends checkOrder.
                        if (userType.equals("4")) {
                            btnLl.setVisibility(View.VISIBLE);
                            btnQueRenChaoDan.setVisibility(View.VISIBLE);
                        }
                    } else if (dataBean.getOrderState() == 3) {//待会计审核
                        setTitle("待会计审核");
                        hideButtons();
                        // Every branch except state 1 and state 2 hides the contract button (btn2)
                        // for UNIFORM orders; the rest show it.
                        if (!orderTypeCode.equals("UNIFORM")) {//校服没有合同
                            btn2.setVisibility(View.VISIBLE);
                        }
                        btnLl.setVisibility(View.VISIBLE);
                        btn5.setVisibility(View.VISIBLE);
                        // This label choice repeats in states 3 and 5 to 11 and matches what btn5
                        // opens in onClick; see the rule on the field.
                        if (isChargeAmount == 0) {//无合同
                            btn5.setText("查看付款凭证");
                        } else if (isChargeAmount == 1) {
                            btn5.setText("查看合同");
                        }
                        // In state 3, role "5" gets the review button, which sends checkOrder.
                        if (userType.equals("5")) {
                            btnKuaiJiShenHe.setVisibility(View.VISIBLE);
                        }
                    } else if (dataBean.getOrderState() == 4) {//待付款
                        setTitle("待付款");
                        hideButtons();
                        if (!orderTypeCode.equals("UNIFORM")) {//校服没有合同
                            btn2.setVisibility(View.VISIBLE);
                        }
                        // In state 4, roles "1" and "2" get btn4 and pay. Since they are not role
                        // "3", btn4's click goes to imgData to upload a voucher.
                        if (userType.equals("1") || userType.equals("2")) {
                            btnLl.setVisibility(View.VISIBLE);
                            btn4.setVisibility(View.VISIBLE);
                            btnPay.setVisibility(View.VISIBLE);
                        }
                        if (orderDetailsBean.getData().get(0).getOrderTypeCode().equals("UNIFORM")) {
                            btnCredit.setVisibility(View.GONE);
                        } else {
                            // Example: a CUSTOMIZED order with sing_in 1 viewed by role "2" shows
                            // credit. The same order viewed by role "3", or with sing_in 0, hides
                            // it.
                            if (sing_in == 1) {
                                if (userType.equals("1") || userType.equals("2")) {
                                    btnCredit.setVisibility(View.VISIBLE);
                                } else {
                                    btnCredit.setVisibility(View.GONE);
                                }
                            } else {
                                btnCredit.setVisibility(View.GONE);
                            }
                        }
                    } else if (dataBean.getOrderState() == 5) {//待审核打款
                        setTitle("待审核打款");
                        hideButtons();
                        if (!orderTypeCode.equals("UNIFORM")) {
                            btn2.setVisibility(View.VISIBLE);
                        }
                        btnLl.setVisibility(View.VISIBLE);
                        btn5.setVisibility(View.VISIBLE);
                        if (isChargeAmount == 0) {//无合同
                            btn5.setText("查看付款凭证");
                        } else if (isChargeAmount == 1) {
                            btn5.setText("查看合同");
                        }
                        // In state 5, btn7 for role "3" sends reviewTheMoney, because its click
                        // handler picks reviewHetong only when orderState is 6.
                        if (userType.equals("3")) {
                            btn7.setVisibility(View.VISIBLE);
                        }
                    } else if (dataBean.getOrderState() == 6) {//待业务员审核合同
                        setTitle("待业务员审核合同");
                        hideButtons();
                        if (!orderTypeCode.equals("UNIFORM")) {//校服没有合同
                            btn2.setVisibility(View.VISIBLE);
                        }
                        btnLl.setVisibility(View.VISIBLE);
                        btn5.setVisibility(View.VISIBLE);
                        if (isChargeAmount == 0) {//无合同
                            btn5.setText("查看付款凭证");
                        } else if (isChargeAmount == 1) {
                            btn5.setText("查看合同");
                        }
                        // In state 6, the same btn7 sends reviewHetong, whose reply is the
                        // ORDERREVIEWHETONG branch.
                        if (userType.equals("3")) {
                            btn7.setVisibility(View.VISIBLE);
                        }
                    } else if (dataBean.getOrderState() == 7) {//会计最终审核
                        setTitle("会计最终审核");
                        hideButtons();
                        if (!orderTypeCode.equals("UNIFORM")) {
                            btn2.setVisibility(View.VISIBLE);
                        }
                        btnLl.setVisibility(View.VISIBLE);
                        btn5.setVisibility(View.VISIBLE);
                        if (isChargeAmount == 0) {//无合同
                            btn5.setText("查看付款凭证");
                        } else if (isChargeAmount == 1) {
                            btn5.setText("查看合同");
                        }
                        // In state 7, role "5" again gets the review button, which sends
                        // checkOrder.
                        if (userType.equals("5")) {
                            btnKuaiJiShenHe.setVisibility(View.VISIBLE);
                        }
                    } else if (dataBean.getOrderState() == 8) {//待发货订单
                        setTitle("待发货");
                        hideButtons();
                        if (!orderTypeCode.equals("UNIFORM")) {//校服没有合同
                            btn2.setVisibility(View.VISIBLE);
                        }
                        btnLl.setVisibility(View.VISIBLE);
                        btn5.setVisibility(View.VISIBLE);
                        if (isChargeAmount == 0) {//无合同
                            btn5.setText("查看付款凭证");
                        } else if (isChargeAmount == 1) {
                            btn5.setText("查看合同");
                        }
                        // In state 8, role "5" gets the ship button, which opens FaHuoActivity for
                        // result 10011.
                        if (userType.equals("5")) {//财务发货
                            btnFaHuo.setVisibility(View.VISIBLE);
                        }
                    } else if (dataBean.getOrderState() == 9) {//已发货
                        setTitle("已发货");
                        hideButtons();
                        // State 9 is the only state that shows the invoice button (btn1).
                        btn1.setVisibility(View.VISIBLE);
                        if (!orderTypeCode.equals("UNIFORM")) {
                            btn2.setVisibility(View.VISIBLE);
                        }
                        btnLl.setVisibility(View.VISIBLE);
                        btn5.setVisibility(View.VISIBLE);
                        if (isChargeAmount == 0) {//无合同
                            btn5.setText("查看付款凭证");
                        } else if (isChargeAmount == 1) {
                            btn5.setText("查看合同");
                        }
                    } else if (dataBean.getOrderState() == 10) {//待付尾款
                        setTitle("待付尾款");
                        hideButtons();
                        if (!orderTypeCode.equals("UNIFORM")) {//校服没有合同
                            btn2.setVisibility(View.VISIBLE);
                        }
                        btn3.setVisibility(View.GONE);
                        btnLl.setVisibility(View.VISIBLE);
                        btn5.setVisibility(View.VISIBLE);
                        if (isChargeAmount == 0) {//无合同
                            btn5.setText("查看付款凭证");
                        } else if (isChargeAmount == 1) {
                            btn5.setText("查看合同");
                        }
                        // In state 10, roles "1" and "2" get both the voucher upload (btn10) and
                        // pay buttons.
                        if (userType.equals("1") || userType.equals("2")) {
                            btn10.setVisibility(View.VISIBLE);
                            btnPay.setVisibility(View.VISIBLE);
                        }
                    } else if (dataBean.getOrderState() == 11) {//待审核尾款
                        setTitle("待审核尾款");
                        hideButtons();
                        if (!orderTypeCode.equals("UNIFORM")) {//校服没有合同
                            btn2.setVisibility(View.VISIBLE);
                        }
                        btnLl.setVisibility(View.VISIBLE);
                        btn5.setVisibility(View.VISIBLE);
                        if (isChargeAmount == 0) {//无合同
                            btn5.setText("查看付款凭证");
                        } else if (isChargeAmount == 1) {
                            btn5.setText("查看合同");
                        }
                        // In state 11, role "3"'s btn7 falls into the reviewTheMoney path because
                        // orderState is not 6.
                        if (userType.equals("3")) {
                            btn7.setVisibility(View.VISIBLE);
                        }
                    }

                    //根据订单详情中的订单类型 判断列表布局
                    if (dataBean.getOrderTypeCode().equals("UNIFORM")) {//校服
                        // Each type sets the list icon and label. Only CUSTOMIZED and ORDINARY set
                        // typeContract, and an unknown type changes nothing.
                        Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_ywy_order)).into(imgList);
                        tvListName.setText("校服");
                    } else if (dataBean.getOrderTypeCode().equals("CUSTOMIZED")) {//定单
                        Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_ywy_order)).into(imgList);
                        tvListName.setText("定单");
                        typeContract = 1;
                    } else if (dataBean.getOrderTypeCode().equals("ORDINARY")) {//布料
                        Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_yeyspotgoods)).into(imgList);
                        tvListName.setText("布料");
                        typeContract = 0;
                    }

                    // The adapter is rebuilt on every reload, so any edit mode set earlier by
                    // setedit(1) is lost along with the old adapter.
                    orderList = dataBean.getGoodsList();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    mRecyclerView.setLayoutManager(layoutManager);
                    mAdapter = new OrderDetailsListAdapter(mContext, orderList, dataBean.getOrderTypeCode());
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(this);

                    orderNo = dataBean.getOrderNo();
                    tvOrderNo.setText(dataBean.getOrderNo());
                    tvCreateTime.setText(dataBean.getCreateTime());
                    // When the order has no pay type, the first goods item's pay type is shown; an
                    // empty goods list would throw here.
                    if (!TextUtils.isEmpty(dataBean.getPayType())) {
                        tvPayType.setText(dataBean.getPayType());
                    } else {
                        tvPayType.setText(dataBean.getGoodsList().get(0).getPayType());
                    }

                    tvPayTime.setText(dataBean.getFuKuanDate());
                    tvAddressName.setText(dataBean.getUserName() + "  " + dataBean.getMobile());
                    // The down-payment text is formatted even when empty, but the next check hides
                    // its row in that case; the balance row below works the same way.
                    tvSfk.setText(String.format(getString(R.string.price_text), dataBean.getDownPayment()));

                    if (TextUtils.isEmpty(dataBean.getDownPayment())) {
                        rlSfk.setVisibility(View.GONE);
                    } else {
                        rlSfk.setVisibility(View.VISIBLE);
                    }

                    tvWk.setText(String.format(getString(R.string.price_text), dataBean.getBalancePayment()));
                    if (TextUtils.isEmpty(dataBean.getBalancePayment())) {
                        rlWk.setVisibility(View.GONE);
                    } else {
                        rlWk.setVisibility(View.VISIBLE);
                    }

                    tvHj.setText(String.format(getString(R.string.price_text), dataBean.getTotal()));
                    tvMoney.setText(String.format(getString(R.string.price_text), dataBean.getRealPrice()));
                    // The freight and the address parts are cached in fields so the address
                    // editor, the btn_Finish update and onClickBtn can read them later.
                    shiftFee = dataBean.getShiftFee();
                    userName = dataBean.getUserName();
                    userMobile = dataBean.getMobile();
                    province = dataBean.getProvince();
                    city = dataBean.getCity();
                    town = dataBean.getTown();
                    address = dataBean.getAddress();
                    tvAddress.setText(province + city + town + address);

                    // Ends inline edit mode after any reload: the address row is locked again and
                    // the submit button is hidden.
                    btnLladds.setEnabled(false);

                    btnFinish.setVisibility(View.GONE);

                }
                break;
            //确认审核
            case "CHECKORDER":
                LogUtils.e("确认审核：：：", response);
                CheckOrderBean checkOrderBean = gson.fromJson(response, CheckOrderBean.class);
                if (checkOrderBean.getCode() == 200) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("orderId", orderId);
                    params.put("orderState", "2");
                    params.put("orderItemId", orderItemId1);
                    loadNetDataPost("http://api.shop.example/cli/order/orderInfo", "ORDERINFO", "ORDERINFO", params);
                }
                // The server message is shown whether or not the call succeeded.
                showMsg(checkOrderBean.getMsg());
                break;
            //取消订单
            case "GETCANCELORDER":
                // After a successful cancel the screen closes instead of reloading.
                PublicBean cancelOrderBean = gson.fromJson(response, PublicBean.class);
                if (cancelOrderBean.getCode() == 200) {
                    finish();
                }
                showMsg(cancelOrderBean.getMsg());
                break;
            //审核打款
            case "REVIEWTHEMONEY":
                LogUtils.e("审核打款：：：", response);
                ReviewthemoneyBean reviewthemoneyBean = gson.fromJson(response, ReviewthemoneyBean.class);
                if (reviewthemoneyBean.getCode() == 200) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("orderId", orderId);
                    params.put("orderState", "6");
                    params.put("orderItemId", orderItemId1);
                    loadNetDataPost("http://api.shop.example/cli/order/orderInfo", "ORDERINFO", "ORDERINFO", params);
                }
                showMsg(reviewthemoneyBean.getMsg());
                break;
            //判断是否已人脸认证
            case "ISVERIFACE":
                IsverifaceBean isverifaceBean = gson.fromJson(response, IsverifaceBean.class);
                if (isverifaceBean.getCode() == 200) {
                    if (isverifaceBean.getData().get(0).getIsVeriFace() == 1) {//等于1已认证
                        userName1 = isverifaceBean.getData().get(0).getUserName();
                        userNumber = isverifaceBean.getData().get(0).getUserNumber();
                        proveFront = isverifaceBean.getData().get(0).getProveFront();
                        proveReverse = isverifaceBean.getData().get(0).getProveReverse();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("userName", userName1);
                        bundle.putString("userNumber", userNumber);
                        bundle.putString("proveFront", proveFront);
                        bundle.putString("proveReverse", proveReverse);
                        bundle.putInt("typeContract", typeContract);
                        ActivityUtils.jumpToActivity(mContext, ContractActivity.class, bundle);
                    } else {//未认证
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putInt("typeContract", typeContract);
                        ActivityUtils.jumpToActivity(mContext, CreditActivity.class, bundle);
                    }
                }
                break;
            //阿里云人像识别
            case "GETDESCRIBEVERIFYTOKEN":
                LogUtils.e("阿里人脸识别：：：", response);
                CreditALiBean creditALiBean = gson.fromJson(response, CreditALiBean.class);
                if (creditALiBean.getCode() == 200) {
                    String token = creditALiBean.getData().get(0).getToken();
                    RPVerify.start(mContext, token, new RPEventListener() {
                        @Override
                        public void onFinish(RPResult rpResult, String s, String s1) {
                            LogUtils.e("返回结果：：：", "rpResult::" + rpResult.toString() + "//s::" + s + "//s1::" + s1);
                            if (s.equals("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", orderId);
                                bundle.putString("userName", userName1);
                                bundle.putString("userNumber", userNumber);
                                bundle.putString("proveFront", proveFront);
                                bundle.putString("proveReverse", proveReverse);
                                bundle.putInt("typeContract", typeContract);
                                ActivityUtils.jumpToActivity(mContext, ContractActivity.class, bundle);
                            } else {
                                showMsg("认证失败，请重新认证！");
                            }
                        }
                    });
                }
                break;
            // Contract review reply: on success it reloads the order and shows the server message
            // either way.
            case "ORDERREVIEWHETONG":
                LogUtils.e("审核合同：：：", response);
                ReviewthemoneyBean reviewHetongBean = gson.fromJson(response, ReviewthemoneyBean.class);
                if (reviewHetongBean.getCode() == 200) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("orderId", orderId);
                    params.put("orderState", "6");
                    params.put("orderItemId", orderItemId1);
                    loadNetDataPost("http://api.shop.example/cli/order/orderInfo", "ORDERINFO", "ORDERINFO", params);
                }
                showMsg(reviewHetongBean.getMsg());
                break;
            //编辑保存提交
            case "UPDATEORDER":
                CheckOrderBean updateOrderBean = gson.fromJson(response, CheckOrderBean.class);
                if (updateOrderBean.getCode() == 200) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("orderId", orderId);
                    params.put("orderState", orderState + "");
                    params.put("orderItemId", orderItemId1);
                    loadNetDataPost("http://api.shop.example/cli/order/orderInfo", "ORDERINFO", "ORDERINFO", params);
                }
                showMsg(updateOrderBean.getMsg());
                break;
            // The credit button fetches the order again so the decision uses a fresh isCharge
            // value. Only 1 continues to the face-verification check; other values show a refusal,
            // and a failed fetch shows the server message.
            case "ORDERINFO_GUA_ZHANG":
                OrderDetailsBean orderDetailsBean2 = gson.fromJson(response, OrderDetailsBean.class);
                if (orderDetailsBean2.getCode() == 200) {
                    OrderDetailsBean.DataBean dataBean2 = orderDetailsBean2.getData().get(0);
                    if (dataBean2.getIsCharge() == 1) {//判断是否可以挂账
                        HashMap<String, String> params = new HashMap<>();
                        params.put("userId", (String) SPUtils.get(mContext, "userId", ""));
                        loadNetDataPost("http://api.shop.example/cli/order/isVeriFace", "ISVERIFACE", "ISVERIFACE", params);
                    } else {
                        showMsg("您的额度不支持挂账");
                    }
                } else {
                    showMsg(orderDetailsBean2.getMsg());
                }
                break;
        }
    }

    /**
     * Hides every state-dependent action button and their container. It leaves the submit button,
     * the address row and the remark buttons untouched, so callers handle those separately.
     */
    private void hideButtons() {
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        btnEdit.setVisibility(View.GONE);
        btnLl.setVisibility(View.GONE);
        btn3.setVisibility(View.GONE);
        btnCredit.setVisibility(View.GONE);
        btn4.setVisibility(View.GONE);
        btn5.setVisibility(View.GONE);
        btn7.setVisibility(View.GONE);
        btn6.setVisibility(View.GONE);
        btn8.setVisibility(View.GONE);
        btn10.setVisibility(View.GONE);
        btnPay.setVisibility(View.GONE);
        btnFaHuo.setVisibility(View.GONE);
        btnQueRenChaoDan.setVisibility(View.GONE);
        btnKuaiJiShenHe.setVisibility(View.GONE);
        btnQueRenWeiKuan.setVisibility(View.GONE);
    }

    /**
     * A single handler for all bound views. The bundle is created on every click but filled only
     * by the branches that open another screen.
     */
    @OnClick({
            R.id.tv_address,
            R.id.btn_orderNo,
            R.id.btn1,
            R.id.btn2,
            R.id.btn3,
            R.id.btn_credit,
            R.id.btn4,
            R.id.btn5,
            R.id.btn6,
            R.id.btn8,
            R.id.btn7,
            R.id.btn10,
            R.id.btn_pay,
            R.id.btn_fa_huo,
            R.id.btn_que_ren_chao_dan,
            R.id.btn_kuai_ji_shen_he,
            R.id.btn_que_ren_wei_kuan,
            R.id.ll_back,
            R.id.btn_Finish,
            R.id.btn_lladds,
            R.id.look_remaker_btn,
            R.id.add_remaker_btn,
            R.id.btn_edit})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        HashMap<String, String> params;
        switch (view.getId()) {
            // Request code 10086 sends the edited address back to onActivityResult, which only
            // updates the local fields and views.
            case R.id.btn_lladds://修改原收货地址
                Intent intentLl = new Intent(mContext, AddressEditActivity.class);
                intentLl.putExtra("userName", userName);
                intentLl.putExtra("userMobile", userMobile);
                intentLl.putExtra("province", province);
                intentLl.putExtra("city", city);
                intentLl.putExtra("town", town);
                intentLl.putExtra("address", address);
                startActivityForResult(intentLl, 10086);
                break;
            // A CUSTOMIZED order opens its own editor for result 110, and the raw cast requires
            // dzItem to be an ArrayList at runtime. Other types switch to inline edit: the submit
            // button appears, the adapter gets edit flag 1 and the address row unlocks.
            case R.id.btn_edit:
                if (orderTypeCode.equals("CUSTOMIZED")) {
                    bundle.putString("orderId", orderId);
                    bundle.putParcelableArrayList("goodList", (ArrayList) dzItem);
                    ActivityUtils.jumpToActivityForResult(OrderDetailsActivity.this, ModifySelfMadeOrdersActivity.class, bundle, 110);
                } else {
                    btnFinish.setVisibility(View.VISIBLE);
                    btnEdit.setVisibility(View.GONE);
                    mAdapter.setedit(1);
                    btnLladds.setEnabled(true);
                }
                break;
            case R.id.btn_Finish:
                // Cleared first so repeated taps don't resend earlier items. Each item becomes one
                // JSON string, and ArrayList.toString joins them; for example, two items give
                // "[{...}, {...}]" with ", " between them.
                orderItemVos.clear();
                for (int i = 0; i < orderList.size(); i++) {
                    HashMap<String, Object> map_Data = new HashMap<>();
                    map_Data.put("orderItemId", orderList.get(i).getOrderItemId() + "");
                    map_Data.put("goodsNum", orderList.get(i).getGoodsNum());
                    map_Data.put("goodsPrice", orderList.get(i).getGoodsPrice());
                    orderItemVos.add(new Gson().toJson(map_Data));
                }
                HashMap<String, String> paramsFinish = new HashMap<>();
                paramsFinish.put("id", orderId);
                paramsFinish.put("userName", userName);
                paramsFinish.put("userMobile", userMobile);
                paramsFinish.put("province", province);
                paramsFinish.put("city", city);
                paramsFinish.put("town", town);
                paramsFinish.put("address", address);
                paramsFinish.put("orderTypeCode", orderTypeCode);
                // The server receives the items as a single string, plus the possibly edited
                // address fields held in the activity.
                paramsFinish.put("orderItemVos", orderItemVos.toString());
                loadNetDataPost("http://api.shop.example/cli/order/updateOrder", "UPDATEORDER", "UPDATEORDER", paramsFinish);
                break;
            case R.id.tv_address:
                //获取剪贴版
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clip = ClipData.newPlainText("Label", tvAddress.getText().toString());
                //添加ClipData对象到剪切板中
                clipboard.setPrimaryClip(clip);
                showMsg("复制微信号成功，请前往微信添加");
                break;
            case R.id.look_remaker_btn://查看备注
                bundle.putString("order_id", orderId);
                ActivityUtils.jumpToActivity(OrderDetailsActivity.this, RemarkListActivity.class, bundle);
                break;
            case R.id.add_remaker_btn://添加备注
                bundle.putString("order_id", orderId);
                ActivityUtils.jumpToActivity(OrderDetailsActivity.this, AddRamekerActivity.class, bundle);
                break;
            case R.id.btn_orderNo:// 订单编号
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number cached from the last ORDERINFO reply, which is null
                // before the first reply.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", orderNo));
                Toast.makeText(mContext, "复制成功！", Toast.LENGTH_LONG).show();
                break;
            case R.id.btn1://发票详情
                bundle.putString("id", orderId);
                // The invoice view (type 1) gets the response's item id, while the contract view
                // (type 2) below gets the intent's orderItemId1.
                bundle.putString("orderItemId", orderItemId);
                bundle.putInt("type", 1);
                ActivityUtils.jumpToActivity(mContext, InvoiceAndDetailsActivity.class, bundle);
                break;
            case R.id.btn2://合同及补充协议
                bundle.putString("id", orderId);
                bundle.putString("orderItemId", orderItemId1);
                bundle.putInt("type", 2);
                ActivityUtils.jumpToActivity(mContext, InvoiceAndDetailsActivity.class, bundle);
                break;
            case R.id.btn3://取消订单
                // The cancel reply finishes the activity on success.
                params = new HashMap<>();
                params.put("id", orderId);
                loadNetDataPost("http://api.shop.example/cli/order/getCancelOrder", "GETCANCELORDER", "GETCANCELORDER", params);
                break;
            case R.id.btn_credit://信用挂账
                // Starts the credit chain: ORDERINFO_GUA_ZHANG, then ISVERIFACE, then the contract
                // or credit screen.
                params = new HashMap<>();
                params.put("orderId", orderId);
                params.put("orderState", orderState + "");
                params.put("orderItemId", orderItemId1);
                loadNetDataPost("http://api.shop.example/cli/order/orderInfo", "ORDERINFO_GUA_ZHANG", "ORDERINFO_GUA_ZHANG", params);
                break;
            case R.id.btn4:// 1.设置报价或者 2上传付款凭证
                // Role "3" with a CUSTOMIZED order opens quoting for result 10010. Role "3" with
                // other types opens the voucher screen with no result. Any other role picks an
                // image and uploads it.
                if (orderTypeCode.equals("CUSTOMIZED") && userType.equals("3")) {
                    startActivityForResult(new Intent(this, SetMoneyActivity.class).putExtra("order_id", orderId), 10010);
                } else {
                    if (userType.equals("3")) {
                        bundle.putString("order_id", orderId);
                        ActivityUtils.jumpToActivity(OrderDetailsActivity.this, FuKuanPingZhengActivity.class, bundle);
                    } else {
                        imgData();
                    }
                }
                break;
            case R.id.btn5://合同或者凭证
                // Example: isChargeAmount 1 opens LookHeTongActivity and 0 opens
                // PaymentVoucherActivity, both with the order id; other values do nothing.
                if (isChargeAmount == 1) {
                    bundle.putString("id", orderId);
                    ActivityUtils.jumpToActivity(mContext, LookHeTongActivity.class, bundle);
                } else if (isChargeAmount == 0) {
                    bundle.putString("id", orderId);
                    ActivityUtils.jumpToActivity(mContext, PaymentVoucherActivity.class, bundle);
                }
                break;
            case R.id.btn10:// 上传付款凭证
                imgData();
                break;
            case R.id.btn6://审核订单
                // Order review, and its reply reloads through the CHECKORDER branch.
                HashMap<String, String> paramsTg = new HashMap<>();
                paramsTg.put("orderId", orderId);
                loadNetDataPost("http://api.shop.example/cli/order/checkOrder", "CHECKORDER", "CHECKORDER", paramsTg);
                break;
            case R.id.btn7://审核打款 或者 审核合同
                HashMap<String, String> paramsFh = new HashMap<>();
                // Both conditions are needed: only role "3" viewing state 6 sends the contract
                // review. Every other combination sends the payment review, keyed as orderId
                // instead of order_id.
                if (userType.equals("3") && orderState == 6) {
                    paramsFh.put("order_id", orderId);
                    loadNetDataPost("http://api.shop.example/cli/order/reviewHetong", "ORDERREVIEWHETONG", "ORDERREVIEWHETONG", paramsFh);
                } else {
                    paramsFh.put("orderId", orderId);
                    loadNetDataPost("http://api.shop.example/cli/order/reviewTheMoney", "REVIEWTHEMONEY", "REVIEWTHEMONEY", paramsFh);
                }
                break;
            case R.id.btn8:
                // In state 8 this opens ContractActivity directly with the state as its type.
                // Otherwise it checks face verification first.
                if (orderState == 8) {//待发货
                    bundle.putString("orderId", orderId + "");
                    bundle.putInt("type", orderState);
                    ActivityUtils.jumpToActivity(mContext, ContractActivity.class, bundle);
                } else {
                    //判断是否已经认证过阿里人脸
                    HashMap<String, String> params1 = new HashMap<>();
                    params1.put("userId", (String) SPUtils.get(mContext, "userId", ""));
                    loadNetDataPost("http://api.shop.example/cli/order/isVeriFace", "ISVERIFACE", "ISVERIFACE", params1);
                }
                break;
            case R.id.btn_pay://付款页面
                bundle.putString("OrderNo", orderNo);
                ActivityUtils.jumpToActivity(mContext, PayActivity.class, bundle);
                break;
            case R.id.btn_fa_huo://发货页面
                // Request code 10011 makes a RESULT_OK return reload the order.
                Intent intent = new Intent(mContext, FaHuoActivity.class);
                intent.putExtra("order_id", orderId);
                startActivityForResult(intent, 10011);
                break;
            case R.id.btn_que_ren_chao_dan://确认抄单
            case R.id.btn_que_ren_wei_kuan:
                // Copy-confirm and balance-confirm send the same checkOrder request as the review
                // buttons, so all of their replies land in the CHECKORDER branch.
                HashMap<String, String> paramsQrcd = new HashMap<>();
                paramsQrcd.put("orderId", orderId);
                loadNetDataPost("http://api.shop.example/cli/order/checkOrder", "CHECKORDER", "CHECKORDER", paramsQrcd);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_kuai_ji_shen_he://会计审核
                HashMap<String, String> paramsTg1 = new HashMap<>();
                paramsTg1.put("orderId", orderId);
                loadNetDataPost("http://api.shop.example/cli/order/checkOrder", "CHECKORDER", "CHECKORDER", paramsTg1);
                break;
        }
    }

    /**
     * Handles the three kinds of returned screen: the address editor, the editors for result 10010
     * and 110, and the shipping screen for result 10011.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            // The address result is used whenever data is present, whatever the resultCode. The
            // new values reach the server only when btn_Finish is pressed.
            if (data != null) {
                userName = data.getStringExtra("userName");
                userMobile = data.getStringExtra("userMobile");
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                town = data.getStringExtra("town");
                address = data.getStringExtra("address");
                postcode = data.getStringExtra("postcode");

                tvAddressName.setText(userName + "  " + userMobile);
                tvAddress.setText(province + city + town + address);
            }
        } else if (requestCode == 10010 || requestCode == 10011 || requestCode == 110) {
            if (resultCode == RESULT_OK) {
                HashMap<String, String> params = new HashMap<>();
                params.put("orderId", orderId);
                params.put("orderState", orderState + "");
                params.put("orderItemId", orderItemId1);
                loadNetDataPost("http://api.shop.example/cli/order/orderInfo", "ORDERINFO", "ORDERINFO", params);
            }
        }
    }

    /**
     * Receives the image-upload reply. On success the returned file reference is posted as the
     * order's payment voucher. The screen does not reload afterwards, and the message is shown in
     * every case.
     */
    @Override
    public void onRequestSuccessImgView(String tag, String response, ImageView img, String imgTag) {
        super.onRequestSuccessImgView(tag, response, img, imgTag);
        switch (tag) {
            case "UPLOAD":
                PublicImgBean publicImgBean = gson.fromJson(response, PublicImgBean.class);
                if (publicImgBean.getCode() == 200) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("orderId", orderId);
                    params.put("payVoucher", publicImgBean.getData());
                    loadNetDataPost("http://api.shop.example/cli/order/uploadPaymentVoucher", "UPLOADPAYMENTVOUCHER", "UPLOADPAYMENTVOUCHER", params);
                }
                showMsg(publicImgBean.getMsg());
                break;
        }
    }

    /**
     * Opens the album picker with the camera allowed and at most one pick. The chosen path is
     * uploaded, and the reply comes back in onRequestSuccessImgView under tag UPLOAD.
     */
    private void imgData() {
        Album.image(mContext) // Image selection.
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // The loop leaves the last path in the result in path; with selectCount(1)
                        // that is the single chosen file.
                        for (int i = 0; i < result.size(); i++) {
                            path = result.get(i).getPath();
                        }
                        File file = new File(path);
                        loadImgPostTokenImgView("http://api.shop.example/cli/login/upload", "UPLOAD", "UPLOAD", file, null, "");
                    }
                })
                .start();
    }

    /**
     * Recomputes the shown totals from the adapter's list: the goods sum goes into the total line,
     * and the goods sum plus freight goes into the amount line.
     */
    @Override
    public void onClickBtn() {
        Double jinE = 0.00d;
        for (int i = 0; i < orderList.size(); i++) {
            LogUtils.e("saada::", orderList.get(i).getGoodsPrice() + "////" + orderList.get(i).getGoodsNum());
            // Price and quantity go through Double.valueOf, so values that are not numeric make
            // this throw.
            double price = Double.valueOf(orderList.get(i).getGoodsPrice());
            double num = Double.valueOf(orderList.get(i).getGoodsNum());
            double mul = StringUtils.mul(price, num);
            jinE = jinE + mul;
        }
        // Truncated to two decimals, not rounded. Example: prices 12.5 and 3 with quantities 2 and
        // 4 give 25 + 12 = 37.0, which shows as "¥37.00".
        String realNumber = new BigDecimal("" + jinE).setScale(2, BigDecimal.ROUND_DOWN).toString();
        tvHj.setText("¥"+realNumber);
        // Freight is also truncated to two decimals before adding. Continuing the example, a
        // freight of "5.678" becomes 5.67, and the amount shows "¥42.67".
        double shiFeiJinE = new BigDecimal(TextUtils.isEmpty(shiftFee) ? "0" : shiftFee).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        jinE = jinE + shiFeiJinE;
        String realTureNumber = new BigDecimal("" + jinE).setScale(2, BigDecimal.ROUND_DOWN).toString();
        tvMoney.setText("¥" + realTureNumber);
    }

    /**
     * Reused list of per-item JSON strings; btn_Finish clears and refills it before each update.
     */
    ArrayList<Object> orderItemVos = new ArrayList<>();

    /**
     * Address fields filled from each ORDERINFO reply and replaced by the address editor's result;
     * btn_Finish sends them.
     */
    private String userName;
    private String userMobile;
    private String province;
    private String city;
    private String town;
    private String address;
    private String postcode;

    @Override
    protected void onDestroy() {
        // Guarded so the unregister step never runs for an activity that isn't registered.
        if (EventBus.getDefault().isRegistered(this)) {  //加上判断
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. An event with tag 1 reloads the order; any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHeTongMeassage event) {
        if (event.getTag() == 1) {
            HashMap<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("orderState", "2");
            params.put("orderItemId", orderItemId1);
            loadNetDataPost("http://api.shop.example/cli/order/orderInfo", "ORDERINFO", "ORDERINFO", params);
        }
    }

}
