/*
 * Shows stock parameters as rows of key and value text, one row per element of the list given to
 * the constructor. onCreateViewHolder inflates a row and the holder finds its two text views.
 * onBindViewHolder fills them from the element at the row's position. The list is held by
 * reference, so later changes to it show only after the adapter is notified.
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
import com.tx.xinxinghang.sort.beans.CommodityBean;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<CommodityBean.DataBean.StockParamBean> mList;
    private ShopListClickListener mItemClickListener;

    public CommodityAdapter(Context context, List<CommodityBean.DataBean.StockParamBean> list) {
        mContext = context;
        // Stored without copying; getItemCount reads its size, so a null list makes the first
        // layout pass throw.
        mList = list;
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read as each holder is created, so it has to be set before rows are
        // first laid out to reach them.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_commodity_list, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            ItemViewHolder holders = (ItemViewHolder) holder;
            // The parameter key goes to the name view and its value to the second text view.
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
        // Returning the position makes every row its own view type, so RecyclerView never hands a
        // holder from one position to another.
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
            // The holder registers itself as the row's click handler.
            itemView.setOnClickListener(this);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvParameter1 = itemView.findViewById(R.id.tv_parameter1);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
