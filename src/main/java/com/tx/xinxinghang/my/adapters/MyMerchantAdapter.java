/*
 * Lists merchants as cards, each with a background image, a round logo, a name, counts and a
 * horizontal strip of that merchant's goods. Each bind gives the card's nested RecyclerView a new
 * LinearLayoutManager and a new MyMerchantListAdapter over the entry's goods list, so that inner
 * adapter handles goods taps. Tapping the card's header area opens ShopActivity for the merchant.
 * dip2px converts the 5dp corner radius into pixels for the background transform.
 */
package com.tx.xinxinghang.my.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.activitys.ShopActivity;
import com.tx.xinxinghang.my.beans.MerchantFragmentBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.CornerTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyMerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //定义上下文
    private Context mContext;
    //1) 定义数据
    private List<MerchantFragmentBean.DataBean.ListBean> mList;
    private ShopListClickListener mItemClickListener;

    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    public MyMerchantAdapter(Context mContext, List<MerchantFragmentBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_my_merchant, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // The radius is 5dp converted to pixels, and a new transform is built on every bind.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 5));
            //只是绘制左上角和右上角圆角
            transformation.setExceptCorner(false, false, true, true);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(transformation);
            // Only the background image gets the corner transform.
            Glide.with(mContext).load(mList.get(position).getBackgroundImg()).apply(requestOptions).into(((ItemViewHolder) holder).mImgBg);
            // The logo goes into a CircleImageView without the transform. The counts line after
            // the name joins labels and numbers with two spaces, so 12 goods and 30 sold give "商品数
            // 12  已售30".
            Glide.with(mContext).load(mList.get(position).getBusinessLogo()).into(((ItemViewHolder) holder).mImg);
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getBusinessName());
            ((ItemViewHolder) holder).mTvNumber.setText("商品数" + "  " + mList.get(position).getGoodsNumber() + "  " + "已售" + mList.get(position).getSoldNumber());
            // The nested list gets a new layout manager and adapter on each bind, so a recycled
            // card never keeps another merchant's goods.
            List<MerchantFragmentBean.DataBean.ListBean.GoodsListBean> goodsList = mList.get(position).getGoodsList();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            ((ItemViewHolder) holder).mRecyclerView.setLayoutManager(layoutManager);
            // The inner adapter is given no listener; tapping a goods item opens
            // FabricCommodityActivity through that adapter's own click handler.
            MyMerchantListAdapter adapter = new MyMerchantListAdapter(mContext, goodsList);
            ((ItemViewHolder) holder).mRecyclerView.setAdapter(adapter);

            ((ItemViewHolder) holder).mBtnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The shop screen receives the merchant id as a string under the key "id".
                    bundle.putString("id", "" + mList.get(position).getBusinessId());
                    ActivityUtils.jumpToActivity(mContext, ShopActivity.class, bundle);
                }
            });
        }


    }

    /**
     * Rounds by adding 0.5 before truncating to int. At density 2.75, 5dp gives 13.75 + 0.5 =
     * 14.25, so 14 px; at density 3 it gives 15.5, so 15 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only recycled back to the same
        // position.
        return position;
    }

    /**
     * Holds the card's views. itemView's own listener is the empty onClick below, so only mBtnLl
     * navigates.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ShopListClickListener mListener;
        private ImageView mImgBg;
        private CircleImageView mImg;
        private TextView mTvName;
        private TextView mTvNumber;
        private TextView mBtnCollect;
        private RecyclerView mRecyclerView;
        private RelativeLayout mBtnLl;

        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
            mBtnLl = itemView.findViewById(R.id.btn_ll);
            mImgBg = itemView.findViewById(R.id.img_bg);
            mImg = itemView.findViewById(R.id.img);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvNumber = itemView.findViewById(R.id.tv_number);
            mBtnCollect = itemView.findViewById(R.id.btn_collect);
            mRecyclerView = itemView.findViewById(R.id.RecyclerView);


        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Callback type that the adapter stores and passes to each holder, carrying a single id
     * string.
     */
    public interface ShopListClickListener {
        void onClickBtn(String id);

    }

}
