/*
 * Password login screen. The OK button checks that the phone, password and agreement checkbox are
 * filled in. It then posts them with the JPush registration id. Replies come back to
 * onRequestSuccess, which picks a branch by the tag string passed to loadNetDataPost. A successful
 * login saves the session fields with SPUtils, closes the screen and posts an EventBusLoginBean.
 * Other buttons load agreement text into WebActivity, open password reset or registration, or
 * close the screen.
 */
package com.tx.xinxinghang.login;

import android.os.Bundle;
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

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.WebActivity;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.login.beans.EventBusLoginBean;
import com.tx.xinxinghang.login.beans.LoginBean;
import com.tx.xinxinghang.my.activitys.RevisePaswdActivity;
import com.tx.xinxinghang.my.beans.AboutBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses members inherited from BaseActivity: the findviews and initData hooks, loadNetDataPost,
 * showMsg, the load dialog, gson and mContext.
 */
public class LoginPswdActivity extends BaseActivity {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_cb)
    CheckBox btnCb;
    @BindView(R.id.btn_protocol)
    TextView btnProtocol;
    @BindView(R.id.btn_privacy)
    TextView btnPrivacy;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_forget)
    TextView btnForget;
    @BindView(R.id.btn_pswd)
    LinearLayout btnPswd;
    @BindView(R.id.btn_register)
    TextView btnRegister;

    /**
     * Nothing is loaded at startup; all network work starts from button taps.
     */
    @Override
    protected void initData() {

    }

    @Override
    public int findviews() {
        // The findviews hook supplies the layout resource id for this screen.
        return R.layout.activity_loginpswd;
    }


    /**
     * Every listed id comes here. btn_cb has no case and falls to default, and the checkbox state
     * is only read when OK is tapped.
     */
    @OnClick({R.id.btn_close, R.id.btn_ok, R.id.btn_forget, R.id.btn_pswd, R.id.btn_protocol, R.id.btn_privacy, R.id.btn_register,R.id.btn_cb})
    public void onClick(View v) {
        // One map per tap; only the branches that send a request fill it.
        HashMap<String, String> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.btn_close:
            // Both close and btn_pswd just finish this activity.
            case R.id.btn_pswd:
                finish();
                break;
            case R.id.btn_ok:
                // The checks run in order, and the first failure shows a message and returns
                // before the load dialog or any request.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showMsg("请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showMsg("请输入密码！");
                    return;
                }
                //判断协议
                if(!btnCb.isChecked()){
                    showMsg("请点击登录表示已阅读并同意《用户协议》与《隐私政策》！");
                    return;
                }

                // The JPush registration id is sent as ymToken with the credentials.
                String registrationID = JPushInterface.getRegistrationID(this);//极光id
                // This dialog is dismissed in the MOBILE branch of onRequestSuccess.
                showLoadDialog();
                LogUtils.e("registrationID::","///"+registrationID);
                map.put("mobile", etPhone.getText().toString().trim());
                map.put("password", etCode.getText().toString().trim());
                map.put("ymToken",registrationID);
                // The tag "MOBILE" must match the case label in onRequestSuccess, or the reply is
                // ignored by the default branch.
                loadNetDataPost("https://api.example/cli/login/mobile", "MOBILE", "MOBILE", map);
                break;
            case R.id.btn_forget:
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showMsg("请输入手机号！");
                    return;
                }
                Bundle b = new Bundle();
                // The reset screen gets the phone untrimmed, with type 1.
                b.putString("mobile", etPhone.getText().toString());
                b.putInt("type", 1);
                ActivityUtils.jumpToActivity(mContext, RevisePaswdActivity.class, b);
                break;
            case R.id.btn_protocol://用户协议
                // identification "0" asks for the user agreement and "1" for the privacy policy.
                // Both share the GETAGREEMENT tag, so a single handler shows either text.
                map.put("identification","0");
                loadNetDataPost("http://api.example/cli/agreement/getAgreement","GETAGREEMENT","GETAGREEMENT",map);
                break;
            case R.id.btn_privacy://隐私政策
                map.put("identification","1");
                loadNetDataPost("http://api.example/cli/agreement/getAgreement","GETAGREEMENT","GETAGREEMENT",map);
                break;
            case R.id.btn_register:
                ActivityUtils.jumpToActivity(mContext, RegisterActivity.class,null);
                break;
            default:
                break;
        }
    }



    @Override
    public void onRequestSuccess(String netType, String json) {
        // The base class handles the reply first, then this switch handles it by tag.
        super.onRequestSuccess(netType, json);
        switch (netType) {
            case "GETAGREEMENT":
                // Only the first data entry is used; its title and content go to WebActivity as
                // extras.
                AboutBean aboutBean = gson.fromJson(json, AboutBean.class);
                if(aboutBean.getCode()==200){
                    Bundle b = new Bundle();
                    b.putString("title", aboutBean.getData().get(0).getTitle());
                    b.putString("content", aboutBean.getData().get(0).getContent());
                    ActivityUtils.jumpToActivity(mContext, WebActivity.class, b);
                }
                break;
            case "MOBILE":
                LoginBean loginBean = gson.fromJson(json, LoginBean.class);
                // The dialog is dismissed before the code check, so it closes on both success and
                // failure replies.
                dissLoadDialog();
                if (loginBean.getCode() == 200) {//登录成功
                    // Session fields are written only when data is non-empty, but with code 200
                    // the screen still finishes and the event is still posted.
                    if (loginBean.getData().size()>0){
                        SPUtils.put(mContext, "user_isLogin", true);
                        SPUtils.put(mContext, "auth-cloth-token", loginBean.getData().get(0).getToken());
                        SPUtils.put(mContext, "source-code", loginBean.getData().get(0).getUser().getUserType());//用户类型
                        SPUtils.put(mContext, "userId", loginBean.getData().get(0).getUser().getId());//用户id
                        SPUtils.put(mContext, "Staff", loginBean.getData().get(0).getStaff());
                        SPUtils.put(mContext, "iSPrice", loginBean.getData().get(0).getUser().getShowPrice());
                        SPUtils.put(mContext, "iSUniforms", loginBean.getData().get(0).getUser().getAnyUniforms());
                        SPUtils.put(mContext, "iSIndustrialchain", loginBean.getData().get(0).getUser().getIndustryChain());
                        SPUtils.put(mContext, "iSContract", loginBean.getData().get(0).getUser().getSingIn());
                        SPUtils.put(mContext,"nickName",loginBean.getData().get(0).getUser().getNickName());
                    }
                    // The screen finishes first; then the login event goes to the default EventBus
                    // for any subscriber.
                    finish();
                    EventBusLoginBean eventBean  = new EventBusLoginBean();
                    // The event type comes from the "userType" preference, with 0 if it is absent.
                    eventBean.type =(int) SPUtils.get(mContext, "userType", 0);
                    EventBus.getDefault().post(eventBean);
                }
                // The server message is shown for every reply, success or not.
                showMsg(loginBean.getMsg());
                break;
            default:
                break;
        }
    }

}
