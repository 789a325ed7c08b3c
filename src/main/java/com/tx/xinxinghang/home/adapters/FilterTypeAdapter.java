/*
 * Shows the garment types of a clothing filter as selectable labels and reports a tapped row by
 * its position. It mirrors the size filter list, with the same row layout and the same two
 * backgrounds, but takes its label from uniformType. Whether a row looks selected depends only on
 * the item's isiSChecked flag at the time of binding, and nothing here changes that flag.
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
import com.tx.xinxinghang.home.beans.SampLeclothesFilterBean;

import java.util.List;

public class FilterTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SampLeclothesFilterBean.DataBean.TypeListBean> mList;
    /**
     * May stay null. In that case the bound click handler skips the call.
     */
    private ShopListClickListener mItemClickListener;


    public FilterTypeAdapter(Context mContext, List<SampLeclothesFilterBean.DataBean.TypeListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public interface ShopListClickListener {
        /**
         * Called with the position of the tapped row, not with an id read from the type item.
         */
        void onClickBtn(int id);
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        this.mItemClickListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the itme_filtertype layout, which the size filter list also uses.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_filtertype, parent, false), mItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position, so no holder moves between rows.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getUniformType());
            // Checked types get text_f2_bg and the rest get text_f5_bg. Both branches assign a
            // background, so recycled state cannot leak through.
            if (mList.get(position).isiSChecked()) {
                ((ItemViewHolder) holder).mTvName.setBackground(mContext.getResources().getDrawable(R.drawable.text_f2_bg));
            } else {
                ((ItemViewHolder) holder).mTvName.setBackground(mContext.getResources().getDrawable(R.drawable.text_f5_bg));
            }
            // Overrides the itemView listener set in the holder constructor. The position value is
            // fixed at this bind.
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
        private ShopListClickListener mListener;

        public ItemViewHolder(@NonNull View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            mTvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
