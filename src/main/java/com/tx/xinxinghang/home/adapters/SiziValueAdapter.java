/*
 * Shows the values of one specification attribute as tappable text chips and keeps exactly one of
 * them checked after a tap. The checked flag lives on the value objects themselves, and binding
 * picks the tv_sizivalue2_bg background for a checked value and tv_sizivalue_bg otherwise. A tap
 * updates the flags across the whole list, redraws every chip, then reports the label given at
 * construction, the tapped value's text and the parent row index to the listener.
 */
package com.tx.xinxinghang.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.beans.UniformsBuyBean;
import com.tx.xinxinghang.utils.LogUtils;

import java.util.List;

public class SiziValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<UniformsBuyBean.DataBean.SpecificationAttributeListBean.ValueListBean> mList;
    private SiziValueAdapter.ShopListClickListener mItemClickListener;
    /**
     * Label passed back unchanged as the first argument of every callback; UniformsBuyAdapter
     * supplies the attribute name here.
     */
    private String itemType;
    /**
     * Index of the parent row in UniformsBuyAdapter, echoed as the last callback argument.
     */
    private int mPosition;

    public SiziValueAdapter(Context context, List<UniformsBuyBean.DataBean.SpecificationAttributeListBean.ValueListBean> data, String text, int position) {
        mContext = context;
        mList = data;
        itemType = text;
        mPosition = position;
    }

    public void setOnItemClickListener(SiziValueAdapter.ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SiziValueAdapter.ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_sizivalue, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SiziValueAdapter.ItemViewHolder) {
            ((SiziValueAdapter.ItemViewHolder) holder).mTvName.setText(mList.get(position).getAttributesVues());
            // Before any tap, only values whose flag is already true show the selected background.
            if (mList.get(position).isiSChecked()) {
                ((SiziValueAdapter.ItemViewHolder) holder).mTvName.setBackground(mContext.getResources().getDrawable(R.drawable.tv_sizivalue2_bg));
            } else {
                ((SiziValueAdapter.ItemViewHolder) holder).mTvName.setBackground(mContext.getResources().getDrawable(R.drawable.tv_sizivalue_bg));
            }
            ((SiziValueAdapter.ItemViewHolder) holder).mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("点击了：：", mList.get(position).getAttributesVues());
                    // Single selection: only the tapped value stays checked
                    for (int i = 0; i < mList.size(); i++) {
                        // Example with values A, B, C and B tapped at index 1: A and C are set
                        // unchecked and B checked, whatever their earlier state.
                        if (i == position) {
                            mList.get(position).setiSChecked(true);
                        } else {
                            mList.get(i).setiSChecked(false);
                        }
                    }
                    // A full refresh is needed because the previously checked chip can be any row,
                    // not just the tapped one.
                    notifyDataSetChanged();
                    if (mItemClickListener != null) {
                        // The listener runs after the flags are updated, so reading the list from
                        // the callback already shows the new selection.
                        mItemClickListener.onClickBtnSiziValue(itemType, mList.get(position).getAttributesVues(), mPosition);
                    }
                }
            });
        }
    }

    public interface ShopListClickListener {
        void onClickBtnSiziValue(String itemType, String text, int Position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTvName;

        private SiziValueAdapter.ShopListClickListener mListener;

        public ItemViewHolder(View itemView, SiziValueAdapter.ShopListClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);

            this.mTvName = itemView.findViewById(R.id.tv_name);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
