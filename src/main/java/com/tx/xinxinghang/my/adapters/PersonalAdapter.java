/*
 * Shows a list of users, each row with avatar, nickname, mobile number and a status label for the
 * user's order state. Rows are bound from a list the caller passes in, held by reference, so a
 * caller that changes that list must notify the adapter. Tapping the row's button opens
 * OrderActivity for that user and also passes the stored logged-in id. Tapping anywhere else on
 * the row sends the user's id, mobile and nickname to the listener set through
 * setOnItemClickListener.
 */
package com.tx.xinxinghang.my.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.activitys.OrderActivity;
import com.tx.xinxinghang.my.beans.PersonalBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PersonalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount, every bind and every click read it directly.
     */
    private List<PersonalBean.DataBean.ListBean.AppUserListBean> mList;

    public PersonalAdapter(Context context, List<PersonalBean.DataBean.ListBean.AppUserListBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Each holder gets this value when it is created, but the row click reads this field when it
     * happens, so setting it after binding still takes effect there.
     */
    private ShopListClickListener mItemClickListener;

    public void setOnItemClickListener(ShopListClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates the same layout whatever getItemViewType
        // returns.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_personal, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Order states 1 to 7 each map to a fixed status label. Any other value, such as 0,
            // clears the label so the row shows no earlier text.
            if (mList.get(position).getOrderState() == 1) {
                ((ItemViewHolder) holder).mTvOrderState.setText("待业务员审核");
            } else if (mList.get(position).getOrderState() == 2) {
                ((ItemViewHolder) holder).mTvOrderState.setText("待抄单");
            } else if (mList.get(position).getOrderState() == 3) {
                ((ItemViewHolder) holder).mTvOrderState.setText("待会计审核");
            } else if (mList.get(position).getOrderState() == 4) {
                ((ItemViewHolder) holder).mTvOrderState.setText("待付款");
            } else if (mList.get(position).getOrderState() == 5) {
                ((ItemViewHolder) holder).mTvOrderState.setText("待审核打款");
            } else if (mList.get(position).getOrderState() == 6) {
                ((ItemViewHolder) holder).mTvOrderState.setText("待发货");
            } else if (mList.get(position).getOrderState() == 7) {
                ((ItemViewHolder) holder).mTvOrderState.setText("已发货");
            } else {
                ((ItemViewHolder) holder).mTvOrderState.setText("");
            }
            // Glide loads the avatar asynchronously into the circular image view.
            Glide.with(mContext).load(mList.get(position).getHeadImg()).into(((ItemViewHolder) holder).mHead);
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getNickName());
            ((ItemViewHolder) holder).mTvPhone.setText(mList.get(position).getMobile());
            ((ItemViewHolder) holder).mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The id is turned into a string by concatenation, so id 42 becomes "42".
                    bundle.putString("userId", "" + mList.get(position).getId());
                    // Reads the value stored under "userId" with an empty-string default, so the
                    // cast gets a String when nothing has been saved.
                    bundle.putString("sysUserId", (String) SPUtils.get(mContext, "userId", ""));
                    ActivityUtils.jumpToActivity(mContext, OrderActivity.class, bundle);
                }
            });
            // Replaces the listener the holder set in its constructor. Position is captured at
            // bind time, so a click reads whatever element sits at that index when the click
            // happens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, tapping the row does nothing.
                    if (mItemClickListener != null) {
                        mItemClickListener.onClickBtn(mList.get(position).getId(), mList.get(position).getMobile(), mList.get(position).getNickName());
                    }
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
        private CircleImageView mHead;
        private TextView mTvName;
        private TextView mTvPhone;
        private TextView mBtn;
        private TextView mTvOrderState;


        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            // For every bound row this is replaced by the listener that onBindViewHolder sets on
            // itemView.
            itemView.setOnClickListener(this);
            mHead = itemView.findViewById(R.id.head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mBtn = itemView.findViewById(R.id.btn);
            mTvOrderState = itemView.findViewById(R.id.tv_orderState);
        }

        @Override
        public void onClick(View view) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Making each position its own view type means a holder is only recycled for the same
        // position, so bound state never carries over between rows.
        return position;
    }

    public interface ShopListClickListener {
        /**
         * Receives the tapped row's user id, mobile and nickname.
         */
        void onClickBtn(int id, String phone, String name);
    }
}
