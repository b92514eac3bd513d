/*
 * Butter Knife binding for HelpThroughTrainActivity. It looks up the background image view and
 * assigns it to mImageView. It then wires the more-news text to MoreZiXun and the publish button
 * to onClickFabZtc, each through a debouncing listener. unbind clears the field and detaches both
 * listeners, and it may run only once.
 */
package com.cysato.yuanbao.helpthroughtrain.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class HelpThroughTrainActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private HelpThroughTrainActivity target;

    private View view2131296870;
    private View view2131296402;

    @UiThread
    public HelpThroughTrainActivity_ViewBinding(HelpThroughTrainActivity target) {
        // With no root view given, the window's decor view is searched, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpThroughTrainActivity_ViewBinding(final HelpThroughTrainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_ztc_bg, "field 'mImageView'", ImageView.class);
        View view;
        // Only a click handler is bound here, with no field. The view is kept so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.tv_zixun_more, "method 'MoreZiXun'");
        view2131296870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.MoreZiXun();
            }
        });
        // The publish button is bound the same way and kept in its own field for unbind.
        view = Utils.findRequiredView(source, R.id.fab_pubhelp_ztc, "method 'onClickFabZtc'");
        view2131296402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFabZtc();
            }
        });
    }

    @Override
    public void unbind() {
        HelpThroughTrainActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;

        view2131296870.setOnClickListener(null);
        view2131296870 = null;
        view2131296402.setOnClickListener(null);
        view2131296402 = null;

        super.unbind();
    }
}
