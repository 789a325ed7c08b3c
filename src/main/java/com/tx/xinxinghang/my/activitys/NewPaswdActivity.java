/*
 * Takes a new password twice and submits it, either as a forgotten-password reset or as a password
 * change, then returns to login. type, code and phone come from the Intent extras: type 1 selects
 * the reset, posted as FORGET with mobile and code, and any other value posts EDITPASS. Two text
 * watchers keep the OK button disabled and grey until both fields are non-empty. onClick still
 * checks that the trimmed entries are present and equal before sending, and a 200 reply to either
 * request opens LoginActivity and closes this screen.
 */
package com.tx.xinxinghang.my.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.login.LoginActivity;
import com.tx.xinxinghang.my.beans.NewPhoneBean;
import com.tx.xinxinghang.utils.ActivityUtils;

import java.util.HashMap;

/**
 * 输入新密码页面
 */
public class NewPaswdActivity extends BaseActivity {
    @BindView(R.id.et_pswd1)
    EditText etPswd1;
    @BindView(R.id.et_pswd2)
    EditText etPswd2;
    @BindView(R.id.btn_ok)
    Button btnOk;

    //1：忘记密码，其他：修改密码
    private int type;
    /**
     * Verification code and phone number from the extras; only the forgotten-password request uses
     * them.
     */
    private String code;
    private String phone;

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type");
            code = extras.getString("code");
            phone = extras.getString("phone");
        }
        back();
        //默认禁用
        btnOk.setEnabled(false);
        etPswd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 两个输入框都不为空时启用按钮
                if (!TextUtils.isEmpty(s.toString()) && (!TextUtils.isEmpty(etPswd2.getText().toString()))) {
                    btnOk.setBackground(mContext.getResources().getDrawable(R.drawable.btn_checked));
                    btnOk.setEnabled(true);
                } else {
                    btnOk.setBackground(mContext.getResources().getDrawable(R.drawable.btn_unselected));
                    btnOk.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPswd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 两个输入框都不为空时启用按钮
                if (!TextUtils.isEmpty(s.toString()) && (!TextUtils.isEmpty(etPswd1.getText().toString()))) {
                    btnOk.setBackground(mContext.getResources().getDrawable(R.drawable.btn_checked));
                    btnOk.setEnabled(true);
                } else {
                    btnOk.setBackground(mContext.getResources().getDrawable(R.drawable.btn_unselected));
                    btnOk.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "EDITPASS":
                // NewPhoneBean is used only to read msg and code from this reply; the message is
                // shown regardless of the code.
                NewPhoneBean newphonebean = gson.fromJson(result, NewPhoneBean.class);
                showMsg(newphonebean.getMsg());
                if (newphonebean.getCode() == 200) {
                    // LoginActivity opens with no extras, and finish removes this screen from the
                    // back stack.
                    ActivityUtils.jumpToActivity(mContext, LoginActivity.class, null);
                    finish();
                }
                break;
            case "FORGET":
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                showMsg(publicBean.getMsg());
                if (publicBean.getCode() == 200) {
                    ActivityUtils.jumpToActivity(mContext, LoginActivity.class, null);
                    finish();
                }
                break;
        }
    }

    @OnClick(R.id.btn_ok)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            // Checks run in order and stop at the first failure: empty first field, then empty
            // second field, then mismatch.
            if (TextUtils.isEmpty(etPswd1.getText().toString().trim())) {
                showMsg("请输入新密码！");
                return;
            } else if (TextUtils.isEmpty(etPswd2.getText().toString().trim())) {
                showMsg("请再次输入密码！");
                return;
            } else if (!etPswd1.getText().toString().trim().equals(etPswd2.getText().toString().trim())) {
                showMsg("两次密码不一致，请从新输入！");
                // Clearing both fields also fires the watchers with empty text, which disables the
                // button again until both are refilled.
                etPswd1.getText().clear();
                etPswd2.getText().clear();
                return;
            }
            if (type == 1) {
                //网络请求
                HashMap<String, String> datamap = new HashMap<>();
                // The untrimmed text is sent, so leading or trailing spaces that passed the
                // trimmed comparison stay in the submitted password.
                datamap.put("password", etPswd1.getText().toString());
                datamap.put("mobile", phone);
                datamap.put("code", code);
                loadNetDataPost("https://shop.example/cli/my/forget", "FORGET", "FORGET", datamap);
            } else {
                //网络请求
                HashMap<String, String> datamap = new HashMap<>();
                datamap.put("oldPassWord", etPswd1.getText().toString());
                datamap.put("newPassWord", etPswd2.getText().toString());
                loadNetDataPost("https://shop.example/cli/my/editPass", "EDITPASS", "EDITPASS", datamap);
            }
        }

    }

    @Override
    public int findviews() {
        return R.layout.activity_newpaswd;
    }
}
