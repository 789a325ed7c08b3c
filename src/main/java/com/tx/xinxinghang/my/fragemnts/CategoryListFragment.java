/*
 * Shows one category's second-level types in a three-column grid and returns the user's pick to
 * the hosting activity. loadData reads the child list, parent id and parent name from the fragment
 * arguments and sends the adapter's clicks back to this fragment. onClickBtn then packs the parent
 * and the chosen child into a result intent and closes the activity.
 */
package com.tx.xinxinghang.my.fragemnts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.my.adapters.CategoryListAdapter;
import com.tx.xinxinghang.my.beans.CategoryBean;

import java.util.List;

public class CategoryListFragment extends BaseFragment implements CategoryListAdapter.ShopListClickListener{
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    private CategoryListAdapter mAdapter;

    private List<CategoryBean.DataBean.BusinessTypesListBean> mList;
    private String id;
    private String typeName;
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fastlist, null);
    }

    @Override
    public void loadData() {
        // The arguments must hold a Boolean under "type". When it is false, no layout manager or
        // adapter is set, mAdapter stays null and the grid stays empty.
        if((Boolean) getArguments().getSerializable("type")){
            mList = (List<CategoryBean.DataBean.BusinessTypesListBean>) getArguments().getSerializable("info");
            id = (String) getArguments().getSerializable("id");
            typeName = (String) getArguments().getSerializable("typeName");
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
            mAdapter = new CategoryListAdapter(mContext,mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }



    }

    @Override
    public void onClickBtn(String name, String id) {
        Intent data = new Intent();
        // this.id is the parent id taken from the arguments, while the parameter id is the id of
        // the tapped child type.
        data.putExtra("id",this.id);
        data.putExtra("typeName",this.typeName);
        data.putExtra("secondId",id);
        data.putExtra("secondTypeName",name);
        getActivity().setResult(10086,data);
        getActivity().finish();
    }
}
