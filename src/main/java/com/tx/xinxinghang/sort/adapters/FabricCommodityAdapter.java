/*
 * Shows fabric goods parameters as rows of key and value text, one row per element of the
 * constructor's list. A row layout is inflated per holder, which finds the name and value views;
 * binding copies the element's key and value into them. The list is kept by reference, so the
 * caller must notify the adapter after changing it.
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
import com.tx.xinxinghang.home.beans.FabricCommodityBean;

import java.util.List;

public class FabricCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<FabricCommodityBean.DataBean.GoodsParamBean> mList;
    private ShopListClickListener mItemClickListener;

    public FabricCommodityAdapter(Context context, List<FabricCommodityBean.DataBean.GoodsParamBean> list) {
        mContext = context;
        // Kept without copying; a null list makes getItemCount throw on the first layout pass.
        mList = list;
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The click listener is read as each holder is made, so it must be set before the first
        // layout to reach the rows.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_commodity_list, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            ItemViewHolder holders = (ItemViewHolder) holder;
            // Key into the name view and value into the parameter view, both taken from the same
            // list element.
            holders.mTvName.setText(mList.get(position).getParamKey());
            holders.mTvParameter1.setText(mList.get(position).getParamVal());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type per position, RecyclerView only reuses a holder at the position it
        // was made for.
        return position;
    }

    public interface ShopListClickListener {
        void onClickBtn(int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ShopListClickListener mListener;
        private TextView mTvName;
        private TextView mTvParameter1;

        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            // The holder itself becomes the row's click handler.
            itemView.setOnClickListener(this);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvParameter1 = itemView.findViewById(R.id.tv_parameter1);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
