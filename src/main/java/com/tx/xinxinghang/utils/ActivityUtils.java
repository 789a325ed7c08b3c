/*
 * Keeps a static list of activities that callers register with add, so exitAll can finish them
 * together. It also wraps starting an activity with optional Bundle extras, with or without
 * waiting for a result.
 */
package com.tx.xinxinghang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理与跳转
 */
public class ActivityUtils {

    /**
     * add does not check for duplicates, so an activity added twice gets finish called twice by
     * exitAll.
     */
    private static final List<Activity> activityList = new ArrayList<>();

    public static void add(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 关闭所有已记录的 Activity
     */
    public static void exitAll() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        // The list is cleared after the loop, not during it, so the loop never modifies the list
        // it is walking.
        activityList.clear();
    }

    public static void jumpToActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * requestCode comes back in the caller's onActivityResult and lets it match the reply to this
     * start.
     */
    public static void jumpToActivityForResult(Activity activity, Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
