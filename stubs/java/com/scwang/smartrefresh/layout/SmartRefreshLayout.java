// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served in the form the code uses: a FrameLayout with pull-down refresh and pull-up load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private ProgressBar progressBar;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshPending;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean autoRefresh() {
        if (!enableRefresh || refreshPending) {
            return false;
        }
        refreshPending = true;
        handler.post(() -> {
            refreshPending = false;
            refresh();
        });
        return true;
    }

    private void refresh() {
        showProgress(Gravity.TOP);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void loadMore() {
        showProgress(Gravity.BOTTOM);
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(this);
        }
    }

    private void showProgress(int gravity) {
        if (progressBar != null) {
            ((LayoutParams) progressBar.getLayoutParams()).gravity = gravity | Gravity.CENTER_HORIZONTAL;
            progressBar.setVisibility(VISIBLE);
            progressBar.requestLayout();
        }
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    public void finishRefresh(int delayed) {
        handler.postDelayed(this::hideProgress, delayed);
    }

    public void finishLoadMore() {
        finishLoadMore(0);
    }

    public void finishLoadMore(int delayed) {
        handler.postDelayed(this::hideProgress, delayed);
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(event.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int direction = pullDirection(event.getY() - downY);
            if (direction > 0) {
                // Release starts a refresh or load-more even while one is still showing progress,
                // and autoRefresh checks only for its own pending post; the library ignores new
                // triggers while it is refreshing or loading.
                refresh();
            } else if (direction < 0) {
                loadMore();
            }
        }
        return true;
    }

    private int pullDirection(float dy) {
        View content = getChildAt(0);
        // Any drag past the touch slop counts here; the library's header or footer has to be
        // pulled past its trigger height, and the stub draws only a ProgressBar in their place.
        if (dy > touchSlop && enableRefresh && !canScroll(content, -1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && !canScroll(content, 1)) {
            return -1;
        }
        return 0;
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
