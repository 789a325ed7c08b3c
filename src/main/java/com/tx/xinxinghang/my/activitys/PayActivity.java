/*
 * Shows a payment screen for one order. initData reads OrderNo from the intent, posts it with the
 * stored user id to the colAmount endpoint, and wires an empty list into the RecyclerView adapter.
 * When the COLAMOUNT response arrives, onRequestSuccess fills in the payee name, the price, a list
 * of payment image URLs and the collected-amount rows. The back and forward controls move a shared
 * index over that URL list and load the chosen image with Glide. The confirm button stores the
 * current URL in imgUrl and asks for storage write permission, and the granted callback downloads
 * that image.
 */
package com.tx.xinxinghang.my.activitys;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.adapters.PayBankAdapter;
import com.tx.xinxinghang.my.beans.PayBean;
import com.tx.xinxinghang.utils.DonwloadSaveImg;
import com.tx.xinxinghang.utils.PermissionsUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.imageswitcher)
    ImageView mImageSwitcher;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.forward)
    RelativeLayout forward;
    private PayBankAdapter mAdapter;
    /**
     * This is the same list instance given to PayBankAdapter in initData. onRequestSuccess clears
     * and refills it in place rather than replacing it, so the adapter sees the new rows after
     * notifyDataSetChanged.
     */
    private List<PayBean.DataBean.CollectAmountsListBean> mList;
    /**
     * Holds the payment image URLs from the response. It starts empty, so the arrow handlers do
     * nothing before data arrives.
     */
    private List<String> drawableList = new ArrayList<>();
    /**
     * Position in drawableList of the image currently shown. The arrow handlers keep it between 0
     * and size-1.
     */
    int index = 0;
    private String orderNo;
    /**
     * Set by the confirm button and read later by the permission callback. It stays empty if no
     * image was ever selected.
     */
    private String imgUrl = "";

    @Override
    public int findviews() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {
        tvTitle.setText("付款");
        rl.setBackground(mContext.getResources().getDrawable(R.color.color_3A4A9A));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("OrderNo");
        }
        HashMap<String, String> map = new HashMap<>();
        // The stored source-code decides which key carries the stored userId. For "3" it goes into
        // beAdminId and userId is empty; otherwise it is the reverse. Both keys are always sent.
        if (((String) SPUtils.get(mContext, "source-code", "")).equals("3")) {
            map.put("userId", "");
            map.put("beAdminId", (String) SPUtils.get(mContext, "userId", ""));
        } else {
            map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
            map.put("beAdminId", "");
        }
        // orderNo stays null when the intent has no extras, and the map still takes the null
        // value.
        map.put("orderNo", orderNo);
        // The response is handled in onRequestSuccess under the tag COLAMOUNT.
        loadNetDataPost("http://api.example/cli/order/colAmount", "COLAMOUNT", "COLAMOUNT", map);
        mList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PayBankAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "COLAMOUNT":
                // Only the first entry of data is read, for the name, the price, the payment
                // images and the rows.
                PayBean payBean = gson.fromJson(result, PayBean.class);
                if (payBean.getCode() == 200) {
                    tvName.setText("微信、支付宝扫一扫，向" + payBean.getData().get(0).getName() + "付款");
                    tvMoney.setText("¥" + payBean.getData().get(0).getOrderPrice());
                    // A fresh list replaces the old one, so a repeated response does not pile up
                    // URLs.
                    drawableList = new ArrayList<>();
                    for (int i = 0; i < payBean.getData().get(0).getPaymentList().size(); i++) {
                        drawableList.add(payBean.getData().get(0).getPaymentList().get(i).getCommonCode());
                    }
                    // The first URL is appended again, so two codes A, B become A, B, A. The image
                    // at index is then shown straight away.
                    if (drawableList.size() > 0) {
                        drawableList.add(payBean.getData().get(0).getPaymentList().get(0).getCommonCode());
                        Glide.with(mContext).load(drawableList.get(index)).into(mImageSwitcher);
                    }
                    // Rows are replaced rather than appended, and the adapter is notified after
                    // the change.
                    mList.clear();
                    if (payBean.getData().get(0).getCollectAmountsList().size() > 0) {
                        mList.addAll(payBean.getData().get(0).getCollectAmountsList());
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick({R.id.ll_back, R.id.back, R.id.forward, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.back:
                // Stepping back from 0 wraps to the last entry. With three URLs, index goes from 0
                // to 2.
                if (drawableList.size() > 0) {
                    index--;
                    if (index < 0) {
                        index = drawableList.size() - 1;
                    }
                    Glide.with(mContext).load(drawableList.get(index)).into(mImageSwitcher);
                }
                break;
            case R.id.forward:
                // Stepping forward wraps past the end. With three URLs, index goes from 2 to 0.
                if (drawableList.size() > 0) {
                    index++;
                    if (index >= drawableList.size()) {
                        index = 0;
                    }
                    Glide.with(mContext).load(drawableList.get(index)).into(mImageSwitcher);
                }
                break;
            case R.id.btn_ok:
                // The loop sets imgUrl to drawableList.get(index) whenever index is in range. When
                // the list is empty, imgUrl is left unchanged.
                for (int i = 0; i < drawableList.size(); i++) {
                    if (index == i) {
                        imgUrl = drawableList.get(i);
                    }
                }
                String[] permissionsArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

                // The download does not happen here; it happens in permissionsResult, which reads
                // the imgUrl just set.
                PermissionsUtils.getInstance().chekPermissions(this, permissionsArray, permissionsResult);
                break;
        }
    }

    /**
     * This callback is handed to PermissionsUtils on confirm. passPermissons saves the image at
     * imgUrl, and forbitPermissons shows a message.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            DonwloadSaveImg.donwloadImg(mContext, imgUrl);
        }

        @Override
        public void forbitPermissons() {
            showMsg("权限未通过!");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's answer on to PermissionsUtils, the same helper that started the
        // request in onClick.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
