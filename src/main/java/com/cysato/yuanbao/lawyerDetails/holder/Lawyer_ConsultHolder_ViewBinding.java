/*
 * Binds a Lawyer_ConsultHolder's two text view fields to views found by id in the item view, with
 * each lookup required and type-checked by Utils.findRequiredViewAsType, and unbind sets both back
 * to null.
 */
package com.cysato.yuanbao.lawyerDetails.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysato.R;

public class Lawyer_ConsultHolder_ViewBinding implements Unbinder {
    private Lawyer_ConsultHolder target;

    @UiThread
    public Lawyer_ConsultHolder_ViewBinding(Lawyer_ConsultHolder target, View source) {
        this.target = target;

        target.consutltion_nr = Utils.findRequiredViewAsType(source, R.id.consutltion_nr, "field 'consutltion_nr'", TextView.class);
        target.reply_nr = Utils.findRequiredViewAsType(source, R.id.reply_nr, "field 'reply_nr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Lawyer_ConsultHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind call hits the IllegalStateException above
        // rather than clearing the fields twice.
        this.target = null;

        target.consutltion_nr = null;
        target.reply_nr = null;
    }
}
