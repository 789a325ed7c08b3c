/*
 * Shows staff members in a RecyclerView, with one itme_staff row for each member showing the real
 * name and the mobile number. Each row's image button reports the row's position and the staff id
 * to the listener passed to setOnItemClickListener. The row body itself has no action.
 */
package com.tx.xinxinghang.my.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.beans.StaffBean;

import java.util.List;

public class StaffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<StaffBean.DataBean.ListBean> mList;
    private ShopListClickListener mItemClickListener;
    /**
     * The button click reads this field at tap time, so a listener set after binding still
     * receives calls.
     */
    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }
    public StaffAdapter(Context context, List<StaffBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.itme_staff, parent, false);
        return new ItemViewHolder(itemView, mItemClickListener);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getRealName());
            ((ItemViewHolder) holder).mTvAccount.setText(mList.get(position).getMobile());
            ((ItemViewHolder) holder).mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the tap is dropped. The position is the one captured at
                    // bind time; row 2 with staff id 17 calls onClickBtn(2, 17).
                    if(mItemClickListener!=null){
                        mItemClickListener.onClickBtn(position,mList.get(position).getId());
                    }
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Each position is its own view type, so a holder is reused only for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    public interface ShopListClickListener {
        //第一个参数为条目位置，第二个参数为员工id
        void onClickBtn(int position, int id);
    }
    /**
     * Caches the row's name, account and button views. Its own onClick is empty, so taps on the
     * row body do nothing.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ShopListClickListener mListener;
        private TextView mTvName;
        private TextView mTvAccount;
        private ImageView mBtn;
        public ItemViewHolder(@NonNull View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvAccount = itemView.findViewById(R.id.tv_account);
            mBtn = itemView.findViewById(R.id.btn);
        }
        @Override
        public void onClick(View view) {
        }
    }
}
