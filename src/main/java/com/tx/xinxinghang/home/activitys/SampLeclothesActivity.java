/*
 * Shows a paged, two-column grid of uniform items from a list endpoint, with keyword search, two
 * sort toggles and a type/size filter. Pull-to-refresh, the search key, the sort buttons and the
 * filter dialog each reset page to 1 with recType 0 before a request, while load-more increments
 * page with recType 1. getData reads the page, sort, filter and search state at call time, and
 * onRequestSuccess dispatches by tag. For the list request, recType decides whether results
 * replace or extend mList. For the type/size request, it fills the lists that later filter dialogs
 * are built from.
 */
package com.tx.xinxinghang.home.activitys;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.adapters.SampLeclothesAdapter;
import com.tx.xinxinghang.home.beans.SampLeclothesBean;
import com.tx.xinxinghang.home.beans.SampLeclothesFilterBean;
import com.tx.xinxinghang.home.dialogs.FilterDialog;
import com.tx.xinxinghang.utils.KeyBoardUtils;
import com.tx.xinxinghang.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：样板校服
 */
public class SampLeclothesActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * One-based page number sent as pageNum. Load-more increments it before the request, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    private int recType = 0;//0：刷新 1：加载更多
    /**
     * order and orderType are kept mutually exclusive by btn1/btn2: exactly one of them is
     * "0", the other "".
     */
    private String order = "0";
    private String orderType = "";
    /**
     * An empty string here and in filterSizeId means no filter. Only the filter dialog's OK
     * callback changes them.
     */
    private String filterTypeId = "";//校服系列
    private String filterSizeId = "";//校服尺码
    /**
     * This is the same instance handed to the adapter, so it is only cleared and appended to,
     * never reassigned, followed by notifyDataSetChanged.
     */
    private List<SampLeclothesBean.DataBean.ListBean> mList;
    private SampLeclothesAdapter mAdapter;
    /**
     * Both lists start empty and are filled from the GETUNIFORMTYPEANDSIZE response. They are
     * handed to each FilterDialog when it is built.
     */
    private List<SampLeclothesFilterBean.DataBean.TypeListBean> mTypeList;
    private List<SampLeclothesFilterBean.DataBean.SizeListBean> mSizeList;
    private FilterDialog mDialog;

    @Override
    public int findviews() {
        return R.layout.activity_sampleclothes;
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        mTypeList = new ArrayList<>();
        mSizeList = new ArrayList<>();
        //两列网格布局
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new SampLeclothesAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.autoRefresh();
        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                recType = 0;
                getData();
            }
        });
        //上拉加载
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                recType = 1;
                getData();
            }
        });
        //获取类型尺码
        loadNetDataPostNull("http://api.example/cli/uniform/getUniformTypeAndSize", "GETUNIFORMTYPEANDSIZE", "GETUNIFORMTYPEANDSIZE");
        //设置搜索监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action leaves
                // it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    recType = 0;
                    getData();
                    //隐藏软键盘
                    KeyBoardUtils.closeKeybord(etSearch, mContext);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the query from the current fields. For example, after two load-mores while sorted by
     * sales, it sends pageNum "3", pageSize "10", order "", orderType "0", plus the search text
     * and filter ids. The reply arrives in onRequestSuccess under tag GETUNIFORMLIST.
     */
    private void getData() {
        //得到数据
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("keywords", etSearch.getText().toString());
        map.put("order", order + "");
        map.put("orderType", orderType + "");//销量排序：0
        map.put("typeId", filterTypeId);//分类
        map.put("sizeId", filterSizeId);//尺码
        loadNetDataPost("http://api.example/cli/uniform/getUniformList", "GETUNIFORMLIST", "GETUNIFORMLIST", map);
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "GETUNIFORMLIST":
                SampLeclothesBean bean = gson.fromJson(result, SampLeclothesBean.class);
                if (bean.getCode() == 200) {
                    // recType is whatever the last trigger set. For example, page 1 yields 10
                    // items and replaces the list, then a load-more for page 2 appends 10 more,
                    // giving 20.
                    if (recType == 0) {
                        mList.clear();
                        mList.addAll(bean.getData().getList());
                        mSmartRefreshLayout.finishRefresh();
                    } else if (recType == 1) {
                        mList.addAll(bean.getData().getList());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A non-200 code empties the list on a refresh, keeps it and steps the page
                    // back on a load-more, and stops both indicators, whichever was running.
                    if (recType == 0) {
                        mList.clear();
                    } else if (recType == 1) {
                        // Stepping back lets the next load-more ask for the same page again. If
                        // page 3 fails, page becomes 2, and the next load-more raises it to 3
                        // again.
                        page = page - 1;
                    }
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "GETUNIFORMTYPEANDSIZE":
                LogUtils.e("筛选：：：", result);
                SampLeclothesFilterBean filterBean = gson.fromJson(result, SampLeclothesFilterBean.class);
                if (filterBean.getCode() == 200) {
                    // Both lists are emptied only on a 200 reply, so a failed reply keeps the
                    // previous filter options.
                    mTypeList.clear();
                    mSizeList.clear();
                    // The size list is copied only when the type list is non-empty. An empty type
                    // list leaves both lists empty.
                    if (filterBean.getData().getTypeList().size() > 0) {
                        mTypeList.addAll(filterBean.getData().getTypeList());
                        mSizeList.addAll(filterBean.getData().getSizeList());
                    }
                }
                break;
        }
    }

    @OnClick({R.id.ll_back, R.id.btn1, R.id.btn2, R.id.btn3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回

                finish();
                break;
            case R.id.btn1://置顶
                order = "0";
                btn1.setTextColor(mContext.getResources().getColor(R.color.color_3A4A9A));
                orderType = "";
                btn2.setTextColor(mContext.getResources().getColor(R.color.color_2C2C2C));
                //刷新页面
                page = 1;
                recType = 0;
                // autoRefresh fires the refresh listener, which sets page and recType again and
                // calls getData.
                mSmartRefreshLayout.autoRefresh();
                break;
            case R.id.btn2://销量
                order = "";
                btn1.setTextColor(mContext.getResources().getColor(R.color.color_2C2C2C));
                orderType = "0";
                btn2.setTextColor(mContext.getResources().getColor(R.color.color_3A4A9A));
                //刷新
                page = 1;
                recType = 0;
                mSmartRefreshLayout.autoRefresh();
                break;
            case R.id.btn3://筛选
                // A new dialog is built on every tap, using the current type and size lists, so it
                // reflects the latest filter response.
                mDialog = new FilterDialog(this, R.style.dialog, mTypeList, mSizeList, new FilterDialog.OnClickListener() {
                    @Override
                    public void btnOK(String typeId, String sizeId) {
                        // The chosen ids are stored before the refresh, so the refresh triggered
                        // below sends them in getData.
                        filterTypeId = typeId;
                        filterSizeId = sizeId;
                        page = 1;
                        recType = 0;
                        mSmartRefreshLayout.autoRefresh();
                        // mDialog is the dialog created by this same tap, so this dismisses the
                        // one whose OK was pressed.
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
                break;
        }
    }
}
