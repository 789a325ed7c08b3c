/*
 * Shows merchant goods in a RecyclerView, one row per entry of the list handed to the constructor,
 * each with an image loaded by Glide and a name. Inflation creates an ItemViewHolder that looks up
 * the row's views, and binding fills them from the entry at that position. A tap on the row's
 * inner LinearLayout opens FabricCommodityActivity with the entry's goods id and business id in a
 * Bundle. The list is held by reference, so its size at each call decides the row count.
 */
package com.tx.xinxinghang.home.adapters;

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
import com.tx.xinxinghang.home.activitys.FabricCommodityActivity;
import com.tx.xinxinghang.home.beans.MerchantBean;
import com.tx.xinxinghang.utils.ActivityUtils;

import java.util.List;

public class MerchantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MerchantBean.DataBean.ListBean.BusinessInfoBean> mList;
    private ShopListClickListener mItemClickListener;

    public MerchantListAdapter(Context context, List<MerchantBean.DataBean.ListBean.BusinessInfoBean> data) {
        mContext = context;
        mList = data;
    }

    /**
     * The stored listener only reaches holders made after this call, because onCreateViewHolder
     * passes the current value into each new ItemViewHolder.
     */
    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_merchant_list, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            Glide.with(mContext).load(mList.get(position).getGoodsImg())
                    .into(((ItemViewHolder) holder).mImg);
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getGoodsName());
            ((ItemViewHolder) holder).mLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Both ids go into the Bundle as strings: concatenating with an empty string
                    // converts the value whatever its type, so a numeric id 42 is sent as "42".
                    bundle.putString("GoodsId", mList.get(position).getGoodsId()+"");
                    bundle.putString("businessId", mList.get(position).getBusinessId()+"");
                    ActivityUtils.jumpToActivity(mContext, FabricCommodityActivity.class, bundle);
                }
            });
        }
    }

    public interface ShopListClickListener {
        void onClickBtn(String schoolId, String cityName);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for a row at the same position and creates a new one otherwise.
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mImg;
        private TextView mTvName;
        private LinearLayout mLl;

        private ShopListClickListener mListener;

        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            mListener = listener;
            // Binding attaches its click handler to the inner LinearLayout, not to itemView, so
            // this holder's own onClick stays the handler for taps on itemView outside that
            // layout.
            itemView.setOnClickListener(this);

            this.mImg = itemView.findViewById(R.id.img);
            this.mTvName = itemView.findViewById(R.id.tv_name);
            this.mLl = itemView.findViewById(R.id.ll);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
