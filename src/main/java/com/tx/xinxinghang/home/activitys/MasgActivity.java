/*
 * Shows the saved user's message records ten per page, with pull-to-refresh and load-more. Both
 * gestures post the same GETMSGLIST request, with the user id and a user type from shared
 * preferences. The shared page and recType fields tell onRequestSuccess whether to replace mList,
 * append to it, or roll the page back on failure. mList is the list given to the adapter, and
 * every change to it ends with notifyDataSetChanged.
 */
package com.tx.xinxinghang.home.activitys;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.adapters.MasgAdapter;
import com.tx.xinxinghang.home.beans.MasgBean;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息记录列表
 */
public class MasgActivity extends BaseActivity {
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * recType must be set before each request because it is read only when the reply comes back;
     * page counts from 1.
     */
    private int page = 1, recType = 0;//0刷新，1加载
    private MasgAdapter mAdapter;
    /**
     * Built in initData and handed to the adapter; its contents are cleared or appended in place,
     * and the field is not reassigned.
     */
    private List<MasgBean.DataBean.ListBean> mList;


    @Override
    protected void initData() {
        back();
        setTitle("消息记录");
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MasgAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        // The first load comes from this call, which runs the refresh path with its animation.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                recType = 0;
                HashMap<String, String> map = new HashMap<>();
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
                // userType is read from the "source-code" preference. If either preference is
                // missing, an empty string is sent in its place.
                map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
                loadNetDataPost("http://api.example/cli/userMsg/getMsgList", "GETMSGLIST", "GETMSGLIST", map);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, page becomes 3 and pageNum "3" is posted.
                page = page + 1;
                recType = 1;
                HashMap<String, String> map = new HashMap<>();
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
                map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
                loadNetDataPost("http://api.example/cli/userMsg/getMsgList", "GETMSGLIST", "GETMSGLIST", map);
            }
        });
    }

    @Override
    public void onRequestSuccess(String mWhat, String data) {
        super.onRequestSuccess(mWhat, data);
        switch (mWhat) {
            case "GETMSGLIST":
                MasgBean masgBean = gson.fromJson(data, MasgBean.class);
                // Any code other than 200 falls through to the failure branch.
                if (masgBean.getCode() == 200) {
                    if (recType == 0) {
                        mList.clear();
                        // On refresh the old rows are dropped, so only page 1 remains.
                        mList.addAll(masgBean.getData().getList());
                        mSmartRefreshLayout.finishRefresh();
                    } else if (recType == 1) {
                        mList.addAll(masgBean.getData().getList());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (recType == 0) {
                        mList.clear();
                    } else if (recType == 1) {
                        // Roll back the step from onLoadMore so a retry asks for the same page: a
                        // failed page 4 leaves page at 3.
                        page = page - 1;
                    }
                    // Both indicators are stopped because this branch does not know which gesture
                    // started the request.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public int findviews() {
        // Inflates the same layout as the invite list, so that layout must hold the RecyclerView
        // and SmartRefreshLayout ids bound above.
        return R.layout.activity_invite;
    }
}
