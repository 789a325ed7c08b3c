/*
 * Downloads an image on a new background thread and decodes it. It then inserts the image into the
 * device gallery through MediaStore and shows a success or failure toast on the main thread.
 */
package com.tx.xinxinghang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

/**
 * 下载网络图片并保存到系统相册
 */
public class DonwloadSaveImg {

    public static void donwloadImg(Context context, String filePath) {
        new Thread(() -> {
            boolean saved = false;
            try (InputStream in = new URL(filePath).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // saved stays false if decoding yields null, if insertImage returns null, or if
                // anything throws, such as a malformed URL or a network error.
                saved = bitmap != null && MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        bitmap, "IMG_" + System.currentTimeMillis(), null) != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String msg = saved ? "图片保存成功！" : "图片保存失败！";
            // A toast must be shown from the main thread, so the message is posted to a Handler on
            // the main looper.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
