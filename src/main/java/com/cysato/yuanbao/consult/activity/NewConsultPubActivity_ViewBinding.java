/*
 * Looks up the WebView and ProgressBar by id under a root view and assigns them to
 * NewConsultPubActivity's fields; unbind sets both fields back to null. This binding has no click
 * listeners and no superclass binding to chain to.
 */
package com.cysato.yuanbao.consult.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

public class NewConsultPubActivity_ViewBinding implements Unbinder {
    private NewConsultPubActivity target;

    @UiThread
    public NewConsultPubActivity_ViewBinding(NewConsultPubActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewConsultPubActivity_ViewBinding(NewConsultPubActivity target, View source) {
        this.target = target;

        target.wx_pb_consult = Utils.findRequiredViewAsType(source, R.id.wx_pb_consult, "field 'wx_pb_consult'", WebView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb_consult, "field 'pb'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewConsultPubActivity target = this.target;
        // A second unbind fails fast, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wx_pb_consult = null;
        target.pb = null;
    }
}
