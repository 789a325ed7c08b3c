/*
 * Base for the app's activities. onCreate sets the layout id returned by findviews, binds views
 * with ButterKnife, registers the activity with ActivityUtils, runs initData, styles the status
 * bar, and only then builds the shared loading dialog. The loadNet* and loadImg* methods send OkGo
 * requests tagged with TAG, log what comes back, and pass the response body with the cacheKey to
 * one of the onRequestSuccess* hooks, which subclasses override. The header helpers look up the
 * title bar views by their common ids.
 */
package com.tx.xinxinghang.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.SBarUtils.StatusBarUtil;
import com.tx.xinxinghang.home.activitys.CustoMizeActivity;
import com.tx.xinxinghang.home.activitys.ModifySelfMadeOrdersActivity;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;
import com.tx.xinxinghang.views.DialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/*
 * 基类
 * */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the TAG given to the most recent load call; every loader overwrites it, so it reflects
     * only the last request started.
     */
    private String tag;
    /**
     * Shared Gson instance for subclasses to parse responses; the loaders create their own Gson
     * for logging and request bodies.
     */
    public Gson gson = new Gson();
    /**
     * Set to this in onCreate; the SPUtils header lookups and the dialog use it, so no loader may
     * run before onCreate has assigned it.
     */
    public Context mContext;
    // 请求参数
    public static Map<String, String> paramsMap = new HashMap<String, String>();

    /**
     * One "正在加载！" dialog is shared by every request of this activity, so overlapping requests show
     * and dismiss the same dialog.
     */
    private DialogUtils mDialogUtils;

    /**
     * Returns the layout resource id passed to setContentView; it must name a real layout because
     * ButterKnife binds against that view tree right after.
     */
    public abstract int findviews();

    /*
     * 初始化方法,在 setContentView 和绑定控件之后调用
     * */
    protected abstract void initData();

    /**
     * The order matters: views must be inflated before ButterKnife.bind, and binding must finish
     * before initData so subclass fields are ready. The dialog is built after initData, so it does
     * not exist yet while initData runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(findviews());
        mContext = this;
        ButterKnife.bind(this);

        // Registers the activity in ActivityUtils; the removal counterpart is not done in
        // onDestroy here.
        ActivityUtils.add(this);

        initData();

        // 沉浸式状态栏
        StatusBarUtil.setTranslucentStatus(this);
        // The cast holds because mContext was set to this; true asks StatusBarUtil for dark status
        // bar content.
        StatusBarUtil.setStatusBarDarkTheme(((Activity) mContext), true);

        // Created last, so any showLoadDialog or dissLoadDialog call from initData finds
        // mDialogUtils null and does nothing.
        mDialogUtils = new DialogUtils(mContext, "正在加载！");
    }

    //加载等待框
    public void showLoadDialog() {
        if (mDialogUtils != null) {
            mDialogUtils.show();
        }
    }

    //消除等待框
    public void dissLoadDialog() {
        // Same guard as showLoadDialog; it also lets onDestroy call this without checking whether
        // onCreate finished.
        if (mDialogUtils != null) {
            mDialogUtils.dismiss();
        }
    }

    /**
     * 返回
     */
    protected void back() {
        // Wires the common back button if the layout has ll_back; layouts without it are left
        // alone.
        View v = findViewById(R.id.ll_back);
        if (v != null) {
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 头部标题
     */
    protected void setTitle(String title) {
        // The layout must contain tv_title when a non-empty title is passed; a null or empty title
        // keeps the text already in the layout.
        TextView tvTitle = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * 头部右侧文字
     */
    protected void settRight(String content) {
        // Same rule as setTitle, for tv_right: null or empty content leaves the current text, and
        // the view must exist otherwise.
        TextView tvRight = findViewById(R.id.tv_right);
        if (!TextUtils.isEmpty(content)) {
            tvRight.setText(content);
        }
    }

    /**
     * Makes iv_right visible and sets the drawable as its background rather than its image, so it
     * scales to the view's bounds; nothing happens when the layout lacks iv_right.
     */
    protected void settRightImg(Drawable background) {
        ImageView ivRight = findViewById(R.id.iv_right);
        if (ivRight != null) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setBackground(background);
        }
    }


    @Override
    public void onBackPressed() {
        // With exactly one fragment on the back stack the activity finishes instead of popping
        // that entry; with zero or two or more entries the default behaviour applies.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 弹出Toast消息
     */
    public void showMsg(String msg) {
        // LENGTH_LONG toast on this activity; every loader's onError uses it for "网络请求失败!".
        Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Post网络请求参数
     */
    public void loadNetDataPost(final String URL, String TAG, String cacheKey, Map<String, String> params) {
        //不使用緩存
        loadNetDataPost(URL, TAG, cacheKey, params, false, false);

    }

    /**
     * Same as loadNetDataPost but values are Objects, so Gson writes numbers as JSON numbers: a
     * map {page=1} becomes {"page":1}, not {"page":"1"}.
     */
    public void loadNetDataPostInt(final String URL, String TAG, String cacheKey, Map<String, Object> params) {
        //不使用緩存
        loadNetDataPostInt(URL, TAG, cacheKey, params, false, false);

    }

    /**
     * Get网络请求参数
     */
    public void loadNetDataGet(final String URL, String TAG, String cacheKey, Map<String, String> params) {
        //不使用緩存
        loadNetDataGet(URL, TAG, cacheKey, params, false, true);

    }

    /**
     * Get网络请求参数
     */
    public void loadNetDataGet(final String URL, String TAG, String cacheKey, Map<String, String> params, boolean isUseCache, boolean isShowLoadDialog) {
        this.tag = TAG;
        // REQUEST_FAILED_READ_CACHE tries the network first and falls back to the copy stored
        // under cacheKey on failure; NO_CACHE always goes to the network.
        CacheMode cacheMode = isUseCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        // Captured for the callback; subclasses receive this cacheKey, not TAG, in
        // onRequestSuccess, so it is what tells their responses apart.
        final String finalCacheKey = cacheKey;
        LogUtils.e("Get请求参数！！！", new Gson().toJson(params));
        // Params go on the query string and the request carries a fixed "auth" header, unlike the
        // POST loaders, which read their headers from SPUtils.
        OkGo.<String>get(URL)
                .tag(TAG)
                .cacheKey(cacheKey)
                .headers("auth", "YOUR_AUTH_TOKEN")
                .params(params)
                .cacheMode(cacheMode)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Of the text loaders only this GET path shows the loading dialog when the
                        // request starts; it is dismissed again in onSuccess, onError and
                        // onFinish.
                        mDialogUtils.show();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("Get上下文：", "接口" + URL + "请求成功" + response.body().toString());
                        mDialogUtils.dismiss();
                        // An exception thrown by the subclass hook, such as a parse failure, is
                        // caught and only logged, so the user gets no message for bad data.
                        try {
                            onRequestSuccess(finalCacheKey, response.body());
                            Log.e("Get上下文：", "接口：" + URL + "：请求成功");
                            Log.e("Get数据结果", response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Posting to the UI thread does nothing more than write the log line.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("Get服务器数据异常", e.toString());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Dismissed here and again in onFinish; the toast below is the only
                        // visible sign of the failure.
                        mDialogUtils.dismiss();
                        showMsg("网络请求失败!");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after success or error, so this dismiss closes the dialog
                        // whichever path was taken.
                        super.onFinish();
                        mDialogUtils.dismiss();
                        Log.e("Get上下文：", "请求都会走");
                    }
                });

    }

    /**
     * Post网络请求参数
     */
    public void loadNetDataPost(final String URL, String TAG, String cacheKey, Map<String, String> params, boolean isUseCache, boolean isShowLoadDialog) {
        this.tag = TAG;
        CacheMode cacheMode = isUseCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        final String finalCacheKey = cacheKey;
        // The map is sent as the JSON body via upJson, so {id=5} goes out as {"id":"5"}.
        String toJson = new Gson().toJson(params);
        LogUtils.e("请求参数！！！", toJson);

        // Both headers are read from SPUtils on every call and default to "" when not stored, so a
        // token saved after login applies to the next request. No loading dialog is shown on this
        // path.
        OkGo.<String>post(URL)
                .tag(TAG)
                .cacheKey(cacheKey)
                .headers("auth-cloth-token", (String) SPUtils.get(mContext, "auth-cloth-token", ""))
                .headers("source-code", (String) SPUtils.get(mContext, "source-code", ""))
                .upJson(toJson)
                .cacheMode(cacheMode)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("上下文：", "接口" + URL + "请求成功" + response.body().toString());
                        try {
                            onRequestSuccess(finalCacheKey, response.body());
                            Log.e("上下文：", "接口：" + URL + "：请求成功");
                            Log.e("数据结果", response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("服务器数据异常", e.toString());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showMsg("网络请求失败!");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.e("上下文：", "请求都会走");
                    }
                });

    }

    /**
     * Post网络请求参数 是Int 类型的
     */
    public void loadNetDataPostInt(final String URL, String TAG, String cacheKey, Map<String, Object> params, boolean isUseCache, boolean isShowLoadDialog) {
        // Same flow as loadNetDataPost; only the map's value type differs, which changes how Gson
        // writes numbers and booleans.
        this.tag = TAG;
        CacheMode cacheMode = isUseCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        final String finalCacheKey = cacheKey;
        String toJson = new Gson().toJson(params);
        LogUtils.e("请求参数！！！", toJson);

        OkGo.<String>post(URL)
                .tag(TAG)
                .cacheKey(cacheKey)
                .headers("auth-cloth-token", (String) SPUtils.get(mContext, "auth-cloth-token", ""))
                .headers("source-code", (String) SPUtils.get(mContext, "source-code", ""))
                .upJson(toJson)
                .cacheMode(cacheMode)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("上下文：", "接口" + URL + "请求成功" + response.body().toString());
                        try {
                            onRequestSuccess(finalCacheKey, response.body());
                            Log.e("上下文：", "接口：" + URL + "：请求成功");
                            Log.e("数据结果", response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("服务器数据异常", e.toString());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showMsg("网络请求失败!");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.e("上下文：", "请求都会走");
                    }
                });

    }

    /**
     * 无参数连接网络
     */
    public void loadNetDataPostNull(final String URL, String TAG, String cacheKey) {
        //不使用緩存
        loadNetDataPostNull(URL, TAG, cacheKey, false, false);
    }

    /**
     * 无参数连接网络，可以传是否显示加载框，是否使用緩存请求
     */
    public void loadNetDataPostNull(final String URL, String TAG, String cacheKey, boolean isUseCache, boolean isShowLoadDialog) {
        this.tag = TAG;
        // Sends a POST with no body, only the two stored headers, for endpoints that take no
        // parameters.
        final CacheMode cacheMode = isUseCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        final String finalCacheKey = cacheKey;
        OkGo.<String>post(URL)
                .tag(TAG)
                .cacheKey(cacheKey)
                .headers("auth-cloth-token", (String) SPUtils.get(mContext, "auth-cloth-token", ""))
                .headers("source-code", (String) SPUtils.get(mContext, "source-code", ""))
                .cacheMode(cacheMode)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("上下文：", "请求成功");
                        try {
                            onRequestSuccess(finalCacheKey, response.body());
                            Log.e("上下文：", "请求成功");
                            Log.e("数据结果", "接口" + URL + "---" + response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the URL is logged here, not the exception itself.
                                    Log.e("服务器数据异常", "接口" + URL);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showMsg("网络请求失败!");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.e("上下文：", "请求都会走");
                    }
                });

    }

    /**
     * Multipart upload with the file in a part named "file". No cacheMode is set, so OkGo's
     * default applies, and the response goes to onRequestSuccess under cacheKey.
     */
    public void loadImgPostToken(final String URL, String TAG, String cacheKey, File img) {

        this.tag = TAG;
        final String finalCacheKey = cacheKey;
        OkGo.<String>post(URL)
                .tag(TAG)
                .cacheKey(cacheKey)
                .headers("auth-cloth-token", (String) SPUtils.get(mContext, "auth-cloth-token", ""))
                .headers("source-code", (String) SPUtils.get(mContext, "source-code", ""))
                .params("file", img)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        Log.e("上下文：", "开始请求");
                        mDialogUtils.show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("上下文：", "请求成功" + response.body());

                        // This hook is not wrapped in try/catch as it is in the text loaders, and
                        // the dialog is dismissed only after it returns.
                        onRequestSuccess(finalCacheKey, response.body());
                        mDialogUtils.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // Failures are only logged; unlike the text loaders, no toast is shown.
                        Log.e("上下文：", "请求失败" + response.body());

                        mDialogUtils.dismiss();
                    }

                });
    }

    /**
     * 上传图片接口，带定制页面的 ViewHolder
     */
    public void loadImgPostTokenTag(final String URL, String TAG, String cacheKey, File img, final View mImg, final CustoMizeActivity.ViewHolder mViewHolder) {

        // Upload overload for CustoMizeActivity.ViewHolder; the view and holder are handed
        // unchanged to the matching onRequestSuccessImgViewTag so the handler can update that row.
        this.tag = TAG;
        final String finalCacheKey = cacheKey;
        OkGo.<String>post(URL)
                .tag(TAG)
                .cacheKey(cacheKey)
                .headers("auth-cloth-token", (String) SPUtils.get(mContext, "auth-cloth-token", ""))
                .headers("source-code", (String) SPUtils.get(mContext, "source-code", ""))
                .params("file", img)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        Log.e("上下文：", "开始请求");
                        mDialogUtils.show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("上下文：", "请求成功" + response.body());

                        // Java picks the hook overload at compile time from the holder's static
                        // type, so this calls the CustoMizeActivity version.
                        onRequestSuccessImgViewTag(finalCacheKey, response.body(), mImg, mViewHolder);

                        mDialogUtils.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        Log.e("上下文：", "请求失败" + response.body());

                        mDialogUtils.dismiss();
                    }

                });
    }

    /**
     * 上传图片接口，参数带 编辑页面的 ViewHolder
     */
    public void loadImgPostTokenTag(final String URL, String TAG, String cacheKey, File img, final View mImg, final ModifySelfMadeOrdersActivity.ViewHolder mViewHolder) {

        // Same upload for ModifySelfMadeOrdersActivity.ViewHolder; the holder's static type
        // selects both this loader and the hook it calls.
        this.tag = TAG;
        final String finalCacheKey = cacheKey;
        OkGo.<String>post(URL)
                .tag(TAG)
                .cacheKey(cacheKey)
                .headers("auth-cloth-token", (String) SPUtils.get(mContext, "auth-cloth-token", ""))
                .headers("source-code", (String) SPUtils.get(mContext, "source-code", ""))
                .params("file", img)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        Log.e("上下文：", "开始请求");
                        mDialogUtils.show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("上下文：", "请求成功" + response.body());

                        onRequestSuccessImgViewTag(finalCacheKey, response.body(), mImg, mViewHolder);

                        mDialogUtils.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        Log.e("上下文：", "请求失败" + response.body());

                        mDialogUtils.dismiss();
                    }

                });
    }

    /**
     * 上传图片接口，带 ImageView 和标记
     */
    public void loadImgPostTokenImgView(final String URL, String TAG, String cacheKey, File img, final ImageView mImg, final String imgTag) {

        // Upload for a single ImageView; the view and the caller's imgTag string come back
        // unchanged in onRequestSuccessImgView, which lets one handler serve several image slots.
        this.tag = TAG;
        final String finalCacheKey = cacheKey;
        OkGo.<String>post(URL)
                .tag(TAG)
                .cacheKey(cacheKey)
                .headers("auth-cloth-token", (String) SPUtils.get(mContext, "auth-cloth-token", ""))
                .headers("source-code", (String) SPUtils.get(mContext, "source-code", ""))
                .params("file", img)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        Log.e("上下文：", "开始请求");
                        mDialogUtils.show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("上下文：", "请求成功" + response.body());

                        // imgTag is a plain string marker, returned to the handler as it was
                        // passed.
                        onRequestSuccessImgView(finalCacheKey, response.body(), mImg, imgTag);

                        mDialogUtils.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        Log.e("上下文：", "请求失败" + response.body());

                        mDialogUtils.dismiss();
                    }

                });
    }

    /**
     * 子类重写：请求成功后处理自己的数据
     */
    public void onRequestSuccess(String tag, String response) {

    }

    /**
     * 子类重写：上传图片成功后处理自己的数据
     */
    public void onRequestSuccessImgViewTag(String tag, String response, View view, CustoMizeActivity.ViewHolder mViewHolder) {

    }

    /**
     * 子类重写：上传图片成功后处理自己的数据  编辑页面的 ViewHolder
     */
    public void onRequestSuccessImgViewTag(String tag, String response, View view, ModifySelfMadeOrdersActivity.ViewHolder mViewHolder) {

    }

    /**
     * Called after loadImgPostTokenImgView succeeds. imgTag is the marker the caller passed in,
     * and the default does nothing.
     */
    public void onRequestSuccessImgView(String tag, String response, ImageView view, String imgTag) {

    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here keeps it from staying attached to the destroyed activity's
        // window.
        super.onDestroy();
        dissLoadDialog();
    }
}
