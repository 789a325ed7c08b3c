/*
 * Lays out a fixed six rows from the color-item layout, each holder finding a container, an image
 * and a name view. No data list is supplied, and onBindViewHolder only checks the holder type, so
 * each row shows what the layout itself defines. A listener whose callback carries a position,
 * color, type and stock id can be set, and it is handed to each holder when that holder is
 * created.
 */
package com.tx.xinxinghang.sort.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;

public class CommodityColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private ShopListClickListener mItemClickListener;

    public CommodityColorAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is passed in at creation, so one set later does not reach holders that
        // already exist.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_commodity_color, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            ItemViewHolder holders = (ItemViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // The row count is a constant and does not depend on any data.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }

    public interface ShopListClickListener {
        void onClickBtn(int position, String color, String type, String stockId);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ShopListClickListener mListener;
        private LinearLayout mLl;
        private ImageView mImg;
        private TextView mTvName;

        /**
         * The holder looks up its three child views once, at creation, and keeps them for every
         * later bind.
         */
        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            mLl = itemView.findViewById(R.id.ll);
            mImg = itemView.findViewById(R.id.img);
            mTvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
