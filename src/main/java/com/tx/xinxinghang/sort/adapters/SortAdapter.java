/*
 * Shows a column of category names, one row per entry of the list. The checked entry is drawn in a
 * highlight color with white text, and the others sit on a transparent background with dark text.
 * The checked flag lives on each data entry, so changing the selection means updating the flags
 * and rebinding. A tap on a row reports that row's position to the listener given through
 * setOnItemClickListener.
 */
package com.tx.xinxinghang.sort.adapters;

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

public class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<FastBean.DataBean> mList;
    private ShopListClickListener mItemClickListener;

    public SortAdapter(Context context, List<FastBean.DataBean> list) {
        mContext = context;
        // Held by reference; both the names and the checked flags are read from it on every bind.
        mList = list;
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_sort, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ItemViewHolder){
            ItemViewHolder holders = (ItemViewHolder) holder;
            holders.mTvName.setText(mList.get(position).getTypeName());
            // Each branch sets both background and text color, so a rebind after the flag changes
            // fully replaces the previous look.
            if (mList.get(position).isiSChecked()) {
                holders.mTvName.setBackgroundColor(mContext.getResources().getColor(R.color.color_3A4A9A));
                holders.mTvName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holders.mTvName.setBackgroundColor(mContext.getResources().getColor(R.color.color_transparent));
                holders.mTvName.setTextColor(mContext.getResources().getColor(R.color.color_2C2C2C));
            }

            // Set on every bind; a view keeps one click listener, so this replaces the one the
            // holder registered in its constructor.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap is ignored.
                    if (mItemClickListener != null) {
                        // Reports the position captured at bind time; for example, tapping the
                        // third row sends 2.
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

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so each row's holder stays with that row.
        return position;
    }

    public interface ShopListClickListener {
        void onClickBtn(int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ShopListClickListener mListener;
        private TextView mTvName;
        private RecyclerView mRecyclerView;

        public ItemViewHolder(View itemView, ShopListClickListener listener) {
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
