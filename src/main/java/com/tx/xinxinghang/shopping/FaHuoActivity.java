/*
 * Records the shipment of one order. The user picks or takes a single photo of the shipping slip,
 * and the photo is uploaded under the "UPLOAD" tag. The returned image address is stored in
 * img_kuai_di and shown in imgFront. Confirming is refused until that address exists, so the
 * upload must succeed before submitting. The confirm request then posts the order id, the optional
 * tracking number and the image address. A reply with code 200 closes the screen with RESULT_OK.
 */
package com.tx.xinxinghang.shopping;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.PublicImgBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发货
 */

public class FaHuoActivity extends BaseActivity {
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.dan_hao_edit)
    EditText danHaoEdit;
    @BindView(R.id.img_front)
    ImageView imgFront;
    @BindView(R.id.btn_front)
    ImageView btnFront;

    private String order_id;
    /**
     * Stays empty until an upload returns code 200, and btn_ok checks it before sending anything.
     */
    private String img_kuai_di = "";
    private String path;

    @Override
    public int findviews() {
        return R.layout.activity_fa_huo;
    }

    @Override
    protected void initData() {
        back();
        setTitle("发货信息");
        // The order to ship comes from the caller as the "order_id" extra.
        order_id = getIntent().getStringExtra("order_id");
    }

    @OnClick({R.id.btn_ok, R.id.img_front, R.id.btn_front})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (TextUtils.isEmpty(img_kuai_di)) {
                    showMsg("请上传快递单图片！");
                    return;
                }
                String expressNo = danHaoEdit.getText().toString().trim();
                HashMap<String, String> readyData = new HashMap<>();
                readyData.put("order_id", order_id);
                // The tracking number is optional; it is sent only when it is not blank after
                // trimming.
                if (!TextUtils.isEmpty(expressNo)) {
                    readyData.put("express_no", expressNo);
                }
                readyData.put("dispatch_bill", img_kuai_di);
                loadNetDataPost("https://shop.example/cli/order/sendProduct", "SENDPRODUCT", "SENDPRODUCT", readyData);
                break;
            case R.id.img_front:
            case R.id.btn_front:
                imgData(imgFront, "KuaiDi");
                break;
        }
    }


    private void imgData(ImageView img, String marker) {
        Album.image(mContext)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // path ends up as the last selected file; with selectCount(1) that is the
                        // only one.
                        for (int i = 0; i < result.size(); i++) {
                            path = result.get(i).getPath();
                        }
                        File imgFile = new File(path);
                        // marker is passed through so the success callback knows which image field
                        // the upload belongs to.
                        loadImgPostTokenImgView("https://shop.example/cli/login/upload", "UPLOAD", "UPLOAD", imgFile, img, marker);
                    }
                })
                .start();
    }

    @Override
    public void onRequestSuccessImgView(String tag, String content, ImageView img, String marker) {
        super.onRequestSuccessImgView(tag, content, img, marker);
        switch (tag) {
            case "UPLOAD":
                PublicImgBean bean = gson.fromJson(content, PublicImgBean.class);
                // Only a code of 200 with the "KuaiDi" marker stores the address, shows it in
                // imgFront and hides the add button; any other reply leaves img_kuai_di empty.
                if (bean.getCode() == 200) {
                    if (marker.equals("KuaiDi")) {
                        img_kuai_di = bean.getData();
                        Glide.with(mContext).load(img_kuai_di).into(imgFront);
                        btnFront.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, String content) {
        super.onRequestSuccess(tag, content);
        switch (tag) {
            case "SENDPRODUCT":
                PublicImgBean publicImgBean = gson.fromJson(content, PublicImgBean.class);
                // The server message is shown whatever the code; only code 200 sets RESULT_OK and
                // finishes.
                showMsg(publicImgBean.getMsg());
                if (publicImgBean.getCode() == 200) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
