/*
 * Lets the user pick a depot from a searchable list and returns the chosen one to the caller.
 * initData loads the full list with an empty key, then reloads it on every text change in the
 * search box. Each response rebuilds mList and marks the depot whose "name(ID)" label matches the
 * name passed in. Tapping a row returns that row's name with RESULT_OK and closes the screen.
 */
package com.tx.xinxinghang.pda.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.pda.adapter.StorehouseAdapter;
import com.tx.xinxinghang.pda.bean.StorehouseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeachcStorehouseActivity extends BaseActivity implements StorehouseAdapter.StorehouseItemOnclick {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ss_recycler)
    RecyclerView ssRecycler;
    private List<StorehouseBean.DataDTO> mList;
    private StorehouseAdapter mAdapter;
    /**
     * Label of the previously chosen depot, passed in by the caller and compared against
     * "DepotName(DepotID)"; null or empty means nothing is preselected.
     */
    private String mName;
    @BindView(R.id.back_btn)
    TextView backBtn;

    @Override
    public int findviews() {
        return R.layout.activity_seachc_storehouse;
    }

    @Override
    protected void initData() {
        mName = getIntent().getStringExtra("name");

        mList = new ArrayList<>();
        mAdapter = new StorehouseAdapter(this, mList);
        ssRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ssRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // An empty key requests the unfiltered depot list.
        getDepotSets("");

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit sends a new request, and every successful response replaces the list.
                getDepotSets(editable.toString());
            }
        });
    }

    @OnClick({R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onClickBtn(int position, String name) {
        // Clears every selection flag before setting the tapped one, so only one row is marked.
        // The returned name comes from the adapter callback, not from mList.
        for (StorehouseBean.DataDTO depot : mList) {
            depot.setSelect(false);
        }
        mList.get(position).setSelect(true);
        mAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("name", name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void getDepotSets(String key) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        // The tag GETDEPOTSETS routes the response to the matching branch of onRequestSuccess.
        loadNetDataGet("http://erp.example/api/main/GetDepotSets", "GETDEPOTSETS", "GETDEPOTSETS", params);
    }

    @Override
    public void onRequestSuccess(String tag, String data) {
        super.onRequestSuccess(tag, data);
        switch (tag) {
            case "GETDEPOTSETS":
                StorehouseBean storehouseBean = gson.fromJson(data, StorehouseBean.class);
                // State 1 is success; anything else shows the server's message and keeps the
                // current list.
                if (storehouseBean.getState() == 1) {
                    mList.clear();
                    for (StorehouseBean.DataDTO depot : storehouseBean.getData()) {
                        // Example: mName "Main(3)" marks the depot named "Main" with ID 3.
                        if (!TextUtils.isEmpty(mName) && mName.equals(depot.getDepotName() + "(" + depot.getDepotID() + ")")) {
                            depot.setSelect(true);
                        }
                    }
                    mList.addAll(storehouseBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    showMsg(storehouseBean.getMessage());
                }
                break;
        }
    }
}
