/*
 * Banner image loader that hands each path object straight to Glide, which loads it into the
 * banner's ImageView.
 */
package com.cysato.yuanbao.index.fragment.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
