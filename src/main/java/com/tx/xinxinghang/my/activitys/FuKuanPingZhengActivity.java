/*
 * Lets the user upload a payment voucher image for an order, then submit it with an optional
 * remark. Tapping either image view opens a single-image picker, and the chosen file is uploaded
 * first. The server's returned image URL is kept in imageUrl and shown as a preview. The confirm
 * button refuses to submit until that URL exists, then posts order id, URL and remark, and a 200
 * reply closes the screen. Replies come back through the base class callbacks, routed by the tag
 * string given with each request.
 */
package com.tx.xinxinghang.my.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.PublicImgBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.beans.CheckOrderBean;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 上传付款凭证
 */
public class FuKuanPingZhengActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_bei_zhu)
    EditText et_bei_zhu;
    @BindView(R.id.ping_zheng_one)
    ImageView ping_zheng_one;
    @BindView(R.id.ping_zheng_two)
    ImageView ping_zheng_two;
    /**
     * Order id from the "order_id" extra; it stays null when the activity is started without
     * extras.
     */
    private String mOrderId;
    /**
     * Server URL of the uploaded voucher. It is null until an upload reply with code 200 arrives,
     * and it gates the confirm button.
     */
    private String imageUrl;
    /**
     * Local path of the last picked file, handed to the upload request.
     */
    private String path;

    @Override
    protected void initData() {
        tvTitle.setText("上传付款凭证");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOrderId = extras.getString("order_id");
        }
    }

    @OnClick({R.id.ll_back, R.id.btn_ok, R.id.ping_zheng_one, R.id.ping_zheng_two})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Both image views open the same picker, so the user can pick again after the first
            // upload has swapped one view for the other.
            case R.id.ping_zheng_one:
            case R.id.ping_zheng_two:
                imgData();
                break;
            case R.id.btn_ok:
                if (TextUtils.isEmpty(imageUrl)) {
                    showMsg("请上传付款凭证");
                    return;
                }
                //确定
                HashMap<String, String> map = new HashMap<>();
                map.put("orderId", mOrderId);
                map.put("payVoucher", imageUrl);
                // The remark key is left out entirely when the field is empty, rather than sent as
                // an empty string.
                if (!TextUtils.isEmpty(et_bei_zhu.getText().toString())) {
                    map.put("voucher_remark", et_bei_zhu.getText().toString());
                }
                loadNetDataPost("http://shop-api.example/cli/order/uploadPaymentVoucher", "UPLOADPAYMENTVOUCHER", "UPLOADPAYMENTVOUCHER", map);
                break;
        }
    }

    private void imgData() {
        // selectCount(1) caps the picker at one file even in multiple-choice mode, so the loop
        // below ends with that one file's path.
        Album.image(mContext)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        for (int i = 0; i < result.size(); i++) {
                            path = result.get(i).getPath();
                        }
                        File file = new File(path);
                        // The tag "UPLOAD" routes the reply to onRequestSuccessImgView; no image
                        // view or image tag is passed along.
                        loadImgPostTokenImgView("http://shop-api.example/cli/login/upload", "UPLOAD", "UPLOAD", file, null, "");
                    }
                })
                .start();
    }

    @Override
    public void onRequestSuccessImgView(String tag, String result, ImageView imgView, String imgTag) {
        super.onRequestSuccessImgView(tag, result, imgView, imgTag);
        switch (tag) {
            case "UPLOAD":
                PublicImgBean publicImgBean = gson.fromJson(result, PublicImgBean.class);
                // On code 200 the placeholder view is hidden and the second view shows the
                // uploaded image. The server message is shown whatever the code.
                if (publicImgBean.getCode() == 200) {
                    imageUrl = publicImgBean.getData();
                    ping_zheng_one.setVisibility(View.GONE);
                    ping_zheng_two.setVisibility(View.VISIBLE);
                    Glide.with(this).load(imageUrl).into(ping_zheng_two);
                }
                showMsg(publicImgBean.getMsg());
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "UPLOADPAYMENTVOUCHER":
                CheckOrderBean bean = gson.fromJson(result, CheckOrderBean.class);
                // finish() only schedules the close, so the message below is still shown after a
                // success.
                if (bean.getCode() == 200) {
                    finish();
                }
                showMsg(bean.getMsg());
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_fu_kuan_ping_zheng;
    }
}
