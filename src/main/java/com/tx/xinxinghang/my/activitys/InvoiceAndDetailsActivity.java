/*
 * Shows one order document image in a zoomable view, chosen by the integer "type" extra. Type 1
 * requests the order's voucher and dispatch bill data and shows the first entry's dispatch bill.
 * Type 2 requests the order detail and shows its detail-order image. On code 200, Glide downloads
 * the image URL to a Bitmap on a new thread, and the Bitmap is handed to the view on the UI
 * thread. Any other type sets no title and sends no request, so the view stays empty.
 */
package com.tx.xinxinghang.my.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.beans.BillofLadingBean;
import com.tx.xinxinghang.my.beans.PaymentVoucherBean;
import com.tx.xinxinghang.utils.LogUtils;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

/**
 * 提货单 发货单
 */
public class InvoiceAndDetailsActivity extends BaseActivity {

    @BindView(R.id.img)
    SubsamplingScaleImageView img;
    private String orderId;
    /**
     * getInt returns 0 for a missing key, so without a "type" extra neither branch below runs.
     */
    private int type;
    /**
     * Used only by the type 2 request, which sends it along with the order id.
     */
    private String orderItemId;

    @Override
    protected void initData() {
        back();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString("id");
            orderItemId = extras.getString("orderItemId");
            type = extras.getInt("type");
        }
        if (type == 1) {
            setTitle("发货单");
            HashMap<String, String> map = new HashMap<>();
            map.put("id", orderId);
            loadNetDataPost("http://shop-api.example/cli/order/getpayVoucherAndDispatchBillAndSpecification", "ANDDISPATCHBILLANDSPECIFICATION",
                    "ANDDISPATCHBILLANDSPECIFICATION", map);
        } else if (type == 2) {
            setTitle("面料明细单");
            HashMap<String, String> map = new HashMap<>();
            map.put("id", orderId);
            map.put("orderItemId", orderItemId);
            loadNetDataPost("http://shop-api.example/cli/order/detailOrder", "DETAILORDER",
                    "DETAILORDER", map);
        }
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "DETAILORDER":
                LogUtils.e("dsadsa:::", result);
                BillofLadingBean billofLadingBean = gson.fromJson(result, BillofLadingBean.class);
                if (billofLadingBean.getCode() == 200) {
                    // submit().get() blocks until the image is decoded, so it must not run on the
                    // main thread; a plain thread is started for it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final Bitmap bitmap = Glide.with(InvoiceAndDetailsActivity.this)
                                        .asBitmap()
                                        .load(billofLadingBean.getData().getDetailOrder())
                                        .submit()
                                        .get();
                                // Views may only be touched from the main thread, so the decoded
                                // bitmap is posted back through runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // ImageSource.bitmap hands the whole decoded bitmap to the
                                        // subsampling view, which provides the zooming.
                                        img.setImage(ImageSource.bitmap(bitmap));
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
                break;
            case "ANDDISPATCHBILLANDSPECIFICATION":
                PaymentVoucherBean paymentVoucherBean = gson.fromJson(result, PaymentVoucherBean.class);
                if (paymentVoucherBean.getCode() == 200) {
                    if (type == 1) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final Bitmap bitmap = Glide.with(InvoiceAndDetailsActivity.this)
                                            .asBitmap()
                                            .load(paymentVoucherBean.getData().get(0).getDispatchBill())
                                            .submit()
                                            .get();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            img.setImage(ImageSource.bitmap(bitmap));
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
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_invoiceanddetails;
    }
}
