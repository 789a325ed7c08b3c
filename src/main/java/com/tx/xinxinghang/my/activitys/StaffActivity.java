/*
 * Shows a paged list of staff accounts with pull-to-refresh, load-more and a delete action on each
 * row, plus a button that opens AddStaffActivity. Refresh and load-more post the same list request
 * with pageNum and a page size of 10. They set recType so that onRequestSuccess knows whether to
 * replace or append the returned rows, and page and recType are shared state between those
 * listeners and the callback. A delete from the adapter stores the row position, and that row is
 * removed once the server answers 200.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.Button;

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
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.adapters.StaffAdapter;
import com.tx.xinxinghang.my.beans.StaffBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 员工账号
 */
public class StaffActivity extends BaseActivity implements StaffAdapter.ShopListClickListener {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private int page = 1;
    /**
     * Set by whichever listener fired last and read when any GETSTAFFLIST reply arrives.
     */
    private int recType = 0;//刷新类型：0加载更新 1加载更多
    private StaffAdapter mAdapter;
    /**
     * The same list instance is handed to StaffAdapter, so it is changed in place and then
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<StaffBean.DataBean.ListBean> mList;
    /**
     * Position of the row whose delete was last requested; the DELSTAFF reply uses it to choose
     * the row to drop.
     */
    private int mPosition;

    @Override
    protected void initData() {
        back();
        setTitle("员工账号");
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new StaffAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // autoRefresh drives the refresh listener below, which sends the request for the first
        // page.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1. For example, after pages 1 to 3 have loaded, it
                // sends pageNum 1 and the reply replaces all rows.
                page = 1;
                recType = 0;
                HashMap<String, String> map = new HashMap<>();
                map.put("pageNum", "" + page);
                map.put("pageSize", "10");
                loadNetDataPost("http://backend.example/cli/my/getStaffList", "GETSTAFFLIST", "GETSTAFFLIST", map);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request. If the reply is not 200 it is rolled back,
                // so a failed page 3 leaves page at 2 and the next load-more asks for page 3
                // again.
                page = page + 1;
                recType = 1;
                HashMap<String, String> map = new HashMap<>();
                map.put("pageNum", "" + page);
                map.put("pageSize", "10");
                loadNetDataPost("http://backend.example/cli/my/getStaffList", "GETSTAFFLIST", "GETSTAFFLIST", map);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume reloads the list when the user returns, for example from
        // AddStaffActivity.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRequestSuccess(String keyWord, String result) {
        super.onRequestSuccess(keyWord, result);
        switch (keyWord) {
            case "GETSTAFFLIST":
                StaffBean staffBean = gson.fromJson(result, StaffBean.class);
                if (staffBean.getCode() == 200) {
                    // recType 0 swaps in the new page, and recType 1 appends it after the rows
                    // already shown.
                    if (recType == 0) {
                        mList.clear();
                        mList.addAll(staffBean.getData().getList());
                        mSmartRefreshLayout.finishRefresh();
                    } else if (recType == 1) {
                        mList.addAll(staffBean.getData().getList());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A failed refresh empties the list, while a failed load-more keeps the rows.
                    // Both finish calls are made so that whichever indicator is running stops.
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
            case "DELSTAFF":
                LogUtils.e("删除员工：：", result);
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                if (publicBean.getCode() == 200) {
                    // Removes the row whose index equals mPosition, if that index is still within
                    // the list.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mPosition == i) {
                            mList.remove(i);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                showMsg(publicBean.getMsg());
                break;
        }
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Opens the add screen with no extras; the new staff account shows up through the
                // refresh in onResume.
                ActivityUtils.jumpToActivity(mContext, AddStaffActivity.class, null);
                break;
        }
    }

    @Override
    public void onClickBtn(int position, int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        loadNetDataPost("http://backend.example/cli/my/delStaff", "DELSTAFF", "DELSTAFF", map);
        mPosition = position;
    }


    @Override
    public int findviews() {
        return R.layout.activity_staff;
    }
}
