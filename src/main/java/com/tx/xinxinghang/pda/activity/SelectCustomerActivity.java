/*
 * Lets the user pick a customer by keyword search and returns the choice as a "name(ID)" string in
 * the "nickName" result extra. Searches are paged GET requests of 20 rows. Editing the text
 * restarts at page 1 on an empty list, while load-more asks for the next page. onRequestSuccess
 * either appends the rows or steps page back when nothing new arrived. The shared state is page,
 * the adapter's list and which of noData or scSmart is visible.
 */
package com.tx.xinxinghang.pda.activity;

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

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.pda.adapter.SelectCustomerAdapter;
import com.tx.xinxinghang.pda.bean.SelectCustomerBean;

import java.util.HashMap;
import java.util.List;

public class SelectCustomerActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    TextView backBtn;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.sc_recycler)
    RecyclerView scRecycler;
    @BindView(R.id.sc_smart)
    SmartRefreshLayout scSmart;
    @BindView(R.id.no_data)
    TextView noData;

    private SelectCustomerAdapter mAdapter;

    /**
     * Replaced by the intent extra in initData, which may be null. TextUtils.isEmpty treats null
     * as empty, so that case just shows the empty screen.
     */
    private String nickName = "";
    /**
     * rows is the fixed page size, and page is 1-based.
     */
    private int rows = 20;
    private int page = 1;

    @Override
    protected void initData() {
        // Pull-to-refresh is off, so new results only come from typing or from load-more.
        scSmart.setEnableRefresh(false);
        nickName = getIntent().getStringExtra("nickName");

        mAdapter = new SelectCustomerAdapter();
        scRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        scRecycler.setAdapter(mAdapter);

        // The text is set before the TextWatcher is attached, so it starts no search itself. The
        // explicit getClients call below runs the first search.
        etSearch.setText(nickName);
        if (!TextUtils.isEmpty(nickName)) {
            noData.setVisibility(View.GONE);
            scSmart.setVisibility(View.VISIBLE);
            getClients(etSearch.getText().toString());
        }
        scSmart.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before fetching. onRequestSuccess steps it back if this page
            // comes back empty or refused.
            page++;
            getClients(etSearch.getText().toString());

        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    noData.setText("请搜索客户~");
                    noData.setVisibility(View.VISIBLE);
                    scSmart.setVisibility(View.GONE);
                } else {
                    noData.setVisibility(View.GONE);
                    scSmart.setVisibility(View.VISIBLE);
                    // Each edit starts a new search from page 1 on an empty list. A request still
                    // in flight for an earlier keyword is cancelled, so its rows are not added.
                    page = 1;
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    OkGo.getInstance().cancelTag("GETCLIENTS");
                    getClients(s.toString());
                }
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current list. The returned text uses the same
            // "name(ID)" format that each row shows.
            SelectCustomerBean.DataDTO dataDTObean = mAdapter.getData().get(position);

            Intent mIntent = new Intent();
            mIntent.putExtra("nickName", dataDTObean.getName() + "(" + dataDTObean.getID() + ")");
            setResult(RESULT_OK, mIntent);
            finish();
        });

    }

    /**
     * The back button only closes the screen, with no result set.
     */
    @OnClick({R.id.back_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    private void getClients(String key) {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("key", key);
        mMap.put("rows", String.valueOf(rows));
        mMap.put("page", String.valueOf(page));

        // The "GETCLIENTS" tag must match the case in onRequestSuccess and the cancelTag call in
        // afterTextChanged.
        loadNetDataGet("http://pda-server.example/api/main/GetClients", "GETCLIENTS", "GETCLIENTS", mMap);
    }

    @Override
    public void onRequestSuccess(String TAG, String response) {
        super.onRequestSuccess(TAG, response);
        switch (TAG) {
            case "GETCLIENTS":
                SelectCustomerBean selectCustomerBean = gson.fromJson(response, SelectCustomerBean.class);

                // Load-more is finished before the state is checked, so its spinner closes after
                // 300 ms whether the request worked or not.
                scSmart.finishLoadMore(300);
                if (selectCustomerBean.getState() == 1) {
                    List<SelectCustomerBean.DataDTO> dataBeans = selectCustomerBean.getData();
                    // An empty first page replaces the list with a no-results message. An empty
                    // later page keeps the rows already shown.
                    if ((page == 1) && (dataBeans.size() <= 0)) {
                        noData.setVisibility(View.VISIBLE);
                        scSmart.setVisibility(View.GONE);
                        noData.setText("没有搜索到相关客户~");
                    } else {
                        scSmart.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);

                        // For example, if load-more moves page from 2 to 3 and page 3 is empty,
                        // page goes back to 2 and load-more turns off. It turns on again once a
                        // search returns rows.
                        if (dataBeans.size() > 0) {
                            scSmart.setEnableLoadMore(true);
                            mAdapter.addData(dataBeans);
                        } else {
                            page--;
                            scSmart.setEnableLoadMore(false);
                            showMsg("没有更多数据了");
                        }
                    }
                } else {
                    // Any state other than 1 counts as a failure, and the server's message is
                    // shown. A refused later page is asked for again by the next load-more.
                    if (page > 1) {
                        page--;
                    }
                    showMsg(selectCustomerBean.getMessage());
                }
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_select_customer;
    }
}
