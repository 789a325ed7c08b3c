/*
 * Abstract fragment base that inflates a subclass view, binds it with ButterKnife and calls
 * loadData once per view creation. It also offers helpers that send OkGo GET requests, JSON POST
 * requests and multipart file uploads. The token helpers read two header values from SPUtils, and
 * the loadNetDataGet helpers send a fixed auth header instead. Every helper passes the response
 * body, paired with the caller's cache key, to onRequestSuccess, which subclasses override. The
 * visibility callbacks and lazyLoad track whether the view is prepared and shown, and clear
 * isFirstLoad the first time both hold.
 */
package com.tx.xinxinghang.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;
import com.tx.xinxinghang.views.DialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    /**
     * Set to the host activity in onCreateView and used for toasts, SPUtils header reads and the
     * loading dialog, so it is null until the view has been created.
     */
    public Context mContext;
    /**
     * 标题
     */

    protected String fragmentTitle;

    /**
     * Reset to true on every onCreateView, so lazyLoad's first-time gate reopens each time the
     * view is rebuilt, not only once per fragment instance.
     */
    private boolean isFirstLoad = true;

    private boolean isPrepared; //执行完loadData的时候为true
    private boolean isVisible;  //页面是否可见，对用户可见的时候为true

    private Unbinder unbinder;
    protected LayoutInflater inflater;
    /**
     * Holds the tag of the most recent request started by any helper; each call overwrites it.
     */
    private String tag;
    /**
     * Per-instance map that subclasses can fill before passing it to a request helper; nothing in
     * this class clears it, so entries persist between calls.
     */
    public Map<String, String> paramsMap = new HashMap<>();
    public Gson gson = new Gson();
    private DialogUtils mDialogUtils;

    /**
     * Subclasses inflate and return the root view; this is the view ButterKnife binds and
     * onCreateView returns.
     */
    protected abstract View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    //数据加载
    public abstract void loadData();

    /**
     * Order matters here: the view must exist before ButterKnife binds it, so bound fields are
     * usable inside loadData. isPrepared is set only after loadData, so lazyLoad cannot pass its
     * gate before the view is ready. mDialogUtils is assigned only after loadData returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.inflater = inflater;
        mContext = getActivity();
        isFirstLoad = true;
        View view = initContentView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        loadData();

        isPrepared = true;
        lazyLoad();
        mDialogUtils = new DialogUtils(mContext, "正在加载！");
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; unbinder is assigned in onCreateView, so this depends
        // on that having run.
        unbinder.unbind();
    }

    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 控制Fragment的显示和隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back through getUserVisibleHint rather than the argument, then updates
        // isVisible and fires onVisible or onInvisible to match.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }


    /**
     * 用于在FragmentTransaction控制Fragment的show
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is false when a FragmentTransaction shows this fragment; the flag handling
        // mirrors setUserVisibleHint.
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Passes only when the view is prepared, the fragment is visible and nothing has loaded yet.
     * For example, on the first visible moment after creation the flags are prepared=true,
     * visible=true, firstLoad=true, so isFirstLoad flips to false. Later onVisible calls then
     * return early until the next onCreateView resets it.
     */
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        }
        isFirstLoad = false;
    }

    protected void onInvisible() {
    }

    //获取标题
    public String getTitle() {
        // Maps a null or empty title to "", so callers never receive null.
        return TextUtils.isEmpty(fragmentTitle) ? "" : fragmentTitle;
    }

    //设置标题
    public void setTitle(String title) {
        this.fragmentTitle = title;
    }

    /**
     * Convenience overload with caching off.
     */
    public void loadNetDataPostToken(final String address, String tag, final String finalCacheKey, Map<String, String> params) {
        loadNetDataPostToken(address, tag, finalCacheKey, params, false, false);
    }

    public void loadNetDataPostToken(final String address, String tag, final String finalCacheKey, Map<String, String> params,
                                     boolean shouldCache, boolean binaryData) {
        this.tag = tag;
        // REQUEST_FAILED_READ_CACHE makes OkGo try the network first and fall back to the copy
        // stored under finalCacheKey when the request fails; NO_CACHE skips the cache.
        CacheMode cacheMode = shouldCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        // The params map becomes the JSON object body, so {id=3} is sent as {"id":"3"}; Gson turns
        // a null map into the literal null.
        String json = new Gson().toJson(params);
        LogUtils.e("参数", json);

        // Both headers are re-read from SharedPreferences on every call and default to an empty
        // string when unset.
        PostRequest postRequest = OkGo.<String>post(address)
                .tag(tag)
                .cacheKey(finalCacheKey)
                .headers("auth-cloth-token", (String) SPUtils.get(mContext, "auth-cloth-token", ""))
                .headers("source-code", (String) SPUtils.get(mContext, "source-code", ""))
                .upJson(json)
                .cacheMode(cacheMode);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // An exception thrown by a subclass's onRequestSuccess is caught and printed here
                // so it stays inside the callback; the result log after it is then skipped.
                try {
                    onRequestSuccess(finalCacheKey, response.body());
                    LogUtils.e("数据结果", response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failure only shows a toast; there is no retry and no cache fallback unless
                // shouldCache was true.
                showMsg("网络请求失败!");
            }

        });

    }

    /**
     * Convenience overload with caching off.
     */
    public void loadNetDataGetToken(final String address, String tag, final String finalCacheKey) {
        loadNetDataGetToken(address, tag, finalCacheKey, false, false);
    }

    public void loadNetDataGetToken(final String address, String tag, final String finalCacheKey,
                                    boolean shouldCache, boolean binaryData) {
        this.tag = tag;
        CacheMode cacheMode = shouldCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        GetRequest getRequest = OkGo.<String>get(address).tag(tag)
                .cacheKey(finalCacheKey)
                .headers("auth-cloth-token", (String) SPUtils.get(mContext, "auth-cloth-token", ""))
                .headers("source-code", (String) SPUtils.get(mContext, "source-code", ""))
                .cacheMode(cacheMode);
        getRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    onRequestSuccess(finalCacheKey, response.body());
                    LogUtils.e("数据结果", response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showMsg("网络请求失败!");
            }

        });

    }

    /**
     * Uploads file as the multipart field "file" with the token headers. The loading dialog is
     * shown on start and dismissed on success or error. No cacheMode is set, so OkGo's default
     * applies. On success, dismiss runs only after onRequestSuccess returns, with no catch around
     * it.
     */
    public void loadImgPostToken(final String address, String tag, final String finalCacheKey, File file) {
        this.tag = tag;
        PostRequest postRequest = OkGo.<String>post(address)
                .tag(tag)
                .cacheKey(finalCacheKey)
                .headers("auth-cloth-token", (String) SPUtils.get(mContext, "auth-cloth-token", ""))
                .headers("source-code", (String) SPUtils.get(mContext, "source-code", ""))
                .params("file", file);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                Log.e("上下文：", "开始请求");
                mDialogUtils.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("上下文：", "请求成功" + response.body());
                onRequestSuccess(finalCacheKey, response.body());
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
     * Builds the same request with the same callbacks as loadImgPostToken, as a separate entry
     * point.
     */
    public void loadImgPostTokenImgView(final String address, String tag, final String finalCacheKey, File file) {
        this.tag = tag;
        PostRequest postRequest = OkGo.<String>post(address)
                .tag(tag)
                .cacheKey(finalCacheKey)
                .headers("auth-cloth-token", (String) SPUtils.get(mContext, "auth-cloth-token", ""))
                .headers("source-code", (String) SPUtils.get(mContext, "source-code", ""))
                .params("file", file);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                Log.e("上下文：", "开始请求");
                mDialogUtils.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("上下文：", "请求成功" + response.body());
                onRequestSuccess(finalCacheKey, response.body());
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
     * Convenience overload with caching off and binaryData passed as true.
     */
    public void loadNetDataGet(final String address, String tag, final String finalCacheKey, Map<String, String> params) {
        loadNetDataGet(address, tag, finalCacheKey, params, false, true);
    }

    public void loadNetDataGet(final String address, String tag, final String finalCacheKey, Map<String, String> params,
                               boolean shouldCache, boolean binaryData) {
        this.tag = tag;
        CacheMode cacheMode = shouldCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;

        LogUtils.e("Get请求参数！！！", new Gson().toJson(params));
        // Sends the fixed auth header instead of the SPUtils values, and OkGo appends params to
        // the URL as the query string.
        GetRequest getRequest = OkGo.<String>get(address).tag(tag)
                .cacheKey(finalCacheKey)
                .headers("auth", "YOUR_AUTH_TOKEN")
                .params(params)
                .cacheMode(cacheMode);
        getRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mDialogUtils.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("Get上下文：", "接口" + address + "请求成功" + response.body().toString());
                // The dialog is dismissed before handing off, so an exception in onRequestSuccess
                // cannot leave it showing.
                mDialogUtils.dismiss();
                try {
                    onRequestSuccess(finalCacheKey, response.body());
                    Log.e("Get上下文：", "接口：" + address + "：请求成功");
                    Log.e("Get数据结果", response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Posts the error log to the UI thread; the anonymous Runnable can capture e
                    // because the catch parameter is effectively final.
                    HttpUtils.runOnUiThread(new Runnable() {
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
                mDialogUtils.dismiss();
                showMsg("网络请求失败!");
            }

            // OkGo calls onFinish after either onSuccess or onError, so this dismiss repeats the
            // one already made on each path.
            @Override
            public void onFinish() {
                super.onFinish();
                mDialogUtils.dismiss();
                Log.e("Get上下文：", "请求都会走");
            }
        });
    }

    /**
     * Overload without params, caching off.
     */
    public void loadNetDataGet(final String address, String tag, final String finalCacheKey) {
        loadNetDataGet(address, tag, finalCacheKey, false, true);
    }

    public void loadNetDataGet(final String address, String tag, final String finalCacheKey,
                               boolean shouldCache, boolean binaryData) {
        this.tag = tag;
        CacheMode cacheMode = shouldCache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        GetRequest getRequest = OkGo.<String>get(address).tag(tag)
                .cacheKey(finalCacheKey)
                .headers("auth", "YOUR_AUTH_TOKEN")
                .cacheMode(cacheMode);

        getRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mDialogUtils.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("Get上下文：", "接口" + address + "请求成功" + response.body().toString());
                mDialogUtils.dismiss();
                try {
                    onRequestSuccess(finalCacheKey, response.body());
                    Log.e("Get上下文：", "接口：" + address + "：请求成功");
                    Log.e("Get数据结果", response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtils.runOnUiThread(new Runnable() {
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
                mDialogUtils.dismiss();
                showMsg("网络请求失败!");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mDialogUtils.dismiss();
                Log.e("Get上下文：", "请求都会走");
            }
        });
    }

    /**
     * Default no-op. Every helper passes its finalCacheKey here, so an override can branch on
     * cacheKey to tell which request answered.
     */
    public void onRequestSuccess(String cacheKey, String data) {

    }


    /**
     * 取消指定tag的请求，并取消全部请求
     *
     * @param tag tag
     */
    public void cancleLoadNetData(String tag) {
        // A null or empty tag skips the tag cancel, but cancelAll runs regardless, stopping every
        // request in the shared OkGo instance, including other screens' requests.
        if (!TextUtils.isEmpty(tag)) {
            OkGo.getInstance().cancelTag(tag);
        }
        OkGo.getInstance().cancelAll();
    }
}
