/*
 * Shows the second-level entries of one category, each as a rounded image with a colored name, and
 * reports a tap with the category code plus that entry's ids. The category code is fixed at
 * construction and sent with every tap. The secondId and stockId come from the tapped item.
 * Binding loads the image through Glide and colors the name from the item's fontColor, falling
 * back to white when that value is empty.
 */
package com.tx.xinxinghang.home.adapters;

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

public class FastListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<FastBean.DataBean.TypeListBean> mList;
    private ShopListClickListener mItemClickListener;
    /**
     * Shared by all rows. It is never read from the items, so every tap reports the same code.
     */
    private String typeCode;

    public FastListAdapter(Context mContext, List<FastBean.DataBean.TypeListBean> mList, String typeCode) {
        this.mContext = mContext;
        this.mList = mList;
        this.typeCode = typeCode;
    }

    public interface ShopListClickListener {
        void onClickBtn(String typeCode, String secondId, String stockId);
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        this.mItemClickListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Creation passes the listener current at that moment into the holder. The tap path that
        // is used is the one wired on mRl during binding.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_fast_list, parent, false), mItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between different
        // positions.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // RoundedCorners takes its radius in pixels, so the corners are 5 px whatever the
            // screen density.
            Glide.with(mContext).load(mList.get(position).getSecondTypeImg()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(((ItemViewHolder) holder).mImg);
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getSecondTypeName());
            // TextUtils.isEmpty treats null and "" alike, and both fall back to white. A non-empty
            // value goes to Color.parseColor, which throws IllegalArgumentException for text it
            // cannot parse, such as a color without its leading '#'.
            if (TextUtils.isEmpty(mList.get(position).getFontColor())) {
                ((ItemViewHolder) holder).mTvName.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                ((ItemViewHolder) holder).mTvName.setTextColor(Color.parseColor(mList.get(position).getFontColor()));
            }

            ((ItemViewHolder) holder).mRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called directly, so it must be set before any row is tapped.
                    // The ids become text by string concatenation. The handler sits on the mRl
                    // layout rather than on itemView.
                    mItemClickListener.onClickBtn(typeCode, mList.get(position).getSecondId() + "", mList.get(position).getStockId() + "");


                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mImg;
        private TextView mTvName;
        private RelativeLayout mRl;
        private ShopListClickListener mListener;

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

}
