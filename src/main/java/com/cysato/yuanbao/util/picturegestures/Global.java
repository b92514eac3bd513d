package com.cysato.yuanbao.util.picturegestures;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片查看器的数据和图片加载器
 */
public class Global {

    /**
     * 把图片地址包装成 ImageSource
     */
    public static ImageSource[] returnImageSource(String[] urls) {
        ImageSource[] sources = new ImageSource[urls.length];
        for (int i = 0; i < urls.length; i++) {
            sources[i] = new ImageSource(urls[i]);
        }
        return sources;
    }

    public static int getTestImagesCount(ImageSource[] sources) {
        return sources.length;
    }

    public static ImageSource getTestImage(ImageSource[] sources, int position) {
        return sources[position];
    }

    /**
     * 获取已初始化的 UIL 图片加载器 (单例)
     */
    public static synchronized ImageLoader getImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return imageLoader;
    }
}
