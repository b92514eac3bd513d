package com.cysato.yuanbao.widget;

import android.content.Context;
import android.widget.Toast;

import com.cysato.yuanbao.AppContext;

/**
 * 单例 Toast：新的提示直接替换正在显示的提示，不会排队。
 */
public final class SimplexToast {

    private static Toast mToast;

    private SimplexToast() {
    }

    /**
     * 使用全局上下文显示提示
     */
    public static void show(String message) {
        show(AppContext.getInstance(), message);
    }

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void show(Context context, String message, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), message, duration);
        } else {
            mToast.setText(message);
            mToast.setDuration(duration);
        }
        mToast.show();
    }
}
