package com.tx.xinxinghang.my.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.activitys.CustoMizeActivity;
import com.tx.xinxinghang.utils.ActivityUtils;

/**
 * A navigation page with a back link and three buttons; initData sets nothing up. The goods and
 * zero-cloth buttons both open MainActivity with type 1 and then call ActivityUtils.exitAll. The
 * order button opens CustoMizeActivity with no extras.
 */
public class PerforManceActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.btn_potgoods)
    LinearLayout btnPotgoods;
    @BindView(R.id.btn_zerocloth)
    LinearLayout btnZerocloth;
    @BindView(R.id.btn_order)
    LinearLayout btnOrder;

    @Override
    public int findviews() {
        return R.layout.activity_performance;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.ll_back, R.id.btn_potgoods, R.id.btn_zerocloth, R.id.btn_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // This case has no break, so a goods click falls through and does exactly what the
            // zero-cloth button does.
            case R.id.btn_potgoods:

            case R.id.btn_zerocloth:
                // The bundle passes type 1 to MainActivity. exitAll is called only after the jump
                // has been requested.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityUtils.jumpToActivity(mContext, MainActivity.class, bundle);
                ActivityUtils.exitAll();
                break;
            case R.id.btn_order:
                ActivityUtils.jumpToActivity(mContext, CustoMizeActivity.class, null);
                break;
        }
    }
}
