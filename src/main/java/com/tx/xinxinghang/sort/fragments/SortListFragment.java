/*
 * Shows a three-column grid of second-level category entries and opens the product page when one
 * is tapped. loadData reads the list, the type flag and typeCode from the fragment arguments. It
 * passes them to SortListAdapter and registers this fragment as its click listener. onClickBtn
 * then packs id and stockId into a Bundle and starts CommodityActivity with it.
 */
package com.tx.xinxinghang.sort.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.home.beans.FastBean;
import com.tx.xinxinghang.sort.activitys.CommodityActivity;
import com.tx.xinxinghang.sort.adapters.SortListAdapter;
import com.tx.xinxinghang.utils.ActivityUtils;

import java.util.List;

/**
 * 说明：分类二级列表
 */
public class SortListFragment extends BaseFragment implements SortListAdapter.ShopListClickListener {

    /**
     * SortListFragment_ViewBinding fills this from the view with id RecyclerView; it is null again
     * after unbind.
     */
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    private List<FastBean.DataBean.TypeListBean> mList;
    private SortListAdapter mAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sortlist, null);
    }

    @Override
    public void loadData() {
        // The arguments must carry a Boolean under "type": if it is missing, unboxing the null
        // throws. When it is false, the grid gets no layout manager or adapter and stays empty.
        boolean type = (boolean) getArguments().getSerializable("type");
        if (type) {
            // Unchecked cast: the list stored under "info" must hold TypeListBean elements, or
            // reading them later throws ClassCastException.
            mList = (List<FastBean.DataBean.TypeListBean>) getArguments().getSerializable("info");
            String code = (String) getArguments().getSerializable("typeCode");
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mAdapter = new SortListAdapter(mContext, mList, code);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onClickBtn(String typeCode, String id, String stockId) {
        // Builds the extras CommodityActivity receives under the keys "id" and "stockId";
        // ActivityUtils.jumpToActivity attaches them and starts the activity from mContext.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("stockId", stockId);
        ActivityUtils.jumpToActivity(mContext, CommodityActivity.class, bundle);
    }
}
