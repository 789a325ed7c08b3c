/*
 * Binds shipped orders into a RecyclerView, with one itme_order_sort card for each order group.
 * For each group, the first entry of its order list drives the card header: its type code picks
 * the icon and the type label, and it supplies the buyer name, the creation time and the ids sent
 * on a tap. The group's real price fills the total line, and every entry in its order list is
 * drawn as an OrderItemView stacked in the card's inner LinearLayout. Tapping a card opens
 * OrderDetailsActivity through ActivityUtils with three string extras.
 */
package com.tx.xinxinghang.my.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.activitys.OrderDetailsActivity;
import com.tx.xinxinghang.my.beans.AllOrderFragmentBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.views.order.OrderItemView;

import java.util.List;

/**
 * Keeps a reference to the caller's list rather than a copy, so edits to it appear once the caller
 * notifies the adapter.
 */
public class ShippedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<AllOrderFragmentBean.DataBean.ListBean> mList;
    private ShopListClickListener mItemClickListener;
    /**
     * The listener is read only when holders are created, so it must be set before the first bind;
     * holders created earlier keep the old value.
     */
    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }
    public ShippedAdapter(Context context, List<AllOrderFragmentBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the layout params and
        // leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.itme_order_sort, parent, false);
        return new ItemViewHolder(itemView, mItemClickListener);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ItemViewHolder) {
            // The header assumes the group's first order exists and has a non-null type code.
            // UNIFORM gives icon_ywy_order with 校服, CUSTOMIZED gives the same icon with 定单, and
            // any other code gives icon_yeyspotgoods with 布料.
            if (mList.get(position).getOrderList().get(0).getOrderTypeCode().equals("UNIFORM")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_ywy_order)).into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("校服");
            } else if (mList.get(position).getOrderList().get(0).getOrderTypeCode().equals("CUSTOMIZED")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_ywy_order)).into( ((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("定单");
            } else {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_yeyspotgoods)).into( ((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("布料");
            }
            ((ItemViewHolder) holder).mTvOrderState.setText("已发货");
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getOrderList().get(0).getUserName());
            ((ItemViewHolder) holder).mTvCreateTime.setText("下单时间："+mList.get(position).getOrderList().get(0).getCreateTime());
            ((ItemViewHolder) holder).mTvHj.setText("合计：¥"+mList.get(position).getRealPrice());
            ((ItemViewHolder) holder).mOrderItemLl.removeAllViews();
            // The container was emptied just above because a holder can be bound again after a
            // data change and would otherwise keep its earlier rows. One OrderItemView is added
            // per order entry, so three entries give three rows.
            for(int i = 0;i<mList.get(position).getOrderList().size();i++){
                AllOrderFragmentBean.DataBean.ListBean.OrderListBean bean = mList.get(position).getOrderList().get(i);
                OrderItemView itemView = new OrderItemView(mContext, ((ItemViewHolder) holder).mOrderItemLl);
                ((ItemViewHolder) holder).mOrderItemLl.addView(itemView.getView());
                itemView.setData(bean);
            }
            // This replaces the listener the holder set on itemView in its constructor, so taps
            // never reach ItemViewHolder.onClick. The click reads mList at the position captured
            // when the card was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //条目点击
                    Bundle bundle = new Bundle();
                    // Concatenating with an empty string turns each value into a string, so an id
                    // of 42 is sent as "42".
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
        return mList.size();
    }
    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position and otherwise creates a new one.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    public interface ShopListClickListener {
        void onClickBtn( String data);
    }
    /**
     * Caches the card's views once per holder so that binding does not repeat findViewById
     * lookups.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ShopListClickListener mListener;
        private ImageView mImgType;
        private TextView mTvNameType;
        private TextView mTvOrderState;
        private TextView mTvCreateTime;
        private TextView mTvHj;
        private LinearLayout mLl;
        private TextView  mBtnCancel;
        private TextView mTvName;
        private LinearLayout mOrderItemLl;
        public ItemViewHolder(@NonNull View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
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
        @Override
        public void onClick(View view) {
        }
    }
}
