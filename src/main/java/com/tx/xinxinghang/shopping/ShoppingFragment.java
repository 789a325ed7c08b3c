/*
 * Shows the user's shopping cart as a paged list with row selection, a running total and order,
 * collect and delete actions. loadData builds the adapter over mList and registers refresh and
 * load-more listeners; each sets page and recType and then calls getData, whose reply comes back
 * to onRequestSuccess under the tag GETCARTLIST. That reply either replaces or appends rows, then
 * resets the bottom bar to order mode with zero counts. Row checkbox changes reach onClickBtn,
 * which recounts every checked row, while onClick handles select-all, the mode toggle and the
 * three actions that read the checked rows.
 */
package com.tx.xinxinghang.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.home.beans.CollectionSuccessBean;
import com.tx.xinxinghang.home.beans.EventBusMessageSort;
import com.tx.xinxinghang.shopping.adapters.ShoppingAdapter;
import com.tx.xinxinghang.shopping.beans.ShoppingFragmentBean;
import com.tx.xinxinghang.sort.activitys.SubmitOrderActivity;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.ArithUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述：购物车
 */
public class ShoppingFragment extends BaseFragment implements ShoppingAdapter.ShopListClickListener {


    /**
     * Toggles between order mode and management mode; its text reads "管理" in order mode and "完成"
     * in management mode.
     */
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    private boolean isPrepared;
    /**
     * 0 is order mode with llOrder visible, 1 is management mode with llBtn visible; every
     * successful list load sets it back to 0.
     */
    private int type = 0;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btn_cb)
    CheckBox btnCb;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_order)
    TextView btnOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.btn_collect)
    TextView btnCollect;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    /**
     * One-based page number sent as pageNum; refresh sets it to 1, load-more adds 1, and a failed
     * load-more takes the 1 back off.
     */
    private int page = 1;
    private ShoppingAdapter mAdapter;
    /**
     * The list given to the adapter; every change to it here is followed by notifyDataSetChanged.
     */
    private List<ShoppingFragmentBean.DataBean.ListBean> mList;
    /**
     * recType 0 means the next list response replaces mList; 1 means it is appended.
     */
    private int recType = 0;
    /**
     * Sum of getTotalProce over checked rows; each recount starts it again from 0.0 rather than
     * adjusting it.
     */
    private Double mPrice = 0.0;
    private int iSPrice;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_shopping, null);
        isPrepared = true;
        return inflate;
    }

    @Override
    public void loadData() {
        mList = new ArrayList<>();
        iSPrice = (int) SPUtils.get(mContext, "iSPrice", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShoppingAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mSmartRefreshLayout.autoRefresh();
        //下拉刷新，上拉加载操作
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down refresh always reloads from the first page and replaces all rows.
                page = 1;
                recType = 0;
                getData();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both page and recType must be set before getData, because the response handler
                // reads recType to decide whether to append.
                page += 1;
                recType = 1;
                getData();
            }
        });


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the cart is reloaded from page 1 in
        // replace mode.
        if (!hidden) {
            page = 1;
            recType = 0;
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume also reloads page 1 in replace mode.
        page = 1;
        recType = 0;
        mSmartRefreshLayout.autoRefresh();
    }


    private void getData() {
        // The page size is fixed at 10; userId and userType come from SPUtils and default to an
        // empty string when nothing is stored.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
        map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
        // The tag GETCARTLIST is what routes the reply to the first case of onRequestSuccess.
        loadNetDataPostToken("https://api.shop.example/cli/user/cart/getCartList", "GETCARTLIST", "GETCARTLIST", map);
    }


    @Override
    public void onRequestSuccess(String tag, String json) {
        super.onRequestSuccess(tag, json);
        switch (tag) {
            /**获取购物车列表**/
            case "GETCARTLIST":
                ShoppingFragmentBean shoppingFragmentBean = gson.fromJson(json, ShoppingFragmentBean.class);
                if (shoppingFragmentBean.getCode() == 200) {
                    // Load-more is turned off once the page just loaded equals last_page. For
                    // example, with last_page 3 and page 3 it is disabled; with page 2 it stays
                    // enabled.
                    if (shoppingFragmentBean.getData().getLast_page() == page) {
                        mSmartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                    }
                    // Whether to replace or append depends only on the recType value at the moment
                    // the response arrives.
                    if (recType == 0) {
                        mList.clear();
                        mList.addAll(shoppingFragmentBean.getData().getList());
                        mSmartRefreshLayout.finishRefresh();
                    } else if (recType == 1) {
                        mList.addAll(shoppingFragmentBean.getData().getList());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    mAdapter.notifyDataSetChanged();
                    //将合计、按钮数量初始化
                    btnOrder.setText("去下单(0)");
                    btnCollect.setText("移入收藏(0)");
                    btnDelete.setText("删除已选(0)");
                    tvTotal.setText("合计：¥ 0");
                    // The bar goes back to order mode with select-all unchecked in both replace
                    // and append mode, so management mode does not survive a reload.
                    type = 0;
                    btn.setText("管理");
                    llOrder.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.GONE);
                    btnCb.setChecked(false);
                    // A load-more keeps the rows above it checked, so the counts and total are
                    // rebuilt from them.
                    if (recType == 1) {
                        // onClickBtn reads neither of its arguments; it only recounts the checked
                        // rows and sets select-all from that count.
                        onClickBtn(0, false);
                    }


                } else {
                    // On a non-200 code a refresh empties the list and a load-more keeps it and
                    // steps its page back; both indicators are stopped.
                    if (recType == 0) {
                        mList.clear();
                    } else if (recType == 1) {
                        page = page - 1;
                    }
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            /**删除购物车**/
            case "DELUSERCART":
                LogUtils.e("删除：：：", json);
                PublicBean publicBean = gson.fromJson(json, PublicBean.class);
                if (publicBean.getCode() == 200) {
                    // After a successful delete, the list is reloaded from page 1, and an
                    // EventBusMessageSort with type 8 is posted to the default bus. The server
                    // message is shown whatever the code is.
                    page = 1;
                    recType = 0;
                    mSmartRefreshLayout.autoRefresh();
                    EventBusMessageSort eventBusMessageSort = new EventBusMessageSort();
                    eventBusMessageSort.type = 8;
                    EventBus.getDefault().post(eventBusMessageSort);
                }
                showMsg(publicBean.getMsg());
                break;
            /**收藏**/
            case "USERCOLLECT":
                LogUtils.e("收藏：：：", json);
                CollectionSuccessBean collectionSuccessBean = gson.fromJson(json, CollectionSuccessBean.class);
                // A collect reply only shows its message; the list is not reloaded, so the checked
                // rows and the totals stay as they were.
                showMsg(collectionSuccessBean.getMsg());

                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn, R.id.btn_cb, R.id.btn_order, R.id.btn_collect, R.id.btn_delete})
    public void onClick(View view) {
        // Only the collect and delete branches fill this map.
        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.btn: //管理
                if (type == 0) {
                    type = 1;
                    btn.setText("完成");
                    llOrder.setVisibility(View.GONE);
                    llBtn.setVisibility(View.VISIBLE);
                } else if (type == 1) {
                    type = 0;
                    btn.setText("管理");
                    llOrder.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_cb: //全选按钮
                // Select-all copies the checkbox's new state onto every row. It then recounts with
                // the same loop as onClickBtn, but unlike onClickBtn it leaves btnCb alone.
                List<ShoppingFragmentBean.DataBean.ListBean> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (btnCb.isChecked()) {
                        data.get(i).setIschecked(true);
                    } else {
                        data.get(i).setIschecked(false);
                    }

                }
                mAdapter.notifyDataSetChanged();
                int count = 0;
                mPrice = 0.0;
                List<ShoppingFragmentBean.DataBean.ListBean> list = mAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isIschecked()) {
                        count += 1;
                        mPrice = ArithUtils.add(mPrice, list.get(i).getTotalProce(), 2);
                    }
                }
                btnOrder.setText("去下单(" + count + ")");
                btnCollect.setText("移入收藏(" + count + ")");
                btnDelete.setText("删除已选(" + count + ")");
                tvTotal.setText("合计：¥" + mPrice);
                break;
            case R.id.btn_order: //去下单跳转到下单页面
                // The ids of the checked rows are joined with a comma after each id, and the last
                // comma is cut off. For example, ids 5 and 9 give "5,9," and then "5,9". An empty
                // string means no row is checked.
                String cartIds = "";
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isIschecked()) {
                        cartIds += mAdapter.getData().get(i).getId() + ",";
                    }
                }
                if (cartIds.equals("")) {
                    showMsg("请选择下单！");
                } else {
                    String ids = cartIds.substring(0, cartIds.length() - 1);
                    // SubmitOrderActivity gets the cart ids in cartId; the single-goods fields are
                    // sent empty and sysOrderCustomVo as an empty JSON array.
                    Bundle bundle = new Bundle();
                    bundle.putString("cartId", ids);
                    bundle.putString("goodsId", "");
                    bundle.putString("goodsName", "");
                    bundle.putString("goodsImgs", "");
                    bundle.putString("goodsColor", "");
                    bundle.putString("goodsNum", "");
                    bundle.putString("goodsUnit", "");
                    bundle.putString("goodsPrice", "");
                    bundle.putString("goodsTypeCode", "");
                    bundle.putString("sysOrderCustomVo", "[]");
                    bundle.putString("goodsItemId", "");
                    ActivityUtils.jumpToActivity(mContext, SubmitOrderActivity.class, bundle);
                }
                break;
            case R.id.btn_collect:
                // The checked ids are joined the same way as for an order.
                String collectCartIds = "";
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isIschecked()) {
                        collectCartIds += mAdapter.getData().get(i).getId() + ",";
                    }
                }
                if (collectCartIds.equals("")) {
                    showMsg("请选择收藏的商品！");
                } else {
                    String ids = collectCartIds.substring(0, collectCartIds.length() - 1);
                    map.put("id", ids);
                    // is_cart is "1" alongside the cart row ids; userId is read through
                    // getActivity instead of mContext.
                    map.put("is_cart", "1");
                    map.put("userId", (String) SPUtils.get(getActivity(), "userId", ""));
                    loadNetDataPostToken("https://api.shop.example/cli/stock/saveStockCollect", "USERCOLLECT", "USERCOLLECT", map);
                }
                break;
            case R.id.btn_delete:
                String delCartIds = "";
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isIschecked()) {
                        delCartIds += mAdapter.getData().get(i).getId() + ",";
                    }
                }
                if (delCartIds.equals("")) {
                    showMsg("请选择删除的商品！");
                } else {
                    // The delete request sends only the joined ids; the list is refreshed only
                    // when the DELUSERCART reply has code 200.
                    String ids = delCartIds.substring(0, delCartIds.length() - 1);
                    map.put("id", ids);
                    loadNetDataPostToken("https://api.shop.example/cli/user/cart/delUserCart", "DELUSERCART", "DELUSERCART", map);
                }
                break;
        }
    }

    @Override
    public void onClickBtn(int position, boolean isChecked) {
        // Recounts from scratch on every call. For example, checked rows priced 12.5 and 3.0 give
        // count 2 and "合计：¥15.5", because the Double is concatenated as it is, without padding to
        // two decimals.
        int count = 0;
        mPrice = 0.0;
        List<ShoppingFragmentBean.DataBean.ListBean> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIschecked()) {
                count += 1;
                mPrice = ArithUtils.add(mPrice, list.get(i).getTotalProce(), 2);
            }
        }
        btnOrder.setText("去下单(" + count + ")");
        btnCollect.setText("移入收藏(" + count + ")");
        btnDelete.setText("删除已选(" + count + ")");
        tvTotal.setText("合计：¥" + mPrice);
        // Select-all is checked exactly when every row is checked. With an empty list, count and
        // size are both 0, so it becomes checked.
        if (count == list.size()) {
            btnCb.setChecked(true);
        } else {
            btnCb.setChecked(false);
        }

    }
}
