/*
 * Reads title, content and type from the launching intent's extras, and leaves the page blank when
 * there are none. Any type other than 1, including a missing type, which reads as 0, renders
 * content as an HTML string.
 */
package com.tx.xinxinghang;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tx.xinxinghang.base.BaseActivity;

/**
 * 网页页面：显示标题和 HTML 内容（协议等），type 为 1 时 content 是要打开的网址
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public int findviews() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        back();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            setTitle(bundle.getString("title"));
            String content = bundle.getString("content");
            if (bundle.getInt("type") == 1) {
                mWebView.getSettings().setJavaScriptEnabled(true);
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to another app.
                mWebView.setWebViewClient(new WebViewClient());
                mWebView.loadUrl(content);
            } else {
                mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
        }
    }
}
