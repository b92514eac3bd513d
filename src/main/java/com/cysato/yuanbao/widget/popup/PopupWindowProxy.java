/*
 * A PopupWindow subclass that sends every dismiss() request through a PopupController before the
 * window really closes. Each constructor passes its arguments to the matching PopupWindow
 * constructor and stores the controller. dismiss() asks onBeforeDismiss() first and then
 * callDismissAtOnce(). It closes the window at once only when both return true; otherwise the
 * window stays open until code in this package calls callSuperDismiss().
 */
package com.cysato.yuanbao.widget.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowProxy extends PopupWindow{

    private PopupController mController;

    public PopupWindowProxy(Context context, PopupController controller){
        super(context);
        mController = controller;
    }

    public PopupWindowProxy(Context context, AttributeSet attrs, PopupController controller){
        super(context, attrs);
        mController = controller;
    }

    public PopupWindowProxy(Context context, AttributeSet attrs, int defStyleAttr, PopupController controller){
        super(context, attrs, defStyleAttr);
        mController = controller;
    }

    public PopupWindowProxy(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, PopupController controller){
        super(context, attrs, defStyleAttr, defStyleRes);
        mController = controller;
    }

    public PopupWindowProxy(PopupController controller){
        super();
        mController = controller;
    }

    public PopupWindowProxy(View contentView, PopupController controller){
        super(contentView);
        mController = controller;
    }

    public PopupWindowProxy(int width, int height, PopupController controller){
        super(width, height);
        mController = controller;
    }

    public PopupWindowProxy(View contentView, int width, int height, PopupController controller){
        super(contentView, width, height);
        mController = controller;
    }

    public PopupWindowProxy(View contentView, int width, int height, boolean focusable, PopupController controller){
        super(contentView, width, height, focusable);
        mController = controller;
    }

    @Override
    public void dismiss() {
        // With a null controller, dismiss() returns without doing anything, so the window cannot
        // be closed through this method.
        if(mController == null) return;
        if(!mController.onBeforeDismiss()) return;
        // When this returns false, the window stays shown after dismiss() returns; closing it
        // later is up to a callSuperDismiss() call.
        if(mController.callDismissAtOnce()){
            callSuperDismiss();
        }
    }

    /**
     * Package-private way to reach the real PopupWindow.dismiss() with no controller checks, used
     * for immediate closes and for any deferred close.
     */
    void callSuperDismiss(){
        super.dismiss();
    }
}
