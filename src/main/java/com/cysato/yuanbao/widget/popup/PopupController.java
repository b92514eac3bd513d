package com.cysato.yuanbao.widget.popup;

/**
 * Lets the owner of a PopupWindowProxy block or defer its dismissal.
 */
interface PopupController{

    /**
     * 在 PopupWindow dismiss 之前调用
     * @return true 继续执行 dismiss 流程; false 则不会 dismiss，且不会调用 callDismissAtOnce()
     * @see #callDismissAtOnce()
     */
    boolean onBeforeDismiss();

    /**
     * 在 onBeforeDismiss() 返回 true 之后调用
     * @return true 将立即调用 super.dismiss(); false 则不调用
     * @see #onBeforeDismiss()
     */
    boolean callDismissAtOnce();
}
