/*
 * Registration screen that checks the phone number, verification code, a password typed twice and
 * an agreement checkbox, then posts them to a register endpoint. It can also request a
 * verification code, which starts a 60-second countdown on the code button. It can fetch the user
 * agreement or privacy policy and open it in WebActivity. Each request passes a tag string to
 * loadNetDataPost, and replies come back through onRequestSuccess, which switches on that same
 * tag. The countdown timer field is shared by timer() and onDestroy.
 */
package com.tx.xinxinghang.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.WebActivity;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.beans.AboutBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.StringUtils;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_paswd1)
    EditText etPaswd1;
    @BindView(R.id.et_paswd2)
    EditText etPaswd2;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_cb)
    CheckBox btnCb;
    @BindView(R.id.btn_protocol)
    TextView btnProtocol;
    @BindView(R.id.btn_privacy)
    TextView btnPrivacy;
    @BindView(R.id.et_recommend)
    EditText etRecommend;
    /**
     * Holds the most recent countdown so onDestroy can cancel it; it stays null until the code
     * button first passes validation.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler. The fields are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public int findviews() {
        // The base class uses this to get the layout this screen inflates.
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRequestSuccess(String netType, String json) {
        super.onRequestSuccess(netType, json);
        // netType is the tag given to loadNetDataPost, so any new request needs a matching case
        // here. Replies with unknown tags are ignored.
        switch (netType){
            case "SENDCODE":
                PublicBean sendbean = gson.fromJson(json, PublicBean.class);
                showMsg(sendbean.getMsg());
                break;
            case "REGISTER"://注册
                PublicBean bean = gson.fromJson(json, PublicBean.class);
                // Code 200 closes the screen after a successful registration. The server's message
                // is still shown below whether registration succeeded or failed.
                if(bean.getCode()==200){
                    finish();
                }
                showMsg(bean.getMsg());
                break;
            case "GETAGREEMENT":
                AboutBean aboutBean = gson.fromJson(json, AboutBean.class);
                // Only the first entry of the returned data is used, for both the page title and
                // its content.
                if(aboutBean.getCode()==200){
                    Bundle b = new Bundle();
                    b.putString("title", aboutBean.getData().get(0).getTitle());
                    b.putString("content", aboutBean.getData().get(0).getContent());
                    ActivityUtils.jumpToActivity(mContext, WebActivity.class, b);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_close, R.id.btn_code, R.id.btn_cb, R.id.btn_ok,R.id.btn_protocol,R.id.btn_privacy})
    public void onClick(View v) {
        // Only the agreement and register branches fill this map. The other buttons leave it
        // unused.
        HashMap<String, String> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_code:
                if(TextUtils.isEmpty(etPhone.getText().toString().trim())){
                    showMsg("请输入手机号！");
                    return;
                }
                if(!StringUtils.isMobileNo(etPhone.getText().toString().trim())){
                    showMsg("请输入正确的手机号！");
                    return;
                }
                // Reached only when the phone number is non-empty and passes the mobile-number
                // format check.
                timer();
                break;
            case R.id.btn_privacy://隐私政策
                // An identification of "1" asks for the privacy policy and "0" for the user
                // agreement. Both share the GETAGREEMENT tag and reply handling.
                map.put("identification","1");
                loadNetDataPost("http://api.example/cli/agreement/getAgreement","GETAGREEMENT","GETAGREEMENT",map);
                break;
            case R.id.btn_protocol://用户协议
                map.put("identification","0");
                loadNetDataPost("http://api.example/cli/agreement/getAgreement","GETAGREEMENT","GETAGREEMENT",map);
                break;
            case R.id.btn_ok:
                if(TextUtils.isEmpty(etPhone.getText().toString().trim())){
                    showMsg("请输入手机号！");
                    return;
                }
                if(!StringUtils.isMobileNo(etPhone.getText().toString().trim())){
                    showMsg("请输入正确的手机号！");
                    return;
                }
                if(TextUtils.isEmpty(etCode.getText().toString().trim())){
                    showMsg("请输入验证码！");
                    return;
                }
                if(TextUtils.isEmpty(etPaswd1.getText().toString().trim())){
                    showMsg("请输入密码！");
                    return;
                }
                if(TextUtils.isEmpty(etPaswd2.getText().toString().trim())){
                    showMsg("请再次输入密码！");
                    return;
                }
                // This comparison uses the untrimmed text, although the values sent below are
                // trimmed. Both fields are cleared on a mismatch.
                if(!etPaswd1.getText().toString().equals(etPaswd2.getText().toString())){
                    showMsg("两次密码输入不一致，请重新输入！");
                    etPaswd1.getText().clear();
                    etPaswd2.getText().clear();
                    return;
                }
                //判断协议
                if(!btnCb.isChecked()){
                    showMsg("请点击登录表示已阅读并同意《用户协议》与《隐私政策》！");
                    return;
                }
                map.put("mobile", etPhone.getText().toString().trim());
                map.put("code", etCode.getText().toString().trim());
                map.put("pwd", etPaswd1.getText().toString().trim());
                map.put("newPwd", etPaswd2.getText().toString().trim());
                // The referral field is sent even when empty, as an empty string.
                map.put("recommend",etRecommend.getText().toString().trim());
                loadNetDataPost("https://api.example/cli/login/register","REGISTER","REGISTER",map);
                break;
            default:
                break;
        }
    }

    /**
     * 验证码倒计时
     */
    private void timer() {
        // Sends the code request before the countdown starts, so the timer runs whether or not the
        // request succeeds.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString().trim());
        loadNetDataPost("https://api.example/cli/login/sendCode","SENDCODE","SENDCODE",map);
        // Counts down 60000 ms with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            //第一个参数millisInFuture为从开始到结束的时间间隔，第二个参数countDownInterval为默认单位间隔。
            @Override
            public void onTick(long millisUntilFinished) {
                btnCode.setClickable(false);
                // Whole seconds remain, truncated. For example, 42500 ms left shows "42s".
                btnCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Makes the button clickable again after the full minute so another code can be
                // requested.
                btnCode.setClickable(true);
                btnCode.setText("重新获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the button after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
