/*
 * Shows the signed-in salesperson's clients in a paged list with pull-to-refresh, and in picker
 * mode hands a tapped client back to the screen that launched it. Refresh and load-more post the
 * same client-list request and differ only in the page number and the recType flag they set.
 * onRequestSuccess reads that flag to decide whether the returned page replaces or extends mList,
 * which the adapter renders directly. The adapter reports taps through onClickBtn, where the
 * launch extra "type" decides whether the pick is returned.
 */
package com.tx.xinxinghang.my.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.tx.xinxinghang.my.adapters.PersonalAdapter;
import com.tx.xinxinghang.my.beans.PersonalBean;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalActivity extends BaseActivity implements PersonalAdapter.ShopListClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;

    /**
     * One-based page index sent as pageNum; refresh resets it to 1 and load-more advances it.
     */
    private int page = 1;
    private List<PersonalBean.DataBean.ListBean.AppUserListBean> mList;
    private PersonalAdapter mAdapter;
    /**
     * type comes from the launch extras and controls whether a tap returns a client. recType
     * records which gesture sent the pending request (0 refresh, 1 load-more), so the shared
     * response handler knows how to merge the results.
     */
    private int type, recType = 0;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 when the key is absent, so a launch without "type" behaves as picker
            // mode.
            type = bundle.getInt("type");
        }

        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new PersonalAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Starts the refresh indicator so the first page loads through the refresh listener when
        // the screen opens.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, and the response handler clears the list
                // because recType is 0.
                page = 1;
                recType = 0;
                Map<String, String> map = new HashMap<>();
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                // The user id and user type are read from shared preferences with an empty-string
                // default, so an unset value is sent as "".
                map.put("sysUserId", (String) SPUtils.get(mContext, "userId", ""));
                map.put("keywords", "");
                map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
                loadNetDataPost("http://api.example/cli/salesman/getMyClient", "GETMYCLIENT", "GETMYCLIENT", map);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, so with page at 2 this asks for page 3 of
                // 10 items.
                page++;
                recType = 1;
                Map<String, String> map = new HashMap<>();
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                map.put("sysUserId", (String) SPUtils.get(mContext, "userId", ""));
                map.put("keywords", "");
                map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
                loadNetDataPost("http://api.example/cli/salesman/getMyClient", "GETMYCLIENT", "GETMYCLIENT", map);
            }
        });
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "GETMYCLIENT":
                PersonalBean personalBean = gson.fromJson(result, PersonalBean.class);
                // Only code 200 counts as success; any other code takes the rollback branch.
                if (personalBean.getCode() == 200) {
                    if (recType == 0) {
                        mList.clear();
                        // The clients sit in the first element of the data list, and a refresh
                        // replaces the whole list with this page.
                        mList.addAll(personalBean.getData().getList().get(0).getAppUserList());
                        mSmartRefreshLayout.finishRefresh();
                    } else if (recType == 1) {
                        // Load-more appends, so after pages 1 to 3 mList holds up to 30 clients.
                        mList.addAll(personalBean.getData().getList().get(0).getAppUserList());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (recType == 0) {
                        mList.clear();
                    } else if (recType == 1) {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; a failed page 3 leaves page at 2, and the retry
                        // requests 3.
                        page--;
                    }
                    // Both indicators are stopped here, whichever gesture started the request.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_personal;
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onClickBtn(int clientId, String mobile, String clientName) {
        // Any type other than 1 treats the tap as a selection; with type 1 the tap does nothing
        // here.
        if (type != 1) {
            Intent i = new Intent();
            i.putExtra("kh_Id", "" + clientId);
            i.putExtra("kh_moble", mobile);
            i.putExtra("kh_name", clientName);
            // The caller gets result code 10089 with the client id as a string plus the mobile and
            // name extras, and then this screen closes.
            setResult(10089, i);
            finish();
            LogUtils.e("999999", clientId + "//" + mobile + "//" + clientName);
        }
    }
}
