/*
 * Lets the user enter a new nickname, posts it to editNick and, on success, returns it to the
 * caller. The OK button checks the input and sends the request. onRequestSuccess shows the server
 * message and, on code 200, finishes with result 10089 carrying the trimmed nickname. The clear
 * button only empties the field.
 */
package com.tx.xinxinghang.my.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.beans.ReviseNickNameBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 重新设置昵称
 */
public class ReviseNickNameActivity extends BaseActivity{

    @BindView(R.id.btn_closure)
    RelativeLayout btnClosure;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_ok)
    Button btnOk;


    @Override
    protected void initData() {
        back();
        setTitle("修改昵称");
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag){
            case "EDITNICK":
                ReviseNickNameBean reviseNickNameBean = gson.fromJson(result, ReviseNickNameBean.class);
                // The server message is shown for both success and failure.
                showMsg(reviseNickNameBean.getMsg());
                if(reviseNickNameBean.getCode() == 200){
                    Intent i = new Intent();
                    // Read back from the field when the reply arrives, trimmed, rather than taken
                    // from the value that was sent.
                    i.putExtra("nickName", etName.getText().toString().trim());
                    setResult(10089, i);
                    finish();
                }
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_revisenickname;
    }

    @OnClick({R.id.btn_closure, R.id.btn_ok})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_closure:
                etName.getText().clear();
                break;
            case R.id.btn_ok:
                // Only blank or whitespace-only input is rejected. The request sends the untrimmed
                // text, so " Tom " is sent with its spaces.
                if(TextUtils.isEmpty(etName.getText().toString().trim())){
                    showMsg("请输入要修改的昵称！");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("nickName", etName.getText().toString());
                loadNetDataPost("http://api.example/cli/my/editNick", "EDITNICK", "EDITNICK", map);
                break;
        }
    }


}
