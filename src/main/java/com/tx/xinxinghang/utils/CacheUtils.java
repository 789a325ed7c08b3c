/*
 * Measures and empties the app's internal and external cache directories. Both public methods walk
 * each directory recursively, and getTotalCacheSize turns the byte total into a label from KB to
 * TB.
 */
package com.tx.xinxinghang.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理（内部与外部缓存目录）
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null; getFolderSize then counts it as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        // Children are deleted depth first, so each directory is already empty when delete runs on
        // it; the two cache roots themselves are kept.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteChildren(file);
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            // listFiles returns null for a plain file, so a file contributes its own length.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        if (value < 1) {
            // Under 1024 bytes the label is just 0K.
            return "0K";
        }
        int i = 0;
        // Example: 5,242,880 bytes is 5120 KB, which one division turns into 5.00MB; beyond TB the
        // loop stops and the value stays in TB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
