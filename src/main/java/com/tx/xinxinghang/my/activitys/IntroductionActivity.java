/*
 * Edits a shop's introduction text. The business id arrives as an extra, and confirm posts it with
 * the typed text to the shop update endpoint. On code 200 the screen closes after the server
 * message is shown. A clear icon empties the input.
 */
package com.tx.xinxinghang.my.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;

import java.util.HashMap;

/**
 * 店铺简介
 */
public class IntroductionActivity extends BaseActivity{

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_closure)
    ImageView btnClosure;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Comes from the "businessId" extra; it is null when no extras are given.
     */
    private String businessId;

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            businessId = extras.getString("businessId");
        }
        back();
        setTitle("店铺简介");
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag){
            case "UPDATESHOP":
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                // The message is shown before the code check, so it appears on failures as well.
                showMsg(publicBean.getMsg());
                if (publicBean.getCode() == 200) {
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.btn_closure, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_closure:
                etName.getText().clear();
                break;
            case R.id.btn_ok:
                //确定
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showMsg("请输入店铺简介！");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("id", businessId);
                // The name, logo and background keys are posted as empty strings next to the
                // introduction.
                map.put("businessName", "");
                map.put("introduce", etName.getText().toString());
                map.put("updateLogo", "");
                map.put("backgroundImg", "");
                loadNetDataPost("http://shop-api.example/cli/business/updateShop", "UPDATESHOP", "UPDATESHOP", map);
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_introduction;
    }
}
