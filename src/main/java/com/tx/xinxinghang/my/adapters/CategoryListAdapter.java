/*
 * Lists the second-level business types of a category from itme_fast_list, one row per
 * BusinessTypesListBean showing its secondTypeName. A tap on the row's RelativeLayout passes that
 * name and the secondId, turned into a string, to the ShopListClickListener registered through
 * setOnItemClickListener.
 */
package com.tx.xinxinghang.my.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.beans.CategoryBean;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CategoryBean.DataBean.BusinessTypesListBean> mList;
    private ShopListClickListener mItemClickListener;

    public CategoryListAdapter(Context mContext, List<CategoryBean.DataBean.BusinessTypesListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        this.mItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_fast_list, parent, false), mItemClickListener);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Every row gets the same color_2C2C2C text colour on each bind. There is no checked state
        // here, so rows differ only in their name.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getSecondTypeName());
            ((ItemViewHolder) holder).mTvName.setTextColor(mContext.getResources().getColor(R.color.color_2C2C2C));



            ((ItemViewHolder) holder).mRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one set after binding is still
                    // used, and without one the tap does nothing. For example, an entry named "A"
                    // with secondId 12 reports ("A", "12").
                    if (mItemClickListener != null) {
                        mItemClickListener.onClickBtn(mList.get(position).getSecondTypeName(),mList.get(position).getSecondId()+"");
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
        private ImageView mImg;
        private RelativeLayout mRl;
        public ItemViewHolder(@NonNull View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            mRl = itemView.findViewById(R.id.rl);
            mImg = itemView.findViewById(R.id.img);
            mTvName = itemView.findViewById(R.id.tv_name);

        }

        @Override
        public void onClick(View v) {

        }
    }


    /**
     * Each position is its own view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Receives the tapped type's display name and its id as a decimal string.
     */
    public interface ShopListClickListener {
        void onClickBtn(String name,String id);
    }




}
