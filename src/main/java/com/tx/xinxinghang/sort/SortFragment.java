/*
 * Shows a list of fabric categories and, for the selected category, a SortListFragment in
 * fragment_container. loadData, onHiddenChanged (when the fragment is shown again) and a keyboard
 * search each post to getFabricClass with a typeName, tagged GETFABRICCLASS. onRequestSuccess
 * refills mList from the response, selects the first category and shows its child fragment. Taps
 * in SortAdapter reach onClickBtn, which moves the single selection and swaps the child fragment.
 * The first two request paths read typeName from the "sort" preference, then clear it and set
 * "sortType" to STOCK.
 */
package com.tx.xinxinghang.sort;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.home.beans.FastBean;
import com.tx.xinxinghang.sort.adapters.SortAdapter;
import com.tx.xinxinghang.sort.fragments.SortListFragment;
import com.tx.xinxinghang.utils.KeyBoardUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SortFragment extends BaseFragment implements SortAdapter.ShopListClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    private SortListFragment mFragment;
    private List<FastBean.DataBean> mList;
    private FastBean fastBean;
    private SortAdapter mAdapter;
    private boolean isType;
    private List<FastBean.DataBean.TypeListBean> mTypeList;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sort, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible it re-queries with whatever is stored under
        // "sort", then empties it. A stored value therefore filters only the next load, and later
        // reshows send an empty typeName.
        if (!hidden) {
            HashMap<String, String> params = new HashMap<>();
            params.put("typeName", (String) SPUtils.get(mContext, "sort", ""));
            loadNetDataPostToken("http://shop.example/cli/home/getFabricClass", "GETFABRICCLASS", "GETFABRICCLASS", params);
            SPUtils.put(mContext, "sort", "");
            SPUtils.put(mContext, "sortType", "STOCK");
        }
    }

    @Override
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeName", (String) SPUtils.get(mContext, "sort", ""));
        loadNetDataPostToken("http://shop.example/cli/home/getFabricClass", "GETFABRICCLASS", "GETFABRICCLASS", params);
        SPUtils.put(mContext, "sort", "");
        SPUtils.put(mContext, "sortType", "STOCK");
        // mList and mAdapter must exist before onRequestSuccess handles GETFABRICCLASS, because
        // that handler clears mList and notifies mAdapter.
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SortAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action sends a request. It uses the raw field text,
                // so an empty field sends an empty typeName, and it leaves the stored preferences
                // alone. Returning false for other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索相关的操作
                    HashMap<String, String> params = new HashMap<>();
                    params.put("typeName", etSearch.getText().toString());
                    loadNetDataPostToken("http://shop.example/cli/home/getFabricClass", "GETFABRICCLASS", "GETFABRICCLASS", params);
                    KeyBoardUtils.closeKeybord(etSearch, mContext);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "GETFABRICCLASS":
                // A response whose code is not 200 changes nothing but fastBean: the list, the
                // selection and the current child fragment stay as they were.
                fastBean = gson.fromJson(result, FastBean.class);
                if (fastBean.getCode() == 200) {
                    if (fastBean.getData().size() > 0) {
                        mList.clear();
                        mList.addAll(fastBean.getData());
                        // mList.addAll holds the same item objects as fastBean's data, so marking
                        // item 0 here selects the first visible row.
                        fastBean.getData().get(0).setiSChecked(true);
                        mTypeList = fastBean.getData().get(0).getTypeList();
                        String typeCode = fastBean.getData().get(0).getTypeCode();
                        mAdapter.notifyDataSetChanged();
                        // If the first category has no types, selecting it shows the child
                        // fragment with "type" false, as a tap on it does.
                        if (mTypeList.size() > 0) {
                            mFragment = new SortListFragment();
                            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragment_container, mFragment);
                            Bundle bundle = new Bundle();
                            // The cast needs the parsed list to be Serializable at run time;
                            // otherwise it throws ClassCastException before the transaction
                            // commits.
                            bundle.putSerializable("info", (Serializable) mTypeList);
                            // "type" true together with "info" and "typeCode" is the argument set
                            // for a category that has types. The other branch passes only "type"
                            // false.
                            bundle.putSerializable("type", true);
                            bundle.putSerializable("typeCode", typeCode);
                            mFragment.setArguments(bundle);
                            transaction.commit();
                        } else {
                            onClickBtn(0);
                        }
                    } else {
                        // An empty result clears the list and still replaces the child with a
                        // SortListFragment holding only "type" false, so nothing from an earlier
                        // category stays in the container.
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        mFragment = new SortListFragment();
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.replace(R.id.fragment_container, mFragment);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("type", false);
                        mFragment.setArguments(bundle);
                        transaction.commit();
                    }

                }
                break;

        }
    }

    @Override
    public void onClickBtn(int position) {
        // Keeps exactly one row selected: with three rows and position 1, the flags become false,
        // true, false. position must be a valid index into mList.
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(i).setiSChecked(true);
            } else {
                mList.get(i).setiSChecked(false);
            }
        }
        mAdapter.notifyDataSetChanged();
        mTypeList = mList.get(position).getTypeList();
        // Read from mList, the rows shown: a refused response replaces fastBean but not mList.
        String typeCode = mList.get(position).getTypeCode();
        if (mTypeList.size() > 0) {
            // Every call builds a new SortListFragment, and replace removes the previous child,
            // even when the same row is tapped again.
            mFragment = new SortListFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, mFragment);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", (Serializable) mTypeList);
            bundle.putSerializable("type", true);
            bundle.putSerializable("typeCode", typeCode);
            mFragment.setArguments(bundle);
            transaction.commit();
        } else {
            mFragment = new SortListFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, mFragment);
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", false);
            mFragment.setArguments(bundle);
            transaction.commit();
        }
    }

}
