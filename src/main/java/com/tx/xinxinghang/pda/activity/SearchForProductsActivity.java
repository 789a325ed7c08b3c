/*
 * Looks up rows for a product by a ghao value, lets the user select rows while keeping a running
 * count and weight, and returns the selection to the caller. Typing a ghao calls distinct. Its
 * first match fills gangYanSe and gangContent and then triggers queryPIds for the row list. Row
 * taps and the select-all button keep mWeight and mNumber in step with the selection, and
 * chongzhiQueDing refreshes the confirm button. In type 1 the search box is disabled, and the rows
 * passed in through the intent are preselected when the list arrives. Confirm copies the selected
 * rows into sonList and returns everything with RESULT_OK.
 */
package com.tx.xinxinghang.pda.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.pda.adapter.QueryPIdsAdapter;
import com.tx.xinxinghang.pda.bean.DistinctBean;
import com.tx.xinxinghang.pda.bean.PDAHomeBean;
import com.tx.xinxinghang.pda.bean.QueryPIdsBean;
import com.tx.xinxinghang.utils.ArithUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchForProductsActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.gang_yan_se)
    TextView gangYanSe;
    @BindView(R.id.gang_content)
    TextView gangContent;
    @BindView(R.id.gang_recycler)
    RecyclerView gangRecycler;
    @BindView(R.id.have_data)
    RelativeLayout haveData;
    @BindView(R.id.back_btn)
    TextView backBtn;
    /**
     * Running totals kept as numeric strings and updated through ArithUtils. They must match the
     * rows whose selector flag is set.
     */
    private String mWeight = "0";
    private String mNumber = "0";
    private QueryPIdsAdapter mAdapter;
    /**
     * 0 for a fresh search; 1 when reopening an earlier selection, which disables editing and
     * preselects rows.
     */
    private int type;
    private PDAHomeBean pdaHomeBean;
    /**
     * Rows to hand back on confirm. In type 1 it first holds the caller's earlier selection, which
     * is used to preselect matching rows.
     */
    private List<QueryPIdsBean.DataDTO> sonList;
    private String productSpecs;
    @BindView(R.id.que_ding_btn)
    TextView queDingBtn;
    @BindView(R.id.quan_xuan_btn)
    TextView quanXuanBtn;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    @Override
    public int findviews() {
        return R.layout.activity_search_for_products;
    }

    @Override
    protected void initData() {
        sonList = new ArrayList<>();
        type = getIntent().getIntExtra("type", 0);
        productSpecs = getIntent().getStringExtra("ProductSpecs");
        if (type == 1) {
            //1是编辑框回显的数据
            etSearch.setEnabled(false);
            pdaHomeBean = (PDAHomeBean) getIntent().getSerializableExtra("bean");
            sonList = pdaHomeBean.getData();
            // The passed ghao is queried at once, so the list appears without typing.
            distinct(getIntent().getStringExtra("ghao"));
        }

        mAdapter = new QueryPIdsAdapter();
        gangRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        gangRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            QueryPIdsBean.DataDTO item = mAdapter.getData().get(position);
            // Toggling adjusts the totals by this row only. Example: totals 2 / 30.5, and
            // selecting a 12.5 row gives 3 / 43.
            item.setSelector(!item.isSelector());
            if (item.isSelector()) {
                mWeight = ArithUtils.add(mWeight, item.getWeight());
                mNumber = ArithUtils.add(mNumber, "1");
            } else {
                mWeight = ArithUtils.sub(mWeight, item.getWeight());
                mNumber = ArithUtils.sub(mNumber, "1");
            }

            mAdapter.notifyDataSetChanged();

            chongzhiQueDing(mWeight, mNumber);
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box hides the result panel without sending a request; any other text
                // queries distinct.
                if (TextUtils.isEmpty(editable.toString())) {
                    haveData.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                    haveData.setVisibility(View.VISIBLE);
                    distinct(editable.toString());
                }
            }
        });

    }

    @OnClick({R.id.back_btn, R.id.quan_xuan_btn, R.id.que_ding_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.quan_xuan_btn:
                // Totals are reset and then summed again after all rows are marked, so rows
                // already selected are not counted twice.
                mWeight = "0";
                mNumber = "0";
                for (QueryPIdsBean.DataDTO item : mAdapter.getData()) {
                    item.setSelector(true);
                }
                mAdapter.notifyDataSetChanged();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    QueryPIdsBean.DataDTO item = mAdapter.getData().get(i);
                    if (item.isSelector()) {
                        mWeight = ArithUtils.add(mWeight, item.getWeight());
                        mNumber = ArithUtils.add(mNumber, "1");
                    }
                }

                chongzhiQueDing(mWeight, mNumber);
                break;
            case R.id.que_ding_btn:
                // sonList is emptied first, so the result holds only the rows selected now and not
                // the caller's earlier selection.
                if (sonList.size() != 0) {
                    sonList.clear();
                }
                for (QueryPIdsBean.DataDTO item : mAdapter.getData()) {
                    if (item.isSelector()) {
                        sonList.add(item);
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("number", mNumber);
                intent.putExtra("weight", mWeight);
                intent.putExtra("yanse", gangYanSe.getText().toString());
                intent.putExtra("content", gangContent.getText().toString());
                intent.putExtra("type", type);
                // Cast to Serializable so the list can be stored as an intent extra.
                intent.putExtra("gang", (Serializable) sonList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void chongzhiQueDing(String weight, String number) {
        // Whether the button is enabled depends on the flags, not the totals. With any row
        // selected, the button shows the count and weight; otherwise it is disabled and shows a
        // prompt.
        boolean anySelected = false;
        for (QueryPIdsBean.DataDTO item : mAdapter.getData()) {
            if (item.isSelector()) {
                anySelected = true;
            }
        }

        if (anySelected) {
            queDingBtn.setEnabled(true);
            queDingBtn.setText(number + "匹/" + weight + "kg  确定");
        } else {
            queDingBtn.setEnabled(false);
            queDingBtn.setText("请选择布匹");
        }
    }

    private void distinct(String ghao) {
        Map<String, String> params = new HashMap<>();
        // Both requests send the productSpecs from the intent together with the ghao; the tag
        // picks the branch in onRequestSuccess.
        params.put("ProductSpecs", productSpecs);
        params.put("ghao", ghao);
        loadNetDataGet("http://erp.example/api/main/Distinct", "DISTINCT", "DISTINCT", params);
    }

    private void queryPIds(String ghao) {
        Map<String, String> params = new HashMap<>();
        params.put("ProductSpecs", productSpecs);
        params.put("ghao", ghao);
        loadNetDataGet("http://erp.example/api/main/QueryPIds", "QUERYPIDS", "QUERYPIDS", params);
    }

    @Override
    public void onRequestSuccess(String tag, String data) {
        super.onRequestSuccess(tag, data);
        switch (tag) {
            case "QUERYPIDS":
                QueryPIdsBean queryPIdsBean = gson.fromJson(data, QueryPIdsBean.class);
                // State 1 is success; otherwise the server message is shown and the list stays
                // unchanged.
                if (queryPIdsBean.getState() == 1) {
                    List<QueryPIdsBean.DataDTO> list = queryPIdsBean.getData();
                    if (type == 1) {
                        for (QueryPIdsBean.DataDTO item : sonList) {
                            for (QueryPIdsBean.DataDTO newItem : list) {
                                // Rows are matched by SaleSubID, and every new row whose ID
                                // appears in the earlier selection starts selected.
                                if (item.getSaleSubID().equals(newItem.getSaleSubID())) {
                                    newItem.setSelector(true);
                                }
                            }
                        }
                    }

                    mAdapter.setNewData(list);

                    // totals are recounted for the new list
                    mWeight = "0";
                    mNumber = "0";
                    // Outside type 1 no row is preselected, so the zero totals already match the
                    // list.
                    if (type == 1) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            QueryPIdsBean.DataDTO item = mAdapter.getData().get(i);
                            if (item.isSelector()) {
                                mWeight = ArithUtils.add(mWeight, item.getWeight());
                                mNumber = ArithUtils.add(mNumber, "1");
                            }
                        }
                    }

                    // Scrolls back to the top so the new list is seen from its first row.
                    scrollview.scrollTo(0, 0);
                    chongzhiQueDing(mWeight, mNumber);
                } else {
                    showMsg(queryPIdsBean.getMessage());
                }
                break;
            case "DISTINCT":
                DistinctBean distinctBean = gson.fromJson(data, DistinctBean.class);
                if (distinctBean.getState() == 1) {
                    List<DistinctBean.DataDTO> list = distinctBean.getData();
                    // No match shows the empty panel and skips queryPIds, which leaves the
                    // previous row list in the adapter.
                    if (list.size() == 0) {
                        haveData.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        noData.setVisibility(View.GONE);
                        haveData.setVisibility(View.VISIBLE);
                        // Only the first match is used: its sh fills gangYanSe, ghao-bz-kz fills
                        // gangContent, and its ghao drives the row query.
                        DistinctBean.DataDTO dataDTO = list.get(0);

                        gangYanSe.setText(dataDTO.getSh());
                        gangContent.setText(dataDTO.getGhao() + "-" + dataDTO.getBz() + "-" + dataDTO.getKz());

                        queryPIds(dataDTO.getGhao());
                    }
                } else {
                    showMsg(distinctBean.getMessage());
                }
                break;
        }
    }
}
