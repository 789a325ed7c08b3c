/*
 * Lists sample clothes, binding each entry's first image, title and a price prefixed with the ¥
 * sign to a row inflated from itme_sampleclothes. Tapping a row starts
 * SampLeclothesDetailsActivity with the entry's id under the key GoodsId. Rows come from the list
 * reference given to the constructor, so its current size is the item count.
 */
package com.tx.xinxinghang.home.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.activitys.SampLeclothesDetailsActivity;
import com.tx.xinxinghang.home.beans.SampLeclothesBean;
import com.tx.xinxinghang.utils.ActivityUtils;

import java.util.List;

public class SampLeclothesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SampLeclothesBean.DataBean.ListBean> mList;
    private ShopListClickListener mItemClickListener;

    public SampLeclothesAdapter(Context context, List<SampLeclothesBean.DataBean.ListBean> data) {
        mContext = context;
        mList = data;
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_sampleclothes, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // The first entry of the comma-separated image list is the cover image
            String cover = mList.get(position).getSchoolUniformImgs().split(",")[0];
            Glide.with(mContext).load(cover).into(((ItemViewHolder) holder).mImg);
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getSchoolUniformTitle());
            ((ItemViewHolder) holder).mTvPrice.setText("¥ " + mList.get(position).getSchoolUniformPrice());
            // Setting this listener on itemView replaces the holder that its constructor
            // registered as itemView's click listener, so taps on the row run this code instead.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The id is converted to a String by concatenation before it is stored under
                    // GoodsId.
                    bundle.putString("GoodsId", mList.get(position).getId() + "");
                    ActivityUtils.jumpToActivity(mContext, SampLeclothesDetailsActivity.class, bundle);
                }
            });
        }
    }

    public interface ShopListClickListener {
        void onClickBtn(String schoolId);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for rows at the same
        // position.
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mImg;
        private TextView mTvName;
        private TextView mTvPrice;

        private ShopListClickListener mListener;

        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);

            this.mImg = itemView.findViewById(R.id.img);
            this.mTvName = itemView.findViewById(R.id.tv_name);
            this.mTvPrice = itemView.findViewById(R.id.tv_price);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
