/*
 * Collects a handwritten signature and submits it for the order given in the launching intent's
 * extras. initData reads the order and identity extras and sets up a black pen 20 wide on a white
 * canvas. The confirm button uploads the drawn signature as a file, and the "UPLOAD" callback then
 * sends one of two follow-up posts, chosen by type. When that post returns 200, the screen sets
 * RESULT_OK, posts an EventHeTongMeassage on the default EventBus and finishes. Replies are
 * matched to requests only by key string, so each key passed to a load call must equal a switch
 * case below.
 */
package com.tx.xinxinghang.my.activitys;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.PublicImgBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.event.EventHeTongMeassage;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.views.SignatureView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 手写签名
 */
public class SignActivity extends BaseActivity {

    @BindView(R.id.signature)
    SignatureView signatureView;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private Bitmap bitmap = null;
    private String orderId;
    private String userName;
    private String userNumber;
    private String proveFront;
    private String proveReverse;
    private int type;//类型 8-添加支付凭证，其余-签合同

    @Override
    protected void initData() {
        back();
        setTitle("手写签名");
        signatureView.setPaintColor(Color.BLACK);
        signatureView.setPaintWidth(20);
        signatureView.setCanvasColor(Color.WHITE);
        Bundle bundle = getIntent().getExtras();
        // With no extras, every string field stays null and type stays 0, so the contract branch
        // is the one taken later.
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            userName = bundle.getString("userName");
            userNumber = bundle.getString("userNumber");
            proveFront = bundle.getString("proveFront");
            proveReverse = bundle.getString("proveReverse");
            type = bundle.getInt("type");
        }
    }

    @OnClick({R.id.btn_clear, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                // Pen colour, width and canvas colour are set again to the same values as in
                // initData, so a redrawn signature looks like the first.
                signatureView.clear();
                signatureView.setPaintColor(Color.BLACK);
                signatureView.setPaintWidth(20);
                signatureView.setCanvasColor(Color.WHITE);
                bitmap = null;
                break;
            case R.id.btn_ok:
                // An upload only starts when the view reports a signature; otherwise the user is
                // prompted to sign.
                if (!signatureView.getSigstatus()) {
                    showMsg("请签名");
                } else {
                    // The "UPLOAD" key sends the reply to onRequestSuccessImgView; no ImageView is
                    // involved, hence the null view and empty tag.
                    loadImgPostTokenImgView("http://backend.example/cli/login/upload", "UPLOAD", "UPLOAD", signatureView.bitmapToFile(), null, "");
                }
                break;
        }
    }

    @Override
    public void onRequestSuccessImgView(String keyWord, String result, ImageView img, String imgTag) {
        super.onRequestSuccessImgView(keyWord, result, img, imgTag);
        switch (keyWord) {
            case "UPLOAD":
                PublicImgBean publicImgBean = gson.fromJson(result, PublicImgBean.class);
                // The data of a 200 upload reply is used as the image url in either follow-up
                // request.
                if (publicImgBean.getCode() == 200) {
                    if (type == 8) {
                        HashMap<String, Object> map = new HashMap<>();
                        // orderId must hold a decimal integer here, because Integer.valueOf throws
                        // NumberFormatException otherwise; the voucher request takes a numeric id.
                        map.put("orderId", Integer.valueOf(orderId));
                        map.put("url", publicImgBean.getData());
                        loadNetDataPostInt("http://backend.example/cli/order/addPaymentVoucher", "ADDPAYMENTVOUCHER", "ADDPAYMENTVOUCHER", map);
                    } else {
                        // Any type other than 8 sends the contract fields as strings with veriFace
                        // fixed to "1", and its reply comes back under "CHARGEAMOUNT".
                        HashMap<String, String> map = new HashMap<>();
                        map.put("order_id", orderId);
                        map.put("imgurl", publicImgBean.getData());
                        map.put("name", userName);
                        map.put("user_number", userNumber);
                        map.put("prove_front", proveFront);
                        map.put("prove_reverse", proveReverse);
                        map.put("veriFace", "1");
                        loadNetDataPost("http://backend.example/cli/order/signHetong", "CHARGEAMOUNT", "CHARGEAMOUNT", map);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(String keyWord, String result) {
        super.onRequestSuccess(keyWord, result);
        switch (keyWord) {
            // Reply to the contract post made for types other than 8.
            case "CHARGEAMOUNT":
                LogUtils.e("提交挂账：：：", result);
                PublicImgBean publicImgBean = gson.fromJson(result, PublicImgBean.class);
                if (publicImgBean.getCode() == 200) {
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new EventHeTongMeassage(1, "挂账成功"));
                    finish();
                }
                // The server message is shown whether or not the code was 200.
                showMsg(publicImgBean.getMsg());
                break;
            // Reply to the payment voucher post made when type is 8.
            case "ADDPAYMENTVOUCHER":
                LogUtils.e("签合同：：：", result);
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                if (publicBean.getCode() == 200) {
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new EventHeTongMeassage(1, "合同成功"));
                    finish();
                }
                showMsg(publicBean.getMsg());
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_sign;
    }
}
