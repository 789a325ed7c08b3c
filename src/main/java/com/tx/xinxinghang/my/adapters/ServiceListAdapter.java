/*
 * Shows customer-service contact channels, picking the icon, label and button text from each
 * entry's title and loading its QR code image. Only the three titles the code matches are filled
 * in; any other title hides the row's layout. The action button passes the entry's content to the
 * listener and leaves copying or dialing to the caller.
 */
package com.tx.xinxinghang.my.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.beans.ServiceBean;

import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference; read at bind time and again when a button is tapped.
     */
    private List<ServiceBean.DataBean> mServiceList;

    public ServiceListAdapter(Context context, List<ServiceBean.DataBean> list) {
        mContext = context;
        mServiceList = list;
    }

    /**
     * Read when the button is tapped, so it can be set after binding.
     */
    private ShopListClickListener mItemClickListener;

    public void setOnItemClickListener(ShopListClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so one layout serves every row.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_servicelist, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {

            // equals is called on the title, so a null title throws. The three matched titles
            // differ only in icon, name and button text; the phone entry's button asks to call
            // rather than copy.
            if (mServiceList.get(position).getTitle().equals("微信")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_cs_weixin)).into(((ItemViewHolder) holder).mImg);
                ((ItemViewHolder) holder).mTvName.setText("微信");
                ((ItemViewHolder) holder).mTvContent.setText("点击复制：" + mServiceList.get(position).getContent());
                // Glide loads whatever getQrCode returns into the QR image view.
                Glide.with(mContext).load(mServiceList.get(position).getQrCode()).into(((ItemViewHolder) holder).mImgQR);
                ((ItemViewHolder) holder).mTvCp.setText("复制");
            } else if (mServiceList.get(position).getTitle().equals("QQ")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_cs_qq)).into(((ItemViewHolder) holder).mImg);
                ((ItemViewHolder) holder).mTvName.setText("QQ");
                ((ItemViewHolder) holder).mTvContent.setText("点击复制：" + mServiceList.get(position).getContent());
                Glide.with(mContext).load(mServiceList.get(position).getQrCode()).into(((ItemViewHolder) holder).mImgQR);
                ((ItemViewHolder) holder).mTvCp.setText("复制");
            } else if (mServiceList.get(position).getTitle().equals("电话")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_cs_phone)).into(((ItemViewHolder) holder).mImg);
                ((ItemViewHolder) holder).mTvName.setText("电话");
                ((ItemViewHolder) holder).mTvContent.setText("点击复制：" + mServiceList.get(position).getContent());
                Glide.with(mContext).load(mServiceList.get(position).getQrCode()).into(((ItemViewHolder) holder).mImgQR);
                ((ItemViewHolder) holder).mTvCp.setText("拨打电话");
            } else {
                ((ItemViewHolder) holder).mLl.setVisibility(View.GONE);
            }
            ((ItemViewHolder) holder).mTvCp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is attached for every title, including hidden rows. With no
                    // listener set, the tap does nothing.
                    if (mItemClickListener != null) {
                        // Passes the raw content, without the prefix shown on screen.
                        mItemClickListener.onClickBtn(mServiceList.get(position).getContent());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mServiceList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ShopListClickListener mListener;
        private LinearLayout mLl;
        private ImageView mImg;
        private TextView mTvName;
        private TextView mTvContent;
        private TextView mTvCp;
        private ImageView mImgQR;

        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            // Bind sets no listener on itemView, so a tap outside the button reaches only this
            // holder's onClick.
            itemView.setOnClickListener(this);
            mLl = itemView.findViewById(R.id.ll);
            mImg = itemView.findViewById(R.id.img);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvCp = itemView.findViewById(R.id.tv_cp);
            mImgQR = itemView.findViewById(R.id.img_QR);
        }

        @Override
        public void onClick(View view) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a row hidden for an unmatched title is never
        // reused for another entry.
        return position;
    }

    public interface ShopListClickListener {
        /**
         * Receives the tapped entry's content string.
         */
        void onClickBtn(String content);
    }
}
