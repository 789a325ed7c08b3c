/*
 * Quick-order screen that lists fabric categories of type code STOCK, filtered by the search text
 * when the user searches. Each successful category reply refills the shared list and selects the
 * first category. A selection, automatic or through the adapter's onClickBtn callback, marks just
 * that category as checked and puts a new FastListFragment in the container with that category's
 * types and code. When a category has no types, or the reply is empty, the fragment gets only
 * "type" false. The cart icon posts an EventBus message and closes the screen for a logged-in
 * user, and opens login otherwise.
 */
package com.tx.xinxinghang.home.activitys;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.adapters.FastAdapter;
import com.tx.xinxinghang.home.beans.EventBusMessageSort;
import com.tx.xinxinghang.home.beans.FastBean;
import com.tx.xinxinghang.home.fragments.FastListFragment;
import com.tx.xinxinghang.login.LoginActivity;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.KeyBoardUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 快捷下单
 */
public class FastActivity extends BaseActivity implements FastAdapter.ShopListClickListener {


    /**
     * These fields are filled by FastActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;

    private FastAdapter mAdapter;
    /**
     * Category list shared with the adapter, which draws it and reports taps back through
     * onClickBtn.
     */
    private List<FastBean.DataBean> mList;
    private FastBean fastBean;
    /**
     * Types of the currently selected category, passed to the fragment as "info".
     */
    private List<FastBean.DataBean.TypeListBean> mTypeList;
    /**
     * Replaced by a new instance on every selection, so it always refers to the fragment shown
     * last.
     */
    private FastListFragment mFragment;

    @Override
    public int findviews() {
        return R.layout.activity_fast;
    }

    @Override
    protected void initData() {
        back();
        setTitle("快捷下单");
        settRightImg(getResources().getDrawable(R.mipmap.icon_car));
        //加载网络数据，获取面料分类信息
        HashMap<String, String> map = new HashMap<>();
        // An empty typeName requests the unfiltered list; the search below uses the same flag, so
        // both replies are handled the same way.
        map.put("typeCode", "STOCK");
        map.put("typeName", "");
        loadNetDataPost("http://api.example/cli/home/getFabricClass", "GETFABRICCLASS", "GETFABRICCLASS", map);

        //初始化列表控件
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new FastAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter calls onClickBtn on this activity when a category is tapped.
        mAdapter.setOnItemClickListener(this);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled and consumed; any other action returns false and
                // falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("typeCode", "STOCK");
                    map.put("typeName", et_search.getText().toString());
                    loadNetDataPost("http://api.example/cli/home/getFabricClass", "GETFABRICCLASS", "GETFABRICCLASS", map);
                    KeyBoardUtils.closeKeybord(et_search, mContext);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRequestSuccess(String flag, String result) {
        super.onRequestSuccess(flag, result);
        switch (flag) {
            case "GETFABRICCLASS":
                //获取面料分类信息
                fastBean = gson.fromJson(result, FastBean.class);
                // Replies with a code other than 200 leave the list and the fragment as they were.
                if (fastBean.getCode() == 200) {
                    if (fastBean.getData().size() > 0) {
                        mList.clear();
                        mList.addAll(fastBean.getData());
                        // For example, a reply with three categories checks only the one at index
                        // 0 and shows its types.
                        mList.get(0).setiSChecked(true);
                        mTypeList = mList.get(0).getTypeList();
                        String typeCode = fastBean.getData().get(0).getTypeCode();
                        mAdapter.notifyDataSetChanged();
                        // When the first category has no types, selecting it shows the fragment
                        // with "type" false, as a tap on it does.
                        if (mTypeList.size() > 0) {
                            mFragment = new FastListFragment();
                            FragmentManager manager = getSupportFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.replace(R.id.fragment_container, mFragment);
                            Bundle bundle = new Bundle();
                            // The type list is cast to Serializable for the bundle, so the list
                            // object must really be serializable; the fragment reads "info",
                            // "type" and "typeCode".
                            bundle.putSerializable("info", (Serializable) mTypeList);
                            bundle.putSerializable("type", true);
                            bundle.putSerializable("typeCode", typeCode);
                            mFragment.setArguments(bundle);
                            // replace leaves only this new fragment in the container, and commit
                            // runs the change asynchronously.
                            transaction.commit();
                        } else {
                            onClickBtn(0);
                        }
                    } else {
                        // An empty reply clears the categories and shows a fragment that has only
                        // "type" false, with no "info" or "typeCode".
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        mFragment = new FastListFragment();
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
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

    @OnClick({R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // The stored login flag defaults to false, so a user with no saved state is sent
                // to the login screen.
                if ((boolean) SPUtils.get(mContext, "user_isLogin", false)) {
                    EventBusMessageSort messageSort = new EventBusMessageSort();
                    // Type 2 is the value this screen posts; the screen then closes right after
                    // posting.
                    messageSort.type = 2;
                    EventBus.getDefault().post(messageSort);
                    finish();
                } else {
                    ActivityUtils.jumpToActivity(mContext, LoginActivity.class, null);
                }
                break;
        }
    }

    @Override
    public void onClickBtn(int position) {
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(i).setiSChecked(true);
            } else {
                mList.get(i).setiSChecked(false);
            }
        }
        mAdapter.notifyDataSetChanged();
        mTypeList = mList.get(position).getTypeList();
        String typeCode = mList.get(position).getTypeCode();
        // Builds the same arguments as the first-category selection in onRequestSuccess, so the
        // two paths stay consistent.
        if (mTypeList.size() > 0) {
            mFragment = new FastListFragment();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragment_container, mFragment);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", (Serializable) mTypeList);
            bundle.putSerializable("type", true);
            bundle.putSerializable("typeCode", typeCode);
            mFragment.setArguments(bundle);
            transaction.commit();
        } else {
            mFragment = new FastListFragment();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragment_container, mFragment);
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", false);
            mFragment.setArguments(bundle);
            transaction.commit();
        }
    }
}
