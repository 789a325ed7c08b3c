/*
 * Sets up the title bar of the transfer screen and routes taps on its scan icon and buttons
 * through one onClick handler. The companion binding class fills the annotated fields and forwards
 * clicks from pda_sao_miao, add_manually_btn, submit_to_btn and pda_title_right to onClick. A scan
 * tap is not handled here. It posts an EventBusMessage on the default EventBus so that a
 * subscriber registered there can act on it.
 */
package com.tx.xinxinghang.pda.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.pda.bean.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

public class AllocateAndTransferFragment extends BaseFragment {
    /**
     * Filled by AllocateAndTransferFragment_ViewBinding and set back to null by its unbind, so
     * these are only usable while bound.
     */
    @BindView(R.id.pda_sao_miao)
    ImageView pdaSaoMiao;
    @BindView(R.id.pda_title_left)
    TextView pdaTitleLeft;
    @BindView(R.id.pda_title_right)
    TextView pdaTitleRight;
    @BindView(R.id.pda_title_center)
    TextView pdaTitleCenter;
    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;
    @BindView(R.id.goods_number)
    TextView goodsNumber;
    @BindView(R.id.goods_weight)
    TextView goodsWeight;
    @BindView(R.id.add_manually_btn)
    TextView addManuallyBtn;
    @BindView(R.id.submit_to_btn)
    TextView submitToBtn;

    public static final int REQUEST_CODE_SCAN_ONE = 200;

    @Override
    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_allocate_and_transfer, container,false);
    }

    @Override
    public void loadData() {
        pdaTitleCenter.setText("调拨");
        pdaTitleRight.setText("请选择仓库");
        // Only the left title is hidden here; the scan icon and the right title stay visible and
        // clickable.
        pdaTitleLeft.setVisibility(View.GONE);
    }
    @OnClick({R.id.pda_sao_miao, R.id.add_manually_btn, R.id.submit_to_btn,R.id.pda_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pda_sao_miao:
                //扫一扫
                EventBusMessage message = new EventBusMessage();
                // The message carries nothing but type 110, so a subscriber has to recognise that
                // value. The post reaches only subscribers registered on the default bus at that
                // moment.
                message.type = 110;
                EventBus.getDefault().post(message);
                break;
            case R.id.submit_to_btn:
                showMsg("2222");
                break;
            case R.id.add_manually_btn:
                showMsg("11111");
                break;
        }
    }


}
