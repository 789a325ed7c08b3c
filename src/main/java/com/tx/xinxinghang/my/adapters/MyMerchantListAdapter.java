/*
 * Backs the horizontal goods strip inside each merchant card, with one thumbnail and name per
 * goods entry. MyMerchantAdapter creates a new instance on each card bind, passing that merchant's
 * goods list. Tapping a goods item's LinearLayout opens FabricCommodityActivity with the goods id
 * and its merchant id.
 */
package com.tx.xinxinghang.my.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.activitys.FabricCommodityActivity;
import com.tx.xinxinghang.my.beans.MerchantFragmentBean;
import com.tx.xinxinghang.utils.ActivityUtils;

import java.util.List;

public class MyMerchantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //定义上下文
    private Context mContext;
    //1) 定义数据
    private List<MerchantFragmentBean.DataBean.ListBean.GoodsListBean> mList;
    private ShopListClickListener mItemClickListener;

    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    public MyMerchantListAdapter(Context mContext, List<MerchantFragmentBean.DataBean.ListBean.GoodsListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_merchant_list, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // getGoodsImgs is passed straight to Glide as the load source.
            Glide.with(mContext).load(mList.get(position).getGoodsImgs()).into(((ItemViewHolder) holder).mImg);
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getGoodsName());

            ((ItemViewHolder) holder).mLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Bundle keys are case-sensitive, so the target screen must read "GoodsId"
                    // with a capital G and "businessId" in lower camel case.
                    Bundle bundle = new Bundle();
                    // The ids become strings through concatenation with "".
                    bundle.putString("GoodsId", "" + mList.get(position).getGoodsId());
                    bundle.putString("businessId", "" + mList.get(position).getBusinessId());
                    ActivityUtils.jumpToActivity(mContext, FabricCommodityActivity.class, bundle);
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        // The goods list comes from the merchant entry and must be non-null for this count.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only recycled back to the same
        // position.
        return position;
    }

    /**
     * Caches the image, the name and the clickable LinearLayout. itemView's own listener is the
     * empty onClick below, so only mLl navigates.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ShopListClickListener mListener;
        private ImageView mImg;
        private TextView mTvName;
        private LinearLayout mLl;


        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
            mImg = itemView.findViewById(R.id.img);
            mTvName = itemView.findViewById(R.id.tv_name);
            mLl = itemView.findViewById(R.id.ll);


        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Listener type accepted by setOnItemClickListener, carrying one id string.
     */
    public interface ShopListClickListener {
        void onClickBtn(String id);

    }

}
