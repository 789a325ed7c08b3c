/*
 * Shows the user's collected goods as a paged list with pull-to-refresh. loadData builds the list
 * and adapter, starts an automatic refresh and installs refresh and load-more listeners that post
 * page requests. onRequestSuccess parses each reply and either replaces or extends the list. The
 * listeners and the reply handler share page and recType, so recType must describe the request
 * whose reply arrives next.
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
import com.tx.xinxinghang.my.adapters.CommodityAdapter;
import com.tx.xinxinghang.my.beans.CommodityFragmentBean;
import com.tx.xinxinghang.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommodityFragment extends BaseFragment {
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private CommodityAdapter mAdapter;



    /**
     * Page number sent as pageNum, starting at 1. A refresh resets it to 1 and each load-more adds
     * one.
     */
    private int page = 1;
    /**
     * 0 marks a refresh whose reply replaces the list; 1 marks a load-more whose reply is
     * appended.
     */
    private int recType = 0;
    private List<CommodityFragmentBean.DataBean.ListBean> mList;
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity, null);
    }

    @Override
    public void loadData() {
        mList = new ArrayList<>();
        //商品管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is given mList itself. The reply handler only clears and adds to that same
        // list and then calls notifyDataSetChanged.
        mAdapter = new CommodityAdapter(mContext, mList);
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
                // The cache key "LISTUSERCOLLECT" comes to onRequestSuccess as tag; the case
                // label must match it.
                loadNetDataPostToken("http://api.example/cli/goods/listUserCollect","LISTUSERCOLLECT","LISTUSERCOLLECT",hashMap);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a refresh has shown page 1, this raises page to 2, so the request carries
                // pageNum 2 with pageSize 10.
                page++;
                recType = 1;
                HashMap hashMap = new HashMap();
                hashMap.put("pageNum",page+"");
                hashMap.put("pageSize","10");

                loadNetDataPostToken("http://api.example/cli/goods/listUserCollect","LISTUSERCOLLECT","LISTUSERCOLLECT",hashMap);
            }
        });
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "LISTUSERCOLLECT":             //商品收藏列表
                LogUtils.e("商品收藏列表",result);
                // The reply is parsed with the gson instance from BaseFragment, and only code 200
                // is treated as success.
                CommodityFragmentBean commodityFragmentBean = gson.fromJson(result, CommodityFragmentBean.class);
                if (commodityFragmentBean.getCode() == 200) {
                    // Each branch stops only the indicator that its own kind of request started,
                    // chosen by recType.
                    if(recType==0){
                        mList.clear();
                        mList.addAll(commodityFragmentBean.getData().getList());
                        mSmartRefreshLayout.finishRefresh();

                    }else if(recType == 1){
                        mList.addAll(commodityFragmentBean.getData().getList());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    mAdapter.notifyDataSetChanged();
                }else{
                    mList.clear();
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
