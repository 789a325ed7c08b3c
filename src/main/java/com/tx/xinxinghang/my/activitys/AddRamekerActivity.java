/*
 * Lets the user attach a note, an image or both to an order whose id comes in the order_id extra.
 * Tapping the image picks one picture from the gallery or camera and uploads it at once; the
 * upload reply sets imageUrl and shows the picture in imgRemark. Tapping OK posts the order id,
 * the trimmed note and imageUrl. The reply's message is shown, and the screen closes when its code
 * is 200.
 */
package com.tx.xinxinghang.my.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.PublicBean;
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
 * 添加备注
 */
public class AddRamekerActivity extends BaseActivity {

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.img_remark)
    ImageView imgRemark;

    /**
     * Stays null when the activity starts without extras, and is then put into the request map as
     * null.
     */
    private String orderId;
    /**
     * Starts as an empty string, which TextUtils.isEmpty treats as no image. Only an upload reply
     * with code 200 replaces it.
     */
    private String imageUrl = "";
    private String path;

    @Override
    public int findviews() {
        return R.layout.activity_add_rameker;
    }

    @Override
    protected void initData() {
        back();
        setTitle("添加备注");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString("order_id");
        }
    }

    @OnClick({R.id.img_remark, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_remark:
                imgData();
                break;
            case R.id.btn_ok:
                String remark = etRemark.getText().toString().trim();
                // At least one of the two is needed: text alone, an image alone, or both pass. If
                // both are empty, a prompt is shown and nothing is sent.
                if (TextUtils.isEmpty(remark) && TextUtils.isEmpty(imageUrl)) {
                    showMsg("请输入备注内容或上传图片");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("order_id", orderId);
                map.put("add_remark", remark);
                // When only text was entered, imageUrl is still sent, as its empty starting value.
                map.put("add_remark_image", imageUrl);
                loadNetDataPost("http://api.example/cli/order/addOrderRemark", "ADDORDERREMARK", "ADDORDERREMARK", map);
                break;
        }
    }

    private void imgData() {
        Album.image(mContext)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // selectCount(1) limits the pick to one file, so after this loop path
                        // holds that file's path. The upload reply comes back with imgRemark as
                        // the view to fill.
                        for (int i = 0; i < result.size(); i++) {
                            path = result.get(i).getPath();
                        }
                        File file = new File(path);
                        loadImgPostTokenImgView("http://api.example/cli/login/upload", "UPLOAD", "UPLOAD", file, imgRemark, "");
                    }
                })
                .start();
    }

    @Override
    public void onRequestSuccessImgView(String tag, String result, ImageView img, String imgTag) {
        // The tag identifies which request replied. Only UPLOAD is handled here; other tags pass
        // through unchanged.
        super.onRequestSuccessImgView(tag, result, img, imgTag);
        switch (tag) {
            case "UPLOAD":
                PublicImgBean publicImgBean = gson.fromJson(result, PublicImgBean.class);
                // On failure imageUrl keeps its previous value, so an earlier successful upload is
                // still the one that gets sent.
                if (publicImgBean.getCode() == 200) {
                    imageUrl = publicImgBean.getData();
                    Glide.with(mContext).load(imageUrl).into(img);
                } else {
                    showMsg(publicImgBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "ADDORDERREMARK":
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                if (publicBean.getCode() == 200) {
                    // finish() does not end this method, so the server message is shown on success
                    // as well as on failure.
                    finish();
                }
                showMsg(publicBean.getMsg());
                break;
        }
    }
}
