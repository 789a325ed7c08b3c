/*
 * Binds the goods lines of one order into rows showing image, name, colour, quantity, unit price
 * and unit. The owner builds it with the list and the order type, and calls setedit to switch
 * modes. In edit mode each row's quantity and price fields are cleared, show their old value as a
 * hint, and write what is typed straight back into the shared goods beans. The price watcher also
 * notifies the registered listener after every change, so the owner can recompute from the same
 * list.
 */
package com.tx.xinxinghang.my.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.beans.OrderDetailsBean;

import java.util.List;

public class OrderDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<OrderDetailsBean.DataBean.GoodsListBean> mList;
    private ShopListClickListener mItemClickListener;
    /**
     * Mode flag read on each bind; only the value 1 turns on editing, and any other value leaves
     * the fields showing the stored values with no watchers attached.
     */
    private int editType = 0;
    /**
     * Compared with "CUSTOMIZED" on every bind, so it must not be null.
     */
    private String orderType;

    public OrderDetailsListAdapter(Context context, List<OrderDetailsBean.DataBean.GoodsListBean> list, String orderType) {
        this.mContext = context;
        this.mList = list;
        this.orderType = orderType;
    }

    public void setOnItemClickListener(ShopListClickListener listener){
        this.mItemClickListener=listener;
    }


    public interface ShopListClickListener {
        void onClickBtn();

    }

    /**
     * Stores the mode and rebinds every row, which is what adds or drops the watchers; e.g.
     * setedit(1) clears and re-watches each row, while setedit(0) refills them from the beans.
     */
    public void setedit(int type){
        this.editType = type;
        notifyDataSetChanged();
    }

    /**
     * Using the position as view type means RecyclerView reuses a holder only for the row at that
     * same position, since it pools holders by view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.itme_allorder_list, parent, false);
        return new ItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            Glide.with(mContext).load(mList.get(position).getGoodsImgs()).into(((ItemViewHolder) holder).mImg);
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getGoodsName());
            ((ItemViewHolder) holder).mTvColor.setText("颜色：" + mList.get(position).getGoodsType());
            // The watchers an earlier bind of this holder added go first, so refilling or clearing
            // the fields below does not fire them and only one pair watches in edit mode.
            ((ItemViewHolder) holder).mTvNumber.removeTextChangedListener(((ItemViewHolder) holder).mNumberWatcher);
            ((ItemViewHolder) holder).mTvPrice.removeTextChangedListener(((ItemViewHolder) holder).mPriceWatcher);
            ((ItemViewHolder) holder).mTvNumber.setText(""+mList.get(position).getGoodsNum());
            ((ItemViewHolder) holder).mTvPrice.setText("" + mList.get(position).getGoodsPrice());
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the default
            // unit label.
            if(TextUtils.isEmpty(mList.get(position).getGoodsUnit())){
                ((ItemViewHolder) holder).mTvDw.setText("件");
            }else {
                ((ItemViewHolder) holder).mTvDw.setText(mList.get(position).getGoodsUnit());
            }

            // For customized orders the unit-price block is hidden; every other order type shows
            // it.
            if(orderType.equals("CUSTOMIZED")){
                ((ItemViewHolder) holder).mDanJiaLl.setVisibility(View.GONE);
            }else {
                ((ItemViewHolder) holder).mDanJiaLl.setVisibility(View.VISIBLE);
            }




            // Each field's text is cleared before its new watcher is attached, so the clearing
            // does not write an empty value into the bean; the old value moves to the hint
            // instead.
            if(editType == 1){
                ((ItemViewHolder) holder).mTvNumber.setFocusableInTouchMode(true);
                ((ItemViewHolder) holder).mTvNumber.setFocusable(true);
                ((ItemViewHolder) holder).mTvNumber.requestFocus();
                ((ItemViewHolder) holder).mTvPrice.setFocusableInTouchMode(true);
                ((ItemViewHolder) holder).mTvPrice.setFocusable(true);
                ((ItemViewHolder) holder).mTvPrice.requestFocus();

                ((ItemViewHolder) holder).mTvNumber.getText().clear();
                ((ItemViewHolder) holder).mTvNumber.setHint(mList.get(position).getGoodsNum());

                ((ItemViewHolder) holder).mNumberWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    // Captures the bound position, so edits go to the bean at that index. An
                    // emptied field stores "0" and, after a toast, shows the new-quantity value as
                    // its hint.
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if(!TextUtils.isEmpty(charSequence.toString())){
                            mList.get(position).setGoodsNum(charSequence.toString());
                        }else {
                            Toast.makeText(mContext,"请输入数量",Toast.LENGTH_SHORT).show();
                            mList.get(position).setGoodsNum("0");
                            ((ItemViewHolder) holder).mTvNumber.setHint(mList.get(position).getNewGoodsNum());

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                ((ItemViewHolder) holder).mTvNumber.addTextChangedListener(((ItemViewHolder) holder).mNumberWatcher);



                ((ItemViewHolder) holder).mTvPrice.getText().clear();
                ((ItemViewHolder) holder).mTvPrice.setHint(mList.get(position).getGoodsPrice());

                ((ItemViewHolder) holder).mPriceWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    // Follows the same pattern as the quantity watcher, but then always calls
                    // onClickBtn, whether the text holds a value or was emptied; e.g. typing
                    // "12.5" sets the price to "12.5" and notifies once for each text change.
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if(!TextUtils.isEmpty(charSequence.toString())){
                            mList.get(position).setGoodsPrice(charSequence.toString());
                        }else {
                            ((ItemViewHolder) holder).mTvPrice.setHint(mList.get(position).getNewGoodsPrice());
                            mList.get(position).setGoodsPrice("0");
                            Toast.makeText(mContext,"请输入价格",Toast.LENGTH_SHORT).show();
                        }
                        if(mItemClickListener != null){
                            mItemClickListener.onClickBtn();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                ((ItemViewHolder) holder).mTvPrice.addTextChangedListener(((ItemViewHolder) holder).mPriceWatcher);

            }

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row views plus the two watchers from the last edit-mode bind, which the next bind
     * removes before it touches the fields.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ShopListClickListener mListener;
        private ImageView mImg;
        private TextView mTvName;
        private TextView mTvColor;
        private EditText mTvNumber;
        private EditText mTvPrice;
        private TextView mTvDw;
        private LinearLayout mDanJiaLl;
        private TextWatcher mNumberWatcher;
        private TextWatcher mPriceWatcher;

        /**
         * Looks up the row views once. The price watcher calls the adapter's own listener field
         * rather than the copy stored here.
         */
        public ItemViewHolder(@NonNull View itemView,ShopListClickListener listener) {
            super(itemView);
            this.mListener=listener;
            itemView.setOnClickListener(this);

            mImg = itemView.findViewById(R.id.img);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvColor = itemView.findViewById(R.id.tv_Color);
            mTvNumber = itemView.findViewById(R.id.tv_number);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvDw = itemView.findViewById(R.id.tv_dw);
            mDanJiaLl = itemView.findViewById(R.id.dan_jia_ll);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
