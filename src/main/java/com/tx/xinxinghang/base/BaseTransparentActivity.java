/*
 * Abstract activity base that sets the subclass layout, binds views, registers itself with
 * ActivityUtils and runs initData before styling the status bar. It offers JSON POST and
 * file-upload helpers through OkGo. Both helpers pass the response body, with the caller's cache
 * key, to the overridable onRequestSuccess.
 */
package com.tx.xinxinghang.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tx.xinxinghang.SBarUtils.StatusBarUtil;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.views.DialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 透明状态栏的基类Activity
 */
public abstract class BaseTransparentActivity extends Activity {

    public Context mContext;

    /**
     * Static, so one map is shared by every instance of every subclass, and entries left by one
     * screen stay visible to the next.
     */
    public static Map<String, String> paramsMap = new HashMap<>();
    public Gson gson = new Gson();
    private String tag;
    private DialogUtils mDialogUtils;
    protected abstract void initData();

    public abstract int findviews();

    /**
     * The layout must be set before ButterKnife.bind. initData runs before the status bar is
     * styled and before mDialogUtils is assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(findviews());
        mContext = this;
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        initData();
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme((Activity) mContext, false);
        mDialogUtils = new DialogUtils(mContext, "正在加载！");
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Default no-op; subclasses override it and branch on cacheKey, since each helper forwards its
     * finalCacheKey unchanged.
     */
    public void onRequestSuccess(String cacheKey, String data) {

    }

    /*===================================post请求  START ===================================*/

    public void loadNetDataPost(final String address, String tag, final String finalCacheKey, Map<String, String> params) {
        // Convenience overload with caching off.
        loadNetDataPost(address, tag, finalCacheKey, params, false, false);
    }

    public void loadNetDataPost(final String address, String tag, final String finalCacheKey, Map<String, String> params,
                                boolean shouldCache, boolean binaryData) {
        this.tag = tag;
        CacheMode cacheMode = shouldCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;

        // Sends no auth headers; the body is the params map serialized as a JSON object, and
        // REQUEST_FAILED_READ_CACHE falls back to the cached copy under finalCacheKey on failure.
        PostRequest postRequest = OkGo.<String>post(address)
                .tag(tag)
                .cacheKey(finalCacheKey)
                .upJson(new Gson().toJson(params))
                .cacheMode(cacheMode);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("上下文：", "请求成功");
                // Exceptions from a subclass's onRequestSuccess are caught and printed, so the two
                // logs after it run only when it returns normally.
                try {
                    onRequestSuccess(finalCacheKey, response.body());
                    Log.e("上下文：", "请求成功");
                    Log.e("数据结果", response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseTransparentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("服务器数据异常", "次数");
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showMsg("网络请求失败!");
            }

            // OkGo calls onFinish after either onSuccess or onError, so this log fires once per
            // request.
            @Override
            public void onFinish() {
                super.onFinish();
                Log.e("上下文：", "请求都会走");
            }
        });
    }

    /*===================================post请求  END ===================================*/


    /*===================================post请求上传文件  START ===================================*/
    public void loadImgPostToken(final String address, String tag, final String finalCacheKey, File file,
                                 boolean shouldCache, boolean binaryData) {
        // Uploads file as the multipart field "file" and shows the loading dialog for the
        // duration. Callers choose the cache mode the same way as in loadNetDataPost.
        this.tag = tag;
        CacheMode cacheMode = shouldCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        PostRequest postRequest = OkGo.<String>post(address).tag(tag)
                .cacheKey(finalCacheKey)
                .params("file", file)
                .cacheMode(cacheMode);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mDialogUtils.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("上下文：", "请求成功");
                // There is no catch here, so the dialog is dismissed only after onRequestSuccess
                // returns.
                onRequestSuccess(finalCacheKey, response.body());
                LogUtils.e("数据结果", response.body());
                mDialogUtils.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e("上下文：", "请求失败");
                mDialogUtils.dismiss();
            }
        });
    }

    /*===================================post请求上传文件  END ===================================*/

}
