/*
 * Lists depots from a caller-supplied list, showing each as "name(ID)" with a selection mark when
 * the item is selected. Tapping a row's root view passes its position and shown text to the
 * StorehouseItemOnclick set through setOnItemClickListener.
 */
package com.tx.xinxinghang.pda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.pda.bean.StorehouseBean;

import java.util.List;

public class StorehouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<StorehouseBean.DataDTO> mList;


    /**
     * The list is kept by reference, not copied, so the caller's later changes show up only after
     * a notify call. mList must not be null, because getItemCount reads its size.
     */
    public StorehouseAdapter(Context mContext, List<StorehouseBean.DataDTO> mList) {
        context = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.seachr_storehouse_item, parent, false);
        // The listener passed here is whatever is set when the holder is created. Clicks are
        // handled by the bind-time lambda, which reads itemOnclick live.
        return new ItemViewHolder(mView, itemOnclick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            ((ItemViewHolder) holder).contentText.setText(mList.get(position).getDepotName() + "(" + mList.get(position).getDepotID() + ")");
            ((ItemViewHolder) holder).secetorImage.setVisibility(mList.get(position).isSelect() ? View.VISIBLE : View.GONE);

            ((ItemViewHolder) holder).rootView.setOnClickListener(view -> {
                // itemOnclick is read at click time, so a listener set after the rows are bound
                // still works.
                if (itemOnclick != null) {
                    // position is captured when the row is bound. The value string is the row's
                    // shown "name(ID)" text.
                    itemOnclick.onClickBtn(position, ((ItemViewHolder) holder).contentText.getText().toString());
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
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }


    public interface StorehouseItemOnclick {
        void onClickBtn(int position, String value);
    }

    private StorehouseItemOnclick itemOnclick;

    public void setOnItemClickListener(StorehouseItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rootView;
        private TextView contentText;
        private ImageView secetorImage;

        private StorehouseItemOnclick mListener;

        public ItemViewHolder(View itemView, StorehouseItemOnclick listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
            rootView = itemView.findViewById(R.id.root_view);
            contentText = itemView.findViewById(R.id.content_text);
            secetorImage = itemView.findViewById(R.id.secetor_image);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
