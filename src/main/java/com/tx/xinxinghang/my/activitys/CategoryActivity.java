/*
 * Shows business categories in a list and, for the selected category, a fragment with its
 * sub-types. initData sends a POST tagged GETBUSINESSTYPE and binds an empty list to the adapter.
 * onRequestSuccess fills that same list, marks the first category as checked, and shows its
 * sub-types in the fragment container. Row taps come back through onClickBtn, which moves the
 * checked flag to that row and replaces the fragment with one built for that row's sub-types.
 */
package com.tx.xinxinghang.my.activitys;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.adapters.CategoryAdapter;
import com.tx.xinxinghang.my.beans.CategoryBean;
import com.tx.xinxinghang.my.fragemnts.CategoryListFragment;
import com.tx.xinxinghang.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryActivity extends BaseActivity implements CategoryAdapter.ShopListClickListener{
  @BindView(R.id.RecyclerView) RecyclerView mRecyclerView;

  /**
   * Shared with the adapter by reference, so it is changed in place with clear and addAll and
   * never reassigned after initData.
   */
  private List<CategoryBean.DataBean> mList;
  private CategoryAdapter mAdapter;
  /**
   * The last parsed response. onClickBtn reads id and typeName from its data, which holds the same
   * objects as mList.
   */
  private CategoryBean categoryBean;
  private CategoryListFragment mFragment;
  private List<CategoryBean.DataBean.BusinessTypesListBean> mTypeList;
  private String typeName;
  /**
   * String form of the selected category's numeric id, passed to the fragment.
   */
  private String id;

  @Override
  public int findviews() {
    return R.layout.activity_category;
  }

  @Override protected void initData() {
    back();
    setTitle("选择分类");

    //获取企业类别数据
     String url="http://api.example/cli/business/getBusinessType";
     // The tag GETBUSINESSTYPE is the value onRequestSuccess matches to handle this reply.
     loadNetDataPost(url,"GETBUSINESSTYPE","GETBUSINESSTYPE", new HashMap<>());
    mList = new ArrayList<>();



    //设置布局管理器
    LinearLayoutManager manager=new LinearLayoutManager(mContext);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(manager);
    mAdapter=new CategoryAdapter(mContext,mList);
    //设置适配器
    mRecyclerView.setAdapter(mAdapter);

    mAdapter.setOnItemClickListener(this);
  }

  @Override
  public void onRequestSuccess(String requestTag, String json) {
    super.onRequestSuccess(requestTag, json);
    switch (requestTag){
      case "GETBUSINESSTYPE":
        LogUtils.e("类目：：：",json);
        // A code other than 200 leaves the list and the fragment untouched.
        categoryBean = gson.fromJson(json, CategoryBean.class);
        if (categoryBean.getCode() == 200) {
          if (categoryBean.getData().size()>0){
            mList.clear();
            mList.addAll(categoryBean.getData());
            // addAll copies references, so this bean is also in mList, and the first row is drawn
            // as checked after the notify below.
            categoryBean.getData().get(0).setiSChecked(true);
             mTypeList=categoryBean.getData().get(0).getBusinessTypesList();
            id= categoryBean.getData().get(0).getId()+"";
            typeName= categoryBean.getData().get(0).getTypeName();
            mAdapter.notifyDataSetChanged();
            // If the first category has no sub-types, no fragment is placed here, whereas
            // onClickBtn shows one with type false in that case.
            if (mTypeList.size()>0){
              //默认第0条显示选取
              mFragment = new CategoryListFragment();
              FragmentTransaction beginTransaction =getSupportFragmentManager().beginTransaction();
              beginTransaction.replace(R.id.fragment_container,mFragment);
              Bundle extras = new Bundle();
              // The fragment receives info (the sub-type list), type true, and the category id and
              // name. The cast succeeds only if the list object is itself Serializable.
              extras.putSerializable("info", (Serializable) mTypeList);
              extras.putSerializable("type", true);
              extras.putSerializable("id", id);
              extras.putSerializable("typeName", typeName);
              mFragment.setArguments(extras);
              beginTransaction.commit();
            }
          }else {//没有数据
            mList.clear();
            mAdapter.notifyDataSetChanged();
            // An empty category list still puts a fragment in the container, with type false as
            // its only argument.
            mFragment = new CategoryListFragment();
            FragmentTransaction beginTransaction =getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.fragment_container,mFragment);
            Bundle extras = new Bundle();
            extras.putSerializable("type", false);
            mFragment.setArguments(extras);
            beginTransaction.commit();
          }
         }
        break;
    }

  }

  @Override
  public void onClickBtn(int position) {
    // Exactly one row ends up checked: tapping row 2 of 4 sets rows 0, 1 and 3 to false and row 2
    // to true.
    for (int i=0;i<mList.size();i++){
      if (i==position){
        mList.get(i).setiSChecked(true);
      }else {
        mList.get(i).setiSChecked(false);
      }
    }
    mAdapter.notifyDataSetChanged();
    mTypeList=mList.get(position).getBusinessTypesList();

    // Indexes categoryBean's data with the adapter position, which lines up with mList because
    // mList was filled from that same data.
    id= categoryBean.getData().get(position).getId()+"";
    typeName= categoryBean.getData().get(position).getTypeName();
    // Every tap builds a new fragment and replaces the old one, even when the same row is tapped
    // again.
    if (mTypeList.size()>0){
      mFragment = new CategoryListFragment();
      FragmentTransaction beginTransaction =getSupportFragmentManager().beginTransaction();
      beginTransaction.replace(R.id.fragment_container,mFragment);
      Bundle extras = new Bundle();
      extras.putSerializable("info", (Serializable) mTypeList);
      extras.putSerializable("type", true);
      extras.putSerializable("id", id);
      extras.putSerializable("typeName", typeName);
      mFragment.setArguments(extras);
      beginTransaction.commit();
    }else {
      mFragment = new CategoryListFragment();
      FragmentTransaction beginTransaction =getSupportFragmentManager().beginTransaction();
      beginTransaction.replace(R.id.fragment_container,mFragment);
      Bundle extras = new Bundle();
      extras.putSerializable("type", false);
      mFragment.setArguments(extras);
      beginTransaction.commit();
    }
  }
}
