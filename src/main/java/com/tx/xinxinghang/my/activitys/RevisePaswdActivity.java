/*
 * Verifies the user's phone number with an SMS code before a password change or reset, then passes
 * the checked code on to the new-password screen. The phone number and a mode flag arrive as
 * launch extras; here the flag only picks the title and is then forwarded unchanged. The code
 * button posts a send request and starts a 60-second countdown. The confirm button posts the
 * entered code for checking, and onRequestSuccess dispatches both responses by tag.
 */
package com.tx.xinxinghang.my.activitys;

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
import com.tx.xinxinghang.utils.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码或忘记密码
 */
public class RevisePaswdActivity extends BaseActivity{

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * 1 means forgotten password and any other value means changing it; the value is read once in
     * initData.
     */
    private int type;
    private String mobile;
    private CountDownTimer timer;

    @Override
    protected void initData() {
        back();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            type = bundle.getInt("type");
        }

        tvPhone.setText(mobile);

        // The title reads forgot password for type 1 and change password otherwise.
        if(type == 1){
            tvName.setText("忘记密码");
        }else{
            tvName.setText("修改密码");
        }
    }



    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag){
            case "CHECKMOBILE":
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                if(publicBean.getCode() == 200){
                    // The check succeeded, so the next screen gets the mode, the entered code and
                    // the phone number it needs to set the new password.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putString("code", etCode.getText().toString());
                    bundle.putString("phone", mobile);
                    ActivityUtils.jumpToActivity(mContext, NewPaswdActivity.class, bundle);
                }else{
                    showMsg(publicBean.getMsg());
                }
                break;
            // This response is only shown as a message; timer() starts the countdown right after
            // posting, independent of this reply.
            case "SENDCODE":
                PublicBean publicBean1 = gson.fromJson(result, PublicBean.class);
                showMsg(publicBean1.getMsg());
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_revisepaswd;
    }

    @OnClick({R.id.btn_code, R.id.btn_ok})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_code:
                timer();
                break;
            case R.id.btn_ok:
                // Input that is empty or only whitespace is rejected with a prompt to enter the
                // code, but the untrimmed text is what gets sent.
                if(TextUtils.isEmpty(etCode.getText().toString().trim())){
                    showMsg("请输入验证码！");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("mobile", mobile);
                map.put("code", etCode.getText().toString());
                loadNetDataPost("http://api.example/cli/login/checkMobile", "CHECKMOBILE", "CHECKMOBILE", map);
                break;
        }
    }

    /**
     * Requests a code for the stored mobile number and locks the button during the countdown so no
     * second code can be requested.
     */
    private void timer(){
        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", mobile);
        loadNetDataPost("http://api.example/cli/login/sendCode", "SENDCODE", "SENDCODE", maps);

        timer = new CountDownTimer(60000, 1000) {// 总时常60秒，每隔1秒执行一次onTick方法
            @Override
            public void onTick(long millisUntilFinished) {
                btnCode.setClickable(false);
                // Integer division truncates, so a tick with 59,400 ms left shows "59s".
                btnCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button becomes clickable again with a prompt to
                // request a new code.
                btnCode.setClickable(true);
                btnCode.setText("重新获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the button after the activity is gone; timer is
        // null if the code button was never tapped.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
