/*
 * Shows the current user's shop and lets them change its background image and logo on this screen,
 * or open separate screens for its name and introduction. Shop info is fetched by a POST tagged
 * GETSHOPINFO, built from the stored userId and the businessId extra, and onRequestSuccess fills
 * the views from the reply. Picking a picture in imgData uploads the file with tag UPLOAD, along
 * with the target ImageView and a BACKGROUND or LOGO marker. onRequestSuccessImgView then posts
 * UPDATESHOP with the returned address, and a 200 reply triggers another GETSHOPINFO so the screen
 * shows the saved state.
 */
package com.tx.xinxinghang.my.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.PublicImgBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.beans.ShopDetailsBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的店铺页面
 */
public class MyShopActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.btn_img)
    TextView btnImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_name)
    RelativeLayout btnName;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.btn_logo)
    RelativeLayout btnLogo;
    @BindView(R.id.tv_Introduction)
    TextView tvIntroduction;
    @BindView(R.id.btn_Introduction)
    RelativeLayout btnIntroduction;

    /**
     * Local path of the most recently picked picture, set inside the album callback just before
     * the file is uploaded.
     */
    private String path;
    /**
     * Address returned by the latest background upload, sent as backgroundImg in the update
     * request.
     */
    private String img_background;
    /**
     * Address returned by the latest logo upload, sent as updateLogo in the update request.
     */
    private String img_logo;
    /**
     * Shop id read from the launching Intent's extras; it stays null if no extras were passed, and
     * it goes into every request and into the bundle for the name and introduction screens.
     */
    private String businessId;

    @Override
    protected void initData() {
        tvTitle.setText("我的店铺");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            businessId = extras.getString("businessId");
        }
        //网络请求
        HashMap<String, String> datamap = new HashMap<>();
        // userId is read with an empty-string default, so the request still carries an appUserId
        // key when nothing is stored.
        datamap.put("appUserId", (String) SPUtils.get(mContext, "userId", ""));
        datamap.put("id", businessId);
        loadNetDataPost("http://shop.example/cli/business/getShopInfo", "GETSHOPINFO", "GETSHOPINFO", datamap);

    }

    @Override
    protected void onResume() {
        // Reloads shop info each time the screen comes back to the foreground, so changes saved in
        // ShopNameActivity or IntroductionActivity show up on return; businessId here is the value
        // stored by initData.
        super.onResume();
        //网络请求
        HashMap<String, String> datamap = new HashMap<>();
        datamap.put("appUserId", (String) SPUtils.get(mContext, "userId", ""));
        datamap.put("id", businessId);
        loadNetDataPost("http://shop.example/cli/business/getShopInfo", "GETSHOPINFO", "GETSHOPINFO", datamap);
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "GETSHOPINFO":
                ShopDetailsBean shopDetailsBean = gson.fromJson(result, ShopDetailsBean.class);
                // Views are updated only on code 200; any other code leaves the previous contents
                // in place and shows no message.
                if (shopDetailsBean.getCode() == 200) {
                    setTitle(shopDetailsBean.getData().getBusinessName());
                    tvName.setText(shopDetailsBean.getData().getBusinessName());
                    // mei_nv serves as both the placeholder while loading and the fallback when
                    // the background fails to load; the logo load below sets neither.
                    Glide.with(mContext).load(shopDetailsBean.getData().getBackgroundImg()).error(R.mipmap.mei_nv).placeholder(R.mipmap.mei_nv).into(img);
                    Glide.with(mContext).load(shopDetailsBean.getData().getBusinessLogo()).into(logo);
                    tvIntroduction.setText(shopDetailsBean.getData().getIntroduce());
                }
                break;
            case "UPDATESHOP":
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                // The server message is shown whatever the code, but only a 200 refetches the shop
                // so the saved image is displayed.
                showMsg(publicBean.getMsg());
                if (publicBean.getCode() == 200) {
                    //网络请求
                    HashMap<String, String> datamap = new HashMap<>();
                    datamap.put("appUserId", (String) SPUtils.get(mContext, "userId", ""));
                    datamap.put("id", businessId);
                    loadNetDataPost("http://shop.example/cli/business/getShopInfo", "GETSHOPINFO", "GETSHOPINFO", datamap);
                }
                break;
        }
    }


    /**
     * Handles the upload reply, where data is the stored image's address and imgTag decides
     * whether it becomes the background or the logo. The img parameter shadows the img field, so
     * each branch draws into the view passed with the reply, not always the background view.
     */
    @Override
    public void onRequestSuccessImgView(String tag, String result, ImageView img, String imgTag) {
        super.onRequestSuccessImgView(tag, result, img, imgTag);
        switch (tag) {
            case "UPLOAD":
                PublicImgBean publicImgBean = gson.fromJson(result, PublicImgBean.class);
                if (publicImgBean.getCode() == 200) {
                    if (imgTag.equals("BACKGROUND")) {
                        img_background = publicImgBean.getData();
                        Glide.with(mContext).load(img_background).into(img);
                        HashMap<String, String> datamap = new HashMap<>();
                        datamap.put("id", businessId);
                        // Only backgroundImg carries a value in this request; businessName,
                        // introduce and updateLogo are sent as empty strings.
                        datamap.put("businessName", "");
                        datamap.put("introduce", "");
                        datamap.put("updateLogo", "");
                        datamap.put("backgroundImg", img_background);
                        loadNetDataPost("http://shop.example/cli/business/updateShop", "UPDATESHOP", "UPDATESHOP", datamap);
                    } else if (imgTag.equals("LOGO")) {
                        img_logo = publicImgBean.getData();
                        Glide.with(mContext).load(img_logo).into(img);
                        HashMap<String, String> datamap = new HashMap<>();
                        datamap.put("id", businessId);
                        datamap.put("businessName", "");
                        datamap.put("introduce", "");
                        // Mirror of the background case: only updateLogo is filled and the other
                        // three fields go as empty strings.
                        datamap.put("updateLogo", img_logo);
                        datamap.put("backgroundImg", "");
                        loadNetDataPost("http://shop.example/cli/business/updateShop", "UPDATESHOP", "UPDATESHOP", datamap);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.ll_back, R.id.btn_name, R.id.btn_logo, R.id.btn_img, R.id.btn_Introduction})
    public void onClick(View view) {
        // The bundle is built on every click, but only the name and introduction jumps use it.
        Bundle bundle = new Bundle();
        bundle.putString("businessId", businessId);
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_name:
                ActivityUtils.jumpToActivity(mContext, ShopNameActivity.class, bundle);
                break;
            case R.id.btn_logo:
                // The view and tag go into the upload request with the file, and
                // onRequestSuccessImgView branches on the tag to choose which field to update.
                imgData(logo,"LOGO");
                break;
            case R.id.btn_img:
                imgData(img, "BACKGROUND");
                break;
            case R.id.btn_Introduction:
                ActivityUtils.jumpToActivity(mContext, IntroductionActivity.class, bundle);
                break;
        }
    }

    /**
     * 选择照片
     */
    private void imgData(final ImageView img,final String tag) {
        // Opens the album picker limited to one picture, with camera capture allowed; the result
        // callback uploads the chosen file.
        Album.image(this) // 选择图片。
                .multipleChoice()
                .columnCount(3) // 根据宽度设置列数量。
                .selectCount(1) // 最多可选数。
                .camera(true) // 是否可以拍摄。
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // With selectCount(1) the list normally holds one entry; if it held more,
                        // path would end as the last entry, and only that file is uploaded.
                        for (int i = 0; i < result.size(); i++) {
                            //相册回调
                            LogUtils.e("选择照片回调：", result.get(i).getPath());
                            //记录待上传的路径
                            path = result.get(i).getPath();
                        }
                        //网络请求
                        File file = new File(path);
                        // Passes the target view and tag along so the reply handler knows which
                        // image this upload belongs to.
                        loadImgPostTokenImgView("http://shop.example/cli/login/upload", "UPLOAD", "UPLOAD", file,img,tag);
                    }
                })
                .start();
    }

    @Override
    public int findviews() {
        return R.layout.activity_myshop;
    }
}
