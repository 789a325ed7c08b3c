/*
 * Displays a list of CommodityFragmentBean.DataBean.ListBean goods from itme_commodity. Each row
 * shows the image Glide loads from goodsImgs, the goods name, and the sale price prefixed with ¥.
 * The row's btn view opens a detail screen chosen by the goods type, building a Bundle of string
 * ids and handing it to ActivityUtils.jumpToActivity. The ShopListClickListener set through
 * setOnItemClickListener only reaches the holders' constructors.
 */
package com.tx.xinxinghang.my.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.activitys.FabricCommodityActivity;
import com.tx.xinxinghang.home.activitys.SampLeclothesDetailsActivity;
import com.tx.xinxinghang.my.beans.CommodityFragmentBean;
import com.tx.xinxinghang.sort.activitys.CommodityActivity;
import com.tx.xinxinghang.utils.ActivityUtils;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CommodityFragmentBean .DataBean.ListBean> mList;
    private ShopListClickListener mItemClickListener;

    public CommodityAdapter(Context mContext, List<CommodityFragmentBean .DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        this.mItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_commodity, parent, false), mItemClickListener);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Glide ties the request to mImg, so rebinding the holder replaces any earlier load
            // for that view.
            Glide.with(mContext).load(mList.get(position).getGoodsImgs()).into(((ItemViewHolder) holder).mImg);
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getGoodsName());
            ((ItemViewHolder) holder).mTvPrice.setText("¥"+mList.get(position).getSalePrice());
            ((ItemViewHolder) holder).mBtn .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // goodsType chooses the screen: 0 opens CommodityActivity, 1 opens
                    // FabricCommodityActivity and 2 opens SampLeclothesDetailsActivity, while any
                    // other value makes the tap do nothing. The type is read at click time from
                    // mList at the bound position, so that entry must still exist there.
                    if (mList.get(position).getGoodsType()==0){
                        Bundle bundle = new Bundle();
                        // For type 0 the key id carries secondTypeId and stockId carries
                        // firstTypeId, each turned into a string by concatenation. An item with
                        // secondTypeId 7 and firstTypeId 3 therefore sends id "7" and stockId "3".
                        bundle.putString("id", mList.get(position).getSecondTypeId()+"");
                        bundle.putString("stockId", mList.get(position).getFirstTypeId()+"");//一级id
                        ActivityUtils.jumpToActivity(mContext, CommodityActivity.class, bundle);
                    }else if (mList.get(position).getGoodsType()==1){
                        Bundle bundle = new Bundle();
                        // Type 1 sends goodsId under the key GoodsId, together with businessId.
                        bundle.putString("GoodsId", mList.get(position).getGoodsId()+"");
                        bundle.putString("businessId", mList.get(position).getBusinessId()+"");
                        ActivityUtils.jumpToActivity(mContext, FabricCommodityActivity.class, bundle);
                    }else if (mList.get(position).getGoodsType()==2){
                        Bundle bundle = new Bundle();
                        // Type 2 reuses the GoodsId key but fills it from uniformId rather than
                        // goodsId, so the receiving screen reads a uniform id under that name.
                        bundle.putString("GoodsId", mList.get(position).getUniformId()+"");
                        ActivityUtils.jumpToActivity(mContext, SampLeclothesDetailsActivity.class, bundle);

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
        private ImageView mImg;

        private TextView mTvName;
        private TextView mTvPrice;
        private TextView mBtn;

        public ItemViewHolder(@NonNull View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            mImg = itemView.findViewById(R.id.img);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mBtn   = itemView.findViewById(R.id.btn);

        }

        @Override
        public void onClick(View v) {

        }
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface ShopListClickListener {
        void onClickBtn(String goodsSn);
    }




}
