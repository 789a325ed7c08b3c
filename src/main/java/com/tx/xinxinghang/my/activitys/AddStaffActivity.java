/*
 * Collects a staff member's name, mobile number and password and checks them in that order; the
 * first failing check shows its message and stops the submit. The ADDSTAFF reply's message is
 * shown in every case, and the screen closes only when the reply code is 200.
 */
package com.tx.xinxinghang.my.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加员工账号
 */
public class AddStaffActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pswd)
    EditText etPswd;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    public int findviews() {
        return R.layout.activity_addstaff;
    }

    @Override
    protected void initData() {
        back();
        setTitle("添加员工");
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        // Replies are matched by the tag string given to loadNetDataPost, so this case must stay
        // equal to "ADDSTAFF" there.
        switch (tag) {
            case "ADDSTAFF":
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                showMsg(publicBean.getMsg());
                if (publicBean.getCode() == 200) {
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showMsg("请输入员工姓名！");
                    return;
                }
                // The phone check delegates to StringUtils.isMobileNo instead of testing for
                // emptiness, so the format rules live there.
                if (!StringUtils.isMobileNo(etPhone.getText().toString().trim())) {
                    showMsg("请输入正确的手机号！");
                    return;
                }
                // The password is tested only for emptiness after trimming; leading and trailing
                // spaces are dropped from what is sent.
                if (TextUtils.isEmpty(etPswd.getText().toString().trim())) {
                    showMsg("请输入登录密码！");
                    return;
                }
                // Each value is read and trimmed again, so the map holds the same text that passed
                // the checks above.
                Map<String, String> map = new HashMap<>();
                map.put("realName", etName.getText().toString().trim());
                map.put("mobile", etPhone.getText().toString().trim());
                map.put("password", etPswd.getText().toString().trim());
                loadNetDataPost("http://backend.example/cli/my/addStaff", "ADDSTAFF", "ADDSTAFF", map);
                break;
        }
    }
}
