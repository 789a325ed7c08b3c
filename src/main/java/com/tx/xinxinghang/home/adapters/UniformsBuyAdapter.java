/*
 * Lists the specification attributes of a uniform, one row per attribute with its name and a
 * nested three-column grid of its values. Each bind creates a fresh SiziValueAdapter over that
 * attribute's value list, tagged with the attribute name and row position, and registers this
 * adapter as its listener. A value tap then comes back through onClickBtnSiziValue, which forwards
 * the same three arguments to the outer ShopListClickListener, so the screen receives every
 * selection from one place.
 */
package com.tx.xinxinghang.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.beans.UniformsBuyBean;

import java.util.List;

public class UniformsBuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SiziValueAdapter.ShopListClickListener {

    private Context mContext;
    private List<UniformsBuyBean.DataBean.SpecificationAttributeListBean> mList;
    private ShopListClickListener mItemClickListener;
    /**
     * Overwritten on every bind, so it only holds the value list of the most recently bound row.
     */
    private List<UniformsBuyBean.DataBean.SpecificationAttributeListBean.ValueListBean> valueList;

    public UniformsBuyAdapter(Context context, List<UniformsBuyBean.DataBean.SpecificationAttributeListBean> data) {
        mContext = context;
        mList = data;
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itme_uniformsbuy, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).mTvName.setText(mList.get(position).getAttributesName());
            valueList = mList.get(position).getValueList();
            // A new layout manager on each bind, three spans laid out vertically, so the chips
            // fill rows of three and wrap.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            ((ItemViewHolder) holder).mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            SiziValueAdapter siziValueAdapter = new SiziValueAdapter(mContext, valueList, mList.get(position).getAttributesName(), position);
            ((ItemViewHolder) holder).mRecyclerView.setAdapter(siziValueAdapter);
            // Selections reach the outer listener only through this registration, since
            // SiziValueAdapter reports to the listener it was given.
            siziValueAdapter.setOnItemClickListener(this);
        }
    }

    public interface ShopListClickListener {
        void onClickBtn(int position);

        void onClickSiziValue(String itemType, String text, int Position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onClickBtnSiziValue(String itemType, String text, int Position) {
        // The field is read at tap time, so a listener set after the rows are bound still gets the
        // relayed selection; with none set the tap is dropped.
        if (mItemClickListener != null) {
            mItemClickListener.onClickSiziValue(itemType, text, Position);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTvName;
        private RecyclerView mRecyclerView;

        private ShopListClickListener mListener;

        public ItemViewHolder(View itemView, ShopListClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);

            this.mTvName = itemView.findViewById(R.id.tv_name);
            this.mRecyclerView = itemView.findViewById(R.id.RecyclerView);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
