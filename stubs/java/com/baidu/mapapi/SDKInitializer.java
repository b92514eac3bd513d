package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer, which no package registry serves; only the
 * members this app calls. It keeps the context for {@link BMapManager#getContext()}.
 */
public class SDKInitializer {
    static Context sContext;

    public static void initialize(Context context) {
        sContext = context;
    }
}
