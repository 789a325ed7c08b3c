/*
 * Lists merchants ten per page, filtered by first- and second-level category ids that come back
 * from CategoryActivity, and lets each row toggle a collect flag. Pages are loaded from onResume,
 * pull-to-refresh, load-more and after a category result. All of these share page and recType,
 * which the GETBUSINESSLIST branch reads to replace or append rows. A tap on a row's button
 * reaches onClickBtn, which stores the row index in positionId and posts GETUSERCOLLECT; the reply
 * writes the new flag into that row.
 */
package com.tx.xinxinghang.home.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.adapters.MerchantAdapter;
import com.tx.xinxinghang.home.beans.CollectionSuccessBean;
import com.tx.xinxinghang.home.beans.MerchantBean;
import com.tx.xinxinghang.my.activitys.CategoryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家信息列表
 */
public class MerchantActivity extends BaseActivity implements MerchantAdapter.ShopListClickListener {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * positionId holds the row index from the latest onClickBtn and is read when the collect reply
     * arrives. A second tap before the first reply comes back overwrites it.
     */
    private int page = 1, recType = 0, positionId = 0;//0刷新，1加载
    private MerchantAdapter mAdapter;
    private List<MerchantBean.DataBean.ListBean> mList;
    /**
     * Category filter ids sent with every list request. Both start empty and are set only from the
     * CategoryActivity result.
     */
    private String firstTypeId = "";
    private String secondTypeId = "";

    @Override
    protected void initData() {
        back();
        setTitle("商家");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("分类");
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MerchantAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Taps on a row's button are delivered to onClickBtn below.
        mAdapter.setOnItemClickListener(this);
        // Unlike the other lists, initData triggers no autoRefresh; the first load comes from
        // onResume.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                recType = 0;
                HashMap<String, String> map = new HashMap<>();
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                map.put("firstTypeId", firstTypeId);
                map.put("secondTypeId", secondTypeId);
                loadNetDataPost("http://api.example/cli/business/getBusinessList", "GETBUSINESSLIST", "GETBUSINESSLIST", map);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                recType = 1;
                HashMap<String, String> map = new HashMap<>();
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                map.put("firstTypeId", firstTypeId);
                map.put("secondTypeId", secondTypeId);
                loadNetDataPost("http://api.example/cli/business/getBusinessList", "GETBUSINESSLIST", "GETBUSINESSLIST", map);
            }
        });
    }

    /**
     * Runs on the first show and on every return to this screen. It reloads page 1 with the
     * current filter, but without the refresh animation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        recType = 0;
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("firstTypeId", firstTypeId);
        map.put("secondTypeId", secondTypeId);
        loadNetDataPost("http://api.example/cli/business/getBusinessList", "GETBUSINESSLIST", "GETBUSINESSLIST", map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 is the request code used in onClick. resultCode is not checked, so any reply that
        // carries data is applied. A missing extra makes getStringExtra return null, and that null
        // goes into later request maps.
        if (requestCode == 10086 && data != null) {
            firstTypeId = data.getStringExtra("id");
            secondTypeId = data.getStringExtra("secondId");
            page = 1;
            recType = 0;
            // autoRefresh fires the onRefresh listener, which posts page 1 with the new ids.
            // onResume also runs after this callback and posts its own page-1 request.
            mSmartRefreshLayout.autoRefresh();
        }

    }

    @Override
    public void onRequestSuccess(String mWhat, String data) {
        super.onRequestSuccess(mWhat, data);
        switch (mWhat) {
            case "GETBUSINESSLIST":
                MerchantBean mb = gson.fromJson(data, MerchantBean.class);
                // Code 200 replaces the rows on refresh or appends them on load-more; any other
                // code goes to the failure branch.
                if (mb.getCode() == 200) {
                    if (recType == 0) {
                        mList.clear();
                        mList.addAll(mb.getData().getList());
                        mSmartRefreshLayout.finishRefresh();
                    } else if (recType == 1) {
                        mList.addAll(mb.getData().getList());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (recType == 0) {
                        mList.clear();
                    } else if (recType == 1) {
                        // Undo the step from onLoadMore so the next load-more asks for the same
                        // page again.
                        page = page - 1;
                    }
                    // Both indicators are stopped because the failure path does not know which
                    // gesture is active; a request from onResume has none running.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "GETUSERCOLLECT":
                CollectionSuccessBean csb = gson.fromJson(data, CollectionSuccessBean.class);
                if (csb.getCode() == 200) {
                    // The loop changes only the element whose index equals positionId. If a
                    // refresh has shrunk the list since the tap and positionId is now past the
                    // end, no row changes. Example: a tap on row 4 stores 4, and the reply sets
                    // isCollect on mList.get(4).
                    for (int i = 0; i < mList.size(); i++) {
                        if (positionId == i) {
                            mList.get(i).setIsCollect(csb.getData().getIsCollect());
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Opens the category picker; its reply is handled in onActivityResult under request code
     * 10086.
     */
    @OnClick({R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                startActivityForResult(new Intent(mContext, CategoryActivity.class), 10086);
                break;
        }
    }

    /**
     * Called by the adapter with the row's business id and its index; the reply is handled in the
     * GETUSERCOLLECT branch.
     */
    @Override
    public void onClickBtn(String businessId, int positionId) {
        this.positionId = positionId;
        HashMap<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        loadNetDataPost("http://api.example/cli/business/getUserCollect", "GETUSERCOLLECT", "GETUSERCOLLECT", map);
    }

    @Override
    public int findviews() {
        return R.layout.activity_merchant;
    }
}
