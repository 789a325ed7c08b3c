/*
 * Home screen fragment that shows an auto-playing banner of bundled images and routes taps on its
 * entry icons. Messages and customization check the saved user_isLogin flag and open the login
 * screen when it is false. The spot-goods icon posts an EventBus event instead of opening a page.
 * The service icon fetches contact data, and onRequestSuccess shows it in a dialog. The dialog's
 * btnOK runs getPermission, which either calls at once or asks for CALL_PHONE and calls from
 * onRequestPermissionsResult.
 */
package com.tx.xinxinghang.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.home.activitys.CustoMizeActivity;
import com.tx.xinxinghang.home.activitys.FastActivity;
import com.tx.xinxinghang.home.activitys.MasgActivity;
import com.tx.xinxinghang.home.activitys.MerchantActivity;
import com.tx.xinxinghang.home.activitys.SampLeclothesActivity;
import com.tx.xinxinghang.home.beans.EventBusMessageSort;
import com.tx.xinxinghang.home.beans.ServiceBean;
import com.tx.xinxinghang.login.LoginActivity;
import com.tx.xinxinghang.my.dialogs.CustomerServiceDialog;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.GlideImageLoader;
import com.tx.xinxinghang.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 首页：轮播图和各个入口
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_spotgoods)
    ImageView imgSpotgoods;
    @BindView(R.id.img_customize)
    ImageView imgCustomize;
    @BindView(R.id.img_uniforms)
    ImageView imgUniforms;
    @BindView(R.id.img_fast)
    ImageView imgFast;
    @BindView(R.id.img_sampleclothes)
    ImageView imgSampleclothes;
    @BindView(R.id.img_service)
    ImageView imgService;
    /**
     * Replaced with a new dialog on every successful contact response.
     */
    private CustomerServiceDialog mCustomerServiceDialog;
    /**
     * Number picked in the service dialog, kept here because call reads it only after the
     * asynchronous permission answer arrives.
     */
    private String linkPhone;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the layout's root that depend on a
        // container are not applied.
        return inflater.inflate(R.layout.fragment_home, null);
    }

    /**
     * The images are drawable resource ids boxed as Integers, not URLs. Autoplay advances the
     * banner every 3000 ms.
     */
    @Override
    public void loadData() {
        //轮播图：首页入口的图片
        banner.setImageLoader(new GlideImageLoader())
                .setImages(Arrays.asList(R.drawable.home_spotgoods, R.drawable.home_customize, R.drawable.home_uniforms,
                        R.drawable.home_fast, R.drawable.home_sampleclothes, R.drawable.home_service))
                .setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .start();
    }

    /**
     * Login state is read fresh on each tap, so a login finished elsewhere counts on the next tap.
     * Only messages and customization check it; merchants, quick order and sample clothes open
     * regardless.
     */
    @OnClick({R.id.img_msg, R.id.img_spotgoods, R.id.img_customize, R.id.img_uniforms, R.id.img_fast, R.id.img_sampleclothes, R.id.img_service})
    public void onClick(View view) {
        boolean isLogin = (boolean) SPUtils.get(mContext, "user_isLogin", false);
        switch (view.getId()) {
            //消息
            case R.id.img_msg:
                if (isLogin) {
                    ActivityUtils.jumpToActivity(mContext, MasgActivity.class, null);
                } else {
                    toLogin();
                }
                break;
            //现货：分类页
            case R.id.img_spotgoods:
                // This fragment only posts type 1; what the user sees depends on whichever
                // subscriber handles EventBusMessageSort.
                EventBusMessageSort messageSort = new EventBusMessageSort();
                messageSort.type = 1;
                EventBus.getDefault().post(messageSort);
                break;
            //定制
            case R.id.img_customize:
                if (isLogin) {
                    ActivityUtils.jumpToActivity(mContext, CustoMizeActivity.class, null);
                } else {
                    toLogin();
                }
                break;
            //商家
            case R.id.img_uniforms:
                ActivityUtils.jumpToActivity(mContext, MerchantActivity.class, null);
                break;
            //快捷下单
            case R.id.img_fast:
                ActivityUtils.jumpToActivity(mContext, FastActivity.class, null);
                break;
            //样板校服
            case R.id.img_sampleclothes:
                ActivityUtils.jumpToActivity(mContext, SampLeclothesActivity.class, null);
                break;
            //客服
            case R.id.img_service:
                // GETCONTACTUS is the tag onRequestSuccess matches, and the request sends no
                // parameters.
                loadNetDataPostToken("http://shop.example/cli/home/getContactUs", "GETCONTACTUS", "GETCONTACTUS", new HashMap<>());
                break;
        }
    }

    private void toLogin() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("home", "home");
        ActivityUtils.jumpToActivity(mContext, LoginActivity.class, bundle);
        SPUtils.put(mContext, "userType", 0);
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "GETCONTACTUS":
                // Only a code of 200 opens the dialog; any other code is dropped without a
                // message. The dialog receives the whole data list and reports back the phone the
                // user confirms.
                ServiceBean serviceBean = gson.fromJson(result, ServiceBean.class);
                if (serviceBean.getCode() == 200) {
                    mCustomerServiceDialog = new CustomerServiceDialog(getActivity(), R.style.dialog, serviceBean.getData(), new CustomerServiceDialog.OnClickListener() {
                        @Override
                        public void btnOK(String phone) {
                            linkPhone = phone;
                            getPermission();
                        }
                    });
                    mCustomerServiceDialog.show();
                }
                break;
        }
    }

    public void getPermission() {
        // Request code 1 ties this request to the check in onRequestPermissionsResult, so changing
        // one means changing both.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The fragment's own requestPermissions routes the answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            call();
        }
    }

    public void call() {
        // ACTION_CALL dials without a confirmation step and throws SecurityException without
        // CALL_PHONE. The catch only logs, so a revoked permission ends with no call.
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + linkPhone));
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty results array comes from an interrupted request and is handled as a denial.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                call();
            } else {
                showMsg("您拒绝了权限的申请,无法使用！");
            }
        }
    }
}
