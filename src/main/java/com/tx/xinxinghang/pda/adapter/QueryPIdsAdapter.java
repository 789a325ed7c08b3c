/*
 * Shows one row per QueryPIdsBean item with its weight and sale sub-ID. The row's selector image
 * mirrors the item's selected flag.
 */
package com.tx.xinxinghang.pda.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.pda.bean.QueryPIdsBean;

import java.util.ArrayList;

public class QueryPIdsAdapter extends BaseQuickAdapter<QueryPIdsBean.DataDTO, BaseViewHolder> {
    public QueryPIdsAdapter() {
        super(R.layout.search_for_products_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryPIdsBean.DataDTO item) {
        helper.setText(R.id.weight, item.getWeight())
                .setText(R.id.number, item.getSaleSubID());

        // The selected state is written on every bind, so a recycled row never keeps the previous
        // row's check state.
        View view = helper.getView(R.id.gang_selector_image);
        view.setSelected(item.isSelector());
    }
}
