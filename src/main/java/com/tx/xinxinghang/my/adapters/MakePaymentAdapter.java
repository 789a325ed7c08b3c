/*
 * Renders orders awaiting payment review as cards, one per list entry, where each entry holds
 * several orders. onBindViewHolder takes the card's type icon, label, customer name and creation
 * time from the entry's first order, and the total from the entry itself. It then inflates one
 * OrderItemView row per order into the card's inner LinearLayout. Tapping a card opens
 * OrderDetailsActivity with ids from that first order. The caller's list is held by reference, so
 * changes to it appear only after the caller notifies the adapter.
 */
package com.tx.xinxinghang.my.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.activitys.OrderDetailsActivity;
import com.tx.xinxinghang.my.beans.AllOrderFragmentBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.views.order.OrderItemView;

import java.util.List;

public class MakePaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //定义上下文
    private Context mContext;
    //1) 定义数据
    private List<AllOrderFragmentBean.DataBean.ListBean> mList;
    /**
     * onCreateViewHolder hands this listener to each new holder, so holders created before
     * setOnItemClickListener keep the value the field had at that time.
     */
    private ShopListClickListener mItemClickListener;

    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    public MakePaymentAdapter(Context mContext, List<AllOrderFragmentBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder inflates the same item layout; viewType plays no part in choosing it.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_order_sort, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Each entry needs a non-empty order list whose first order has a non-null type code,
            // because get(0) and equals below run without checks.
            final List<AllOrderFragmentBean.DataBean.ListBean.OrderListBean> orderList = mList.get(position).getOrderList();
            // Only the first order's type code chooses the header. "UNIFORM" and "CUSTOMIZED"
            // share one icon but differ in label, and any other code falls through to the third
            // icon and the "布料" label.
            if (orderList.get(0).getOrderTypeCode().equals("UNIFORM")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_ywy_order)).into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("校服");
            } else if (mList.get(position).getOrderList().get(0).getOrderTypeCode().equals("CUSTOMIZED")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_ywy_order)).into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("定单");
            } else {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_yeyspotgoods)).into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("布料");
            }

            ((ItemViewHolder) holder).mTvOrderState.setText("待审核打款");
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getOrderList().get(0).getUserName());
            ((ItemViewHolder) holder).mTvCreateTime.setText("下单时间：" + mList.get(position).getOrderList().get(0).getCreateTime());
            ((ItemViewHolder) holder).mTvHj.setText("合计：¥" + mList.get(position).getRealPrice());
            ((ItemViewHolder) holder).mOrderItemLl.removeAllViews();

            // The inner layout is cleared just before this loop, so rebinding a holder replaces
            // its rows instead of appending to them. An entry with three orders ends with exactly
            // three rows.
            for (int i = 0; i < mList.get(position).getOrderList().size(); i++) {
                AllOrderFragmentBean.DataBean.ListBean.OrderListBean orderItemBean = mList.get(position).getOrderList().get(i);
                // Each row is inflated with the inner layout as parent, added to it, and only then
                // filled by setData.
                OrderItemView orderItemView = new OrderItemView(mContext, ((ItemViewHolder) holder).mOrderItemLl);
                ((ItemViewHolder) holder).mOrderItemLl.addView(orderItemView.getView());
                orderItemView.setData(orderItemBean);

            }
            // This replaces the no-op listener that the holder's constructor set on itemView, so
            // card taps land here, using the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The values become strings by concatenation with "", so the detail screen
                    // must read them as strings; for example, an id of 42 arrives as "42".
                    bundle.putString("orderId", "" + mList.get(position).getOrderList().get(0).getId());
                    bundle.putString("orderState", "" + mList.get(position).getOrderList().get(0).getOrderState());
                    bundle.putString("orderItemId", "" + mList.get(position).getOrderList().get(0).getOrderItemId());
                    ActivityUtils.jumpToActivity(mContext, OrderDetailsActivity.class, bundle);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // The count is the number of entries, not the number of orders inside them.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only hands a
        // recycled holder back to the same position.
        return position;
    }

    /**
     * Looks up the card's child views once per inflation, so binding does not repeat findViewById
     * calls.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ShopListClickListener mListener;
        private LinearLayout mLl;
        private ImageView mImgType;
        private TextView mTvNameType;
        private TextView mTvOrderState;
        private TextView mTvName;
        private TextView mTvCreateTime;
        private LinearLayout mOrderItemLl;
        private TextView mTvHj;
        private TextView mBtnCancel;

        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
            mImgType = itemView.findViewById(R.id.img_type);
            mTvNameType = itemView.findViewById(R.id.tv_name_type);
            mTvOrderState = itemView.findViewById(R.id.tv_orderState);
            mTvCreateTime = itemView.findViewById(R.id.tv_createTime);
            mTvHj = itemView.findViewById(R.id.tv_hj);
            mLl = itemView.findViewById(R.id.ll);
            mBtnCancel = itemView.findViewById(R.id.btn_Cancel);
            mTvName = itemView.findViewById(R.id.tv_name);
            mOrderItemLl = itemView.findViewById(R.id.order_item_ll);
        }

        /**
         * Empty handler; onBindViewHolder replaces itemView's listener for every bound card.
         */
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Callback type accepted by setOnItemClickListener, carrying a single id string.
     */
    public interface ShopListClickListener {
        void onClickBtn(String id);

    }

}
