/*
 * Sets the down payment and the balance for one order. initData takes the order id from the
 * "order_id" extra. The confirm tap checks that both amounts are non-empty and posts them with the
 * id, and onRequestSuccess handles the "SETMONEY" reply.
 */
package com.tx.xinxinghang.my.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.beans.CheckOrderBean;

import java.util.HashMap;

/**
 * 设置报价（定单的首付款与尾款）
 */
public class SetMoneyActivity extends BaseActivity {

    @BindView(R.id.et_down_payment)
    EditText etDownPayment;
    @BindView(R.id.et_balance_payment)
    EditText etBalancePayment;

    /**
     * Null when the launching Intent has no "order_id" extra; null is then put into the request
     * map as is.
     */
    private String order_id;

    @Override
    public int findviews() {
        return R.layout.activity_set_money;
    }

    @Override
    protected void initData() {
        back();
        setTitle("设置报价");
        order_id = getIntent().getStringExtra("order_id");
    }

    @OnClick(R.id.btn_ok)
    public void onClick(View view) {
        // Amounts are sent as trimmed text. Only emptiness is checked here, not number format.
        String downPayment = etDownPayment.getText().toString().trim();
        String balancePayment = etBalancePayment.getText().toString().trim();
        if (TextUtils.isEmpty(downPayment)) {
            showMsg("请输入首付款！");
            return;
        }
        if (TextUtils.isEmpty(balancePayment)) {
            showMsg("请输入尾款！");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("downPayment", downPayment);
        map.put("balancePayment", balancePayment);
        loadNetDataPost("http://api.shop.example/cli/order/setMoney", "SETMONEY", "SETMONEY", map);
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "SETMONEY":
                CheckOrderBean bean = gson.fromJson(result, CheckOrderBean.class);
                // On 200 the caller gets RESULT_OK with no data and the screen finishes. The
                // server message is shown in either case, after finish on success.
                if (bean.getCode() == 200) {
                    setResult(RESULT_OK);
                    finish();
                }
                showMsg(bean.getMsg());
                break;
        }
    }
}
