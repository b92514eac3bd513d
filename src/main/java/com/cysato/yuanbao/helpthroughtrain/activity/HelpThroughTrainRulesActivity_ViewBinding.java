/*
 * Butter Knife binding for HelpThroughTrainRulesActivity. It looks up the WebView in the root view
 * and assigns it to mXieYi, with no click handlers. unbind clears the field and may run only once.
 */
package com.cysato.yuanbao.helpthroughtrain.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class HelpThroughTrainRulesActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private HelpThroughTrainRulesActivity target;

    @UiThread
    public HelpThroughTrainRulesActivity_ViewBinding(HelpThroughTrainRulesActivity target) {
        // Falls back to the window's decor view as the search root, so the content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpThroughTrainRulesActivity_ViewBinding(HelpThroughTrainRulesActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mXieYi = Utils.findRequiredViewAsType(source, R.id.wv_xieyi, "field 'mXieYi'", WebView.class);
    }

    @Override
    public void unbind() {
        HelpThroughTrainRulesActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXieYi = null;

        super.unbind();
    }
}
