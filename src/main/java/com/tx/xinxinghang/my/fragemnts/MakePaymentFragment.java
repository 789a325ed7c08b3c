/*
 * Lists orders with orderState "5" for two user ids and an optional date range, paged ten at a
 * time with pull-to-refresh. loadData registers the fragment with EventBus, sets up the list and
 * adapter, and installs listeners that post requests with the current filter and page.
 * onRequestSuccess uses recType to replace or extend the list and, on failure, to undo a
 * load-more's page step. Reloads start from page 1 on resume, when the fragment turns visible
 * after its view exists, and when a tab event of type 5 arrives.
 */
package com.tx.xinxinghang.my.fragemnts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.my.adapters.MakePaymentAdapter;
import com.tx.xinxinghang.my.beans.AllOrderFragmentBean;
import com.tx.xinxinghang.my.beans.EventBusMessageTabOrder;
import com.tx.xinxinghang.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakePaymentFragment extends BaseFragment {
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private MakePaymentAdapter mAdapter;
    private List<AllOrderFragmentBean.DataBean.ListBean> mList;
    /**
     * Page number sent as pageNum, starting at 1, and shared by both listeners and the reply
     * handler.
     */
    private int page = 1;
    /**
     * 0 means the awaited reply replaces the list; 1 means it is appended.
     */
    private int recType = 0;

    private String beginCreateDate = "";
    private String endCreateDate = "";
    /**
     * Set in initContentView and cleared in onDestroy, so setUserVisibleHint does not refresh
     * before the view exists.
     */
    private boolean isPrepared;
    private String sysUserId = "";
    private String userId = "";

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all, null);
        isPrepared = true;
        return view;
    }
    /**
     * Stores the user ids added to every later request. Empty strings are sent until it is called.
     */
    public void setSymbol(String sysUserId,String userId){
        this.sysUserId = sysUserId;
        this.userId = userId;
    }


    @Override
    public void loadData() {
        // Paired with unregister in onDestroy. A second loadData before then would register twice,
        // which EventBus rejects.
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MakePaymentAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.autoRefresh();
        //刷新加载
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                recType = 0;
                HashMap hashMap = new HashMap();
                hashMap.put("pageNum",page+"");
                hashMap.put("pageSize","10");
                hashMap.put("beginCreateDate",beginCreateDate);
                hashMap.put("endCreateDate",endCreateDate);
                hashMap.put("orderState","5");
                hashMap.put("sysUserId",sysUserId);
                hashMap.put("userId",userId);
                loadNetDataPostToken("https://api.example/cli/order/getOrderList","GETORDERLIST","GETORDERLIST",hashMap);

            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is sent, and the failure branch of
                // onRequestSuccess lowers it again.
                page++;
                recType = 1;
                HashMap hashMap = new HashMap();
                hashMap.put("pageNum",page+"");
                hashMap.put("pageSize","10");
                hashMap.put("beginCreateDate",beginCreateDate);
                hashMap.put("endCreateDate",endCreateDate);
                hashMap.put("orderState","5");
                hashMap.put("sysUserId",sysUserId);
                hashMap.put("userId",userId);
                loadNetDataPostToken("https://api.example/cli/order/getOrderList","GETORDERLIST","GETORDERLIST",hashMap);

            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isPrepared && isVisibleToUser) {
            page = 1;
            recType = 0;
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming discards appended pages and reloads page 1.
        page = 1;
        recType = 0;
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "GETORDERLIST":             //订单列表
                LogUtils.e("待审核打款：：",result);
                AllOrderFragmentBean allOrderFragmentBean = gson.fromJson(result, AllOrderFragmentBean.class);
                if (allOrderFragmentBean.getCode() == 200) {
                    // recType picks between a fresh first page and an appended one.
                    if(recType==0){
                        mList.clear();
                        mList.addAll(allOrderFragmentBean.getData().getList());
                    }else if(recType == 1){
                        mList.addAll(allOrderFragmentBean.getData().getList());
                    }
                    // Both indicators are stopped on success no matter which request ran, so
                    // neither spinner is left running.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                }else{
                    // Any code other than 200 empties the list on a refresh; a failed load-more
                    // keeps the rows shown and steps the page back.
                    if(recType==0){
                        mList.clear();
                    }else if(recType == 1){
                        // For example, after pages 1-3 are shown a load-more asks for page 4. If
                        // it fails, page returns to 3, so the next pull asks for page 4 again.
                        page--;
                    }
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessageTabOrder messageTabOrder) {
        beginCreateDate = messageTabOrder.getBeginCreateDate();
        endCreateDate = messageTabOrder.getEndCreateDate();
        int type = messageTabOrder.getType();
        // Only type 5, the same value this fragment sends as orderState, reloads. Other types just
        // update the stored dates.
        if(type==5){
            page = 1;
            recType = 0;
            mSmartRefreshLayout.autoRefresh();
        }
        LogUtils.e("点击分发事件接收方：6",messageTabOrder.getBeginCreateDate()+"//"+messageTabOrder.getEndCreateDate()+"//"+type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances loadData's register, so a destroyed fragment stops receiving
        // tab events.
        EventBus.getDefault().unregister(this);
        isPrepared = false;
    }
}
