/*
 * Shows saved delivery addresses as rows and forwards taps to the host through a three-method
 * listener. onBindViewHolder fills each row from one entry, toggles a default badge and wires the
 * delete, edit and row taps. Every click handler reads the listener field at click time, so a
 * listener set after binding still receives events, and with none set the taps are ignored. All
 * three callbacks get the entry id as a string, and a row tap also passes the address and contact
 * fields.
 */
package com.tx.xinxinghang.my.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.beans.MyAddressBean;

import java.util.List;

public class MyAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //定义上下文
    private Context mContext;
    //1) 定义数据
    private List<MyAddressBean.DataBean.ListBean> mList;
    private ShopListClickListener mItemClickListener;

    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    public MyAddressAdapter(Context mContext, List<MyAddressBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_myaddress, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // A flag of 1 shows the default badge and 0 hides it; any other value leaves the badge
            // as the holder last had it.
            if (mList.get(position).getDefaultFlag() == 1) {
                ((ItemViewHolder) holder).mTvMoren.setVisibility(View.VISIBLE);
            } else if (mList.get(position).getDefaultFlag() == 0) {
                ((ItemViewHolder) holder).mTvMoren.setVisibility(View.GONE);
            }


            ((ItemViewHolder) holder).mTvAddress.setText(mList.get(position).getPlaceArea());
            ((ItemViewHolder) holder).mTvContent.setText(mList.get(position).getShdz());
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getShouhr());
            ((ItemViewHolder) holder).mTvPhone.setText(mList.get(position).getShdh());
            ((ItemViewHolder) holder).mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, the tap is ignored instead of throwing.
                    if (mItemClickListener != null) {
                        // Concatenating with "" turns the id into text, so 7 becomes "7".
                        mItemClickListener.onClickBtn("" + mList.get(position).getId());
                    }
                }
            });
            ((ItemViewHolder) holder).mBtnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onClickBtnEdit("" + mList.get(position).getId());
                    }
                }
            });
            // This overrides the empty itemView listener set in the holder's constructor, so a tap
            // on the row selects the address.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        // The arguments go in the order id, shdz, placeArea, shouhr, shdh,
                        // matching onClickXZ's parameters. shdz is the text shown in mTvContent
                        // and placeArea the text shown in mTvAddress.
                        mItemClickListener.onClickXZ("" + mList.get(position).getId(), mList.get(position).getShdz(), mList.get(position).getPlaceArea(),mList.get(position).getShouhr(),mList.get(position).getShdh());
                    }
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
        // Each position is its own view type, so a recycled holder only returns to its own
        // position.
        return position;
    }

    /**
     * Looks up the row's text fields and the delete and edit icons once, when the row is inflated.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ShopListClickListener mListener;
        private TextView mTvAddress;
        private ImageView mBtnDelete;
        private ImageView mBtnEdit;
        private TextView mTvName;
        private TextView mTvPhone;
        private TextView mTvContent;
        private TextView mTvMoren;

        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
            mTvMoren = itemView.findViewById(R.id.tv_moren);
            mTvAddress = itemView.findViewById(R.id.tv_address);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mBtnDelete = itemView.findViewById(R.id.btn_delete);
            mBtnEdit = itemView.findViewById(R.id.btn_edit);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Host callbacks: onClickBtn for delete, onClickBtnEdit for edit, and onClickXZ for a tap on
     * the row itself.
     */
    public interface ShopListClickListener {
        void onClickBtn(String id);

        void onClickBtnEdit(String id);

        void onClickXZ(String id, String shdz, String placeArea, String shouhr, String shdh);
    }

}
