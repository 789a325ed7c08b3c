/*
 * Shows uniform parameters as rows of key and value text, one row per element of the constructor's
 * list. Each holder is inflated from the shared row layout and finds its name and value views.
 * onBindViewHolder copies the key and value of the element at the row's position. Because the list
 * is held by reference, edits to it appear only after the adapter is notified.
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
import com.tx.xinxinghang.home.beans.SampLeclothesDetailsBean;

import java.util.List;

public class SampLeclothesDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<SampLeclothesDetailsBean.DataBean.UniformParamBean> mList;
    private ShopListClickListener mItemClickListener;

    public SampLeclothesDetailsAdapter(Context context, List<SampLeclothesDetailsBean.DataBean.UniformParamBean> list) {
        mContext = context;
        // Stored as given; getItemCount calls size on it, so it must not be null.
        mList = list;
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new holder gets the listener current at its creation, so the listener needs setting
        // before the list first lays out.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_commodity_list, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            ItemViewHolder holders = (ItemViewHolder) holder;
            // The row shows the parameter's key on the left view and its value on the other.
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
        // Using the position as the type keeps a separate holder pool per position, so no holder
        // moves between rows.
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
            // The holder installs itself as the listener for taps on the whole row.
            itemView.setOnClickListener(this);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvParameter1 = itemView.findViewById(R.id.tv_parameter1);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
