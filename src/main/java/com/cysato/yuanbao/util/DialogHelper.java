package com.cysato.yuanbao.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cysato.R;

/**
 * 对话框工具类：返回未显示的对话框，由调用者 show()
 */
public class DialogHelper {

    /**
     * 确认对话框；title 为空时不显示标题
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       String positiveText, String negativeText,
                                                       boolean cancelable,
                                                       DialogInterface.OnClickListener positiveListener,
                                                       DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = getDialog(context, title, message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);
        return builder;
    }

    /**
     * 只有一个“确定”按钮的消息对话框
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = getDialog(context, title, message);
        builder.setPositiveButton(R.string.DialogHelper_qd, null);
        return builder;
    }

    /**
     * 进度对话框
     */
    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }

    private static AlertDialog.Builder getDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        return builder;
    }
}
