/*
 * Shows a list of image URLs full-screen, paged in a ViewPager on a black background and starting
 * at the position passed in. Each page is a PinchImageView taken from a shared cache: pages
 * leaving the pager are parked there and reset before they are reused. A page first loads a
 * 100x100 thumbnail with options that reset the view and cache in memory. When it becomes the
 * current page, the same view is reloaded at 1000x1000 with default options. Tapping any image or
 * pressing back closes the viewer with a fade.
 */
package com.cysato.yuanbao.user.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cysato.R;
import com.cysato.yuanbao.base.BaseActivity;
import com.cysato.yuanbao.util.picturegestures.Global;
import com.cysato.yuanbao.util.picturegestures.ImageSource;
import com.cysato.yuanbao.util.picturegestures.PinchImageView;

import java.util.LinkedList;

public class ImgViewActivity extends BaseActivity implements View.OnClickListener{

    private ImageSource[] imageSources;
    private int index;
    private String[] urls;

    /**
     * 初始化传入参数, 并判断是否要关闭该Activity
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        urls = bundle.getStringArray("urls");
        // Callers pass "index" as a String ("0"), as an int, or not at all (the first image).
        Object start = bundle.get("index");
        // A value that is not a decimal integer, such as "a", makes Integer.valueOf throw
        // NumberFormatException here.
        index = start == null ? 0 : Integer.valueOf(start.toString());
        System.out.println("index====="+index);
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        findViewById(R.id.pager).setBackgroundColor(0xFF000000);

        imageSources = Global.returnImageSource(this.urls);
        // Shared by instantiateItem and destroyItem: destroyed pages are appended and new pages
        // take from the head, so at most a few views are ever created.
        final LinkedList<PinchImageView> viewCache = new LinkedList<PinchImageView>();

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true).cacheInMemory(true).build();

        DisplayImageOptions rawOptions = new DisplayImageOptions.Builder().build();

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return Global.getTestImagesCount(imageSources);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // 获取要显示的view
                PinchImageView imageView;
                if (viewCache.size() > 0) {
                    // A recycled view is reset so that the page it showed before does not carry
                    // into the new page.
                    imageView = viewCache.remove();
                    imageView.reset();
                } else {
                    imageView = new PinchImageView(ImgViewActivity.this);
                }
                imageView.setOnClickListener(ImgViewActivity.this);
                ImageSource imageSource = Global.getTestImage(imageSources, position);

                // A small thumbnail shows quickly while the page is off-centre; setPrimaryItem
                // swaps in the larger image once the page is current.
                Global.getImageLoader(getApplicationContext()).displayImage(
                        imageSource.getThumb(100, 100).url, imageView, options);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object view) {
                // The view is the page key returned by instantiateItem, so it can be cast back to
                // PinchImageView and cached.
                container.removeView((View) view);
                viewCache.add((PinchImageView) view);
            }

            // ViewPager calls this for the page in view, so only that page pays for the 1000x1000
            // load.
            @Override
            public void setPrimaryItem(ViewGroup container, int position,
                                       Object object) {
                PinchImageView imageView = (PinchImageView) object;
                ImageSource imageSource = Global.getTestImage(imageSources, position);
                Global.getImageLoader(getApplicationContext()).displayImage(
                        imageSource.getThumb(1000, 1000).url, imageView,
                        rawOptions);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by their own view, so a view matches only its own object.
                return view == object;
            }
        });
        // This is set after the adapter, because ViewPager clamps the item to 0..count-1 and an
        // index past the end lands on the last image.
        pager.setCurrentItem(index);

    }


    /**
     * 获取内容布局ID
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_pager;
    }

    @Override
    public void onClick(View v) {

        finish();
        // Replaces the default exit animation with a fade, the same as onBackPressed.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
