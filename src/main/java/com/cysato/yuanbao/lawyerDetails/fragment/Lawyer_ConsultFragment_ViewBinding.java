/*
 * Binds the fragment's rLayout field to the refreshLayout view with ButterKnife and clears it
 * again on unbind.
 */
package com.cysato.yuanbao.lawyerDetails.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.widget.RecyclerRefreshLayout;

public class Lawyer_ConsultFragment_ViewBinding implements Unbinder {
    private Lawyer_ConsultFragment target;

    @UiThread
    public Lawyer_ConsultFragment_ViewBinding(Lawyer_ConsultFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming field 'rLayout', if the layout lacks refreshLayout
        // or that view is not a RecyclerRefreshLayout.
        target.rLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'rLayout'", RecyclerRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Lawyer_ConsultFragment target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rLayout = null;
    }
}
