/*
 * Shows one check record per row: number, piece count, weight, specs and, if present, its confirm
 * time. Each row's edit button and confirm button report through one shared setOnClick callback.
 * The edit button passes along whatever is typed in that row's location box at the moment of the
 * click.
 */
package com.tx.xinxinghang.pda.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.pda.bean.GetCheckDataBean;

import java.util.ArrayList;

public class CheckGangAdapter extends BaseQuickAdapter<GetCheckDataBean.DataDTO, BaseViewHolder> {

    private Context mContext;

    public CheckGangAdapter(Context mContext) {
        // Starts with an empty list, and rows come in later through the adapter's data methods.
        super(R.layout.check_gang_item, new ArrayList<>());
        this.mContext = mContext;
    }

    private setOnClick setOnClick;

    public void setOnClick(CheckGangAdapter.setOnClick setOnClick) {
        this.setOnClick = setOnClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCheckDataBean.DataDTO item) {
        helper.setText(R.id.gang_hao_text, item.getGhao())
                .setText(R.id.pi_shu_text, item.getPs())
                .setText(R.id.zhong_liang_text, item.getWeights())
                .setText(R.id.cang_ku_text, item.getProductSpecs());

        // BaseViewHolder.setGone(id, false) hides the view. With no check date, the confirm-time
        // row and its divider are removed from the layout.
        if (TextUtils.isEmpty(item.getCheckDate())) {
            helper.setGone(R.id.que_ren_shi_jian_ll, false)
                    .setGone(R.id.que_ren_shi_jian_line, false);
        } else {
            helper.setGone(R.id.que_ren_shi_jian_ll, true)
                    .setGone(R.id.que_ren_shi_jian_line, true)
                    .setText(R.id.time_text, item.getCheckDate());
        }

        // The edit box is read when the button is clicked, not when the row is bound, so the
        // callback gets the user's current text.
        EditText cangWeiEdit = helper.getView(R.id.cang_wei_edit);
        // Listeners are set again on every bind, so a recycled row reports clicks for the row now
        // shown. The callback carries no item or position.
        helper.getView(R.id.xiu_gai_btn).setOnClickListener(v -> {
            if (setOnClick != null) {
                setOnClick.xiuGai(cangWeiEdit.getText().toString());
            }
        });

        helper.getView(R.id.que_ren_btn).setOnClickListener(v -> {
            if (setOnClick != null) {
                setOnClick.queRen();
            }
        });
    }

    /**
     * Callback for the row buttons. If none is set, both buttons do nothing.
     */
    public interface setOnClick {
        void xiuGai(String cangwei);
        void queRen();
    }



}
