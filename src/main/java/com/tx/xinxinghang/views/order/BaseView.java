/*
 * Provides a base for view holders that inflate a layout chosen by a subclass and then let the
 * subclass bind its child views. The constructor inflates at once, calling onBindLayoutId and then
 * onViewCreated, and keeps the result for getView.
 */
package com.tx.xinxinghang.views.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基础View
 */

public abstract class BaseView {

    private Context mContext;

    private View mView;

    public BaseView(Context context, ViewGroup parent) {
        // Defaults to not attaching, so the caller must add getView() to a parent itself.
        this(context, parent, false);
    }

    public BaseView(Context context, ViewGroup parent, boolean attachToRoot) {
        mContext = context;
        createView(mContext, parent, attachToRoot);
    }

    /**
     * 创建view
     */
    private void createView(Context context, ViewGroup parent, boolean attachToRoot) {
        mView = LayoutInflater.from(context).inflate(onBindLayoutId(), parent, attachToRoot);
        onViewCreated(mView);
    }

    /**
     * 重写该方式返回 layoutId
     */
    protected abstract int onBindLayoutId();

    /**
     * 处理 view
     */
    protected abstract void onViewCreated(View view);


    public View getView() {
        return mView;
    }

    protected Context getContext() {
        return mContext;
    }
}
