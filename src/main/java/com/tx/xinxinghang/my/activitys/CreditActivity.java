/*
 * Collects a person's name, ID number and two uploaded ID-card photos, runs a face-verification
 * flow, and on success passes everything on to ContractActivity. initData reads orderId and
 * typeContract from the launching extras. Tapping either card image opens a one-picture album
 * picker, and the chosen file is uploaded through the base class. onRequestSuccessImgView then
 * stores the returned URL in proveFront or proveReverse, chosen by the tag that travelled with the
 * upload. The confirm button refuses to start verification until all four inputs are present.
 */
package com.tx.xinxinghang.my.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.bumptech.glide.Glide;
import com.tx.xinxinghang.PublicImgBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;

/**
 * 信用挂账：实名信息与人脸认证
 */
public class CreditActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.img_front)
    ImageView imgFront;
    @BindView(R.id.img_reverse)
    ImageView imgReverse;

    /**
     * Both values are only forwarded to ContractActivity; without extras they stay null and 0.
     */
    private String orderId;
    private int typeContract;
    /**
     * An empty string means "not uploaded yet". The confirm checks compare against "", so these
     * must never be set to null.
     */
    private String proveFront = "", proveReverse = "";
    /**
     * Written by the picker callback and read right after it to build the upload file.
     */
    private String path;

    @Override
    public int findviews() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initData() {
        back();
        setTitle("信用挂账");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            typeContract = bundle.getInt("typeContract");
        }
    }

    /**
     * Checks run in a fixed order (name, number, front photo, back photo), and only the first
     * missing item is reported. For example, an empty name with no photos shows only the name
     * prompt.
     */
    @OnClick({R.id.img_front, R.id.img_reverse, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_front:
                imgData(imgFront, "front");
                break;
            case R.id.img_reverse:
                imgData(imgReverse, "reverse");
                break;
            case R.id.btn_ok:
                // Declared final because the anonymous verification listener below captures both
                // values.
                final String userName = etName.getText().toString().trim();
                final String userNumber = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    showMsg("请输入姓名！");
                    return;
                }
                if (TextUtils.isEmpty(userNumber)) {
                    showMsg("请输入身份证号！");
                    return;
                }
                if (proveFront.equals("")) {
                    showMsg("请上传身份证正面！");
                    return;
                }
                if (proveReverse.equals("")) {
                    showMsg("请上传身份证反面！");
                    return;
                }
                // No request in the code fetches the verify token (GETDESCRIBEVERIFYTOKEN).
                RPVerify.start(mContext, null, new RPEventListener() {
                    @Override
                    public void onFinish(RPResult rpResult, String s, String s1) {
                        LogUtils.e("返回结果：：：", "rpResult::" + rpResult + "//s::" + s + "//s1::" + s1);
                        // Only the string "1" in the second callback argument counts as success,
                        // and logging s first means a null s would already have failed above. On
                        // success this screen finishes so back does not return to it; on failure
                        // it stays open for another attempt.
                        if (s.equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            bundle.putString("userName", userName);
                            bundle.putString("userNumber", userNumber);
                            bundle.putString("proveFront", proveFront);
                            bundle.putString("proveReverse", proveReverse);
                            bundle.putInt("typeContract", typeContract);
                            ActivityUtils.jumpToActivity(mContext, ContractActivity.class, bundle);
                            finish();
                        } else {
                            showMsg("认证失败，请重新认证！");
                        }
                    }
                });
                break;
        }
    }

    /**
     * The tag is carried through the upload so the response can tell which card side it belongs
     * to, and img is the view that will show the result.
     */
    private void imgData(ImageView img, String tag) {
        Album.image(mContext)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // Because selectCount(1) allows one pick, this loop runs at most once and
                        // leaves path set to that file.
                        for (int i = 0; i < result.size(); i++) {
                            path = result.get(i).getPath();
                        }
                        File file = new File(path);
                        // The request tag "UPLOAD" is what routes the response to the matching
                        // case in onRequestSuccessImgView, together with img and tag.
                        loadImgPostTokenImgView("http://api.shop.example/cli/login/upload", "UPLOAD", "UPLOAD", file, img, tag);
                    }
                })
                .start();
    }

    @Override
    public void onRequestSuccessImgView(String tag, String result, ImageView img, String imgTag) {
        super.onRequestSuccessImgView(tag, result, img, imgTag);
        switch (tag) {
            case "UPLOAD":
                PublicImgBean publicImgBean = gson.fromJson(result, PublicImgBean.class);
                // Only code 200 stores a URL. Any other code shows the server message and leaves
                // the field unchanged, so confirm still blocks.
                if (publicImgBean.getCode() == 200) {
                    // A tag other than "front" or "reverse" sets neither field, but the image
                    // below is still loaded.
                    if (imgTag.equals("front")) {
                        proveFront = publicImgBean.getData();
                    } else if (imgTag.equals("reverse")) {
                        proveReverse = publicImgBean.getData();
                    }
                    // The preview is loaded from the returned URL, so it shows the uploaded copy
                    // rather than the local file.
                    Glide.with(mContext).load(publicImgBean.getData()).into(img);
                } else {
                    showMsg(publicImgBean.getMsg());
                }
                break;
        }
    }
}
