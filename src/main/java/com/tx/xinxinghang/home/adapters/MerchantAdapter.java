/*
 * Lists merchants as cards showing a background image, a logo, a name, goods and sales counts, a
 * collect button and a horizontal strip of the merchant's business info. Each bind builds a fresh
 * horizontal MerchantListAdapter for that strip from the item's businessInfo list. Tapping the
 * card area opens ShopActivity with the merchant id. Tapping the collect button hands the id and
 * position to the registered ShopListClickListener. The button's label and icon follow isCollect,
 * and the adapter never changes that flag itself, so the button updates only after the item
 * changes and the row is bound again.
 */
package com.tx.xinxinghang.home.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.activitys.ShopActivity;
import com.tx.xinxinghang.home.beans.MerchantBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.CornerTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MerchantBean.DataBean.ListBean> mList;
    private ShopListClickListener mItemClickListener;


    public MerchantAdapter(Context mContext, List<MerchantBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public interface ShopListClickListener {
        /**
         * Receives the merchant id as text together with the adapter position of the tapped card.
         */
        void onClickBtn(String id, int position);
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        this.mItemClickListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_merchant, parent, false), mItemClickListener);
    }

    /**
     * Converts dp to pixels using the screen density, adding 0.5 before the int cast to round to
     * the nearest pixel. For example, 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px, and at density
     * 2.75 gives 13.75 + 0.5 = 14.25, which casts to 14 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a card holder is only reused for the same
        // merchant row.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // The corner radius is 5 dp converted to pixels, so it scales with screen density.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 5));
            // The four flags are handed to CornerTransform, which decides which corners they
            // affect.
            transformation.setExceptCorner(false, false, true, true);
            RequestOptions myOptions = RequestOptions.bitmapTransform(transformation);
            Glide.with(mContext).load(mList.get(position).getBackgroundImg()).apply(myOptions)
                    .into(((ItemViewHolder) holder).mImgBg);
            // The logo loads without a transform because the CircleImageView draws it round. The
            // count line that follows joins goodsNumber and soldNumber; for example, 12 and 30
            // give "商品数  12  已售30".
            Glide.with(mContext).load(mList.get(position).getBusinessLogo()).into(((ItemViewHolder) holder).mImg);
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getBusinessName());
            ((ItemViewHolder) holder).mTvNumber.setText("商品数  " + mList.get(position).getGoodsNumber() + "  已售" + mList.get(position).getSoldNumber());
            // An isCollect of 0 shows the collect label with the add icon, and 1 shows the
            // collected label with no icon. Any other value leaves the button as the layout or an
            // earlier bind set it.
            if (mList.get(position).getIsCollect() == 0) {
                ((ItemViewHolder) holder).mBtnCollect.setText("收藏");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_add);
                // setCompoundDrawables needs bounds already set on the drawable, so they are set
                // to its minimum size first. The padding of 5 set next is in pixels.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ItemViewHolder) holder).mBtnCollect.setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).mBtnCollect.setCompoundDrawablePadding(5);
            } else if (mList.get(position).getIsCollect() == 1) {
                ((ItemViewHolder) holder).mBtnCollect.setText("已收藏");
                ((ItemViewHolder) holder).mBtnCollect.setCompoundDrawables(null, null, null, null);
            }

            // The item's own list supplies the nested horizontal strip.
            List<MerchantBean.DataBean.ListBean.BusinessInfoBean> businessInfo = mList.get(position).getBusinessInfo();

            // A new layout manager and a new child adapter are created on every bind, replacing
            // whatever this holder's RecyclerView held before.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            ((ItemViewHolder) holder).mRecyclerView.setLayoutManager(linearLayoutManager);
            MerchantListAdapter gridAdapter = new MerchantListAdapter(mContext, businessInfo);
            ((ItemViewHolder) holder).mRecyclerView.setAdapter(gridAdapter);

            ((ItemViewHolder) holder).mBtnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The shop page opens only while a listener is registered, although the
                        // listener itself is not called. The merchant id goes into the Bundle as
                        // text under the key "id".
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mList.get(position).getId() + "");
                        ActivityUtils.jumpToActivity(mContext, ShopActivity.class, bundle);
                    }
                }
            });

            ((ItemViewHolder) holder).mBtnCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // Reports the id as text along with the position captured at this bind.
                        mItemClickListener.onClickBtn(mList.get(position).getId() + "", position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mImgBg;
        private CircleImageView mImg;
        private TextView mTvName, mTvNumber, mBtnCollect;
        private RecyclerView mRecyclerView;
        private RelativeLayout mBtnLl;

        private ShopListClickListener mListener;

        /**
         * Finds all card views once per holder. mBtnLl is the area that opens the shop page, and
         * mBtnCollect is the collect button.
         */
        public ItemViewHolder(@NonNull View itemView, ShopListClickListener listener) {
            super(itemView);
            this.mListener = listener;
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

}
