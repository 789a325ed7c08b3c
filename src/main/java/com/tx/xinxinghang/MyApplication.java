/*
 * Holds a static reference to the running application and sets up the album picker only once the
 * user has agreed. onCreate stores the instance and calls initSDK when the saved isAgree value is
 * 1. With any other value the picker stays uninitialized until initSDK is called elsewhere. The
 * picker's loader sends both file and URL images through Glide.
 */
package com.tx.xinxinghang;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.utils.SPUtils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 应用入口，同意隐私政策后才初始化第三方SDK
 */
public class MyApplication extends Application {

    private static MyApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getApplication and getContext both return null.
        application = this;
        if ((int) SPUtils.get(this, "isAgree", 0) == 1) {
            initSDK();
        }
    }

    public static MyApplication getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * 初始化SDK（相册选择器）
     */
    public void initSDK() {
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new AlbumLoader() {
                    @Override
                    public void load(ImageView imageView, AlbumFile albumFile) {
                        // Reuses the URL overload with the file's path.
                        load(imageView, albumFile.getPath());
                    }

                    @Override
                    public void load(ImageView imageView, String url) {
                        Glide.with(imageView.getContext()).load(url).into(imageView);
                    }
                })
                .build());
    }
}
