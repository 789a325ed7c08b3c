/*
 * Shows a three-column grid of quick-list categories and runs a two-request buy-now flow for the
 * one tapped. The adapter calls onClickBtn with the category codes, and a logged-in user triggers
 * a STOCKINFO post. The first stock item in that reply supplies goodsId and stockProductName, and
 * a GETSHOPNOW post is then made for that id. A non-empty GETSHOPNOW result opens CommodityDialog,
 * and confirming there sends a Bundle to SubmitOrderActivity. The dialog callback reads the two
 * fields set by the first reply, so the steps must run in this order, and a later STOCKINFO reply
 * overwrites those fields.
 */
package com.tx.xinxinghang.home.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.home.adapters.FastListAdapter;
import com.tx.xinxinghang.home.beans.FastBean;
import com.tx.xinxinghang.login.LoginActivity;
import com.tx.xinxinghang.sort.activitys.SubmitOrderActivity;
import com.tx.xinxinghang.sort.beans.CommodityBean;
import com.tx.xinxinghang.sort.beans.CommodityDialogBean;
import com.tx.xinxinghang.sort.dialogs.CommodityDialog;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.ArithUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：快捷清单
 */
public class FastListFragment extends BaseFragment implements FastListAdapter.ShopListClickListener {

    /**
     * Filled by FastListFragment_ViewBinding from the view with id RecyclerView, and set back to
     * null when unbind runs.
     */
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Categories taken from the "info" argument; set only when the "type" argument is true.
     */
    private List<FastBean.DataBean.TypeListBean> mList;

    /**
     * Id and short title of the first item in the latest STOCKINFO reply, kept for the order
     * Bundle built in the dialog callback.
     */
    private String goodsId;
    private String stockProductName;
    private FastListAdapter mAdapter;
    /**
     * Price-visibility flag read from the SharedPreferences key iSPrice, which LoginActivity
     * stores at login; 0 when absent. It is passed to the dialog.
     */
    private int iSPrice;
    private CommodityDialog mDialog;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fastlist, null);
    }

    @Override
    public void loadData() {
        // The "type" argument is unboxed from a Serializable, so it must be present as a Boolean.
        // When it is false, no layout manager or adapter is set and the grid stays empty.
        boolean type = (boolean) getArguments().getSerializable("type");
        if (type) {
            mList = (List<FastBean.DataBean.TypeListBean>) getArguments().getSerializable("info");
            String code = (String) getArguments().getSerializable("typeCode");
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mAdapter = new FastListAdapter(mContext, mList, code);
            mRecyclerView.setAdapter(mAdapter);

            // Registers this fragment so that adapter taps reach onClickBtn.
            mAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onClickBtn(String typeCode, String secondTypeId, String firstTypeId) {
        // A missing login flag counts as false: in that case no request is sent and the login
        // screen opens instead.
        if ((boolean) SPUtils.get(mContext, "user_isLogin", false)) {
            Map<String, String> map = new HashMap<>();
            // userType comes from the source-code value and userId from the value saved at login;
            // both default to an empty string.
            map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
            map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
            map.put("firstTypeId", firstTypeId);
            map.put("secondTypeId", secondTypeId);
            map.put("typeCode", typeCode);
            loadNetDataPostToken("http://api.example/cli/stock/stockInfo", "STOCKINFO", "STOCKINFO", map);
        } else {
            ActivityUtils.jumpToActivity(mContext, LoginActivity.class, null);
        }
    }

    @Override
    public void onRequestSuccess(String tag, String jsonStr) {
        // Super runs first so the base handling sees every reply; the tag then routes to one step
        // of the buy flow.
        super.onRequestSuccess(tag, jsonStr);
        switch (tag) {
            case "STOCKINFO":
                CommodityBean bean = gson.fromJson(jsonStr, CommodityBean.class);
                if (bean.getCode() == 200) {
                    // Only the first item of data is used; the id is made a string by appending an
                    // empty string.
                    goodsId = bean.getData().get(0).getId() + "";
                    stockProductName = bean.getData().get(0).getStockShortTitle();
                    Map<String, String> map = new HashMap<>();
                    map.put("goodsId", bean.getData().get(0).getId() + "");
                    map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
                    map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
                    loadNetDataPostToken("http://api.example/cli/order/getShopNow", "GETSHOPNOW", "GETSHOPNOW", map);
                } else {
                    showMsg(bean.getMsg());
                }
                break;

            case "GETSHOPNOW":
                CommodityDialogBean commodityDialogBean = gson.fromJson(jsonStr, CommodityDialogBean.class);
                if (commodityDialogBean.getCode() == 200) {
                    // A 200 reply with no items ends the flow quietly, with no dialog and no
                    // message.
                    if (commodityDialogBean.getData().size() > 0) {
                        buy_addData(commodityDialogBean.getData());
                    }
                } else {
                    showMsg(commodityDialogBean.getMsg());
                }
                break;
        }
    }

    private void buy_addData(List<CommodityDialogBean.DataBean> bean) {
        // Read again on each call, so the value saved by the latest login is the one passed to the
        // dialog.
        iSPrice = (int) SPUtils.get(mContext, "iSPrice", 0);
        mDialog = new CommodityDialog(getActivity(), R.style.dialog, 1, bean, iSPrice, new CommodityDialog.OnClickListener() {

            @Override
            public void btnOK(int position, double num, int status, String unit, String price, String imgs, String color, String typeCode) {
                // Only status 1 goes on; any other status leaves the dialog open and sends
                // nothing.
                if (status == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", goodsId);
                    bundle.putString("goodsName", stockProductName);
                    bundle.putString("goodsImgs", imgs);
                    bundle.putString("goodsColor", color);
                    // For the unit 米, the entered quantity is divided by the first item's getMath
                    // value. For example, num 30 with math "1.5" passes 30, 1.5 and 2 to
                    // ArithUtils.div. Other units send num as it is, so 12.0 becomes "12.0".
                    if (unit.equals("米")) {
                        bundle.putString("goodsNum", ArithUtils.div(num, Double.parseDouble(bean.get(0).getMath()), 2));
                    } else {
                        bundle.putString("goodsNum", num + "");
                    }
                    // goodsUnit is set to 公斤 whichever unit branch ran.
                    bundle.putString("goodsUnit", "公斤");
                    bundle.putString("goodsPrice", price);
                    bundle.putString("goodsTypeCode", typeCode);
                    bundle.putString("goodsTypeCode", typeCode);
                    // Every order from the dialog sends an empty cartId and an empty JSON array
                    // for sysOrderCustomVo.
                    bundle.putString("cartId", "");
                    bundle.putString("sysOrderCustomVo", "[]");
                    // position is the index the dialog reported, sent as a string.
                    bundle.putString("goodsItemId", position+"");
                    ActivityUtils.jumpToActivity(mContext, SubmitOrderActivity.class, bundle);
                    // The callback reaches the dialog through mDialog, which is assigned before
                    // show(), so it is set by the time a button can be pressed.
                    mDialog.dismiss();
                }
            }
        });
        mDialog.show();
    }

}
