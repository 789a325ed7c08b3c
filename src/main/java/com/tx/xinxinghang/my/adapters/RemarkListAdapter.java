/*
 * Binds remark entries into rows showing the author's name and level, the time, optional text and
 * an optional image. The text block or the image block is hidden when its field is empty. The
 * adapter starts with an empty list, so data has to be supplied through BaseQuickAdapter's data
 * methods.
 */
package com.tx.xinxinghang.my.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.my.beans.RemarkListBean;
import com.tx.xinxinghang.views.SquareImage;

import java.util.ArrayList;

public class RemarkListAdapter extends BaseQuickAdapter<RemarkListBean.Data, BaseViewHolder> {
    private Context context;

    public RemarkListAdapter(Context context) {
        super(R.layout.remark_list_item, new ArrayList<>());
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, RemarkListBean.Data item) {
        // Routes taps on the image to the adapter's child-click listener.
        helper.addOnClickListener(R.id.remark_image);
        helper.setText(R.id.name_text, String.format("备注人：%s(%s)", item.getName(), item.getUser_leve_name()))
                .setText(R.id.time_text, item.getAdd_time());
        // The setGone flag means "visible" here. Both branches set it because rows are recycled
        // and must not keep the previous item's state.
        if (TextUtils.isEmpty(item.getAdd_remark())) {
            helper.setGone(R.id.content_text, false);
        } else {
            helper.setGone(R.id.content_text, true);
            helper.setText(R.id.content_text, item.getAdd_remark());
        }
        if (TextUtils.isEmpty(item.getAdd_remark_image())) {
            helper.setGone(R.id.remaek_image_ll, false);
        } else {
            helper.setGone(R.id.remaek_image_ll, true);
            Glide.with(context)
                    .load(item.getAdd_remark_image())
                    .into((SquareImage) helper.getView(R.id.remark_image));
        }

    }
}
