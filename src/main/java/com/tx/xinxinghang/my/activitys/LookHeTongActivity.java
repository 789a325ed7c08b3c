/*
 * Shows an order's contract in a WebView. initData reads the order id, sets up the WebView and
 * posts the id to the contract endpoint. On code 200, the returned value becomes the query string
 * of the bundled index.html asset page, and that page is loaded into the WebView.
 */
package com.tx.xinxinghang.my.activitys;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.beans.HeTongBean;
import com.tx.xinxinghang.utils.LogUtils;

import java.util.HashMap;

/**
 * 查看合同
 */
public class LookHeTongActivity extends BaseActivity {

    private String orderId;
    private WebView mWebView;

    @Override
    protected void initData() {
        back();
        setTitle("查看合同");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString("id");
        }

        // The WebView is looked up directly rather than bound. Its settings are applied before the
        // request, so they are in place when the reply loads the page.
        mWebView = findViewById(R.id.webView);
        initWebViewSetting();

        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        loadNetDataPost("http://shop-api.example/cli/order/showHetong", "GETCONTRACTMANAGE",
                "GETCONTRACTMANAGE", map);
    }

    private void initWebViewSetting() {
        WebSettings webSetting = mWebView.getSettings();
        // 在初始化阶段添加如下设置：
        webSetting.setJavaScriptEnabled(true);//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript。
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setBuiltInZoomControls(true);//设置是否出现缩放工具
        webSetting.setSupportZoom(true); //支持缩放
        webSetting.setDisplayZoomControls(false);// 隐藏缩放按钮

        webSetting.setAllowContentAccess(true); // 允许访问内容提供者
        webSetting.setAllowFileAccess(true); //设置可以访问文件

        // These two stop scripts in pages loaded from file URLs, such as the asset page below,
        // from reading other file URLs or content from any other origin.
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "GETCONTRACTMANAGE":
                LogUtils.e("查看合同返回：", result);
                HeTongBean bean = gson.fromJson(result, HeTongBean.class);
                if (bean.getCode() == 200) {
                    // Uri.encode leaves ":" and "/" as they are and percent-escapes everything
                    // else. A space becomes %20, and "?" or "&" become %3F and %26, so the whole
                    // returned value stays one query string.
                    mWebView.loadUrl(String.format("file:///android_asset/index.html?%s", Uri.encode(bean.getData(), ":/")));
                }
                break;
        }
    }

    @Override
    public int findviews() {
        return R.layout.activity_look_he_tong;
    }
}
