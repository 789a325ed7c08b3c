/*
 * Lists messages, each showing HTML-formatted content and its creation time, taken from MasgBean
 * list entries. Each bind copies both values into the row. Rows are not wired to report taps to
 * the ShopListClickListener during binding.
 */
package com.tx.xinxinghang.home.adapters;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.beans.MasgBean;

import java.util.List;

public class MasgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MasgBean.DataBean.ListBean> mList;
    /**
     * Stored through setOnItemClickListener and passed to each new holder.
     */
    private ShopListClickListener mItemClickListener;


    public MasgAdapter(Context mContext, List<MasgBean.DataBean.ListBean> mList) {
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
        // Inflates itme_msg for every row, passing the listener current at creation.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_msg, parent, false), mItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so holders stay with a single
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Message content is HTML; links in it stay clickable
            ((ItemViewHolder) holder).mTvContent.setText(Html.fromHtml(mList.get(position).getMsgContent()));
            ((ItemViewHolder) holder).mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            ((ItemViewHolder) holder).mTvTime.setText(mList.get(position).getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTvContent, mTvTime;
        private ShopListClickListener mListener;

        /**
         * Looks up the content and time views once, so binding only sets text on them.
         */
        public ItemViewHolder(@NonNull View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
