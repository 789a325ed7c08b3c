/*
 * Shows home-screen rows with a number, a weight followed by "kg", content and a color. Each row
 * holds its own nested grid of PDAHomeSonAdapter cells built from the item's data list.
 */
package com.tx.xinxinghang.pda.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.pda.bean.PDAHomeBean;

import java.util.ArrayList;

public class PDAHomeAdapter extends BaseQuickAdapter<PDAHomeBean, BaseViewHolder> {

    private Context context;
    public PDAHomeAdapter(Context context) {
        super(R.layout.pda_home_item, new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PDAHomeBean item) {
        // "kg" is appended to the weight as it stands, so a null weight shows as "nullkg".
        helper.setText(R.id.number_text, item.getNumber())
                .setText(R.id.weight_text, item.getWeight() + "kg")
                .setText(R.id.content_text, item.getContent())
                .setText(R.id.yan_se_text, item.getYanse());

        RecyclerView mRecycler = helper.getView(R.id.gang_recycler);

        // Each bind makes a new child adapter and a 6-column grid manager. The nested list of a
        // recycled row is rebuilt rather than reused.
        PDAHomeSonAdapter mPDAHomeSonAdapter = new PDAHomeSonAdapter();

        GridLayoutManager manager = new GridLayoutManager(context, 6);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(mPDAHomeSonAdapter);

        // The nested grid shows exactly the item's own list and replaces whatever that recycled
        // view showed before.
        mPDAHomeSonAdapter.setNewData(item.getData());
    }
}
