/*
 * Lets the user pick a start date and an end date and returns both to the calling activity. Each
 * of the first two buttons opens a date picker whose callback stores the formatted date and shows
 * it on that button. The OK button checks that both dates are set, then returns them as extras
 * "months1" and "months2" with result code 10086 and finishes.
 */
package com.tx.xinxinghang.my.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.StringUtils;

import java.util.Date;

/**
 * 按时间段搜索
 */
public class TimeActivity extends BaseActivity {

    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * An empty string means that date has not been picked yet; only the picker callbacks change
     * these values.
     */
    private String months1 = "";
    private String months2 = "";

    @Override
    protected void initData() {
        back();
        setTitle("按时间段搜索");
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                // A new picker is built on every tap, so it does not keep the previous choice.
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        LogUtils.e("时间////：：", date.toString());
                        months1 = StringUtils.getTimeNYR(date);
                        btn1.setText(months1);
                    }
                }).build().show();
                break;
            case R.id.btn2:
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        months2 = StringUtils.getTimeNYR(date);
                        btn2.setText(months2);
                    }
                }).build().show();
                break;
            case R.id.btn_ok:
                // The start date is checked first, so with neither date picked only the start-date
                // prompt appears.
                if (months1.equals("")) {
                    showMsg("请选择开始时间！");
                } else if (months2.equals("")) {
                    showMsg("选择截止时间！");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("months1", months1);
                    intent.putExtra("months2", months2);
                    // The caller must check for result code 10086, not RESULT_OK, to read these
                    // extras.
                    setResult(10086, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_time;
    }
}
