/*
 * Lists orders requested with orderState 3 in a paged, pull-to-refresh RecyclerView. loadData
 * registers with EventBus, builds the adapter over mList, and installs refresh and load-more
 * listeners that post the same order-list request. The two requests differ only in page and
 * recType. onRequestSuccess reads recType to replace or extend mList. Becoming visible, resuming,
 * or receiving a type-3 tab event resets to page 1 and calls autoRefresh, and the refresh listener
 * then sends the request. Date filters come from EventBus messages and the user ids from
 * setSymbol.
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
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.my.adapters.AccountingAuditAdapter;
import com.tx.xinxinghang.my.beans.AllOrderFragmentBean;
import com.tx.xinxinghang.my.beans.EventBusMessageTabOrder;
import com.tx.xinxinghang.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：核算审核
 */

public class AccountingAuditFragment extends BaseFragment {
    /**
     * Set once the view is inflated and cleared in onDestroy. setUserVisibleHint checks it before
     * touching mSmartRefreshLayout.
     */
    private boolean isPrepared;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 1-based page sent as pageNum. Refresh resets it to 1, and load-more increments it before
     * sending.
     */
    private int page = 1;
    /**
     * Set before each request and read in onRequestSuccess to choose between replacing and
     * appending.
     */
    private int recType = 0;//0：刷新；1：加载
    /**
     * Created in loadData and handed to the adapter. Replies clear and fill this same list, then
     * call notifyDataSetChanged.
     */
    private List<AllOrderFragmentBean.DataBean.ListBean> mList;
    private AccountingAuditAdapter mAdapter;
    private String beginCreateDate = "";
    private String endCreateDate = "";//开始时间和结束时间
    /**
     * Filter ids set through setSymbol. Empty strings are sent if setSymbol is not called.
     */
    private String sysUserId = "";
    private String userId = "";

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all, null);
        isPrepared = true;
        return view;
    }

    /**
     * Call this before the first refresh, because each request reads these fields when it is
     * built.
     */
    public void setSymbol(String sysUserId, String userId) {
        this.sysUserId = sysUserId;
        this.userId = userId;
    }

    @Override
    public void loadData() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AccountingAuditAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);


        // Starts the first load. The request itself is sent by the refresh listener installed
        // below.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                recType = 0;

                // Page size is fixed at 10. The dates stay empty strings until a tab event
                // supplies them.
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("pageNum", page + "");
                stringStringHashMap.put("pageSize", "10");
                stringStringHashMap.put("beginCreateDate", beginCreateDate);
                stringStringHashMap.put("endCreateDate", endCreateDate);
                stringStringHashMap.put("orderState", "3");
                stringStringHashMap.put("sysUserId", sysUserId);
                stringStringHashMap.put("userId", userId);

                // Tag GETORDERLIST routes the reply to the list case in onRequestSuccess.
                loadNetDataPostToken("http://api.example/cli/order/getOrderList", "GETORDERLIST", "GETORDERLIST", stringStringHashMap);

            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, for example from 1 to 2 for the first load-more.
                page++;
                recType = 1;

                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("pageNum", page + "");
                stringStringHashMap.put("pageSize", "10");
                stringStringHashMap.put("beginCreateDate", beginCreateDate);
                stringStringHashMap.put("endCreateDate", endCreateDate);
                stringStringHashMap.put("orderState", "3");
                stringStringHashMap.put("sysUserId", sysUserId);
                stringStringHashMap.put("userId", userId);
                loadNetDataPostToken("http://api.example/cli/order/getOrderList", "GETORDERLIST", "GETORDERLIST", stringStringHashMap);

            }
        });


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //当界面显示的时候开始加载数据
        if (isPrepared && isVisibleToUser) {
            page = 1;
            recType = 0;
            mSmartRefreshLayout.autoRefresh();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, replacing any extra pages loaded earlier.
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
                // A non-200 code empties the list instead of keeping the old rows.
                if (allOrderFragmentBean.getCode() == 200) {
                    // recType 0 replaces the list with the new page. recType 1 appends, so 10
                    // existing rows plus a second page of 10 gives 20.
                    if (recType == 0) {
                        mList.clear();
                        mList.addAll(allOrderFragmentBean.getData().getList());

                    } else if (recType == 1) {
                        mList.addAll(allOrderFragmentBean.getData().getList());

                    }
                    // Both finish calls run, so whichever action started the request is closed.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.clear();
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();

                }

                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessageTabOrder event) {

        // The dates are stored for every event type, so events meant for other tabs also change
        // this tab's next request.
        beginCreateDate = event.getBeginCreateDate();
        endCreateDate = event.getEndCreateDate();
        int type = event.getType();
        // Only type 3 reloads this tab, matching the orderState it requests.
        if (type == 3) {
            page = 1;
            recType = 0;
            mSmartRefreshLayout.autoRefresh();
        }
        LogUtils.e("点击分发事件接收方：4", event.getBeginCreateDate() + "//" + event.getEndCreateDate() + "//" + type);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from loadData. Clearing isPrepared stops later visibility hints
        // from refreshing.
        EventBus.getDefault().unregister(this);
        isPrepared = false;
    }

}
