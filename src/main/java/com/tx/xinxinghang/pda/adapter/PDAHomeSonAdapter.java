/*
 * Fills each cell of the nested home-screen grid with one item's weight.
 */
package com.tx.xinxinghang.pda.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.pda.bean.QueryPIdsBean;

import java.util.ArrayList;

public class PDAHomeSonAdapter extends BaseQuickAdapter<QueryPIdsBean.DataDTO, BaseViewHolder> {

    public PDAHomeSonAdapter() {
        super(R.layout.pda_home_son_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryPIdsBean.DataDTO item) {
        helper.setText(R.id.gang_text, item.getWeight());
    }

}
