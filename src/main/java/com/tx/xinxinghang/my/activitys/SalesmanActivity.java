/*
 * A hub screen for the salesman role. initData shows the number of orders awaiting review, taken
 * from the "num" extra. Each of four buttons opens another screen through ActivityUtils, passing a
 * Bundle only where that screen needs one.
 */
package com.tx.xinxinghang.my.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.SPUtils;

/**
 * 业务员
 */
public class SalesmanActivity extends BaseActivity {

    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    public int findviews() {
        return R.layout.activity_salesman;
    }

    @Override
    protected void initData() {
        back();
        setTitle("业务员");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If extras exist but have no "num" key, "0" is shown. With no extras at all, the text
            // view keeps its layout text.
            tvNum.setText(bundle.getString("num", "0") + "个订单待审核");
        }
    }

    @OnClick({R.id.btn_order, R.id.btn_valet, R.id.btn_personal, R.id.btn_performance})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_order://待审核订单
                bundle.putString("userId", "");
                // The signed-in user's id from SPUtils is sent as sysUserId, while userId is left
                // empty.
                bundle.putString("sysUserId", (String) SPUtils.get(mContext, "userId", ""));
                ActivityUtils.jumpToActivity(mContext, OrderActivity.class, bundle);
                break;
            case R.id.btn_valet://我的业绩
                // This case and the last one pass null instead of the prepared Bundle.
                ActivityUtils.jumpToActivity(mContext, ValetActivity.class, null);
                break;
            case R.id.btn_personal://我的客户
                // PersonalActivity receives type 1.
                bundle.putInt("type", 1);
                ActivityUtils.jumpToActivity(mContext, PersonalActivity.class, bundle);
                break;
            case R.id.btn_performance://代客下单
                ActivityUtils.jumpToActivity(mContext, PerforManceActivity.class, null);
                break;
        }
    }
}
