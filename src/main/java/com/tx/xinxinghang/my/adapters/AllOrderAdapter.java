/*
 * Lists all of the user's orders in a RecyclerView, with one card per ListBean, and takes the type
 * icon, state, buyer, time and ids from the first entry of its order list. Binding first hides the
 * action strip and both buttons. It then maps the numeric order state to a label through one of
 * two tables: a longer one for types other than UNIFORM and ORDINARY, and a shorter one for those
 * two. The role that SPUtils stores under "source-code" drives some extra hiding. Cancel and pay
 * taps go to the registered ShopListClickListener as codes 1 and 2, and a tap on the card opens
 * OrderDetailsActivity.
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
import com.tx.xinxinghang.utils.SPUtils;
import com.tx.xinxinghang.views.order.OrderItemView;

import java.util.List;

/**
 * Function:全部订单列表
 */
public class AllOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The list is held by reference; getItemCount and the click handlers read it live, so changes
     * need a notify call.
     */
    private List<AllOrderFragmentBean.DataBean.ListBean> mList;

    /**
     * orderId is the first entry's id and orderItemId its item id; btnCode is 1 for cancel and 2
     * for pay.
     */
    public interface ShopListClickListener {
        void onClickBtn(String orderId, int btnCode, String orderItemId);
    }

    public AllOrderAdapter(Context context, List<AllOrderFragmentBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * The button handlers read this field when a tap happens, so the listener may be set before or
     * after the list binds.
     */
    public void setOnItemClickListener(ShopListClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    private ShopListClickListener mItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the card without attaching it; RecyclerView adds it to the parent.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_allorder, parent, false),
                mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Needs a non-empty order list with a non-null type code. UNIFORM and CUSTOMIZED share
            // one icon, and any other code gets the second icon and the fabric label.
            if (mList.get(position).getOrderList().get(0).getOrderTypeCode().equals("UNIFORM")) {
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
            ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
            ((ItemViewHolder) holder).mBtnPay.setVisibility(View.GONE);
            ((ItemViewHolder) holder).mBtnCancel.setVisibility(View.GONE);
            // The role defaults to an empty string when nothing is stored, and an empty string
            // matches none of the role checks below.
            String roleid = (String) SPUtils.get(mContext, "source-code", "");

            // Only the first entry's state drives the label; the states of the other entries are
            // not read.
            int orderState = mList.get(position).getOrderList().get(0).getOrderState();
            // Types other than UNIFORM and ORDINARY, such as CUSTOMIZED, use this table, which
            // adds the tail-payment states 10 to 12; for example, state 10 shows the
            // awaiting-balance label.
            if (!mList.get(position).getOrderList().get(0).getOrderTypeCode().equals("UNIFORM") && !mList.get(position).getOrderList().get(0).getOrderTypeCode().equals("ORDINARY")) {
                if (orderState == 1) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待业务员审核");
                    // Roles 1 to 3 hide the strip here, but mLl is already GONE from the reset
                    // above and the other branches also set GONE, so it stays hidden for every
                    // role and state.
                    if (roleid.equals("1") || roleid.equals("2") || roleid.equals("3")) {
                        ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                    }

                } else if (orderState == 2) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待抄单");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 3) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待会计审核");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 4) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待付款");
                    // Only roles 1 and 2 get a further hide here; any other role keeps the GONE
                    // set by the reset.
                    if (roleid.equals("1") || roleid.equals("2")) {
                        ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                    }
                } else if (orderState == 5) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待业务员审核转账");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 6) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待业务员审核合同");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 7) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待会计最终审核");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 8) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待发货");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 9) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("已发货");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 10) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待付尾款");
                    // Same rule as state 4: roles 1 and 2 hide the strip, and any other role keeps
                    // the earlier GONE.
                    if (roleid.equals("1") || roleid.equals("2")) {
                        ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                    }
                } else if (orderState == 11) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待业务员审核尾款");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 12) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("业务员审核尾款合同");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).mTvOrderState.setText("...");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                }
            } else {
                // UNIFORM and ORDINARY orders use this shorter table; states of 10 and above, as
                // well as 0 or negative values, fall through to the "..." label.
                if (orderState == 1) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待业务员审核");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 2) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待抄单");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 3) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待会计审核");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 4) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待付款");
                    // As in the other table, roles 1 and 2 hide the strip and every other role
                    // keeps the reset's GONE.
                    if (roleid.equals("1") || roleid.equals("2")) {
                        ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                    }
                } else if (orderState == 5) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待审核打款");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 6) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待审核合同");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 7) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待会计审核");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 8) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("待发货");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else if (orderState == 9) {
                    ((ItemViewHolder) holder).mTvOrderState.setText("已发货");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).mTvOrderState.setText("...");
                    ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
                }
            }

            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getOrderList().get(0).getUserName());
            ((ItemViewHolder) holder).mTvCreateTime.setText("下单时间：" + mList.get(position).getOrderList().get(0).getCreateTime());
            ((ItemViewHolder) holder).mTvHj.setText("合计：" + "¥" + mList.get(position).getRealPrice());

            ((ItemViewHolder) holder).mOrderItemLl.removeAllViews();
            // The earlier removeAllViews keeps a rebound holder from stacking old rows, so an
            // order with 2 entries shows exactly 2 rows.
            for (int i = 0; i < mList.get(position).getOrderList().size(); i++) {
                AllOrderFragmentBean.DataBean.ListBean.OrderListBean subBean = mList.get(position).getOrderList().get(i);
                OrderItemView orderItemView = new OrderItemView(mContext, ((ItemViewHolder) holder).mOrderItemLl);
                ((ItemViewHolder) holder).mOrderItemLl.addView(orderItemView.getView());
                orderItemView.setData(subBean);
            }

            ((ItemViewHolder) holder).mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reports btnCode 1 with the first entry's id and item id, for example
                    // ("42", 1, "7"), and does nothing when no listener is set.
                    if (mItemClickListener != null) {
                        mItemClickListener.onClickBtn(mList.get(position).getOrderList().get(0).getId() + "", 1, mList.get(position).getOrderList().get(0).getOrderItemId() + "");
                    }
                }
            });

            ((ItemViewHolder) holder).mBtnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pay reports btnCode 2 but has no null check, so a listener must be
                    // registered before this button can be tapped while it is shown.
                    mItemClickListener.onClickBtn(mList.get(position).getOrderList().get(0).getId() + "", 2, mList.get(position).getOrderList().get(0).getOrderItemId() + "");
                }
            });

            //列表点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The ids and the state are turned into strings by appending "", for
                        // example state 4 becomes "4", and the detail screen reads them under
                        // these keys.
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
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count follows the live list size, and an empty list shows no cards.
        return mList.size();
    }

    /**
     * Finds the card's views once when the holder is created; binding then sets their text,
     * visibility and listeners.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTvOrderState;
        private TextView mTvCreateTime;
        private TextView mTvHj;
        private TextView mBtnCancel;
        private TextView mBtnPay;
        private ShopListClickListener mListener;
        private LinearLayout mLl;
        private ImageView mImgType;
        private TextView mTvNameType;
        private TextView mTvName;
        private LinearLayout mOrderItemLl;

        @Override
        public void onClick(View v) {
        }

        public ItemViewHolder(View view, ShopListClickListener listener) {
            super(view);
            mListener = listener;
            // This listener is replaced on itemView by the detail-opening listener that
            // onBindViewHolder sets.
            view.setOnClickListener(this);
            mImgType = view.findViewById(R.id.img_type);
            mTvNameType = view.findViewById(R.id.tv_name_type);
            mTvOrderState = view.findViewById(R.id.tv_orderState);
            mTvCreateTime = view.findViewById(R.id.tv_createTime);
            mTvHj = view.findViewById(R.id.tv_hj);
            mLl = view.findViewById(R.id.ll);
            mBtnCancel = view.findViewById(R.id.btn_Cancel);
            mBtnPay = view.findViewById(R.id.btn_pay);
            mTvName = view.findViewById(R.id.tv_name);
            mOrderItemLl = view.findViewById(R.id.order_item_ll);
        }
    }
}
