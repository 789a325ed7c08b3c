/*
 * Lists collection bank accounts for payment, one row per account with holder name, account name
 * and bank number. Each row's copy button puts that row's bank number on the system clipboard as
 * plain text and confirms with a toast.
 */
package com.tx.xinxinghang.my.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.beans.PayBean;

import java.util.List;

public class PayBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PayBean.DataBean.CollectAmountsListBean> mList;
    private ShopListClickListener mItemClickListener;

    /**
     * Keeps the caller's list by reference, so changes to it show after the next bind.
     */
    public PayBankAdapter(Context context, List<PayBean.DataBean.CollectAmountsListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(ShopListClickListener listener){
        this.mItemClickListener=listener;
    }


    public interface ShopListClickListener {
        void onClickBtn(String id);

    }

    /**
     * Using the position as view type keeps each holder tied to one row index, since RecyclerView
     * pools holders by type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.itme_paybank, parent, false);
        return new ItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fills the row from the account bean at this position; mTvNumber and mTvBank both take
        // the user name.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).mTvNumber.setText(mList.get(position).getUserName());
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getAccountName());
            ((ItemViewHolder) holder).mTvBankNo.setText(mList.get(position).getBankNo());
            ((ItemViewHolder) holder).mTvBank.setText(mList.get(position).getUserName());

            ((ItemViewHolder) holder).mBtnBankNo.setOnClickListener(new View.OnClickListener() {
                // Each bind replaces the button's listener, and the new one captures this bind's
                // position. The number is therefore read from the list at tap time; e.g. if the
                // bean at that index gets a new bank number before the tap, the new number is
                // copied.
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", mList.get(position).getBankNo());
// 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(mContext,"复制成功！",Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the five text views of a row; the copy button is the only view whose click does
     * anything.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ShopListClickListener mListener;
        private TextView mTvNumber;
        private TextView mTvName;
        private TextView mTvBankNo;
        private TextView mBtnBankNo;
        private TextView mTvBank;

        public ItemViewHolder(@NonNull View itemView, PayBankAdapter.ShopListClickListener listener) {
            super(itemView);
            this.mListener=listener;
            itemView.setOnClickListener(this);

            mTvNumber = itemView.findViewById(R.id.tv_number);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvBankNo = itemView.findViewById(R.id.tv_bankNo);
            mBtnBankNo = itemView.findViewById(R.id.btn_bankNo);
            mTvBank = itemView.findViewById(R.id.tv_Bank);


        }

        @Override
        public void onClick(View view) {

        }
    }
}
