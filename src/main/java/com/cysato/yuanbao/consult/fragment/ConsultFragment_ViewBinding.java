/*
 * Connects ConsultFragment's publish button and refresh layout to the views in source. The button
 * is cast to FloatingActionButton and given a debounced listener that calls pubConsult, while the
 * refresh layout is only looked up and cast. unbind clears both fields and the listener once, and
 * it throws if called again.
 */
package com.cysato.yuanbao.consult.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.widget.RecyclerRefreshLayout;

public class ConsultFragment_ViewBinding implements Unbinder {
    private ConsultFragment target;

    /**
     * Publish button, kept so that unbind can remove its listener.
     */
    private View view2131296400;

    @UiThread
    public ConsultFragment_ViewBinding(final ConsultFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fab_pubconsult, "field 'mPubConsult' and method 'pubConsult'");
        target.mPubConsult = Utils.castView(view, R.id.fab_pubconsult, "field 'mPubConsult'", FloatingActionButton.class);
        view2131296400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pubConsult();
            }
        });
        target.rLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'rLayout'", RecyclerRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPubConsult = null;
        target.rLayout = null;

        // The listener captures target, so removing it stops clicks from reaching a fragment that
        // is no longer bound.
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
    }
}
