/*
 * Connects ConsultPubActivity's annotated fields and click methods to views under a root view. The
 * superclass constructor runs first to bind what the base class declares. Next the category
 * TextView and content EditText are looked up by id and stored in the activity, and debounced
 * click listeners are attached that call selectZXLB and dismissKeyborade. unbind undoes all of
 * this before handing over to the superclass.
 */
package com.cysato.yuanbao.consult.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class ConsultPubActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private ConsultPubActivity target;

    private View view2131296833;
    private View view2131296580;

    @UiThread
    public ConsultPubActivity_ViewBinding(ConsultPubActivity target) {
        // Uses the window's decor view as the root, so any view in the activity can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultPubActivity_ViewBinding(final ConsultPubActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_popup_show, "field 'tv_popupShow' and method 'selectZXLB'");
        target.tv_popupShow = Utils.castView(view, R.id.tv_popup_show, "field 'tv_popupShow'", TextView.class);
        // The view is stored so unbind can remove its listener later.
        view2131296833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectZXLB(p0);
            }
        });
        target.ed_constent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'ed_constent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.main_layout, "method 'dismissKeyborade'");
        view2131296580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissKeyborade(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultPubActivity target = this.target;
        // A second unbind fails fast, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_popupShow = null;
        target.ed_constent = null;

        // Removing the listeners drops the references that lead from these views back to the
        // activity.
        view2131296833.setOnClickListener(null);
        view2131296833 = null;
        view2131296580.setOnClickListener(null);
        view2131296580 = null;

        super.unbind();
    }
}
