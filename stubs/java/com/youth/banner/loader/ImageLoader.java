package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for ImageLoader of the youth banner library 1.4.x, which no package registry serves;
 * only the members this app calls. The banner shows each of its images through it.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
