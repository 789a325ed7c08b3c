/*
 * Lets the user rename a shop. The business id arrives in the intent extras, the OK button posts
 * the typed name under the UPDATESHOP tag, and onRequestSuccess shows the server message and
 * closes the screen when the code is 200.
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
 * 修改名字
 */

public class ShopNameActivity extends BaseActivity {


    @BindView(R.id.btn_closure)
    ImageView btnClosure;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Stays null when no extras were passed, and is sent as-is in the id parameter.
     */
    private String businessId;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            businessId = bundle.getString("businessId");
        }
        back();
        setTitle("修改店铺名字");
    }

    @Override
    public int findviews() {
        return R.layout.activity_shopname;
    }

    @Override
    public void onRequestSuccess(String TAG, String result) {
        super.onRequestSuccess(TAG, result);

        switch (TAG) {
            case "UPDATESHOP":
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                showMsg(publicBean.getMsg());
                // The message is shown for every reply, but only a 200 closes the screen, so on
                // failure the typed name stays for another try.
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
                // The close icon only empties the text field; it does not leave the screen.
                etName.getText().clear();
                break;
            case R.id.btn_ok:
                // The check trims the text, so a name of only spaces is rejected. The value sent
                // is the untrimmed text, so " Shop " goes out with its spaces.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showMsg("请输入店铺名字！");
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", businessId);
                    params.put("businessName", etName.getText().toString());
                    // introduce, updateLogo and backgroundImg are sent as empty strings alongside
                    // the new name.
                    params.put("introduce", "");
                    params.put("updateLogo", "");
                    params.put("backgroundImg", "");
                    loadNetDataPost("http://api.example/cli/business/updateShop", "UPDATESHOP", "UPDATESHOP", params);
                }
                break;
        }
    }
}
