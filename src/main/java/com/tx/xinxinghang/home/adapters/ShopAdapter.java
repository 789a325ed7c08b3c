/*
 * Shows shop goods with image, name and sale price in rows inflated from itme_shop. Tapping a row
 * hands the entry's goods id to the ShopListClickListener set through setOnItemClickListener; with
 * no listener set the tap does nothing. The adapter holds the caller's list, so getItemCount
 * follows its current size.
 */
package com.tx.xinxinghang.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.beans.ShopBean;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ShopBean.DataBean.GoodsListBean> mList;
    private ShopListClickListener mItemClickListener;

    public ShopAdapter(Context context, List<ShopBean.DataBean.GoodsListBean> data) {
        mContext = context;
        mList = data;
    }

    /**
     * The click handler in onBindViewHolder reads this field when the tap happens, so a listener
     * set after rows are shown still receives taps.
     */
    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_shop, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            Glide.with(mContext).load(mList.get(position).getGoodsImg())
                    .into(((ItemViewHolder) holder).mImg);
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getGoodsName());
            ((ItemViewHolder) holder).mTvPrice.setText(mList.get(position).getSalePrice());
            // This replaces the holder itself as itemView's click listener, which the
            // ItemViewHolder constructor set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the list be shown and tapped before any listener is set.
                    if (mItemClickListener != null) {
                        mItemClickListener.onClickBtn(mList.get(position).getGoodsId());
                    }
                }
            });
        }
    }

    public interface ShopListClickListener {
        void onClickBtn(String goodsId);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position counts as a distinct view type, so holders are only reused for the same
        // position.
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mImg;
        private TextView mTvName;
        private TextView mTvPrice;

        private ShopListClickListener mListener;

        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);

            this.mImg = itemView.findViewById(R.id.img);
            this.mTvName = itemView.findViewById(R.id.tv_name);
            this.mTvPrice = itemView.findViewById(R.id.tv_price);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
