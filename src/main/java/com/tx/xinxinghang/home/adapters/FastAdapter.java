/*
 * Shows a list of category names as tappable labels and reports each tap back by its position. The
 * owner supplies a list of FastBean.DataBean items and can register a ShopListClickListener. Each
 * bind reads the item's type name and its isiSChecked flag, and the flag picks either the
 * highlighted colors or the plain ones. The adapter never changes the checked flags itself, so the
 * highlight only moves when the owner changes the items and the rows are bound again.
 */
package com.tx.xinxinghang.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.beans.FastBean;

import java.util.List;

public class FastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<FastBean.DataBean> mList;
    /**
     * Set through setOnItemClickListener. It may stay null, and while it is null, row taps do
     * nothing.
     */
    private ShopListClickListener mItemClickListener;


    public FastAdapter(Context mContext, List<FastBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public interface ShopListClickListener {
        void onClickBtn(int position);
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        this.mItemClickListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder receives whatever listener is set at creation time, but row taps actually go
        // through the listener attached in onBindViewHolder.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_fast, parent, false), mItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. A holder created for one
        // position is then only reused for that same position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getTypeName());
            // A checked row gets the color_3A4A9A background with white text. Any other row gets a
            // transparent background with color_2C2C2C text. Both branches set both properties, so
            // a rebound holder never keeps colors from an earlier state.
            if (mList.get(position).isiSChecked()) {
                ((ItemViewHolder) holder).mTvName.setBackgroundColor(mContext.getResources().getColor(R.color.color_3A4A9A));
                ((ItemViewHolder) holder).mTvName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                ((ItemViewHolder) holder).mTvName.setBackgroundColor(mContext.getResources().getColor(R.color.color_transparent));
                ((ItemViewHolder) holder).mTvName.setTextColor(mContext.getResources().getColor(R.color.color_2C2C2C));
            }

            // This replaces the listener that the holder put on itemView in its constructor. The
            // reported position is the one captured at this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onClickBtn(position);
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
        private TextView mTvName;
        private RecyclerView mRecyclerView;
        private ShopListClickListener mListener;

        public ItemViewHolder(@NonNull View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            mTvName = itemView.findViewById(R.id.tv_name);
            mRecyclerView = itemView.findViewById(R.id.RecyclerView);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
