/*
 * Lets the user replace the account's phone number. initData reads the current number from the
 * launching Intent's "mobile" extra and shows it masked. A tap on the code button posts the new
 * number to the send-code endpoint and starts a 60-second countdown, and a tap on confirm posts
 * the number together with the typed code. Replies come back through onRequestSuccess, keyed by
 * tag. On a 200 edit reply the new number goes back to the caller as a "mobile" result extra and
 * the screen closes.
 */
package com.tx.xinxinghang.my.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.beans.NewPhoneBean;
import com.tx.xinxinghang.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 更换手机号
 */
public class RevisePhoneActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Starts empty so the equals check in initData still works when the caller passed no extras;
     * it stays empty unless "mobile" is supplied.
     */
    private String mobile = "";

    @Override
    public int findviews() {
        return R.layout.activity_revisephone;
    }

    @Override
    protected void initData() {
        back();
        setTitle("更换手机号");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile", "");
        }
        if (!mobile.equals("")) {
            // The number is passed with 3 and 4 to StringUtils.getStarString2, and the result is
            // shown after the "current phone number" label.
            tvPhone.setText("当前手机号：" + StringUtils.getStarString2(mobile, 3, 4));
        }
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "SENDCODE":
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                showMsg(publicBean.getMsg());
                break;
            case "EDITMOBILE":
                NewPhoneBean newPhoneBean = gson.fromJson(result, NewPhoneBean.class);
                showMsg(newPhoneBean.getMsg());
                // Only code 200 hands the new number back. Any other code shows the server message
                // and leaves the screen open.
                if (newPhoneBean.getCode() == 200) {
                    Intent i = new Intent();
                    // The number is read again from the field, so the result holds whatever the
                    // field contains when the reply arrives.
                    i.putExtra("mobile", etPhone.getText().toString().trim());
                    setResult(RESULT_OK, i);
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.btn_code, R.id.btn_ok})
    public void onClick(View view) {
        // This check runs before the switch, so both buttons need a valid new number, including
        // the code request.
        if (!StringUtils.isMobileNo(etPhone.getText().toString().trim())) {
            showMsg("请输入正确的手机号！");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_code:
                timer();
                break;
            case R.id.btn_ok:
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showMsg("请输入验证码！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("mobile", etPhone.getText().toString().trim());
                map.put("code", etCode.getText().toString().trim());
                loadNetDataPost("http://api.example/cli/my/editMobile", "EDITMOBILE", "EDITMOBILE", map);
                break;
        }
    }

    private void timer() {
        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", etPhone.getText().toString().trim());
        loadNetDataPost("http://api.example/cli/login/sendCode", "SENDCODE", "SENDCODE", maps);

        // Runs 60000 ms in 1000 ms steps. Each tick disables the button and shows whole seconds
        // left: for example, 59430 ms left shows "59s" because long division truncates. onFinish
        // enables the button again with the retry label.
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCode.setClickable(false);
                btnCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                btnCode.setClickable(true);
                btnCode.setText("重新获取验证码");
            }
        };
        timer.start();
    }
}
