/*
 * Shows a paged, pull-to-refresh list of orders requested with orderState "1" for the ids given to
 * setSymbol, and lets a row cancel an order. The refresh and load-more listeners build the same
 * request map, differing only in page and recType, and send it tagged "GETORDERLIST".
 * onRequestSuccess then reads recType to decide whether the response replaces or extends the
 * shared mList before notifying the adapter. Visibility changes, onResume, matching date-filter
 * events and successful cancels all reset to page 1 in replace mode and call autoRefresh.
 */
package com.tx.xinxinghang.my.fragemnts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.my.adapters.SalespersonAdapter;
import com.tx.xinxinghang.my.beans.AllOrderFragmentBean;
import com.tx.xinxinghang.my.beans.EventBusMessageTabOrder;
import com.tx.xinxinghang.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalespersonAuditFragment extends BaseFragment implements SalespersonAdapter.ShopListClickListener {
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list handed to the adapter by reference; responses clear and refill this same
     * instance, so the adapter keeps seeing the current rows.
     */
    private List<AllOrderFragmentBean.DataBean.ListBean> mList;
    private SalespersonAdapter mAdapter;
    /**
     * 1-based page number sent as pageNum; load-more advances it, and a non-200 load-more response
     * steps it back.
     */
    private int page = 1;
    /**
     * True from view inflation until onDestroy; setUserVisibleHint only refreshes while it is
     * true.
     */
    private boolean isPrepared;
    /**
     * 0 means the next list response replaces mList, 1 means it is appended; whichever listener
     * sent the latest request sets it.
     */
    private int recType = 0;
    /**
     * Date range sent with every list request, updated from EventBusMessageTabOrder events.
     */
    private String beginCreateDate = "";
    private String endCreateDate = "";
    private String sysUserId = "";
    private String userId = "";

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all, null);
        isPrepared = true;
        return view;
    }

    /**
     * Stores the ids sent as sysUserId and userId in every later order-list request; it does not
     * trigger a reload by itself.
     */
    public void setSymbol(String sysUserId, String userId) {
        this.sysUserId = sysUserId;
        this.userId = userId;
    }

    @Override
    public void loadData() {
        // Registers for EventBusMessageTabOrder events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SalespersonAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Starts a programmatic pull-refresh; the fetch itself is done by the OnRefreshListener
        // set below.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1 in replace mode: after pages 1 to 3 (30 rows
                // at pageSize 10) are shown, it requests pageNum "1" and the response replaces all
                // 30.
                page = 1;
                recType = 0;
                HashMap<String, String> map = new HashMap<>();
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                map.put("beginCreateDate", beginCreateDate);
                map.put("endCreateDate", endCreateDate);
                map.put("orderState", "1");
                map.put("sysUserId", sysUserId);
                map.put("userId", userId);
                loadNetDataPostToken("https://api.shop.example/cli/order/getOrderList", "GETORDERLIST", "GETORDERLIST", map);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before sending, so the first load-more after a refresh asks for
                // pageNum "2", rows 11 to 20.
                page++;
                recType = 1;
                HashMap<String, String> map = new HashMap<>();
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                map.put("beginCreateDate", beginCreateDate);
                map.put("endCreateDate", endCreateDate);
                map.put("orderState", "1");
                map.put("sysUserId", sysUserId);
                map.put("userId", userId);
                loadNetDataPostToken("https://api.shop.example/cli/order/getOrderList", "GETORDERLIST", "GETORDERLIST", map);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only once the view exists and the tab becomes visible, so returning to this
        // tab reloads page 1.
        if (isPrepared && isVisibleToUser) {
            page = 1;
            recType = 0;
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        recType = 0;
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "GETORDERLIST":
                LogUtils.e("全部订单：：", result);
                AllOrderFragmentBean allOrderFragmentBean = gson.fromJson(result, AllOrderFragmentBean.class);
                // Only code 200 counts as success; any other code takes the else branch.
                if (allOrderFragmentBean.getCode() == 200) {
                    if (recType == 0) {
                        //下拉刷新
                        mList.clear();
                        mList.addAll(allOrderFragmentBean.getData().getList());
                    } else if (recType == 1) {
                        //加载更多处理
                        mList.addAll(allOrderFragmentBean.getData().getList());
                    }
                    // Both finish calls run whichever gesture started the request, ending its
                    // loading indicator.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A failed refresh empties the list; a failed load-more steps the page back,
                    // e.g. from 3 to 2, so the next load-more asks for page 3 again while shown
                    // rows stay.
                    if (recType == 0) {
                        mList.clear();
                    } else if (recType == 1) {
                        page--;
                    }
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "GETCANCELORDER":
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                // A successful cancel reloads from page 1 so the changed order is refetched; the
                // server message is shown whether or not the cancel succeeded.
                if (publicBean.getCode() == 200) {
                    page = 1;
                    recType = 0;
                    mSmartRefreshLayout.autoRefresh();
                }
                showMsg(publicBean.getMsg());
                break;
        }
    }

    //消息机制的接收方
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessageTabOrder event) {
        // The date range is stored for every event, even when the type does not match, so later
        // requests use it; only type 1 forces an immediate reload.
        beginCreateDate = event.getBeginCreateDate();
        endCreateDate = event.getEndCreateDate();
        int orderState = event.getType();
        if (orderState == 1) {
            page = 1;
            recType = 0;
            mSmartRefreshLayout.autoRefresh();
        }
        LogUtils.e("点击分发事件接收方：2", event.getBeginCreateDate() + "//" + event.getEndCreateDate() + "//" + orderState);
    }

    private String orderId;

    @Override
    public void onClickBtn(String orderId, int type, String orderItemId) {
        this.orderId = orderId;
        if (type == 1) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", this.orderId);
            map.put("orderItemId", orderItemId);
            loadNetDataPostToken("https://api.shop.example/cli/order/getCancelOrder", "GETCANCELORDER", "GETCANCELORDER", map);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in loadData; clearing isPrepared stops later visibility changes
        // from refreshing.
        EventBus.getDefault().unregister(this);
        isPrepared = false;
    }
}
