/*
 * Lists orders that are waiting for accountant review in a RecyclerView, with one card per
 * ListBean. Binding reads the first entry of each bean's order list for the type icon, the buyer
 * name and the creation time. It fills the card with one OrderItemView per entry and always sets
 * the state label to the fixed awaiting-accountant text. Tapping a card opens OrderDetailsActivity
 * with the first entry's id, state and item id passed as strings.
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

/**
 * Function:待会计审核
 */
public class AccountingAuditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list is kept by reference and not copied; getItemCount and binding read it
     * live, so the owner must notify the adapter after changing it.
     */
    private List<AllOrderFragmentBean.DataBean.ListBean> mList;

    public AccountingAuditAdapter(Context context, List<AllOrderFragmentBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    private ShopListClickListener mItemClickListener;

    public interface ShopListClickListener {
        void onClickBtn(String detailBean);
    }

    public void setOnItemClickListener(ShopListClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_order_sort, parent, false),
                mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Every ListBean needs at least one entry, because get(0) throws on an empty order
            // list; the type code must also be non-null for the equals calls below.
            List<AllOrderFragmentBean.DataBean.ListBean.OrderListBean> orderList = mList.get(position).getOrderList();
            // UNIFORM and CUSTOMIZED share one icon and differ only in label (school uniform or
            // custom order); any other code, for example ORDINARY, gets the second icon and the
            // fabric label.
            if (orderList.get(0).getOrderTypeCode().equals("UNIFORM")) {
                Glide.with(mContext)
                        .load(mContext.getResources().getDrawable(R.mipmap.icon_ywy_order))
                        .into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("校服");
            } else if (mList.get(position).getOrderList().get(0).getOrderTypeCode().equals("CUSTOMIZED")) {
                Glide.with(mContext)
                        .load(mContext.getResources().getDrawable(R.mipmap.icon_ywy_order))
                        .into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("定单");
            } else {
                Glide.with(mContext)
                        .load(mContext.getResources().getDrawable(R.mipmap.icon_yeyspotgoods))
                        .into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("布料");
            }
            ((ItemViewHolder) holder).mTvOrderState.setText("待会计审核");
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getOrderList().get(0).getUserName());
            ((ItemViewHolder) holder).mTvCreateTime.setText("下单时间：" + mList.get(position).getOrderList().get(0).getCreateTime());
            ((ItemViewHolder) holder).mTvHj.setText("合计：" + "¥" + mList.get(position).getRealPrice());
            ((ItemViewHolder) holder).mOrderItemLl.removeAllViews();
            // removeAllViews above clears the rows left from an earlier bind, so an order with 3
            // entries shows exactly 3 rows and not 6 after a rebind.
            for (int i = 0; i < mList.get(position).getOrderList().size(); i++) {
                AllOrderFragmentBean.DataBean.ListBean.OrderListBean subBean = mList.get(position).getOrderList().get(i);
                OrderItemView orderItemView = new OrderItemView(mContext, ((ItemViewHolder) holder).mOrderItemLl);
                ((ItemViewHolder) holder).mOrderItemLl.addView(orderItemView.getView());
                orderItemView.setData(subBean);
            }
            // position is captured when the card is bound and the list is read again at tap time,
            // so the list must still hold that index when the user taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Appending "" turns the numbers into strings, for example id 42 becomes "42"
                    // and state 3 becomes "3"; the detail screen reads all three under these keys.
                    bundle.putString("orderId", mList.get(position).getOrderList().get(0).getId() + "");
                    bundle.putString("orderState", mList.get(position).getOrderList().get(0).getOrderState() + "");
                    bundle.putString("orderItemId", mList.get(position).getOrderList().get(0).getOrderItemId() + "");
                    ActivityUtils.jumpToActivity(mContext, OrderDetailsActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds the card's views once when the holder is created; onBindViewHolder then fills them.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTvOrderState;
        private TextView mTvCreateTime;
        private TextView mTvHj;
        private TextView mTvName;
        private TextView mBtnCancel;
        private ShopListClickListener mListener;
        private LinearLayout mLl;
        private ImageView mImgType;
        private TextView mTvNameType;
        private LinearLayout mOrderItemLl;

        @Override
        public void onClick(View v) {
        }

        public ItemViewHolder(View view, ShopListClickListener listener) {
            super(view);
            mListener = listener;
            // onBindViewHolder later replaces this click listener on itemView with the one that
            // opens the detail screen.
            view.setOnClickListener(this);
            mImgType = view.findViewById(R.id.img_type);
            mTvNameType = view.findViewById(R.id.tv_name_type);
            mTvOrderState = view.findViewById(R.id.tv_orderState);
            mTvCreateTime = view.findViewById(R.id.tv_createTime);
            mTvHj = view.findViewById(R.id.tv_hj);
            mLl = view.findViewById(R.id.ll);
            mBtnCancel = view.findViewById(R.id.btn_Cancel);
            mTvName = view.findViewById(R.id.tv_name);
            mOrderItemLl = view.findViewById(R.id.order_item_ll);
        }
    }
}
