/*
 * Supplies a RecyclerView with six rows, each inflated from itme_allorder_list1. Each holder keeps
 * views for an image, name, colour, number, price and a LinearLayout, and binding leaves them as
 * the layout defines them. A listener set through setOnItemClickListener is handed to each holder
 * when it is created.
 */
package com.tx.xinxinghang.my.adapters;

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

public class AllOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ShopListClickListener mItemClickListener;

    public AllOrderListAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * The listener field is read only when a holder is created, so setOnItemClickListener has to
     * be called before the first rows are created for their holders to receive it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_allorder_list1, parent, false), mItemClickListener);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {





        }

    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so the list always shows exactly six rows.
        return 6;

    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ShopListClickListener mListener;
        private ImageView mImg;
        private TextView mTvName;
        private TextView mTvColor;
        private TextView mTvNumber;
        private TextView mTvPrice;
        private LinearLayout mLl;
        public ItemViewHolder(@NonNull View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            mImg = itemView.findViewById(R.id.img);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvColor = itemView.findViewById(R.id.tv_Color);
            mTvNumber = itemView.findViewById(R.id.tv_number);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mLl = itemView.findViewById(R.id.ll);
        }

        @Override
        public void onClick(View v) {

        }
    }


    /**
     * Returning the position gives every row its own view type, so onCreateViewHolder runs once
     * per position and a holder is reused only at that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface ShopListClickListener {
        void onClickBtn(String id, int number, String images);
    }




}
