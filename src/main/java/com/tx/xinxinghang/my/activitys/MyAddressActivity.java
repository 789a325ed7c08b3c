/*
 * Shows the logged-in user's shipping addresses in a list, either to manage them (type 1) or to
 * pick one and hand it back to the caller. initData reads the mode and sets the title. It then
 * connects the adapter to mList and registers this screen as the adapter's click listener. The
 * list is fetched on every resume, and the reply arrives in onRequestSuccess under its tag.
 * Adapter callbacks delete an address and reload the list, open AddressActivity to edit an
 * address, or return the picked address when not in manage mode.
 */
package com.tx.xinxinghang.my.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.adapters.MyAddressAdapter;
import com.tx.xinxinghang.my.beans.MyAddressBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收货地址：type 1 管理，否则选择地址并返回
 */
public class MyAddressActivity extends BaseActivity implements MyAddressAdapter.ShopListClickListener {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Mode of the screen: 1 manages the addresses, any other value picks one. It stays 0 when the
     * intent has no extras, so the default is picking.
     */
    private int type;
    private MyAddressAdapter mAdapter;
    /**
     * Rows shown by the adapter. Replies clear and refill this same list instance rather than
     * replacing it, then notify the adapter.
     */
    private List<MyAddressBean.DataBean.ListBean> mList;

    @Override
    public int findviews() {
        return R.layout.activity_myaddress;
    }

    @Override
    protected void initData() {
        back();
        Bundle bundle = getIntent().getExtras();
        // Without extras, type keeps its default of 0, so the title becomes the picking one and
        // taps on rows return a result.
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        if (type == 1) {
            setTitle("收货地址");
        } else {
            setTitle("选择收货地址");
        }
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MyAddressAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in initData means an address added or edited in
        // AddressActivity shows up when this screen comes back to the front.
        getAddressList();
    }

    private void getAddressList() {
        HashMap<String, String> map = new HashMap<>();
        // Both ids come from the values stored at login, with an empty string when they are
        // absent.
        map.put("shrId", (String) SPUtils.get(mContext, "userId", ""));
        map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
        // The reply is handled in onRequestSuccess under the tag "GETADDRESSLIST".
        loadNetDataPost("http://api.example/cli/addredss/getAddressList", "GETADDRESSLIST", "GETADDRESSLIST", map);
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "GETADDRESSLIST":
                LogUtils.e("地址列表：：", result);
                MyAddressBean myAddressBean = gson.fromJson(result, MyAddressBean.class);
                // The list is cleared before the code is checked, so a non-200 reply leaves an
                // empty list instead of stale rows.
                mList.clear();
                if (myAddressBean.getCode() == 200) {
                    mList.addAll(myAddressBean.getData().getList());
                }
                mAdapter.notifyDataSetChanged();
                break;
            case "DELADDRESS":
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                if (publicBean.getCode() == 200) {
                    // A successful delete refetches the whole list rather than removing the row
                    // locally. The server's message is shown whether or not the delete succeeded.
                    getAddressList();
                }
                showMsg(publicBean.getMsg());
                break;
        }
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok://添加新地址
                Bundle bundle = new Bundle();
                // The current mode is passed on, so the add screen is opened in the same mode as
                // this one.
                bundle.putInt("type", type);
                ActivityUtils.jumpToActivity(mContext, AddressActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onClickBtn(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        loadNetDataPost("http://api.example/cli/addredss/delAddress", "DELADDRESS", "DELADDRESS", map);
    }

    @Override
    public void onClickBtnEdit(String id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The same screen as for adding, but with the address id included.
        bundle.putString("id", id);
        ActivityUtils.jumpToActivity(mContext, AddressActivity.class, bundle);
    }

    @Override
    public void onClickXZ(String id, String shdz, String placeArea, String shouhr, String shdh) {
        // In manage mode a row tap does nothing. Otherwise the caller receives result code 10086.
        // Note that placeArea goes under "address" and shdz goes under "addcon", the reverse of
        // their parameter order.
        if (type != 1) {
            Intent i = new Intent();
            i.putExtra("addId", id);
            i.putExtra("address", placeArea);
            i.putExtra("addcon", shdz);
            i.putExtra("addshouhr", shouhr);
            i.putExtra("addshdh", shdh);
            setResult(10086, i);
            finish();
        }
    }
}
