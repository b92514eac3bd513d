/*
 * Static helpers that ask the system InputMethodManager to show the soft keyboard, either at once
 * for a given view, after a delay posted on that view, or by toggling through a Context.
 */
package com.cysato.yuanbao.widget.popup.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    public static void showInputMethod(View view){
        InputMethodManager imm;
        if ((imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)) != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showInputMethod(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard rather than forcing it open, so if the keyboard is already
        // showing this call can hide it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showInputMethod(final View view, long delayMillis){
        if(view == null) return;
        // The request runs on the view's message queue after delayMillis; a null view is ignored.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod(view);
            }
        }, delayMillis);
    }

}
