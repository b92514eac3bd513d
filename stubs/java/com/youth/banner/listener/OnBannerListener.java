package com.youth.banner.listener;

/**
 * Stand-in for OnBannerListener of the youth banner library 1.4.x, which no package registry
 * serves; only the members this app calls.
 */
public interface OnBannerListener {
    /**
     * @param position index of the clicked image, from 0
     */
    void OnBannerClick(int position);
}
