/*
 * Lists invited users, each with a round avatar, a nickname and a time, read straight from
 * InviteBean list items. Binding only copies three values from the item into the row's views. Each
 * position has its own view type, so every row gets its own holder.
 */
package com.tx.xinxinghang.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.beans.InviteBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<InviteBean.DataBean.ListBean> mList;
    /**
     * Set through setOnItemClickListener and handed to each holder as it is created.
     */
    private ShopListClickListener mItemClickListener;


    public InviteAdapter(Context mContext, List<InviteBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public interface ShopListClickListener {
        void onClickBtn(String id);
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        this.mItemClickListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates itme_invite and passes along the listener that is current when the holder is
        // created.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_invite, parent, false), mItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Per-position view types keep each holder bound to one row.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Glide loads the headImg URL into the CircleImageView. The nickname then goes into
            // tv_content, and the creation time string is shown exactly as the item holds it.
            Glide.with(mContext).load(mList.get(position).getHeadImg()).into(((ItemViewHolder) holder).mHead);
            ((ItemViewHolder) holder).mTvContent.setText(mList.get(position).getNickName());
            ((ItemViewHolder) holder).mTvTime.setText(mList.get(position).getCteateTime());

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView mHead;
        private TextView mTvContent, mTvTime;
        private ShopListClickListener mListener;

        /**
         * Looks up the avatar, content and time views once per holder, so binding does not repeat
         * findViewById.
         */
        public ItemViewHolder(@NonNull View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            mHead = itemView.findViewById(R.id.head);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
