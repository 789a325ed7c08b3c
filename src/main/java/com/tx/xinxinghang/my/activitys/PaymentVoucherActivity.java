/*
 * Shows images for an order, either as an auto-playing banner or as one zoomable image. initData
 * reads id, type and orderTypeCode from the intent and picks a path by type. Type 9 posts order_id
 * to showHetong and later shows the returned URL in the zoomable view. Type 100 shows the imageUrl
 * extra directly. Any other value posts id to the voucher endpoint and shows the comma-separated
 * URLs it returns in the banner. onRequestSuccess routes each response by its tag to setBanner or
 * setImage, and setImage loads the bitmap off the main thread before handing it to the view.
 */
package com.tx.xinxinghang.my.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.beans.HeTongBean;
import com.tx.xinxinghang.my.beans.PaymentVoucherBean;
import com.tx.xinxinghang.utils.GlideImageLoader;
import com.tx.xinxinghang.utils.LogUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class PaymentVoucherActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img)
    SubsamplingScaleImageView mImg;
    private List<String> mBanner = new ArrayList<>();
    /**
     * Defaults to 0 when the intent carries no type, which takes the banner branch.
     */
    private int type;
    private String orderId;
    private int orderTypeCode;

    @Override
    public int findviews() {
        return R.layout.activity_paymentvoucher;
    }


    @Override
    protected void initData() {
        back();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("id");
            type = bundle.getInt("type");
            orderTypeCode = bundle.getInt("orderTypeCode");
        }
        // The default title is used when there are no extras, or when the title extra is empty or
        // missing.
        if (bundle == null || TextUtils.isEmpty(bundle.getString("title"))) {
            setTitle("查看付款凭证");
        } else {

            setTitle(bundle.getString("title"));
        }
        // Each branch shows exactly one of banner and mImg and hides the other.
        if (type == 9) {
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", orderId);
            loadNetDataPost("http://api.example/cli/order/showHetong", "GETCONTRACTMANAGE", "GETCONTRACTMANAGE", map);
            banner.setVisibility(View.GONE);
            mImg.setVisibility(View.VISIBLE);

        } else if (type == 100) {
            banner.setVisibility(View.GONE);
            mImg.setVisibility(View.VISIBLE);
            // bundle cannot be null here, because type can only be 100 if it came from the extras.
            setImage(bundle.getString("imageUrl"));
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", orderId);
            loadNetDataPost("http://api.example/cli/order/getpayVoucherAndDispatchBillAndSpecification", "ANDDISPATCHBILLANDSPECIFICATION", "ANDDISPATCHBILLANDSPECIFICATION", map);
            banner.setVisibility(View.VISIBLE);
            mImg.setVisibility(View.GONE);
        }


    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "ANDDISPATCHBILLANDSPECIFICATION":
                PaymentVoucherBean paymentVoucherBean = gson.fromJson(result, PaymentVoucherBean.class);
                if (paymentVoucherBean.getCode() == 200) {
                    mBanner.clear();
                    // Only the first data entry's payVoucher is used. A value such as "a,b" gives
                    // two banner images.
                    mBanner = Arrays.asList(paymentVoucherBean.getData().get(0).getPayVoucher().split(","));
                    setBanner(mBanner);
                }

                break;
            case "GETCONTRACTMANAGE":
                LogUtils.e("查看合同返回：", result);
                // Here data is a single image URL, which is passed straight to setImage.
                HeTongBean heTongBean = gson.fromJson(result, HeTongBean.class);
                if (heTongBean.getCode() == 200) {
                    setImage(heTongBean.getData());
                }
                break;
        }
    }

    /**
     * All banner settings are applied before start(), which must come last. With these settings
     * the images rotate every 3000 ms.
     */
    private void setBanner(List<String> mBanner) {
//设置banner样式
        banner.setBannerStyle(2);
//设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
//设置图片集合
        banner.setImages(mBanner);
//设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
//设置自动轮播
        banner.isAutoPlay(true);
//设置轮播时间
        banner.setDelayTime(3000);
//设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
//banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Glide's submit().get() blocks until the bitmap is ready, so it runs on a new thread. The
     * result is posted back with runOnUiThread because the view must be changed on the main
     * thread. If loading fails or is interrupted, the stack trace is printed and the image stays
     * unset.
     */
    private void setImage(final String imgUrl) {


        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = Glide.with(PaymentVoucherActivity.this)
                            .asBitmap()
                            .load(imgUrl)
                            .submit()
                            .get();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImg.setImage(ImageSource.bitmap(bitmap));
                        }
                    });
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
