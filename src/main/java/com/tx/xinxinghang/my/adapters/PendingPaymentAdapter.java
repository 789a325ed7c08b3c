/*
 * Shows orders awaiting payment, one card per group. The group's first order decides the type icon
 * and label, the state text, the button-bar visibility, the buyer name and the time. The total
 * comes from the group, and every order in it gets its own sub-view. Taps go two ways: the cancel
 * and pay buttons call the registered listener with the first order's id, an action code and its
 * order item id, and a tap on the card opens the order details screen with those ids and the order
 * state as strings.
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
import com.tx.xinxinghang.utils.SPUtils;
import com.tx.xinxinghang.views.order.OrderItemView;

import java.util.List;

public class PendingPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<AllOrderFragmentBean.DataBean.ListBean> mList;
    private ShopListClickListener mItemClickListener;

    public PendingPaymentAdapter(Context context, List<AllOrderFragmentBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(ShopListClickListener listener){
        this.mItemClickListener=listener;
    }


    /**
     * action is 1 for cancel and 2 for pay; both ids arrive as strings built by concatenation.
     */
    public interface ShopListClickListener {
        void onClickBtn(String id, int action, String orderItemId);

    }

    /**
     * Using the position as view type means a holder is reused only for the row at the same
     * position, since RecyclerView pools holders by view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.itme_pendingpayment, parent, false);
        return new ItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            List<AllOrderFragmentBean.DataBean.ListBean.OrderListBean> orderList = mList.get(position).getOrderList();
            // Every bind reads index 0, so each group must hold at least one order or the list
            // access throws. UNIFORM and CUSTOMIZED share one icon and differ only in label; any
            // other code, ORDINARY included, gets the second icon.
            if(orderList.get(0).getOrderTypeCode().equals("UNIFORM")){
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_ywy_order)).into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("校服");
            }else if(mList.get(position).getOrderList().get(0).getOrderTypeCode().equals("CUSTOMIZED")){
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_ywy_order)).into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("定单");
            }else {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_yeyspotgoods)).into(((ItemViewHolder) holder).mImgType);
                ((ItemViewHolder) holder).mTvNameType.setText("布料");
            }

            // Read from shared preferences on every bind. It defaults to "" when unset, which
            // counts as neither "1" nor "2".
            String source = (String) SPUtils.get(mContext, "source-code", "");
            // The button bar mLl is shown first, so a holder rebound to another order does not
            // keep an earlier row's hidden bar. For UNIFORM and ORDINARY it stays visible only in
            // state 4 with a source other than "1" or "2". Other types keep it shown.
            ((ItemViewHolder) holder).mLl.setVisibility(View.VISIBLE);
            // For example, UNIFORM in state 4 keeps the bar with source "3" and hides it with
            // source "1". ORDINARY in state 5 hides it, and CUSTOMIZED keeps it in any state.
            if(mList.get(position).getOrderList().get(0).getOrderTypeCode().equals("UNIFORM")||mList.get(position).getOrderList().get(0).getOrderTypeCode().equals("ORDINARY")){
                if(mList.get(position).getOrderList().get(0).getOrderState()==4){
                    if(source.equals("1")||source.equals("2")){
                        ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                    }
                }else {
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                }
            }

            // State 9 switches both the status text and the pay button caption to the prepayment
            // wording; any other state uses the pending-payment status and the proof-upload
            // caption.
            if(mList.get(position).getOrderList().get(0).getOrderState() == 9){
                ((ItemViewHolder) holder).mTvOrderState.setText("预付款");
                ((ItemViewHolder) holder).mBtnPay.setText("打预付款");
            }else {
                ((ItemViewHolder) holder).mTvOrderState.setText("待付款");
                ((ItemViewHolder) holder).mBtnPay.setText("上传付款凭证");
            }

            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getOrderList().get(0).getUserName());
            ((ItemViewHolder) holder).mTvCreateTime.setText("下单时间："+mList.get(position).getOrderList().get(0).getCreateTime());
            ((ItemViewHolder) holder).mTvHj.setText("合计：¥"+mList.get(position).getRealPrice());
            ((ItemViewHolder) holder).mOrderItemLl.removeAllViews();
            // The container was emptied just above, so rebinding does not stack item views. Each
            // OrderListBean gets a fresh OrderItemView built against the container, which is added
            // first and then filled.
            for (int i = 0;i<mList.get(position).getOrderList().size(); i++){
                AllOrderFragmentBean.DataBean.ListBean.OrderListBean orderListBean = mList.get(position).getOrderList().get(i);
                OrderItemView view = new OrderItemView(mContext,((ItemViewHolder) holder).mOrderItemLl);
                ((ItemViewHolder) holder).mOrderItemLl.addView(view.getView());
                view.setData(orderListBean);
            }

            ((ItemViewHolder) holder).mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping cancel without a listener does nothing.
                    if(mItemClickListener != null){
                        mItemClickListener.onClickBtn(""+mList.get(position).getOrderList().get(0).getId(),1,""+mList.get(position).getOrderList().get(0).getOrderItemId());
                    }
                }
            });

            ((ItemViewHolder) holder).mBtnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike cancel, this calls the listener with no null check, so
                    // setOnItemClickListener must have been called before a pay tap.
                    mItemClickListener.onClickBtn(""+mList.get(position).getOrderList().get(0).getId(),2,""+mList.get(position).getOrderList().get(0).getOrderItemId());
                }
            });

            // Replaces the click handler the holder set on the card in its constructor, so a card
            // tap opens the details screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three values go in as strings, e.g. state 9 becomes "9", so the details
                    // screen has to read them with getString.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",""+mList.get(position).getOrderList().get(0).getId());
                    bundle.putString("orderState",""+mList.get(position).getOrderList().get(0).getOrderState());
                    bundle.putString("orderItemId",""+mList.get(position).getOrderList().get(0).getOrderItemId());
                   ActivityUtils.jumpToActivity(mContext,OrderDetailsActivity.class,bundle);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the card views; mOrderItemLl is the container the bind refills with one view per
     * order.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ShopListClickListener mListener;
        private ImageView mImgType;
        private TextView mTvNameType;
        private TextView mTvOrderState;
        private TextView mTvCreateTime;
        private TextView mTvHj;
        private LinearLayout mLl;
        private TextView mBtnCancel;
        private TextView mBtnPay;
        private TextView mTvName;
        private LinearLayout mOrderItemLl;

        public ItemViewHolder(@NonNull View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener=listener;
            itemView.setOnClickListener(this);

            mImgType = itemView.findViewById(R.id.img_type);
            mTvNameType = itemView.findViewById(R.id.tv_name_type);
            mTvOrderState = itemView.findViewById(R.id.tv_orderState);
            mTvCreateTime = itemView.findViewById(R.id.tv_createTime);
            mTvHj = itemView.findViewById(R.id.tv_hj);
            mLl = itemView.findViewById(R.id.ll);
            mBtnCancel = itemView.findViewById(R.id.btn_Cancel);
            mBtnPay = itemView.findViewById(R.id.btn_pay);
            mTvName = itemView.findViewById(R.id.tv_name);
            mOrderItemLl = itemView.findViewById(R.id.order_item_ll);

        }

        @Override
        public void onClick(View view) {

        }
    }
}
