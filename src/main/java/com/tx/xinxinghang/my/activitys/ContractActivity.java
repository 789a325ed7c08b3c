/*
 * Shows the contract details passed in as extras and offers two actions: viewing the contract by
 * order id, or going to a signature screen. When userName is empty, the identity block is hidden;
 * otherwise the block shows the contract type, name, number and both proof images. The signature
 * screen is started for a result, and this screen closes when it returns RESULT_OK.
 */
package com.tx.xinxinghang.my.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.utils.ActivityUtils;

/**
 * 合同
 */
public class ContractActivity extends BaseActivity {

    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.img_front)
    ImageView imgFront;
    @BindView(R.id.img_reverse)
    ImageView imgReverse;

    private String orderId;
    private String userName;
    private String userNumber;
    private String proveFront;
    private String proveReverse;
    private int typeContract;//0-布料 1-定单
    private int type;//订单状态，8-添加支付凭证

    @Override
    public int findviews() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initData() {
        back();
        setTitle("合同");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            userName = bundle.getString("userName");
            userNumber = bundle.getString("userNumber");
            proveFront = bundle.getString("proveFront");
            proveReverse = bundle.getString("proveReverse");
            typeContract = bundle.getInt("typeContract");
            // Ints read as 0 when missing, so a missing typeContract shows the non-1 label.
            type = bundle.getInt("type");
        }
        // Only userName decides visibility. userNumber and the image strings are not checked, and
        // Glide receives whatever value they hold.
        if (TextUtils.isEmpty(userName)) {
            llUser.setVisibility(View.GONE);
        } else {
            tvType.setText(typeContract == 1 ? "定单合同" : "布料合同");
            tvName.setText(userName);
            tvNumber.setText(userNumber);
            Glide.with(mContext).load(proveFront).into(imgFront);
            Glide.with(mContext).load(proveReverse).into(imgReverse);
        }
    }

    @OnClick({R.id.btn_look, R.id.btn_sign})
    public void onClick(View view) {
        // A new Bundle is made for each click, so extras from one action never carry into the
        // other.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_look://查看合同
                // The contract viewer receives the order id under the key "id", not "orderId".
                bundle.putString("id", orderId);
                ActivityUtils.jumpToActivity(mContext, LookHeTongActivity.class, bundle);
                break;
            case R.id.btn_sign://手写签名
                // The identity extras and type are passed on unchanged, but typeContract is not.
                bundle.putString("orderId", orderId);
                bundle.putString("userName", userName);
                bundle.putString("userNumber", userNumber);
                bundle.putString("proveFront", proveFront);
                bundle.putString("proveReverse", proveReverse);
                bundle.putInt("type", type);
                // 10012 is the request code that onActivityResult matches below.
                ActivityUtils.jumpToActivityForResult(ContractActivity.this, SignActivity.class, bundle, 10012);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; any other result code leaves this screen
        // open.
        if (requestCode == 10012 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
