/*
 * Shows shopping-cart rows in a RecyclerView, binding each ListBean's image, name, count with
 * units, color and price, with a checkbox per row. The adapter keeps the reference to the caller's
 * list and writes back into those same items. Each bind stores the line total, and each checkbox
 * change stores the checked state, so getData() returns the live selection. Checkbox changes are
 * also passed to the ShopListClickListener set by setOnItemClickListener, with the row position
 * and the new state.
 */
package com.tx.xinxinghang.shopping.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.shopping.beans.ShoppingFragmentBean;
import com.tx.xinxinghang.utils.ArithUtils;

import java.util.List;

public class ShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ShoppingFragmentBean.DataBean.ListBean> mList;
    private ShopListClickListener mItemClickListener;

    public ShoppingAdapter(Context context, List<ShoppingFragmentBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(ShopListClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is handed to each holder when it is created. The checkbox callback in
        // onBindViewHolder, however, reads the adapter's mItemClickListener at the moment of the
        // change, so a listener set later still receives changes.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_shopping, parent, false), mItemClickListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            Glide.with(mContext).load(mList.get(position).getGoodsImgs()).into(((ItemViewHolder) holder).mImg);
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getGoodsName());
            ((ItemViewHolder) holder).mTvNumber.setText("数量：" + mList.get(position).getGoodsCount() + mList.get(position).getGoodsUnits());
            ((ItemViewHolder) holder).mTvPrice.setText("¥" + mList.get(position).getGoodsPrice());
            ((ItemViewHolder) holder).mTvColor.setText("颜色：" + mList.get(position).getGoodsColor());
            // The price times count result from ArithUtils.mul is saved on the item as its total.
            // It is recomputed on every bind, so an item's total is only set once its row has been
            // bound.
            double mul = ArithUtils.mul(mList.get(position).getGoodsPrice(), mList.get(position).getGoodsCount(), 2);
            ((ItemViewHolder) holder).mTvPrice.setText("¥" + mList.get(position).getGoodsPrice());
            mList.get(position).setTotalProce(mul);
            // The checkbox follows the item's stored flag, so a rebound row shows the saved state
            // rather than whatever the view last held.
            if (mList.get(position).isIschecked()) {
                ((ItemViewHolder) holder).mBtnCb.setChecked(true);
                mList.get(position).setIschecked(true);
            } else {
                ((ItemViewHolder) holder).mBtnCb.setChecked(false);
                mList.get(position).setIschecked(false);
            }
            ((ItemViewHolder) holder).mBtnCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The new state is written to the item before the listener runs, so a listener
                    // reading getData() already sees it. The position is the one captured at bind
                    // time.
                    mList.get(position).setIschecked(isChecked);
                    if (mItemClickListener != null) {
                        mItemClickListener.onClickBtn(position, ((ItemViewHolder) holder).mBtnCb.isChecked());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<ShoppingFragmentBean.DataBean.ListBean> getData() {
        return mList;
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position; onCreateViewHolder ignores viewType.
        return position;
    }

    public interface ShopListClickListener {
        void onClickBtn(int position, boolean isChecked);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CheckBox mBtnCb;
        private ImageView mImg;
        private TextView mTvName;
        private TextView mTvNumber;
        private TextView mTvColor;
        private TextView mTvPrice;
        private ShopListClickListener mListener;

        public ItemViewHolder(@NonNull View itemView, ShopListClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
            mBtnCb = itemView.findViewById(R.id.btn_cb);
            mImg = itemView.findViewById(R.id.img);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvColor = itemView.findViewById(R.id.tv_Color);
            mTvNumber = itemView.findViewById(R.id.tv_number);
            mTvPrice = itemView.findViewById(R.id.tv_price);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
