/*
 * Lists search results as one text line per customer.
 */
package com.tx.xinxinghang.pda.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.pda.bean.SelectCustomerBean;

import java.util.ArrayList;

public class SelectCustomerAdapter extends BaseQuickAdapter<SelectCustomerBean.DataDTO, BaseViewHolder> {

    public SelectCustomerAdapter() {
        super(R.layout.selector_customer_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCustomerBean.DataDTO item) {
        // The "name(ID)" text here matches the string SelectCustomerActivity returns as its
        // result.
        helper.setText(R.id.content_text, item.getName() + "(" + item.getID() + ")");
    }
}
