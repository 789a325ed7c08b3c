/*
 * Binds the cart lines of an order being submitted into rows showing image, name, colour, quantity
 * with unit, and price. Two settings are fixed when the adapter is built: the display mode type,
 * and a price flag read once from SPUtils. Both then steer every bind. A row click listener can be
 * registered, but each holder receives it only when the holder is created.
 */
package com.tx.xinxinghang.sort.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.sort.beans.SubmitOrderBean;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.List;

public class SubmitOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SubmitOrderBean.DataBean.CartListBean> mList;
    private SubmitOrderAdapter.ShopListClickListener mItemClickListener;//自定义监听
    /**
     * Display mode; 1 hides the price view in every row.
     */
    private int type;
    /**
     * Price flag from the SPUtils key "iSPrice", default 0; 0 masks each price as asterisks, and
     * any other value shows it after a ¥ sign.
     */
    private int iSPrice;

    public SubmitOrderAdapter(Context context, List<SubmitOrderBean.DataBean.CartListBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        iSPrice = (int) SPUtils.get(mContext,"iSPrice",0);
    }

    /**
     * 创建自定义接口
     */
    public interface ShopListClickListener {
        void onClickBtn(int position);
    }

    /**
     * 设置自定义接口及其方法
     *
     * @param mItemClickListener
     */
    public void setOnItemClickListener(ShopListClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.itme_submitorder_list, viewGroup, false);
        return new ItemViewHolder(view, mItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * item显示类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder for a different position; onCreateViewHolder ignores the type and inflates the
        // same layout for all rows.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            // Visibility is only ever set to GONE, which stays consistent because type cannot
            // change after construction.
            if (type == 1){
                ((ItemViewHolder) viewHolder).mTvPrice.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(mList.get(position).getGoodsImgs()).into(((ItemViewHolder) viewHolder).mImg);
            ((ItemViewHolder) viewHolder).mTvName.setText(mList.get(position).getGoodsName());
            ((ItemViewHolder) viewHolder).mTvColor.setText("颜色："+mList.get(position).getGoodsColor());
            ((ItemViewHolder) viewHolder).mTvNumber.setText("数量："+mList.get(position).getGoodsNum()+mList.get(position).getGoodsUnit());
            if (iSPrice == 0){
                ((ItemViewHolder) viewHolder).mTvPrice.setText("******");
            }else {
                ((ItemViewHolder) viewHolder).mTvPrice.setText("¥"+mList.get(position).getGoodsPrice());
            }
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mImg;
        private TextView mTvName;
        private TextView mTvColor;
        private TextView mTvNumber;
        private TextView mTvPrice;
        private ShopListClickListener mListener;

        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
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
