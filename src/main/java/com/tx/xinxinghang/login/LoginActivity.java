/*
 * Runs the phone-number and SMS-code login screen. initData reads launch extras and registers with
 * EventBus, and onDestroy undoes that registration. Button clicks are validated and sent as POST
 * requests, and each reply comes back through onRequestSuccess under its tag. A successful login
 * stores session values through SPUtils, closes the screen and posts an EventBusMessageSort. The
 * code button also starts a 60-second countdown that blocks repeat taps until it ends.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.WebActivity;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.beans.EventBusMessageSort;
import com.tx.xinxinghang.login.beans.EventBusLoginBean;
import com.tx.xinxinghang.login.beans.LoginBean;
import com.tx.xinxinghang.my.beans.AboutBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.SPUtils;
import com.tx.xinxinghang.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_cb)
    CheckBox btnCb;
    @BindView(R.id.btn_protocol)
    TextView btnProtocol;
    @BindView(R.id.btn_privacy)
    TextView btnPrivacy;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_pswd)
    LinearLayout btnPswd;

    /**
     * Starts as an empty string rather than null, so the equals check in onClick is safe when the
     * extras do not set it.
     */
    private String home = "";
    /**
     * Read from the "type" extra, with the Bundle default of 0 when that key is missing. It is
     * only forwarded when the close button is pressed and home is "home".
     */
    private int mType;
    /**
     * A new timer is created on each accepted code request. Only the latest one is kept here and
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initData() {
        // Extras are null when the screen is opened without a Bundle, and then both fields keep
        // their defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            home = bundle.getString("home", "");
            mType = bundle.getInt("type");
        }

        // This registration is what lets onEventMainThread receive events. It must stay paired
        // with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRequestSuccess(String tag, String jsonStr) {
        super.onRequestSuccess(tag, jsonStr);
        // Each tag is the second argument passed to loadNetDataPost in onClick or timer.
        switch (tag) {
            case "MOBILE":
                LoginBean loginBean = gson.fromJson(jsonStr, LoginBean.class);
                // The dialog is dismissed before the result code is checked, so it closes on
                // success and on failure.
                dissLoadDialog();
                if (loginBean.getCode() == 200) {
                    // Only the first data entry is used. With an empty list nothing is stored, but
                    // a code of 200 still finishes the screen and posts the event.
                    if (loginBean.getData().size() > 0) {
                        SPUtils.put(mContext, "user_isLogin", true);
                        SPUtils.put(mContext, "auth-cloth-token", loginBean.getData().get(0).getToken());
                        SPUtils.put(mContext, "source-code", loginBean.getData().get(0).getUser().getUserType());
                        // The id is turned into a String by concatenation before it is stored.
                        SPUtils.put(mContext, "userId", loginBean.getData().get(0).getUser().getId() + "");
                        SPUtils.put(mContext, "Staff", loginBean.getData().get(0).getStaff());
                        SPUtils.put(mContext, "iSPrice", loginBean.getData().get(0).getUser().getShowPrice());
                        SPUtils.put(mContext, "iSUniforms", loginBean.getData().get(0).getUser().getAnyUniforms());
                        SPUtils.put(mContext, "iSIndustrialchain", loginBean.getData().get(0).getUser().getIndustryChain());
                        SPUtils.put(mContext, "iSContract", loginBean.getData().get(0).getUser().getSingIn());
                        SPUtils.put(mContext, "nickName", loginBean.getData().get(0).getUser().getNickName());
                    }
                    finish();
                    EventBusMessageSort messageSort = new EventBusMessageSort();
                    // The type comes from the stored "userType" preference and falls back to 0
                    // when it was never written.
                    messageSort.type = (int) SPUtils.get(mContext, "userType", 0);
                    EventBus.getDefault().post(messageSort);
                }
                // The server message is shown whatever the result code is.
                showMsg(loginBean.getMsg());
                break;

            case "SENDCODE":
                PublicBean sendCodeBean = gson.fromJson(jsonStr, PublicBean.class);
                // Only the message is shown. The countdown is already running whether sending
                // succeeded or failed.
                showMsg(sendCodeBean.getMsg());
                break;

            case "GETAGREEMENT":
                AboutBean responseBean = gson.fromJson(jsonStr, AboutBean.class);
                // Only the first agreement entry is read, and its title and content are passed to
                // WebActivity.
                if (responseBean.getCode() == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", responseBean.getData().get(0).getTitle());
                    bundle.putString("content", responseBean.getData().get(0).getContent());
                    ActivityUtils.jumpToActivity(mContext, WebActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.btn_close, R.id.btn_pswd, R.id.btn_ok, R.id.btn_code, R.id.btn_cb, R.id.btn_protocol,
            R.id.btn_privacy, R.id.btn_register})
    public void onClick(View view) {
        // Each click builds a new map, and only the request branches fill it.
        Map<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.btn_close:
                // When opened with home set to "home", closing also posts mType as the event type.
                if (home.equals("home")) {
                    finish();
                    EventBusMessageSort messageSort = new EventBusMessageSort();
                    messageSort.type = mType;
                    EventBus.getDefault().post(messageSort);
                } else {
                    finish();
                }
                break;

            case R.id.btn_pswd:
                ActivityUtils.jumpToActivity(mContext, LoginPswdActivity.class, null);
                break;

            case R.id.btn_ok:
                // Checks run in this order: phone empty, phone format, code empty, agreement box
                // ticked. The first failure shows a message and returns before the loading dialog
                // or request.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showMsg("请输入手机号！");
                    return;
                }
                if (!StringUtils.isMobileNo(etPhone.getText().toString().trim())) {
                    showMsg("请输入正确的手机号！");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showMsg("请输入验证码！");
                    return;
                }
                if (!btnCb.isChecked()) {
                    showMsg("请点击登录表示已阅读并同意《用户协议》与《隐私政策》！");
                    return;
                }
                showLoadDialog();
                // The JPush registration ID is sent as ymToken alongside the credentials.
                String registrationID = JPushInterface.getRegistrationID(this);
                map.put("mobile", etPhone.getText().toString().trim());
                map.put("code", etCode.getText().toString().trim());
                map.put("ymToken", registrationID);
                loadNetDataPost("https://api.example/cli/login/codeLogin", "MOBILE", "MOBILE", map);
                break;

            case R.id.btn_code:
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showMsg("请输入手机号！");
                    return;
                }
                if (!StringUtils.isMobileNo(etPhone.getText().toString().trim())) {
                    showMsg("请输入正确的手机号！");
                    return;
                }
                // Both the send-code request and the countdown start here, and only after the
                // phone passes the same two checks as login.
                timer();
                break;

            case R.id.btn_protocol:
                // Protocol uses identification "0" and privacy uses "1". Both share the
                // GETAGREEMENT tag and handler.
                map.put("identification", "0");
                loadNetDataPost("http://api.example/cli/agreement/getAgreement", "GETAGREEMENT", "GETAGREEMENT", map);
                break;

            case R.id.btn_privacy:
                map.put("identification", "1");
                loadNetDataPost("http://api.example/cli/agreement/getAgreement", "GETAGREEMENT", "GETAGREEMENT", map);
                break;

            case R.id.btn_register:
                ActivityUtils.jumpToActivity(mContext, RegisterActivity.class, null);
                break;
        }
    }

    private void timer() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString().trim());
        loadNetDataPost("https://api.example/cli/login/sendCode", "SENDCODE", "SENDCODE", map);

        // Runs for 60000 ms in 1000 ms steps. Integer division turns a remaining 45500 ms into
        // "45s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button stays unclickable while the timer runs, and onFinish restores it. It
                // only becomes unclickable at the first tick.
                btnCode.setClickable(false);
                btnCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btnCode.setClickable(true);
                btnCode.setText("重新获取验证码");
            }
        }.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusLoginBean event) {
        finish();
        EventBusMessageSort messageSort = new EventBusMessageSort();
        messageSort.type = (int) SPUtils.get(mContext, "userType", 0);
        EventBus.getDefault().post(messageSort);
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling the timer here stops later events or ticks from reaching
        // this destroyed activity and its views.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
