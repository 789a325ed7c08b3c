/*
 * Lists orders for a salesperson. Each entry groups sub-orders, and the first sub-order decides
 * the type icon and label, the status text and the ids passed on. Every sub-order is drawn as an
 * OrderItemView stacked inside the row, and the entry's real price is shown as the total. Cancel
 * sends the first sub-order's id and item id to the listener, pay opens ContractActivity, and a
 * tap elsewhere opens OrderDetailsActivity. The list is held by reference and read at bind time
 * and at click time.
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
import com.tx.xinxinghang.my.activitys.ContractActivity;
import com.tx.xinxinghang.my.activitys.OrderDetailsActivity;
import com.tx.xinxinghang.my.beans.AllOrderFragmentBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.SPUtils;
import com.tx.xinxinghang.views.order.OrderItemView;

import java.util.List;

public class SalespersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<AllOrderFragmentBean.DataBean.ListBean> mList;

    public SalespersonAdapter(Context context, List<AllOrderFragmentBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Each holder also receives this when it is created, but the cancel button reads this field
     * when it is clicked.
     */
    private ShopListClickListener mItemClickListener;

    public void setOnItemClickListener(ShopListClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows use the same layout.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_order_sort, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Each entry must hold at least one sub-order, because get(0) is used throughout. An
            // empty sub-order list throws IndexOutOfBoundsException here.
            List<AllOrderFragmentBean.DataBean.ListBean.OrderListBean> orderList = mList.get(position).getOrderList();
            // equals is called on the code itself, so a null code throws. UNIFORM and CUSTOMIZED
            // share one icon with different labels; any other code gets the fabric icon and label.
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
            // The stored source code, defaulting to empty; it is only read for state 1.
            String sourceCode = (String) SPUtils.get(mContext, "source-code", "");
            // Only state 1 sets the status text and the action area's visibility: hidden for
            // source codes "1" or "2", shown otherwise. Any other state leaves both as inflated,
            // which stays per row because each position has its own holder.
            if (mList.get(position).getOrderList().get(0).getOrderState() == 1) {
                ((ItemViewHolder) holder).mTvOrderState.setText("待业务员审核");
                ((ItemViewHolder) holder).mLl.setVisibility(sourceCode.equals("1") || sourceCode.equals("2") ? View.GONE : View.VISIBLE);
            }
            ((ItemViewHolder) holder).mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        // The type argument is always 1 here and both ids become strings, so id 7
                        // with item id 12 sends "7", 1, "12".
                        mItemClickListener.onClickBtn("" + mList.get(position).getOrderList().get(0).getId(), 1, "" + mList.get(position).getOrderList().get(0).getOrderItemId());
                    }
                }
            });
            ((ItemViewHolder) holder).mBtnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", "" + mList.get(position).getOrderList().get(0).getId());
                    // The order state goes under "type" as an int, while the detail screen gets it
                    // as a string.
                    bundle.putInt("type", mList.get(position).getOrderList().get(0).getOrderState());
                    ActivityUtils.jumpToActivity(mContext, ContractActivity.class, bundle);

                }
            });
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getOrderList().get(0).getUserName());
            ((ItemViewHolder) holder).mTvCreateTime.setText("下单时间：" + mList.get(position).getOrderList().get(0).getCreateTime());
            ((ItemViewHolder) holder).mTvHj.setText("合计：¥" + mList.get(position).getRealPrice());
            ((ItemViewHolder) holder).mOrderItemLl.removeAllViews();
            // The container is emptied just before this loop, so a rebind does not add a second
            // copy. An entry with three sub-orders ends up with exactly three OrderItemView
            // children.
            for (int i = 0; i < mList.get(position).getOrderList().size(); i++) {
                AllOrderFragmentBean.DataBean.ListBean.OrderListBean orderItemDataBean = mList.get(position).getOrderList().get(i);
                // The container is given as the parent for inflation, but the view is added
                // explicitly on the next line, before its data is set.
                OrderItemView orderItemView = new OrderItemView(mContext, ((ItemViewHolder) holder).mOrderItemLl);
                ((ItemViewHolder) holder).mOrderItemLl.addView(orderItemView.getView());
                orderItemView.setData(orderItemDataBean);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // All three extras are strings built by concatenation from the first
                    // sub-order.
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
        private TextView mBtnPay;
        private LinearLayout mOrderItemLl;


        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            // For every bound row this is replaced by the itemView listener set in
            // onBindViewHolder.
            itemView.setOnClickListener(this);
            mImgType = itemView.findViewById(R.id.img_type);
            mTvNameType = itemView.findViewById(R.id.tv_name_type);
            mTvOrderState = itemView.findViewById(R.id.tv_orderState);
            mTvCreateTime = itemView.findViewById(R.id.tv_createTime);
            mTvHj = itemView.findViewById(R.id.tv_hj);
            mLl = itemView.findViewById(R.id.ll);
            mBtnCancel = itemView.findViewById(R.id.btn_Cancel);
            mTvName = itemView.findViewById(R.id.tv_name);
            mBtnPay = itemView.findViewById(R.id.btn_pay);
            mOrderItemLl = itemView.findViewById(R.id.order_item_ll);
        }

        @Override
        public void onClick(View view) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are recycled only for the same position
        // and the state-1 visibility choice cannot leak to other rows.
        return position;
    }

    public interface ShopListClickListener {
        /**
         * orderId and orderItemId arrive as strings; type identifies the action, and cancel always
         * passes 1.
         */
        void onClickBtn(String orderId, int type, String orderItemId);
    }
}
