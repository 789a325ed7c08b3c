/*
 * Shows a salesman's total performance and one month's figures, loaded when the screen opens and
 * again after each month is picked. initData labels the current month but sends an empty months
 * value. The picker callback sets months and the label, then repeats the same request. Both
 * requests send the userId stored in SPUtils under the keyword GETMYPERFORMANCE, and
 * onRequestSuccess fills four text views from the reply.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.beans.ValetBean;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;
import com.tx.xinxinghang.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 我的业绩
 */
public class ValetActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_Order)
    TextView tvOrder;
    @BindView(R.id.btn_time)
    TextView btnTime;
    @BindView(R.id.tv_moon_money)
    TextView tvMoonMoney;
    @BindView(R.id.tv_moon_Order)
    TextView tvMoonOrder;

    /**
     * months is the value sent to the server and monthsText is the label shown; at first months is
     * empty while the label shows the current month.
     */
    private String months = "";
    private String monthsText = "";

    @Override
    protected void initData() {
        setTitle("我的业绩");
        back();
        // The pattern "yyyy年MM月" gives a four-digit year and a two-digit month, each followed by
        // its character.
        monthsText = new SimpleDateFormat("yyyy年MM月").format(new Date());
        LogUtils.e("我的业绩", months + "///" + monthsText);
        btnTime.setText(monthsText);
        HashMap<String, String> map = new HashMap<>();
        // Reads the stored userId, falling back to an empty string, and casts it to String.
        map.put("sysUserId", (String) SPUtils.get(mContext, "userId", ""));
        map.put("months", months);
        loadNetDataPost("http://backend.example/cli/salesman/getMyPerformance", "GETMYPERFORMANCE", "GETMYPERFORMANCE", map);
    }

    @Override
    public void onRequestSuccess(String keyWord, String result) {
        super.onRequestSuccess(keyWord, result);
        switch (keyWord) {
            case "GETMYPERFORMANCE":
                ValetBean valetBean = gson.fromJson(result, ValetBean.class);
                // A non-200 reply leaves the previously shown values unchanged.
                if (valetBean.getCode() == 200) {
                    tvMoney.setText(valetBean.getData().getAmountPerformance());
                    tvOrder.setText(valetBean.getData().getAmountOrderNumber());
                    // Only the first monthList entry is used for the month fields; the list must
                    // hold at least one entry or get(0) throws.
                    tvMoonMoney.setText(valetBean.getData().getMonthList().get(0).getPerformance());
                    tvMoonOrder.setText(valetBean.getData().getMonthList().get(0).getOrderNumber());
                }
                break;
        }
    }

    @OnClick({R.id.btn_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_time:
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The sent value comes from getTime and the label from getTimeNY; every
                        // pick sends a new request, and each reply overwrites the same four views.
                        months = StringUtils.getTime(date);
                        monthsText = StringUtils.getTimeNY(date);
                        btnTime.setText(monthsText);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("sysUserId", (String) SPUtils.get(mContext, "userId", ""));
                        map.put("months", months);
                        loadNetDataPost("http://backend.example/cli/salesman/getMyPerformance", "GETMYPERFORMANCE", "GETMYPERFORMANCE", map);
                    }
                }).build().show();
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_valet;
    }

}
