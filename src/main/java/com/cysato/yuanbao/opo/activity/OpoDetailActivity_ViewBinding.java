/*
 * Binds OpoDetailActivity's WebView and progress bar to its fields after the base binding has run,
 * and clears them again on unbind.
 */
package com.cysato.yuanbao.opo.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class OpoDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private OpoDetailActivity target;

    @UiThread
    public OpoDetailActivity_ViewBinding(OpoDetailActivity target) {
        // The window's decor view is the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpoDetailActivity_ViewBinding(OpoDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mWbNews = Utils.findRequiredViewAsType(source,
                R.id.wb_news, "field 'mWbNews'", WebView.class);
        target.pb = Utils.findRequiredViewAsType(source,
                R.id.pb_news, "field 'pb'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        OpoDetailActivity target = this.target;
        // target is nulled on the first call, so a second unbind lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWbNews = null;
        target.pb = null;

        super.unbind();
    }
}
