/*
 * Shows the remarks recorded for one order, whose id arrives as the order_id extra. initData reads
 * the id, sets up the list and requests the remarks at once; pull-to-refresh repeats the same
 * request. onRequestSuccess swaps in the whole adapter data on a 200 reply. Load-more is switched
 * off and each request carries only the order id, with no paging. Tapping a remark's image opens
 * PaymentVoucherActivity with that remark's image URL.
 */
package com.tx.xinxinghang.my.activitys;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.adapters.RemarkListAdapter;
import com.tx.xinxinghang.my.beans.RemarkListBean;
import com.tx.xinxinghang.utils.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

public class RemarkListActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.remark_list_smart)
    SmartRefreshLayout mRemarkListSmart;
    @BindView(R.id.remark_list_recycler)
    RecyclerView mRemarkListRecycler;
    /**
     * Null if the extra is absent; the value is put into the request map as it is.
     */
    private String mOrderId;
    private RemarkListAdapter mAdapter;

    @Override
    protected void initData() {
        mLlBack.setOnClickListener(v -> finish());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderId = bundle.getString("order_id");
        }
        initView();
        // Loads once on entry; the refresh listener registered in initView calls the same method
        // afterwards.
        getOrderRemark();
    }

    private void initView() {
        mRemarkListSmart.setEnableLoadMore(false);
        mAdapter = new RemarkListAdapter(this);
        mRemarkListRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRemarkListRecycler.setAdapter(mAdapter);
        mRemarkListSmart.setOnRefreshListener(refreshLayout -> getOrderRemark());
        // Child clicks on remark_image open the viewer with type 100, a title and the tapped
        // item's add_remark_image URL. Other child ids fall through the switch and do nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.remark_image:
                    bundle.putString("title", "备注图片");
                    bundle.putInt("type", 100);
                    RemarkListBean.Data entity = mAdapter.getData().get(position);
                    bundle.putString("imageUrl", entity.getAdd_remark_image());
                    ActivityUtils.jumpToActivity(this, PaymentVoucherActivity.class, bundle);
                    break;
            }
        });
    }

    private void getOrderRemark() {
        Map<String, String> remarkMap = new HashMap<>();
        remarkMap.put("order_id", mOrderId);
        loadNetDataPost("http://api.example/cli/order/getOrderRemark", "GETORDERREMARK", "GETORDERREMARK", remarkMap);
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "GETORDERREMARK":
                RemarkListBean remarkListBean = gson.fromJson(result, RemarkListBean.class);
                // Stops the refresh spinner after 300 ms for every reply, before the code check,
                // so a non-200 reply does not leave it spinning.
                mRemarkListSmart.finishRefresh(300);
                if (remarkListBean.getCode() == 200) {
                    // setNewData replaces the adapter's list; a non-200 reply keeps whatever is
                    // already shown.
                    mAdapter.setNewData(remarkListBean.getData());
                }
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_remark_list;
    }
}
