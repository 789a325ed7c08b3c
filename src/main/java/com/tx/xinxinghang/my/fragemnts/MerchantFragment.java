/*
 * Shows the user's collected merchants as a paged vertical list with pull-to-refresh and
 * load-more. loadData wires the list, adapter and both listeners, then starts a refresh. Each
 * listener posts the same collection request tagged GETBUSINESSCOLLECT, and onRequestSuccess
 * applies the reply. The shared recType field decides whether that reply replaces or extends the
 * list. mList is shared with the adapter, so it is changed in place and then followed by
 * notifyDataSetChanged.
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
import com.tx.xinxinghang.my.adapters.MyMerchantAdapter;
import com.tx.xinxinghang.my.beans.MerchantFragmentBean;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**我的--收藏--商家
 *
 */
public class MerchantFragment extends BaseFragment {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Page number sent as pageNum. It is set to 1 on refresh and incremented before each
     * load-more, so the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * 0 means the pending reply replaces the list (refresh) and 1 means it is appended
     * (load-more). The listener that sends the request sets it, and onRequestSuccess reads it.
     */
    private int recType = 0;
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * reassigned after loadData.
     */
    private List<MerchantFragmentBean.DataBean.ListBean> mList;
    private MyMerchantAdapter mAdapter;
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_merchant, null);
    }

    @Override
    public void loadData() {
        mList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MyMerchantAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);

        // Starts the first page load through the refresh path, so the initial fill uses recType 0.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                recType = 0;
                Map<String, String> map = new HashMap<>();
                map.put("pageNum", "" + page);
                map.put("pageSize", "10");
                // The user id comes from SPUtils, with an empty string as the default.
                map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
                loadNetDataPostToken("https://api.example/cli/business/getBusinessCollect", "GETBUSINESSCOLLECT","GETBUSINESSCOLLECT", map);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                recType = 1;
                Map<String, String> map = new HashMap<>();
                map.put("pageNum", "" + page);
                map.put("pageSize", "10");
                map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
                loadNetDataPostToken("https://api.example/cli/business/getBusinessCollect", "GETBUSINESSCOLLECT","GETBUSINESSCOLLECT", map);
            }
        });
    }

    @Override
    public void onRequestSuccess(String requestTag, String response) {
        super.onRequestSuccess(requestTag, response);
        switch (requestTag){
                //获取商家收藏列表
            case "GETBUSINESSCOLLECT":
                LogUtils.e("商家收藏列表", response);
                // The reply is parsed with the gson instance inherited from BaseFragment.
                MerchantFragmentBean mCollectionBean = gson.fromJson(response, MerchantFragmentBean.class);
                if (mCollectionBean.getCode() == 200) {
                    // With pageSize 10, a refresh leaves ten items at most, and two load-mores
                    // after it can grow the list to thirty.
                    if (recType == 0) {
                        mList.clear();
                        mList.addAll(mCollectionBean.getData().getList());
                        mSmartRefreshLayout.finishRefresh();
                    } else if (recType == 1) {
                        mList.addAll(mCollectionBean.getData().getList());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Any non-200 code empties the list and ends both animations, so whichever
                    // gesture started the request stops spinning.
                    mList.clear();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
