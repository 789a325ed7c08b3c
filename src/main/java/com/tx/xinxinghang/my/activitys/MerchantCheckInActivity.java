/*
 * Collects a merchant application made of four photos (logo, business licence and both sides of an
 * ID card), text fields for name, contact, phone, address and WeChat id, a category picked in
 * CategoryActivity, and an agreement checkbox. Each photo slot opens an album picker, and the
 * picked file is uploaded together with the slot's ImageView and a tag. The upload reply stores
 * the returned URL in that slot's field, shows it, and hides the slot's add button. OK validates
 * the inputs in a fixed order, stops at the first missing one with a message, and otherwise posts
 * everything to the save-business endpoint. The SAVEBUSINESS reply only shows the server message.
 */
package com.tx.xinxinghang.my.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.PublicImgBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MerchantCheckInActivity extends BaseActivity {
    @BindView(R.id.btn_logo)
    ImageView btnLogo;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_lm)
    TextView tvLm;
    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_address)
    EditText btnAddress;
    @BindView(R.id.et_weixin)
    EditText etWeixin;
    @BindView(R.id.btn_business)
    ImageView btnBusiness;
    @BindView(R.id.img_business)
    ImageView imgBusiness;
    @BindView(R.id.btn_IDCard1)
    ImageView btnIDCard1;
    @BindView(R.id.img_IDCard1)
    ImageView imgIDCard1;
    @BindView(R.id.btn_IDCard2)
    ImageView btnIDCard2;
    @BindView(R.id.img_IDCard2)
    ImageView imgIDCard2;
    @BindView(R.id.btn_cb)
    CheckBox btnCb;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * An empty string marks a slot that has not been uploaded. The OK checks use equals(""), which
     * relies on these fields starting as "" rather than null.
     */
    private String img_logo = "", img_business = "", img_idCard1 = "", img_idCard2 = "";
    /**
     * id, typeName, secondId and secondTypeName come from CategoryActivity's result. path is the
     * last picked file.
     */
    private String path, id, typeName, secondId, secondTypeName;

    @Override
    protected void initData() {
        setTitle("商家入驻");
        back();
    }

    @Override
    public int findviews() {
        return R.layout.activity_merchantcheckin;
    }

    @Override
    public void onRequestSuccessImgView(String tag, String result, ImageView img, String imgTag) {
        super.onRequestSuccessImgView(tag, result, img, imgTag);
        switch (tag) {
            case "UPLOAD":
                PublicImgBean publicImgBean = gson.fromJson(result, PublicImgBean.class);
                if (publicImgBean.getCode() == 200) {
                    if (imgTag.equals("logo")) {
                        img_logo = publicImgBean.getData();
                        Glide.with(mContext).load(img_logo).into(img);
                        btnLogo.setVisibility(View.GONE);
                    } else if (imgTag.equals("business")) {
                        img_business = publicImgBean.getData();
                        Glide.with(mContext).load(img_business).into(img);
                        btnBusiness.setVisibility(View.GONE);
                    } else if (imgTag.equals("IDCard1")) {
                        img_idCard1 = publicImgBean.getData();
                        Glide.with(mContext).load(img_idCard1).into(img);
                        btnIDCard1.setVisibility(View.GONE);
                    } else if (imgTag.equals("IDCard2")) {
                        img_idCard2 = publicImgBean.getData();
                        Glide.with(mContext).load(img_idCard2).into(img);
                        btnIDCard2.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "SAVEBUSINESS":
                // The message is shown whatever the code is, and the screen stays open afterwards.
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                showMsg(publicBean.getMsg());
                LogUtils.e("商家入住：：：", result);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only data from request 10086 is read, and resultCode is not checked. The label shows
        // only the second-level name, which replaces the placeholder that the OK check looks for.
        if (requestCode == 10086) {
            if (data != null) {
                id = data.getStringExtra("id");
                typeName = data.getStringExtra("typeName");
                secondId = data.getStringExtra("secondId");
                secondTypeName = data.getStringExtra("secondTypeName");
                tvLm.setText(secondTypeName);
                LogUtils.e("传递过来没：：", id + "///" + typeName + "///" + secondId + "////" + secondTypeName);
            }
        }
    }

    /**
     * Each slot's button and its image both open the same picker, so tapping an already filled
     * image picks a replacement. btn_cb and tv_protocol are listed here but have no case below, so
     * clicking them does nothing in this method, though the checkbox still toggles itself.
     */
    @OnClick({R.id.btn_IDCard2, R.id.btn_ok, R.id.btn_logo, R.id.img_logo, R.id.img_business, R.id.btn_business, R.id.img_IDCard1, R.id.btn_IDCard1, R.id.img_IDCard2, R.id.tv_lm, R.id.btn_cb, R.id.tv_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_logo:
            case R.id.img_logo:
                imgData(imgLogo, "logo");
                break;
            case R.id.btn_business:
            case R.id.img_business:
                imgData(imgBusiness, "business");
                break;
            case R.id.btn_IDCard1:
            case R.id.img_IDCard1:
                imgData(imgIDCard1, "IDCard1");
                break;
            case R.id.btn_IDCard2:
            case R.id.img_IDCard2:
                imgData(imgIDCard2, "IDCard2");
                break;
            case R.id.tv_lm:
                Intent intent = new Intent(mContext, CategoryActivity.class);
                startActivityForResult(intent, 10086);
                break;
            case R.id.btn_ok:
                // The checks run in order: logo, name, contact, phone, address, WeChat, category,
                // licence, ID front, ID back, agreement. Each one returns early, so only the first
                // problem is reported.
                if (img_logo.equals("")) {
                    showMsg("请上传商家LOGO！");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showMsg("请输入商家名称！");
                    return;
                }


                if (TextUtils.isEmpty(etPeople.getText().toString().trim())) {
                    showMsg("请输入联系人！");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showMsg("请输入联系人电话！");
                    return;
                }
                if (TextUtils.isEmpty(btnAddress.getText().toString().trim())) {
                    showMsg("请输入详细地址！");
                    return;
                }
                if (TextUtils.isEmpty(etWeixin.getText().toString().trim())) {
                    showMsg("请输入微信号！");
                    return;
                }
                // A category counts as chosen once the label no longer equals the layout's
                // placeholder text.
                if (tvLm.getText().toString().equals("请选择所售类目")) {
                    showMsg("请选择所售类目！");
                    return;
                }
                if (img_business.equals("")) {
                    showMsg("请上传营业执照！");
                    return;
                }
                if (img_idCard1.equals("")) {
                    showMsg("请上传身份证正面！");
                    return;
                }
                if (img_idCard2.equals("")) {
                    showMsg("请上传身份证反面！");
                    return;
                }

                if (!btnCb.isChecked()) {
                    showMsg("请阅读并同意《商家入住协议》！");
                    return;
                }
                HashMap<String, String> hashMap = new HashMap<>();
                // The userId comes from SPUtils and falls back to "" when no value is stored.
                hashMap.put("userId", (String) SPUtils.get(mContext, "userId", ""));

                hashMap.put("firstTypeId", id);
                hashMap.put("firstTypeName", typeName);
                hashMap.put("secondTypeId", secondId);
                hashMap.put("secondTypeName", secondTypeName);
                hashMap.put("businessLogo", img_logo);
                // The text fields were checked after trim, but they are sent untrimmed, so any
                // surrounding spaces reach the server.
                hashMap.put("businessName", etName.getText().toString());
                // saleCategory and backgetoundImg are always sent as empty strings.
                hashMap.put("saleCategory", "");
                hashMap.put("linkMain", etPeople.getText().toString());
                hashMap.put("linkPhone", etPhone.getText().toString());
                hashMap.put("wechatNo", etWeixin.getText().toString());
                hashMap.put("businessLicense", img_business);
                hashMap.put("idCardFront", img_idCard1);
                hashMap.put("idCardBack", img_idCard2);
                hashMap.put("businessAddress", btnAddress.getText().toString());
                hashMap.put("backgetoundImg", "");
                loadNetDataPost("http://api.example/cli/business/saveBusiness", "SAVEBUSINESS", "SAVEBUSINESS", hashMap);


                break;
        }
    }


    /**
     * img and tag are captured by the callback and travel with the upload, so
     * onRequestSuccessImgView can route the returned URL to the right slot. selectCount(1) means
     * the loop leaves path at the single picked file.
     */
    private void imgData(ImageView img, String tag) {
        Album.image(this)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        for (int i = 0; i < result.size(); i++) {
                            LogUtils.e("选择照片回调：", result.get(i).getPath());
                            path = result.get(i).getPath();

                        }
                        File file = new File(path);
                        loadImgPostTokenImgView("http://api.example/cli/login/upload", "UPLOAD", "UPLOAD", file, img, tag);
                    }

                })
                .start();
    }


}
