/*
 * Shows sub-categories as tiles. Each tile has a rounded image that Glide loads from the entry's
 * image address, a name, and a name color taken from the entry. The adapter is built with one type
 * code shared by all tiles. Tapping a tile's container passes that code to the listener, together
 * with the entry's second-level id and stock id as strings. setOnItemClickListener must be called
 * before any tile is tapped, since the tap handler calls the listener directly.
 */
package com.tx.xinxinghang.sort.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.beans.FastBean;

import java.util.List;

public class SortListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<FastBean.DataBean.TypeListBean> mList;
    private ShopListClickListener mItemClickListener;
    /**
     * Fixed for the adapter's life and sent unchanged with every tap.
     */
    private String typeCode;

    public SortListAdapter(Context context, List<FastBean.DataBean.TypeListBean> list,String typeCode) {
        mContext = context;
        mList = list;
        this.typeCode = typeCode;
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_fast_list, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ItemViewHolder){
            // Glide ties the load to the context's lifecycle and rounds the loaded bitmap's
            // corners with a radius of 5 pixels before placing it in the image view.
            Glide.with(mContext)
                    .load(mList.get(position).getSecondTypeImg())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into(((ItemViewHolder) holder).mImg);
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getSecondTypeName());
            // A null or empty color string falls back to white. Any other value goes through
            // Color.parseColor, which throws for text it cannot parse, such as an unknown color
            // name or a malformed hex string.
            if(TextUtils.isEmpty(mList.get(position).getFontColor())){
                ((ItemViewHolder) holder).mTvName.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                ((ItemViewHolder) holder).mTvName.setTextColor(Color.parseColor(mList.get(position).getFontColor()));
            }

            ((ItemViewHolder) holder).mRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the tile's container answers taps. String concatenation turns the
                    // numeric ids into text, so a second id of 12 and a stock id of 7 reach the
                    // listener as "12" and "7".
                    mItemClickListener.onClickBtn(typeCode,mList.get(position).getSecondId()+"",mList.get(position).getStockId()+"");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never reused across rows.
        return position;
    }

    public interface ShopListClickListener {
        void onClickBtn(String typeCode,String id,String stockId);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ShopListClickListener mListener;
        private RelativeLayout mRl;
        private ImageView mImg;
        private TextView mTvName;

        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            // The container found here is the view that receives the tap handler set in
            // onBindViewHolder.
            mRl = itemView.findViewById(R.id.rl);
            mImg = itemView.findViewById(R.id.img);
            mTvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
