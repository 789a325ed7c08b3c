/*
 * Creates one row from itme_fast for each string in the list given to the constructor. Binding
 * writes nothing to the row, so every row shows the layout as inflated and the strings only set
 * the count.
 */
package com.tx.xinxinghang.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;

import java.util.List;

public class SampLeclothesDetailsImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    private SampLeclothesDetailsImgAdapter.ShopListClickListener mItemClickListener;

    public SampLeclothesDetailsImgAdapter(Context context, List<String> data) {
        mContext = context;
        mList = data;
    }

    /**
     * A listener set here reaches only holders created afterwards, because onCreateViewHolder
     * copies the current value into each new ItemViewHolder.
     */
    public void setOnItemClickListener(SampLeclothesDetailsImgAdapter.ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SampLeclothesDetailsImgAdapter.ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_fast, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SampLeclothesDetailsImgAdapter.ItemViewHolder) {

        }
    }

    public interface ShopListClickListener {
        void onClickBtn(int position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row a type of its own, so a holder is
        // only reused at the position it was made for.
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTvName;
        private RecyclerView mRecyclerView;

        private SampLeclothesDetailsImgAdapter.ShopListClickListener mListener;

        public ItemViewHolder(View itemView, SampLeclothesDetailsImgAdapter.ShopListClickListener listener) {
            super(itemView);
            mListener = listener;
            // The holder registers itself for taps on the whole row; its onClick body is empty, so
            // taps there have no effect.
            itemView.setOnClickListener(this);

            this.mTvName = itemView.findViewById(R.id.tv_name);
            this.mRecyclerView = itemView.findViewById(R.id.RecyclerView);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
