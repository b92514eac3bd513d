package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in for Tencent MTA's StatConfig, which no package registry serves. Only the member this
 * app calls; the statistics service is not here, so the user id is only kept.
 */
public class StatConfig {
    private static String customUserId;

    public static void setCustomUserId(Context context, String userId) {
        customUserId = userId;
    }
}
