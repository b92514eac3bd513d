/*
 * Butter Knife binding for EnterHelpThroughTrainActivity. The constructor finds three text views
 * and the enter button inside the given root view and assigns them to the activity's fields. It
 * then routes button clicks to enterZtc through a debouncing listener. unbind reverses all of this
 * by clearing the fields and the listener, and it may run only once per binding.
 */
package com.cysato.yuanbao.helpthroughtrain.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class EnterHelpThroughTrainActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private EnterHelpThroughTrainActivity target;

    private View view2131296307;

    @UiThread
    public EnterHelpThroughTrainActivity_ViewBinding(EnterHelpThroughTrainActivity target) {
        // With no root view given, the window's decor view is searched. The activity's content
        // must therefore already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterHelpThroughTrainActivity_ViewBinding(final EnterHelpThroughTrainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTiaoLi = Utils.findRequiredViewAsType(source, R.id.tv_tiaoli, "field 'mTiaoLi'", TextView.class);
        target.mHelpText = Utils.findRequiredViewAsType(source, R.id.tv_enter_help_text, "field 'mHelpText'", TextView.class);
        target.mNoArea = Utils.findRequiredViewAsType(source, R.id.tv_no_area, "field 'mNoArea'", TextView.class);
        View view;
        // The same view both fills mEnter and carries the click handler. It is also kept in a
        // field so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.bt_enter, "field 'mEnter' and method 'enterZtc'");
        target.mEnter = Utils.castView(view, R.id.bt_enter, "field 'mEnter'", Button.class);
        view2131296307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterZtc();
            }
        });
    }

    @Override
    public void unbind() {
        EnterHelpThroughTrainActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTiaoLi = null;
        target.mHelpText = null;
        target.mNoArea = null;
        target.mEnter = null;

        view2131296307.setOnClickListener(null);
        view2131296307 = null;

        super.unbind();
    }
}
