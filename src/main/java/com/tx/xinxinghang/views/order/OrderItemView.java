/*
 * Shows one goods line of an order. It inflates the order_item layout and looks up the name,
 * color, quantity and price text views; setData then fills them from an order list entry. setData
 * returns the view itself so the call can be chained with getView.
 */
package com.tx.xinxinghang.views.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.beans.AllOrderFragmentBean;

public class OrderItemView extends BaseView {
    //商品名
    private TextView mTvName;
    //颜色
    private TextView mTvColor;
    //数量
    private TextView mTvNumber;
    //价格
    private TextView mTvPrice;


    public OrderItemView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void onViewCreated(View view) {
        // Called from the base constructor, so these fields are set before this class's
        // constructor body runs.
        mTvName = view.findViewById(R.id.tv_name1);
        mTvColor = view.findViewById(R.id.tv_Color);
        mTvNumber = view.findViewById(R.id.tv_number);
        mTvPrice = view.findViewById(R.id.tv_price);
    }

    @Override
    protected int onBindLayoutId() {
        return R.layout.order_item;
    }

    public OrderItemView setData(AllOrderFragmentBean.DataBean.ListBean.OrderListBean bean) {

        if (bean != null) {
            mTvName.setText(bean.getGoodsName());
            mTvColor.setText(String.format("颜色：%s", bean.getGoodsColor()));
            // Falls back to 件 when the unit is empty; for example, 3 with no unit shows 数量：3件.
            mTvNumber.setText(String.format("数量：%1$s%2$s", bean.getGoodsNum(), TextUtils.isEmpty(bean.getGoodsUnit()) ? "件" : bean.getGoodsUnit()));
            mTvPrice.setText(String.format("单价：￥%s", bean.getGoodsPrice()));
            if (bean.getOrderTypeCode().equals("CUSTOMIZED")) {
                mTvPrice.setVisibility(View.GONE);
            } else {
                mTvPrice.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }
}
