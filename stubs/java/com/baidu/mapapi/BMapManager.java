package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's BMapManager, which no package registry serves; only the
 * members this app calls.
 */
public class BMapManager {

    /**
     * The context {@link SDKInitializer#initialize(Context)} was given.
     */
    public static Context getContext() {
        return SDKInitializer.sContext;
    }
}
