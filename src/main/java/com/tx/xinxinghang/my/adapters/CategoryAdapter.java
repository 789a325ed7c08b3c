/*
 * Shows a list of CategoryBean.DataBean entries as one-line rows from itme_fast, drawing each
 * row's typeName and colouring it by the entry's checked flag. The list is kept as passed in. A
 * tap only reports the row's position through ShopListClickListener. Nothing here changes the
 * checked flags, so a selection change must be made in the list and followed by a rebind.
 */
package com.tx.xinxinghang.my.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.beans.CategoryBean;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CategoryBean .DataBean> mList;
    private ShopListClickListener mItemClickListener;

    public CategoryAdapter(Context mContext, List<CategoryBean .DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Holders capture mItemClickListener when they are created. The tap handler set in
     * onBindViewHolder reads the field at click time, so a listener set later still receives row
     * taps.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_fast, parent, false), mItemClickListener);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getTypeName());
            // Both branches set background and text colour, so a rebound row never keeps the
            // colours of its earlier checked state. Checked rows get color_3A4A9A with white text,
            // and the others get a transparent background with color_2C2C2C text.
            if (mList.get(position).isiSChecked()){
                ((ItemViewHolder) holder).mTvName.setBackgroundColor(mContext.getResources().getColor(R.color.color_3A4A9A));
                ((ItemViewHolder) holder).mTvName.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                ((ItemViewHolder) holder).mTvName.setBackgroundColor(mContext.getResources().getColor(R.color.color_transparent));
                ((ItemViewHolder) holder).mTvName.setTextColor(mContext.getResources().getColor(R.color.color_2C2C2C));


            }



            // This replaces the listener the holder put on itemView in its constructor, so
            // ItemViewHolder.onClick is not reached once the row is bound. The position reported
            // is the value captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before any listener is set are ignored.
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
        private ShopListClickListener mListener;

        private TextView mTvName;
        private RecyclerView mRecyclerView;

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


    /**
     * Using the position as the view type makes each row a distinct type, so holders are created
     * per position rather than shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface ShopListClickListener {
        void onClickBtn(int position);
    }




}
