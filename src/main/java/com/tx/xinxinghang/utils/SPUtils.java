/*
 * Reads and writes the private preferences file share_data. It chooses the typed put or get call
 * from the runtime type of the value being stored or of the default being passed.
 */
package com.tx.xinxinghang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences 存取工具，值保持原类型（int、boolean、String）
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // Any type other than Integer or Boolean is stored as its toString, so a Long or a
            // Float comes back as a String.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // A default that is not an Integer, Boolean or String makes this cast throw
        // ClassCastException, and so does reading a key with a default of a different type from
        // the one stored.
        return sp.getString(key, (String) defaultObject);
    }

    public static Map<String, ?> getAll(Context context) {
        return getSp(context).getAll();
    }
}
