/*
 * Assigns HelpDetailActivity's WebView and progress bar from the view tree by id, failing if
 * either is missing, and clears both again on unbind.
 */
package com.cysato.yuanbao.help.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

public class HelpDetailActivity_ViewBinding implements Unbinder {
    private HelpDetailActivity target;

    @UiThread
    public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpDetailActivity_ViewBinding(HelpDetailActivity target, View source) {
        this.target = target;

        target.wx_assistance_details = Utils.findRequiredViewAsType(source, R.id.wx_assistance_details, "field 'wx_assistance_details'", WebView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb_news, "field 'pb'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wx_assistance_details = null;
        target.pb = null;
    }
}
