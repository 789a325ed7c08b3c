/*
 * Renders order groups from itme_order_sort, one card per AllOrderFragmentBean entry. Each card's
 * header comes from the first order in the entry's orderList, its total from the entry's
 * realPrice, and its body holds one OrderItemView per order. The state label is always "待抄单",
 * whatever the orders' own states. Tapping a card opens OrderDetailsActivity with ids of the first
 * order. The ShopListClickListener set through setOnItemClickListener goes only to the holders'
 * constructors.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.activitys.OrderDetailsActivity;
import com.tx.xinxinghang.my.beans.AllOrderFragmentBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.views.order.OrderItemView;

import java.util.List;

public class CopyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Every entry must have a non-empty orderList, because binding and the tap handler both call
     * get(0), which throws IndexOutOfBoundsException on an empty list.
     */
    private List<AllOrderFragmentBean.DataBean.ListBean> mList;
    private ShopListClickListener mItemClickListener;

    public CopyAdapter(Context mContext, List<AllOrderFragmentBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        this.mItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_order_sort, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {






            // The first order's type code picks the badge: UNIFORM and CUSTOMIZED share
            // icon_ywy_order and differ only in their label, and any other code falls to
            // icon_yeyspotgoods. equals is called on the code itself, so a null orderTypeCode
            // throws NullPointerException.
            if (mList.get(position).getOrderList().get(0).getOrderTypeCode().equals("UNIFORM")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_ywy_order)).into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("校服");
            } else if (mList.get(position).getOrderList().get(0).getOrderTypeCode().equals("CUSTOMIZED")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_ywy_order)).into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("定单");
            } else {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_yeyspotgoods)).into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("布料");

            }


                ((ItemViewHolder) holder).mTvOrderState.setText("待抄单");


            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getOrderList().get(0).getUserName());
            ((ItemViewHolder) holder).mTvCreateTime.setText("下单时间：" + mList.get(position).getOrderList().get(0).getCreateTime());
            ((ItemViewHolder) holder).mTvHj.setText("合计：¥" + mList.get(position).getRealPrice());
            ((ItemViewHolder) holder).mOrderItemLl.removeAllViews();
            // mOrderItemLl was emptied just before this loop, so rebinding a card with three
            // orders leaves three item views, not six.
            for (int i = 0; i < mList.get(position).getOrderList().size(); i++) {
                AllOrderFragmentBean.DataBean.ListBean.OrderListBean orderListBean = mList.get(position).getOrderList().get(i);
                // Each OrderItemView is built with mOrderItemLl as its parent, and its view is
                // added before setData is called with the matching order. This keeps the children
                // in the same order as orderList.
                OrderItemView orderItemView = new OrderItemView(mContext, ((ItemViewHolder) holder).mOrderItemLl);
                // 将自定义View 对象插入到 orderlist 中
                ((ItemViewHolder) holder).mOrderItemLl.addView(orderItemView.getView());
                orderItemView.setData(orderListBean);

            }






            // This replaces the click listener the holder set on itemView in its constructor, so
            // ItemViewHolder.onClick does not run for bound cards.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // All three extras come from the first order only and are turned into strings
                    // by concatenation, so id 15, state 2 and itemId 40 give "15", "2" and "40".
                    // The other orders in the group are not passed.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", mList.get(position).getOrderList().get(0).getId() + "");
                    bundle.putString("orderState", mList.get(position).getOrderList().get(0).getOrderState() + "");
                    bundle.putString("orderItemId", mList.get(position).getOrderList().get(0).getOrderItemId() + "");
                    ActivityUtils.jumpToActivity(mContext, OrderDetailsActivity.class, bundle);
                }
            });






        }

    }

    @Override
    public int getItemCount() {
        return mList.size();

    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ShopListClickListener mListener;
        private ImageView mImgType;
        private TextView mTvNameType;
        private TextView mTvOrderState;
        private TextView mTvCreateTime;
        private TextView mTvHj;
        private LinearLayout mLl;
        private TextView mBtnCancel;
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
        public void onClick(View v) {

        }
    }


    /**
     * Returning the position makes every card a separate view type, so a holder and its inflated
     * order rows are reused only at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface ShopListClickListener {
        void onClickBtn(String id);
    }




}
